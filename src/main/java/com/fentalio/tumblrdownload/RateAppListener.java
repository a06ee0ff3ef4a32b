/*
 * Dialog button callback that opens this app's own store page, found by the activity's package
 * name, and then dismisses the dialog.
 */
package com.fentalio.tumblrdownload;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

class RateAppListener implements v
{
	final MainActivity activity;

    RateAppListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(h dialog, c_2 action)
    {
        AppUtils.openPlayStore(activity, activity.getPackageName());
        dialog.dismiss();
    }
}
