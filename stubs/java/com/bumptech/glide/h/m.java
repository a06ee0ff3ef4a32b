package com.bumptech.glide.h;

import android.view.View;

import com.bumptech.glide.util.ViewPreloadSizeProvider;

/**
 * Bridge: the app's name for Glide's ViewPreloadSizeProvider.
 */
public class m<T> extends ViewPreloadSizeProvider<T> {
    /** setView. */
    public void a(View view) {
        setView(view);
    }
}
