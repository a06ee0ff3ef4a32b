package com.fentalio.tumblrdownload;

class ScrollSnackbarListener implements ScrollListener {

    final DownloadsFragment fragment;

    ScrollSnackbarListener(DownloadsFragment f) {
        fragment = f;
    }

    @Override
    public void onScroll() {
        // Acts only when a snackbar exists, its d() is true and scroll dismissal is enabled.
        if (fragment.snackbar != null && fragment.snackbar.d() && fragment.snackbarDismissable) {
            fragment.snackbar.c();
        }
    }
}
