/*
 * Covers the intro screens: a first launch pages through three tips with the bottom button and
 * then opens MainActivity, a later launch goes straight on, the menu's Tips entry reopens the
 * intro in a mode that only closes it, and the analytics events logged on launch are checked.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the intro, on first launch and from the menu's Tips. */
public class IntroTest extends AppTestBase {
    @Test
    public void firstLaunchPagesThroughTheTipsToMainAndTheSecondSkipsThem() {
        // The App object and its database exist before any activity is built.
        assertNotNull(App.getInstance().getDatabase().getMediaDbDao());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The first intro launch records a positive first-use time.
        long firstUse = AppUtils.getFirstUseTime();
        assertTrue(firstUse > 0);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        TextView next = (TextView) intro.findViewById(R.id.btn_skip);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains("Share a Tumblr post"));
        assertEquals("Next", next.getText().toString());

        next.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Next", next.getText().toString());
        next.performClick();
        idle();
        // On the last page the button reads Got it; the next click starts MainActivity and
        // finishes the intro.
        assertEquals("Got it", next.getText().toString());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // An hour later a new intro goes straight to MainActivity and the first-use time stays as
        // first recorded.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(firstUse, AppUtils.getFirstUseTime());
    }

    @Test
    public void tipsFromTheMenuSayGotItAndGoBack() {
        MainActivity main = startMain(new Intent());
        shadowOf(main).clickMenuItem(R.id.setting);
        idle();
        com.afollestad.materialdialogs.MaterialDialog menu =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView options = menu.getListView();
        assertTrue(texts(options).contains("Open Tumblr\nTips\nAbout"));
        // Position 1 is Tips, second of Open Tumblr, Tips, About; the intent it starts carries
        // from_main true.
        options.performItemClick(options.getChildAt(1), 1, 1);
        Intent tips = shadowOf(main).getNextStartedActivity();
        assertTrue(tips.getBooleanExtra("from_main", false));

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tips).setup().get();
        TextView button = (TextView) intro.findViewById(R.id.btn_skip);
        // Opened with from_main, the button says Got it on the first page, and a click finishes
        // the intro and starts no activity.
        assertEquals("Got it", button.getText().toString());
        assertFalse(intro.isFinishing());
        button.performClick();
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void analyticsEventsGoToTheStandIn() {
        Robolectric.buildActivity(IntroActivity.class).setup();
        startMain(new Intent());
        String events = "";
        // Joins the messages logged under tag Analytics one per line; events is also the first
        // assert's message, so a failure prints them all.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events += item.msg + "\n";
        }
        assertTrue(events, events.contains("SHOW_TIPS Bundle[{ACTION=SHOW}]"));
        assertTrue(events.contains("OPEN_APP Bundle[{ACTION=OPEN}]"));
    }
}
