package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which no registry serves: each event goes to logcat (tag
 * "Analytics") with its bundle.
 */
public class a_2 {
    /** getInstance. */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** logEvent. */
    public void a(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
    }
}
