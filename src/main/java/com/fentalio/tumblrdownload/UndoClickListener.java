/*
 * Undoes one delete: hides the snackbar, re-inserts a copy of the deleted item with its original
 * id and date, and reloads the list announcing an insert at the item's old position.
 */
package com.fentalio.tumblrdownload;

import android.view.View;

import com.fentalio.tumblrdownload.database.DownloadItem;

class UndoClickListener implements View.OnClickListener {

    final DownloadsFragment fragment;
    final DownloadItem item;
    final int position;

    UndoClickListener(DownloadsFragment f, DownloadItem i, int p) {
        fragment = f;
        item = i;
        position = p;
    }

    @Override
    public void onClick(View view) {
        fragment.snackbar.dismiss();
        DownloadItem restoredItem = new DownloadItem(item.getId(), item.getPostId(), item.getThumbnailUrl(), item.getMediaUrl(),
                item.getBlogName(), item.getType(), item.getPostUrl(), item.getDate());
        fragment.mainActivity.mediaDao.a(restoredItem);
        // Mode 1 notifies a single insert at the saved position rather than a full refresh.
        fragment.reloadItems(position, 1);
    }
}
