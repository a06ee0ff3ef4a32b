package com.fentalio.tumblrdownload;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

/**
 * Forwards the button press to openPlayStore. The dialog itself is not dismissed here.
 */
class PrimaryActionListener implements v
{
	final MainActivity activity;

    PrimaryActionListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(h dialog, c_2 action)
    {
        activity.openPlayStore();
    }
}
