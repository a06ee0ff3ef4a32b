/*
 * Gives the app tests a common Robolectric base: a per-test reset of App's cached preferences,
 * looper helpers that run posted work, builders for main-screen intents and sample rows, and
 * readers of the stored rows and of the texts a screen or dialog shows.
 */
package com.fentalio.tumblrdownload;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.database.MediaDbDao;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared helpers: the app's screens as the tests drive and read them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** App caches its preferences statically; each test's application gets its own. */
    @Before
    public void forgetCachedPreferences() throws Exception {
        // The field name must match App's declaration, or every test fails with
        // NoSuchFieldException; a null target works because the field is static.
        Field preferences = App.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting background threads work, until done holds. */
    static void await(Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 s, before the last check fails
        // with "timed out"; done is called each round and once more at the end.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("timed out", done.call());
    }

    static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Intent share(String link) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
    }

    static List<DownloadItem> stored(MainActivity activity) {
        // Tests rely on newest first: ListTest expects post 2 (date 2000) ahead of post 1 (date
        // 1000).
        return activity.mediaDao.d().a(MediaDbDao.Properties.Date).a().b();
    }

    static DownloadItem item(String postId, String mediaUrl, String type, long date) {
        return new DownloadItem(null, postId, "http://x/thumb-" + postId + ".jpg", mediaUrl, "blog", type,
                "https://blog.tumblr.com/post/" + postId, new Date(date));
    }

    /** The latest dialog's texts, or "" when none shows. */
    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Every shown text under root, a line each. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // isShown needs the view and every ancestor visible and attached; empty texts still add a
        // line, and a lone TextView "blog" reads "blog\n".
        if (root instanceof TextView && root.isShown()) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
