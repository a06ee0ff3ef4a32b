package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.Resource;

/**
 * Bridge: the app's name for Glide's Resource; c() is get() and e() is recycle().
 */
public interface au<Z> extends Resource<Z> {
    default Z c() {
        return get();
    }

    default void e() {
        recycle();
    }
}
