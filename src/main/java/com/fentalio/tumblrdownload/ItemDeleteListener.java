/*
 * Deletes the item from the DAO by id at once and offers undo through the fragment's snackbar,
 * blocking scroll dismissal until the list is touched again.
 */
package com.fentalio.tumblrdownload;

import com.fentalio.tumblrdownload.database.DownloadItem;

class ItemDeleteListener implements ItemDeleteCallback {

    final DownloadsFragment fragment;

    ItemDeleteListener(DownloadsFragment f) {
        fragment = f;
    }

    @Override
    public void onDelete(int position, DownloadItem item) {
        fragment.snackbarDismissable = false;
        fragment.mainActivity.mediaDao.b(item.getId());
        fragment.showUndoSnackbar(position, item);
    }
}
