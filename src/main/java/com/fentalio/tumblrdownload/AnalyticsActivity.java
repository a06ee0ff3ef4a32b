/*
 * Base activity that creates a FirebaseAnalytics instance in onCreate and offers helpers that log
 * save, generic and remote-config events, each carrying one string parameter in a Bundle.
 */
package com.fentalio.tumblrdownload;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsActivity extends AppCompatActivity {
    protected FirebaseAnalytics analytics;

    public void logSave(String filename) {
        Bundle bundle = new Bundle();
        bundle.putString("FILE", filename);
        analytics.logEvent("SAVE", bundle);
    }

    /**
     * The action string becomes the event name, and the message is stored under the ACTION key.
     */
    public void logEvent(String action, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("ACTION", message);
        analytics.logEvent(action, bundle);
    }

    public void logConfigRemote(String configId) {
        Bundle bundle = new Bundle();
        bundle.putString("CONFIG_REMOTE_ID", configId);
        analytics.logEvent("CONFIG_REMOTE", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);
    }
}
