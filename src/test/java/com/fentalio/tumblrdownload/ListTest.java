/*
 * Drives the downloads list on the main screen: list stores rows through the DAO and redraws, row
 * scrolls to and returns a row view, and swipe calls the swipe callback directly; the tests then
 * check ordering, the empty view, delete with undo, snackbar dismissal and the intents that
 * thumbnails and blog rows start.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.exo.PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list, delete with undo, opening the media and the post. */
public class ListTest extends AppTestBase {
    private MainActivity main;
    /**
     * Looked up by tag MY_FRAGMENT; a wrong tag leaves it null and later calls throw
     * NullPointerException.
     */
    private DownloadsFragment fragment;

    private void list(DownloadItem... items) {
        main = startMain(new Intent());
        fragment = (DownloadsFragment) main.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        for (DownloadItem item : items) {
            main.mediaDao.a(item);
        }
        main.refreshFragment();
        frame();
    }

    private static void frame() {
        // Advances the main looper clock by 100 ms and runs what falls due, used after every
        // change to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View row(int position) {
        // Scroll first so the row is laid out; an unbound position gives a null holder.
        fragment.recyclerView.scrollToPosition(position);
        frame();
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private void swipe(int position) throws Exception {
        // Reads the private swipeHelper and the ItemTouchHelper's mCallback by reflection and
        // calls onSwiped with LEFT, skipping the touch gesture; renamed fields raise
        // NoSuchFieldException.
        Field helper = DownloadsFragment.class.getDeclaredField("swipeHelper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        ((ItemTouchHelper.Callback) callback.get(helper.get(fragment))).onSwiped(holder, ItemTouchHelper.LEFT);
        frame();
    }

    @Test
    public void listShowsNewestFirstWithPlayBadgesAndAnEmptyListOpensTumblr() {
        list();
        // An empty list shows the empty view; it hides once rows arrive.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        // The title and the Settings item read white on the dark bar.
        View bar = main.findViewById(R.id.toolbar);
        assertEquals(0xFF35465C, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.textbar)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) bar.findViewById(R.id.setting)).getCurrentTextColor());
        main.mediaDao.a(item("1", "http://x/1.jpg", "photo", 1000));
        main.mediaDao.a(item("2", "http://x/2.mp4", "video", 2000));
        main.refreshFragment();
        frame();
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals("blog\n", texts(row(0).findViewById(R.id.blogger_layout)));
        // Row 0 is post 2, the video dated 2000, and shows the play badge; row 1, the photo, has
        // it hidden.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.play_btn).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.play_btn).getVisibility());
        assertEquals("2", stored(main).get(0).getPostId());

        // The Tumblr app is installed: the open-Tumblr view launches it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tumblr");
        // A resolve entry for the com.tumblr launcher intent makes the app look installed to the
        // package manager shadow.
        ResolveInfo tumblr = new ResolveInfo();
        tumblr.activityInfo = new ActivityInfo();
        tumblr.activityInfo.packageName = "com.tumblr";
        tumblr.activityInfo.name = "com.tumblr.Launcher";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(launcher, tumblr);
        fragment.emptyView.performClick();
        // Tapping the empty view starts that launcher and finishes MainActivity.
        assertEquals("com.tumblr.Launcher", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void swipeDeletesAndUndoRestoresAtTheSamePlace() throws Exception {
        list(item("1", "http://x/1.jpg", "photo", 1000), item("2", "http://x/2.jpg", "photo", 2000),
                item("3", "http://x/3.jpg", "photo", 3000));
        // Stored order is 3, 2, 1 by date, so the middle row is post 2.
        DownloadItem middle = stored(main).get(1);
        // The swipe removes it from both the database and the adapter and offers UNDO.
        swipe(1);
        assertEquals(2, stored(main).size());
        assertEquals(2, fragment.adapter.getItemCount());
        Snackbar snackbar = fragment.snackbar;
        assertTrue(texts(snackbar.getView()).contains("Item deleted\nUNDO"));

        // UNDO puts post 2 back with its id and date at index 1, between posts 3 and 1.
        snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        frame();
        List<DownloadItem> items = stored(main);
        assertEquals(3, items.size());
        assertEquals(middle.getId(), items.get(1).getId());
        assertEquals(middle.getDate(), items.get(1).getDate());
        assertEquals(3, fragment.adapter.getItemCount());
    }

    @Test
    public void aScrollDismissesTheUndoSnackbarOnlyAfterATouch() throws Exception {
        list(item("1", "http://x/1.jpg", "photo", 1000), item("2", "http://x/2.jpg", "photo", 2000),
                item("3", "http://x/3.jpg", "photo", 3000), item("4", "http://x/4.jpg", "photo", 4000));
        swipe(0);
        // A 20 px scroll without a prior touch leaves the snackbar up.
        fragment.recyclerView.scrollBy(0, 20);
        frame();
        assertTrue(fragment.snackbar.isShown());

        long now = SystemClock.uptimeMillis();
        // After an ACTION_DOWN at (5, 5) the same scroll dismisses it.
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fragment.recyclerView.scrollBy(0, 20);
        frame();
        assertFalse(fragment.snackbar.isShown());
    }

    @Test
    public void thumbnailsOpenTheMediaFromTheSavedFileElseTheUrl() throws Exception {
        DownloadItem photo = item("1", "http://x/1.jpg", "photo", 1000);
        list(photo, item("2", "http://x/2.mp4", "video", 2000));
        // Row 0 is the video, dated 2000; its thumbnail starts PlayerActivity with the URL as data
        // and content_type 3.
        row(0).findViewById(R.id.thumbnail).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://x/2.mp4", video.getDataString());
        assertEquals(3, video.getIntExtra("content_type", 0));
        // Builds PlayerActivity from that intent and takes its only content child, the VideoView,
        // which must hold the URL and be started.
        VideoView player = (VideoView) ((android.view.ViewGroup) Robolectric.buildActivity(PlayerActivity.class, video)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://x/2.mp4", shadowOf(player).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        row(1).findViewById(R.id.thumbnail).performClick();
        // Without a saved file the photo thumbnail passes its media URL in the photo extra.
        assertEquals("http://x/1.jpg", shadowOf(main).getNextStartedActivity().getStringExtra("photo"));
        File saved = new File(Environment.getExternalStorageDirectory() + "/TumbSaver/", photo.getFileName());
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        // Once blog-1.jpg exists in TumbSaver the same tap opens FullscreenGifActivity with the
        // file's path.
        row(1).findViewById(R.id.thumbnail).performClick();
        Intent fullscreen = shadowOf(main).getNextStartedActivity();
        assertEquals(FullscreenGifActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertTrue(fullscreen.getStringExtra("photo").endsWith("/TumbSaver//blog-1.jpg"));
        // Building the activity from that intent must give it its fullscreen image view.
        FullscreenGifActivity shown = Robolectric.buildActivity(FullscreenGifActivity.class, fullscreen).setup().get();
        assertNotNull((ImageView) shown.findViewById(R.id.fullscreen_view));
    }

    @Test
    public void theBlogRowOpensThePostInTumblr() {
        // A post URL off tumblr.com, dated 2000, so it lists first as row 0.
        DownloadItem custom = new DownloadItem(null, "55-0", "http://x/t.jpg", "http://x/m.jpg", "someblog", "photo",
                "https://custom.example.com/post/55", new java.util.Date(2000));
        list(item("1", "http://x/1.jpg", "photo", 1000), custom);
        row(1).findViewById(R.id.blogger_layout).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, post.getAction());
        assertEquals("com.tumblr", post.getPackage());
        // A blog.tumblr.com post URL is opened as stored, with ACTION_VIEW in the com.tumblr
        // package.
        assertEquals("https://blog.tumblr.com/post/1", post.getDataString());
        row(0).findViewById(R.id.blogger_layout).performClick();
        // The custom-domain post opens as an http someblog.tumblr.com URL with post number 55 and
        // a trailing slash.
        assertEquals("http://someblog.tumblr.com/post/55/", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
