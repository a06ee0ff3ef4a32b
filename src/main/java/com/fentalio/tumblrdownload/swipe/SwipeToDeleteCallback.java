/*
 * Configures ItemTouchHelper so list items can be swiped off in either horizontal direction,
 * fading as they move, and hands the swiped position to a SwipeCallback. Under a GridLayoutManager
 * only dragging is allowed and onMove never accepts a move, so grid items are neither swiped nor
 * reordered. View holders that implement SwipeStateListener hear the start from onSelectedChanged
 * and the end from clearView.
 */
package com.fentalio.tumblrdownload.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private final SwipeCallback swipeCallback;

    public SwipeToDeleteCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drag never starts from a long press, only from an explicit ItemTouchHelper.startDrag
        // call.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // grids: drag up/down/left/right (15); lists: swipe start/end (48)
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1 is swiping: fade the item out as it moves
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with distance: dX of 270 on a 1080-wide item gives 0.75, and a
            // full width gives 0.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder's position is
        // not yet known, and that value is passed on as it is.
        swipeCallback.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The fade set in onChildDraw is undone here so a reused view is not left transparent.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof SwipeStateListener) {
            ((SwipeStateListener) viewHolder).onSwipeEnded();
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A state other than idle reports the start. Idle skips it, and the end is reported from
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof SwipeStateListener) {
                ((SwipeStateListener) viewHolder).onSwipeStarted();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

}
