package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.fg;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Bridge: the app's name for the support library's ItemTouchHelper.Callback. The real callbacks
 * hand on to the app's overrides; the super calls of those overrides reach the library's own
 * implementation.
 */
public abstract class g extends ItemTouchHelper.Callback {
    public abstract boolean a();

    public abstract boolean b();

    public abstract int a(RecyclerView recyclerView, fg viewHolder);

    public abstract boolean b(RecyclerView recyclerView, fg viewHolder, fg target);

    public abstract void a(fg viewHolder, int direction);

    /** makeMovementFlags. */
    public static int b(int dragFlags, int swipeFlags) {
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    public void a(Canvas c, RecyclerView recyclerView, fg viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void b(fg viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    public void c(RecyclerView recyclerView, fg viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return a();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return b();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return a(recyclerView, (fg) viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return b(recyclerView, (fg) viewHolder, (fg) target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        a((fg) viewHolder, direction);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        a(c, recyclerView, (fg) viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        b((fg) viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        c(recyclerView, (fg) viewHolder);
    }
}
