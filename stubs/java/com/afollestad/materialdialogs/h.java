package com.afollestad.materialdialogs;

/**
 * Bridge: the app's name for material-dialogs' MaterialDialog; dismiss, show and findViewById
 * keep their real names.
 */
public class h extends MaterialDialog {
    h(m builder) {
        super(builder);
    }
}
