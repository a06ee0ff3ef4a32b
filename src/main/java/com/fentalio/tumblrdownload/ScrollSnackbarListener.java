package com.fentalio.tumblrdownload;

class ScrollSnackbarListener implements ScrollListener {

    final DownloadsFragment fragment;

    ScrollSnackbarListener(DownloadsFragment f) {
        fragment = f;
    }

    @Override
    public void perform() {
        // Acts only when a snackbar exists, it is shown and scroll dismissal is enabled.
        if (fragment.snackbar != null && fragment.snackbar.isShown() && fragment.snackbarDismissable) {
            fragment.snackbar.dismiss();
        }
    }
}
