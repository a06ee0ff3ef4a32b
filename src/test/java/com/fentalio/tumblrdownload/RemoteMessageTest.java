/*
 * Checks the message dialog that MainActivity shows at launch from a properties file in the app's
 * files directory. The helpers write that file, backdate the stored first-use time, start the
 * activity, and click dialog buttons to read the intent each click starts. The cases cover the
 * ten-day gate, showing each config id only once, store versus browser targets for open_link, and
 * a missing file.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote message, shown once per config id from ten days after the first use. */
public class RemoteMessageTest extends AppTestBase {
    /**
     * The file is rewritten in full on each call, so keys from an earlier call do not carry over
     * into the next launch.
     */
    private static void config(String values) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.properties");
        try (FileWriter out = new FileWriter(file)) {
            out.write(values);
        }
    }

    private static void firstUsedDaysAgo(int days) {
        // The stored time is now minus the given days; for example, 11 days subtracts 950,400,000
        // ms. commit() writes synchronously, so the launch that follows reads the new value.
        App.getPrefs().edit().putLong("first_time_use", System.currentTimeMillis() - Duration.ofDays(days).toMillis()).commit();
    }

    private static MainActivity launch() {
        MainActivity main = startMain(new Intent());
        idle();
        return main;
    }

    /**
     * Clicks a button on the newest dialog and returns the data URI of the activity that click
     * started.
     */
    private static String openWith(MainActivity main, DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test
    public void updateMessageShowsOnceTenDaysAfterFirstUse() throws Exception {
        config("show_message=true\nconfig_id=c1\nmessage_title=Hello\nmessage_content=A new version\nhas_new_version=true\n");
        // At nine days the message stays hidden, even though show_message is true.
        firstUsedDaysAgo(9);
        launch();
        assertEquals("", dialogTexts());

        firstUsedDaysAgo(11);
        MainActivity main = launch();
        String message = dialogTexts();
        // Past ten days the title and content come first. has_new_version labels the positive
        // button Update and points it at the app's own store page.
        assertTrue(message, message.startsWith("Hello\nA new version\n") && message.contains("Update"));
        assertEquals("market://details?id=com.fentalio.tumblrdownload", openWith(main, DialogAction.POSITIVE));
        assertTrue(AppUtils.isLastConfigId("c1"));

        // Clears the dialog recorded by the earlier launch. An empty result below then means no
        // dialog appeared for c1, which was already shown.
        ShadowDialog.reset();
        launch();
        assertEquals("", dialogTexts());
    }

    @Test
    public void openLinksGoToTheStoreForPlayLinksElseTheBrowser() throws Exception {
        firstUsedDaysAgo(11);
        // With show_message=false nothing shows, even with a link and the gate passed.
        config("show_message=false\nconfig_id=c2\nopen_link=https://example.com/news\n");
        launch();
        assertEquals("", dialogTexts());

        // A Play Store web link is turned into a market: URI carrying the same id.
        config("show_message=true\nconfig_id=c3\nmessage_title=Try\nopen_link=https://play.google.com/store/apps/details?id=com.example.app\n");
        MainActivity main = launch();
        assertTrue(dialogTexts().contains("Open"));
        assertEquals("market://details?id=com.example.app", openWith(main, DialogAction.POSITIVE));

        // The new id c4 is shown, and a link outside the Play Store opens unchanged in the
        // browser.
        config("show_message=true\nconfig_id=c4\nmessage_title=Read\nopen_link=https://example.com/news\n");
        main = launch();
        assertEquals("https://example.com/news", openWith(main, DialogAction.POSITIVE));
    }

    @Test
    public void noConfigFileShowsNothing() {
        firstUsedDaysAgo(11);
        MainActivity main = launch();
        assertFalse(main.configLoaded);
        assertEquals("", dialogTexts());
    }
}
