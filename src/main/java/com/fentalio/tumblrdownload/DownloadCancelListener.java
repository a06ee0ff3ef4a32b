package com.fentalio.tumblrdownload;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener
{
	final MainActivity activity;
	final long downloadId;

    DownloadCancelListener(MainActivity activity, long downloadId)
    {
        this.activity = activity;
        this.downloadId = downloadId;
    }

    /**
     * Removes the download by id and clears downloading. A later completion broadcast then
     * reports "Download canceled!".
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).remove(downloadId);
        activity.downloading = false;
    }
}
