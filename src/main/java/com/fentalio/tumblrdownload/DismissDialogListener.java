/*
 * Dialog button callback that only dismisses the dialog it was pressed in; the stored activity and
 * the action value are not used.
 */
package com.fentalio.tumblrdownload;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

class DismissDialogListener implements v
{
	final MainActivity activity;

    DismissDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(h dialog, c_2 action)
    {
        dialog.dismiss();
    }
}
