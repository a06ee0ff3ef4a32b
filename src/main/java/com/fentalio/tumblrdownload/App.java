/*
 * Application subclass that sets up shared state at startup: it opens the media database session,
 * initializes crash reporting and mobile ads, and loads the app typeface. Static accessors expose
 * the instance, the typeface and a lazily created private SharedPreferences file. They return null
 * until onCreate has run.
 */
package com.fentalio.tumblrdownload;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;
import com.fentalio.tumblrdownload.database.MediaDbDaoMaster;
import com.fentalio.tumblrdownload.database.MediaDbDaoSession;
import com.fentalio.tumblrdownload.database.MediaDbUpgradeHelper;

import io.fabric.sdk.android.Fabric;

public class App extends Application {
    private static App instance;
    private static Typeface typeface;
    private static Context context;
    private static SharedPreferences preferences;

    private MediaDbDaoSession database;

    public static App getInstance() {
        return instance;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    /**
     * Returns null before onCreate has stored the context. Otherwise it creates the preferences on
     * the first call and reuses them afterwards; synchronization makes concurrent first callers
     * share one object.
     */
    public static synchronized SharedPreferences getPrefs() {
        if(context == null) {
            return null;
        }

        if(preferences == null) {
            preferences = context.getSharedPreferences("TumbSaver", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    public MediaDbDaoSession getDatabase() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getPrefs works during the rest of startup.
        context = this;

        MediaDbUpgradeHelper helper = new MediaDbUpgradeHelper(this, "media-db");
        org.a.a.a.a_2 db = helper.a();
        MediaDbDaoMaster daoMaster = new MediaDbDaoMaster(db);
        database = daoMaster.newSession();

        // Assigned after the database session exists, so any caller that reaches
        // getInstance().getDatabase() gets a usable session.
        instance = this;

        Fabric.with(this, new Crashlytics());
        com.google.android.gms.ads.MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Magnolia Script.otf");
    }
}
