package com.fentalio.tumblrdownload;

import android.view.View;

class OpenTumblrClickListener implements View.OnClickListener {

    final DownloadsFragment fragment;

    OpenTumblrClickListener(DownloadsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Delegates to AppUtils with the activity and its sharedFromTumblr field.
        AppUtils.closeOrOpenTumblr(fragment.mainActivity, fragment.mainActivity.sharedFromTumblr);
    }
}
