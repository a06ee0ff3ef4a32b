/*
 * Dialog button callback that opens the stored link and then dismisses the dialog. A Play Store
 * web link is cut to the text after its first '=', e.g. "...details?id=a.b" gives "a.b", and
 * opened through openPlayStore; any other link goes to openUrl.
 */
package com.fentalio.tumblrdownload;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

class OpenLinkListener implements v
{
	final MainActivity activity;
	final String link;

    OpenLinkListener(MainActivity activity, String link)
    {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void a(h dialog, c_2 action)
    {
        if (this.link.startsWith("https://play.google.com/"))
        {
            AppUtils.openPlayStore(activity, this.link.substring(this.link.indexOf("=") + 1));
        }
        else
        {
            AppUtils.openUrl(activity, this.link);
        }

        dialog.dismiss();
    }
}
