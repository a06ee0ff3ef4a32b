/*
 * Checks the save button of a main-screen row end to end: list stores rows and redraws, save
 * scrolls to a row and clicks it, and the tests then answer the permission request, read the
 * shadow DownloadManager's requests and broadcast completion to see the snackbar and progress
 * dialog react.
 */
package com.fentalio.tumblrdownload;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.fentalio.tumblrdownload.database.DownloadItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The save button downloads the item with DownloadManager. */
public class DownloadTest extends AppTestBase {
    /**
     * Set by list, which every test calls first.
     */
    private MainActivity main;

    /** The main screen listing the given items, newest first. */
    private void list(DownloadItem... items) {
        main = startMain(new Intent());
        for (DownloadItem item : items) {
            main.mediaDao.a(item);
        }
        main.refreshFragment();
        // Advances the main looper clock by 100 ms so posted and delayed work for the refreshed
        // list runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private void save(int row) {
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Scrolling first lets the row be bound; findViewHolderForAdapterPosition gives null for
        // an unbound row and the click would throw NullPointerException.
        rows.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.save_btn).performClick();
        idle();
    }

    private String screen() {
        return texts(main.getWindow().getDecorView());
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private void complete() {
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
    }

    @Test
    public void saveAsksForThePermissionThenDownloadsAndReportsTheFileSaved() {
        list(item("9-0", "http://x/p.gif", "photo", 1000));
        save(0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Without the granted permission the click only asks for WRITE_EXTERNAL_STORAGE and queues
        // no download.
        assertEquals(0, downloads().getRequestCount());

        // Granting through the result callback lets the pending save go on and queue one request.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals("http://x/p.gif", shadowOf(request).getUri().toString());
        // A photo whose URL ends in gif is named blog-9-0.gif in a TumbSaver folder.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/TumbSaver/blog-9-0.gif"));
        assertTrue(dialogTexts().contains("Downloading"));

        complete();
        // The completion broadcast swaps the Downloading dialog for the File saved! snackbar.
        assertTrue(screen().contains("File saved!"));
        assertEquals("", dialogTexts());
    }

    @Test
    public void cancellingRemovesTheDownloadAndReportsItCanceled() {
        // Granted up front, so each save queues at once with no permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list(item("7", "http://x/v.mp4", "video", 1000), item("8", "http://x/p.jpg", "photo", 2000));
        save(0);
        // Newest first: row 0 is post 8 (date 2000), row 1 post 7 (date 1000).
        save(1);
        assertEquals(2, downloads().getRequestCount());
        // The name rule: jpg for a photo, mp4 for a video.
        assertTrue(shadowOf(downloads().getRequest(0)).getDestination().toString().endsWith("/blog-8.jpg"));
        assertTrue(shadowOf(downloads().getRequest(1)).getDestination().toString().endsWith("/blog-7.mp4"));

        Dialog progress = ShadowDialog.getLatestDialog();
        // Cancelling the latest progress dialog removes one of the two requests.
        progress.cancel();
        idle();
        assertEquals(1, downloads().getRequestCount());
        complete();
        assertTrue(screen().contains("Download canceled!"));
        assertFalse(screen().contains("File saved!"));
    }

    @Test
    public void existingFileNoNetworkAndOtherUrlsGetTheirSnackbars() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadItem saved = item("1", "http://x/1.jpg", "photo", 3000);
        list(saved, item("2", "http://x/2.jpg", "photo", 2000), item("3", "content://x/3.jpg", "photo", 1000));
        // A file with the item's name already sits in TumbSaver, so saving row 0 reports it saved
        // without queueing.
        File file = new File(Environment.getExternalStorageDirectory() + "/TumbSaver/", saved.getFileName());
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        save(0);
        assertTrue(screen().contains("File saved!"));
        save(2);
        assertTrue(screen().contains("Can not download this file!"));
        // With no active network row 1 is refused too; all three saves leave the request count at
        // 0.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        save(1);
        assertTrue(screen().contains("No internet connection!"));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void aDeniedOrEmptyPermissionResultDownloadsNothing() {
        list(item("1", "http://x/1.jpg", "photo", 1000));
        save(0);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(screen().contains("WRITE_EXTERNAL_STORAGE permission required!"));
        // An empty result must neither crash nor queue; the test passes only if no exception is
        // thrown.
        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(0, downloads().getRequestCount());
    }
}
