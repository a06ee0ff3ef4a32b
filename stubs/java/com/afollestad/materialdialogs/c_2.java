package com.afollestad.materialdialogs;

/**
 * Bridge: the app's name for material-dialogs' DialogAction, the button that was pressed.
 */
public final class c_2 {
    public final DialogAction action;

    c_2(DialogAction action) {
        this.action = action;
    }
}
