/*
 * On a successful remote config fetch, activates the fetched values, marks the config loaded and
 * reads the show_message flag into remoteReady; the message check then runs only when the activity
 * was not opened from a Tumblr share. A failed task changes nothing on the activity.
 */
package com.fentalio.tumblrdownload;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ConfigLoadListener implements OnCompleteListener<Void>
{
	final MainActivity activity;

    ConfigLoadListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task)
    {
        if (task.isSuccessful())
        {
            activity.remoteConfig.activateFetched();

            activity.configLoaded = true;
            activity.remoteReady = activity.remoteConfig.getBoolean("show_message");

            if (!activity.sharedFromTumblr)
            {
                activity.checkRemoteMessage();
            }
        }
    }
}
