package com.fentalio.tumblrdownload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.database.MediaDbDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: Robolectric starts the App of the manifest, then this launches the launcher
 * activity and prints what the screen shows. With -Dlink=<post link> it shares the link to
 * MainActivity as text/plain SEND, lets the fetch finish and prints the screen and the stored items.
 * Not one of the tests (surefire leaves it out unless named): the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws InterruptedException {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        print("Launcher (" + intro.getClass().getSimpleName() + ")", intro.getWindow().getDecorView());

        String link = System.getProperty("link");
        if (link == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        for (int wait = 0; wait < 3000 && loading(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        print("Shared " + link + " to MainActivity", main.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog", dialog.getWindow().getDecorView());
        }
        List<DownloadItem> items = main.mediaDao.d().a(MediaDbDao.Properties.Date).a().b();
        System.out.println("Stored items: " + items.size());
        for (DownloadItem item : items) {
            System.out.println("  " + item.getPostId() + " " + item.getType() + " " + item.getBlogName()
                    + " thumbnail=" + item.getThumbnailUrl() + " media=" + item.getMediaUrl());
        }
    }

    /** True while the loading dialog (a progress dialog) shows. */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing()
                && ((MaterialDialog) dialog).getProgressBar() != null;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
