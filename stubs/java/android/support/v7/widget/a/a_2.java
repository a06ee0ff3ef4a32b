package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Bridge: the app's name for the support library's ItemTouchHelper.
 */
public class a_2 extends ItemTouchHelper {
    public a_2(g callback) {
        super(callback);
    }

    /** attachToRecyclerView. */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
