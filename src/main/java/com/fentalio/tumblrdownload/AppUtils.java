/*
 * Static helpers shared by the activities: screen width, Snackbar messages, opening the Play
 * Store, Tumblr or a URL, enqueuing media downloads, and reading and writing small values in the
 * preferences returned by App.getPrefs. Every preference write goes through applyEditor.
 * downloadMedia is the longest path: it ensures the TumbSaver folder exists, skips the download
 * when the target file already exists or no network is connected, and otherwise enqueues a
 * DownloadManager request and passes its id to MainActivity.showDownloadDialog. The read_intro and
 * download_time counters read with a default of 0 and store the value plus one.
 */
package com.fentalio.tumblrdownload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class AppUtils
{
    public static int getScreenWidth(Activity context)
    {
        // getRealSize exists only from API 17, so older versions fall back to the display metrics
        // width.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        Point point = new Point();
        context.getWindowManager().getDefaultDisplay().getRealSize(point);

        return point.x;
    }

    /**
     * Stores the current time in milliseconds under first_time_use; getFirstUseTime reads it back
     * and returns 0 if this was never called.
     */
    @SuppressLint("CommitPrefEdits")
    public static void markFirstUseTime()
    {
        SharedPreferences.Editor editor = App.getPrefs().edit();
        editor.putLong("first_time_use", System.currentTimeMillis());
        AppUtils.applyEditor(editor);
    }

    public static void showFileSavedSnackbar(Activity activity, View view)
    {
        showSnackbar(activity, view, "File saved!", R.color.cyan, true);
    }

    public static void showSnackbar(Activity activity, View view, String text, int bgColorRes, boolean boldText)
    {
        // The background comes from the color resource and the text is always white; boldText only
        // swaps in App.getTypeface and sets no bold style itself.
        Snackbar snackBar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        View snackBarView = snackBar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity, bgColorRes));

        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        if (boldText)
        {
            textView.setTypeface(App.getTypeface());
        }

        snackBar.show();
    }

    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException sends
     * the same package name to the web store page, and a failure of that second startActivity is
     * not caught.
     */
    public static void openPlayStore(Activity activity, String packageName)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException anfe)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            activity.startActivity(intent);
        }
    }

    public static void closeOrOpenTumblr(Activity activity, boolean sharedFromTumblr)
    {
        // Shared from Tumblr, this only goes back. Otherwise it launches Tumblr, or its store page when
        // not installed, and finishes this activity either way.
        if (sharedFromTumblr)
        {
            activity.onBackPressed();
        }
        else
        {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which leads to its store page instead.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tumblr");

            if (launchIntent == null)
            {
                AppUtils.openPlayStore(activity, "com.tumblr");
            }
            else
            {
                activity.startActivity(launchIntent);
            }

            activity.finish();
        }
    }

    /**
     * apply writes asynchronously and exists only from API 9; older versions use the synchronous
     * commit, and the SuppressLint covers the version-gated call.
     */
    @SuppressLint("NewApi")
    public static void applyEditor(SharedPreferences.Editor editor)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            editor.apply();
        }
        else
        {
            editor.commit();
        }
    }

    public static void downloadMedia(View container, Activity activity, com.fentalio.tumblrdownload.database.DownloadItem item)
    {
        File tsDirectory = new File(Environment.getExternalStorageDirectory() + "/TumbSaver/");

        if (!tsDirectory.isDirectory())
        {
            tsDirectory.mkdirs();
        }

        // DownloadManager accepts only http and https URIs, so any other media URL, a local path
        // included, ends in the yellow "Can not download" snackbar below.
        if (item.getMediaUrl().startsWith("http://") || item.getMediaUrl().startsWith("https://"))
        {
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri uri = Uri.parse(item.getMediaUrl());

            DownloadManager.Request request = new DownloadManager.Request(uri);

            String fileName = item.getFileName();

            File file = new File(tsDirectory, fileName);

            // A file of that name already in the folder counts as downloaded, so only the saved
            // snackbar is shown and no request is made.
            if (file.exists())
            {
                AppUtils.showFileSavedSnackbar(activity, container);
            }
            else if (!isNetworkAvailable(activity))
            {
                AppUtils.showSnackbar(activity, container, "No internet connection!", R.color.yellow, true);
            }
            else
            {
                // The destination is the same TumbSaver folder and name checked above, so a repeat
                // tap finds the finished file. It is given as the file itself: from API 29 a public
                // directory must be one of the standard ones.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false).setTitle(activity.getString(R.string.app_name))
                        .setDescription("Something useful. No, really.").setDestinationUri(Uri.fromFile(file));

                // Precondition: the activity must be a MainActivity, since the enqueue id goes to
                // its showDownloadDialog through a cast.
                long downloadId = downloadManager.enqueue(request);

                ((MainActivity) activity).showDownloadDialog(downloadId);
            }
        }
        else
        {
            // Built by hand rather than through showSnackbar, so this text keeps the default
            // typeface.
            Snackbar snackBar = Snackbar.make(container, "Can not download this file!", Snackbar.LENGTH_LONG);
            View snackbarView = snackBar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.yellow));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);

            snackBar.show();
        }
    }

    /**
     * Pairs with isLastConfigId, which compares against this stored value and uses an empty string
     * when nothing is stored.
     */
    @SuppressLint("CommitPrefEdits")
	public static void saveLastConfigId(String value)
    {
        SharedPreferences.Editor editor = App.getPrefs().edit();
        editor.putString("last_config_id", value);
        AppUtils.applyEditor(editor);
    }


	/**
	 * getActiveNetworkInfo returns null when there is no default network; a network still
	 * connecting counts as available.
	 */
	public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static long getFirstUseTime()
    {
        return App.getPrefs().getLong("first_time_use", 0);
    }

    public static void showDownloadCanceled(Activity activity, View container)
    {
        showSnackbar(activity, container, "Download canceled!", R.color.yellow, true);
    }

    public static void openUrl(Activity activity, String url)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isLastConfigId(String id)
    {
        // A null id never matches, because equals is called on the stored string rather than on
        // id.
        return App.getPrefs().getString("last_config_id", "").equals(id);
    }

    @SuppressLint("CommitPrefEdits")
    public static void incrementReadIntro()
    {
        SharedPreferences sharedPreferences = App.getPrefs();

        // Reads read_intro with a default of 0 and writes it back plus one, so the first call
        // stores 1.
        int value = getReadIntro();
        value++;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("read_intro", value);

        applyEditor(editor);
    }

    public static int getReadIntro()
    {
        SharedPreferences sharedPreferences = App.getPrefs();
        return sharedPreferences.getInt("read_intro", 0);
    }

    @SuppressLint("CommitPrefEdits")
    public static void incrementDownloadTime()
    {
        SharedPreferences sharedPreferences = App.getPrefs();

        // Same read-add-write as incrementReadIntro on download_time: the first call stores 1, the
        // second 2.
        int value = getDownloadTime();
        value++;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("download_time", value);

        applyEditor(editor);
    }

    public static int getDownloadTime()
    {
        SharedPreferences sharedPreferences = App.getPrefs();
        return sharedPreferences.getInt("download_time", 0);
    }
}
