package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Play services ads SDK, which is not rebuilt: initialising it does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
