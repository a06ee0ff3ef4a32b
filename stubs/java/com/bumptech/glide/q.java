package com.bumptech.glide;

import android.widget.ImageView;

/**
 * Bridge: the app's name for Glide's RequestBuilder, wrapping the real one.
 */
public class q<T> {
    public final RequestBuilder<T> builder;

    q(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** apply. */
    public q<T> a(com.bumptech.glide.f.e_2 options) {
        return new q<>(builder.apply(options));
    }

    /** load(String). */
    public q<T> a(String model) {
        return new q<>(builder.load(model));
    }

    /** load(Object). */
    public q<T> a(Object model) {
        return new q<>(builder.load(model));
    }

    /** into. */
    public void a(ImageView view) {
        builder.into(view);
    }
}
