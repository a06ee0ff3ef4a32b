package android.support.v7.a;

import android.support.v7.app.ActionBar;

/**
 * Bridge: the app's name for the support library's ActionBar, wrapping the real one.
 */
public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayShowTitleEnabled. */
    public void a(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
