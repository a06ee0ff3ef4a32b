package com.bumptech.glide.f;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/**
 * Bridge: the app's name for Glide's RequestOptions. f(Context) gives centre-crop options, g(Context)
 * circle-crop ones (the avatar).
 */
public class e_2 extends RequestOptions {
    public static e_2 f(Context context) {
        e_2 options = new e_2();
        options.centerCrop(context);
        return options;
    }

    public static e_2 g(Context context) {
        e_2 options = new e_2();
        options.circleCrop(context);
        return options;
    }

    /** placeholder. */
    public e_2 a(int resourceId) {
        placeholder(resourceId);
        return this;
    }
}
