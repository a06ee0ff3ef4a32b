/*
 * Drives the main screen's settings menu under Robolectric. choose opens the menu dialog, clicks
 * one list row by position and returns whichever dialog is newest after that click. One test
 * checks that the about dialog (row 2) has no rate option until three downloads are counted, and
 * then starts store and mail intents from its buttons and author view. The other test checks that
 * row 0 starts a store page and finishes the activity.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The toolbar's settings menu and the about dialog. */
public class MenuTest extends AppTestBase {
    /**
     * The option index serves as both the child position and the row id passed to
     * performItemClick. The dialog returned is the one the row opened, not the menu list.
     */
    private static MaterialDialog choose(MainActivity main, int option) {
        shadowOf(main).clickMenuItem(R.id.setting);
        idle();
        ListView options = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(option), option, option);
        idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aboutOffersRateAndMoreAfterThreeDownloadsAndTheAuthorTakesFeedback() {
        MainActivity main = startMain(new Intent());
        MaterialDialog about = choose(main, 2);
        String texts = texts(about.getWindow().getDecorView());
        // Before any download is counted, the about dialog shows its feedback line but no rate
        // option.
        assertTrue(texts, texts.contains("About") && texts.contains("Send us your feedback"));
        assertFalse(texts.contains("Rate"));
        about.dismiss();

        // Three increments of the download counter make the about dialog add its positive (store
        // page) and neutral (publisher search) buttons.
        for (int i = 0; i < 3; i++) {
            AppUtils.incrementDownloadTime();
        }
        about = choose(main, 2);
        // getNextStartedActivity takes each started intent off Robolectric's queue in turn, so
        // each assertion reads the intent that its own click produced.
        about.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.fentalio.tumblrdownload", shadowOf(main).getNextStartedActivity().getDataString());
        about.getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("market://search?q=pub:Sample Studio", shadowOf(main).getNextStartedActivity().getDataString());
        about.findViewById(R.id.author).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // The author view starts a SENDTO mail intent whose subject is URL-encoded, with the space
        // written as %20.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example?subject=TumbSaver%20feedback", mail.getDataString());
    }

    @Test
    public void openTumblrGoesToItsStorePageWhenItIsNotInstalled() {
        MainActivity main = startMain(new Intent());
        choose(main, 0);
        assertEquals("market://details?id=com.tumblr", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }
}
