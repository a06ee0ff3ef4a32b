package com.fentalio.tumblrdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver
{
	final MainActivity activity;

    DownloadCompleteReceiver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // downloading is still true only if no cancel cleared it. The flag is reset afterwards
        // in both cases.
        if (activity.downloading)
        {
            AppUtils.showFileSavedSnackbar(activity, activity.parentView);
        }
        else
        {
            AppUtils.showDownloadCanceled(activity, activity.parentView);
        }

        activity.downloading = false;
        activity.dismissDialog(false);
    }
}
