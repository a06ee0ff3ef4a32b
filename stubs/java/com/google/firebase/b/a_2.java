package com.google.firebase.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.c.b_2;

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
public class a_2 {
    public static final String FILE_NAME = "remote_config.properties";

    private static a_2 instance;

    private final Context context;
    private Properties fetched;
    private Properties active = new Properties();

    private a_2(Context context) {
        this.context = context;
    }

    /** getInstance: like FirebaseApp, it finds the running application itself. */
    public static synchronized a_2 a() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
        if (instance == null || instance.context != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** setConfigSettings. */
    public void a(g settings) {
    }

    /** fetch. */
    public b_2<Void> a(long cacheExpirationSeconds) {
        boolean success;
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), FILE_NAME))) {
            Properties values = new Properties();
            values.load(in);
            fetched = values;
            success = true;
        } catch (IOException e) {
            success = false;
        }
        return new b_2<>(success, new Handler(Looper.getMainLooper()));
    }

    /** activateFetched: true when there were fetched values to activate. */
    public boolean b() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** getString. */
    public String a(String key) {
        return active.getProperty(key, "");
    }

    /** getBoolean. */
    public boolean b(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
