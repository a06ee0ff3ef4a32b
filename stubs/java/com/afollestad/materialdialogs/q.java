package com.afollestad.materialdialogs;

import android.view.View;

/**
 * Bridge: the app's name for material-dialogs' ListCallback; onSelection hands on to a(...).
 */
public interface q extends MaterialDialog.ListCallback {
    void a(h dialog, View view, int which, CharSequence text);

    @Override
    default void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        a((h) dialog, itemView, which, text);
    }
}
