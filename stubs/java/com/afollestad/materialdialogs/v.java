package com.afollestad.materialdialogs;

/**
 * Bridge: the app's name for material-dialogs' SingleButtonCallback; onClick hands on to a(...).
 */
public interface v extends MaterialDialog.SingleButtonCallback {
    void a(h dialog, c_2 action);

    @Override
    default void onClick(MaterialDialog dialog, DialogAction which) {
        a((h) dialog, new c_2(which));
    }
}
