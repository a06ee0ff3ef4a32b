/*
 * Handles the confirming button of a MaterialDialog by sending the activity back to Tumblr through
 * backToTumblr, then dismissing the dialog that was clicked.
 */
package com.fentalio.tumblrdownload;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogListener implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;

    ConfirmDialogListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        activity.backToTumblr();
        dialog.dismiss();
    }
}
