package com.fentalio.tumblrdownload;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base for screens that log events; analytics is null until onCreate has run.
 */
public class AnalyticsActivity extends AppCompatActivity {
    protected com.google.firebase.a.a_2 analytics;

    public void logSave(String filename) {
        Bundle bundle = new Bundle();
        bundle.putString("FILE", filename);
        analytics.a("SAVE", bundle);
    }

    /**
     * The action becomes the event name and the message is stored under ACTION.
     */
    public void logEvent(String action, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("ACTION", message);
        analytics.a(action, bundle);
    }

    public void logConfigRemote(String configId) {
        Bundle bundle = new Bundle();
        bundle.putString("CONFIG_REMOTE_ID", configId);
        analytics.a("CONFIG_REMOTE", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = com.google.firebase.a.a_2.a(this);
    }
}
