package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config, which no registry serves. Its server is replaced by the
 * properties file remote_config.properties in the app's files directory: fetch reads it into the
 * fetched values and completes its task, unsuccessful when the file is missing or unreadable;
 * activateFetched makes the fetched values the ones that getString ("" when unset) and getBoolean
 * read. As with Firebase, the listeners run later on the main thread.
 */
public class FirebaseRemoteConfig {
    public static final String FILE_NAME = "remote_config.properties";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private Properties fetched;
    private Properties active = new Properties();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Like FirebaseApp, it finds the running application itself. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        boolean success;
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), FILE_NAME))) {
            Properties values = new Properties();
            values.load(in);
            fetched = values;
            success = true;
        } catch (IOException e) {
            success = false;
        }
        return new Task<>(success, new Handler(Looper.getMainLooper()));
    }

    /** True when there were fetched values to activate. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
