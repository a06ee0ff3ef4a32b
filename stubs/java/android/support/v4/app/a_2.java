package android.support.v4.app;

import android.app.Activity;

/**
 * Bridge: the app's name for the support library's ActivityCompat.
 */
public class a_2 {
    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
