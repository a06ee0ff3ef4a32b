package android.support.v7.widget;

import android.view.View;

/**
 * Bridge: the app's name for the support library's RecyclerView.ViewHolder.
 */
public abstract class fg extends RecyclerView.ViewHolder {
    /** itemView. */
    public final View a;

    public fg(View itemView) {
        super(itemView);
        a = itemView;
    }

    /** getAdapterPosition. */
    public final int e() {
        return getAdapterPosition();
    }
}
