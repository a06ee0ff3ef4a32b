package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Bridge: the app's name for the support library's ContextCompat.
 */
public class a_2 {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** getColor. */
    public static final int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
