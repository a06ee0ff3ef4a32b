/*
 * Reports a deleted list position together with the removed download item.
 */
package com.fentalio.tumblrdownload;

import com.fentalio.tumblrdownload.database.DownloadItem;

public interface ItemDeleteCallback {
    void onDelete(int position, DownloadItem item);
}
