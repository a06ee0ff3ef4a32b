package com.fentalio.tumblrdownload;

class ConfigLoadListener implements com.google.android.gms.c.a_2<Void>
{
	final MainActivity activity;

    ConfigLoadListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.c.b_2<Void> task)
    {
        // A failed task changes nothing: configLoaded keeps its value and no message is shown.
        if (task.a())
        {
            activity.remoteConfig.b();

            activity.configLoaded = true;
            activity.remoteReady = activity.remoteConfig.b("show_message");

            // During the intro flow the message is stored but not shown yet.
            if (!activity.sharedFromTumblr)
            {
                activity.checkRemoteMessage();
            }
        }
    }
}
