package com.fentalio.tumblrdownload.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.g;
import android.support.v7.widget.fg;

/**
 * Forwards swipes to a SwipeCallback and fades rows while they move. Moves onto other targets are
 * always refused.
 */
public class SwipeToDeleteCallback extends g {

    private final SwipeCallback swipeCallback;

    public SwipeToDeleteCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int a(RecyclerView recyclerView, fg viewHolder) {
        // grids: drag up/down/left/right (15); lists: swipe start/end (48)
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return b(15, 0);
        } else {
            return b(0, 48);
        }
    }

    @Override
    public boolean b(RecyclerView recyclerView, fg viewHolder, fg target) {
        return false;
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, fg viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1 is swiping: fade the item out as it moves
        if (actionState == 1) {
            // Alpha falls linearly with distance. On a 400px-wide row, dX = -100 gives 0.75, and a
            // full-width swipe gives 0.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.a.getWidth();
            viewHolder.a.setAlpha(alpha);
            viewHolder.a.setTranslationX(dX);
        } else {
            super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void a(fg viewHolder, int direction) {
        // Only the position is forwarded, so both swipe directions have the same effect.
        swipeCallback.onSwiped(viewHolder.e());
    }

    @Override
    public void c(RecyclerView recyclerView, fg viewHolder) {
        super.c(recyclerView, viewHolder);
        // Resets the alpha set during the swipe so a reused holder does not stay faded.
        viewHolder.a.setAlpha(1.0f);
        if (viewHolder instanceof SwipeStateListener) {
            ((SwipeStateListener) viewHolder).onSwipeEnded();
        }
    }

    @Override
    public void b(fg viewHolder, int actionState) {
        // A nonzero state reports the start. State 0 skips it, and the end is reported from c().
        if (actionState != 0) {
            if (viewHolder instanceof SwipeStateListener) {
                ((SwipeStateListener) viewHolder).onSwipeStarted();
            }
        }
        super.b(viewHolder, actionState);
    }

}
