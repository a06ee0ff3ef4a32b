/*
 * Marks the snackbar as dismissable on every touch of the list and returns false so the touch
 * still reaches the list.
 */
package com.fentalio.tumblrdownload;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    final DownloadsFragment fragment;

    TouchListener(DownloadsFragment f) {
        fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.snackbarDismissable = true;
        return false;
    }
}
