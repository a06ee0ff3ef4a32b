/*
 * Maps the chosen position in an options list dialog to an action: 0 closes or opens Tumblr, 1
 * opens the intro, 2 shows about. Any other index does nothing, and the dialog is dismissed in
 * every case.
 */
package com.fentalio.tumblrdownload;

import android.view.View;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.q;

class OptionSelectListener implements q
{
	final MainActivity activity;

    OptionSelectListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(h dialog, View view, int which, CharSequence text)
    {
        switch (which)
        {
            case 0:
                AppUtils.closeOrOpenTumblr(activity, activity.sharedFromTumblr);
                break;
            case 1:
                activity.openIntro();
                break;
            case 2:
                activity.showAbout();
                break;
        }

        dialog.dismiss();
    }
}
