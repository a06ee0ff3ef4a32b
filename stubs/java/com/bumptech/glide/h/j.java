package com.bumptech.glide.h;

import com.bumptech.glide.util.Preconditions;

/**
 * Bridge: the app's name for Glide's Preconditions.
 */
public final class j {
    /** checkNotNull. */
    public static <T> T a(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
