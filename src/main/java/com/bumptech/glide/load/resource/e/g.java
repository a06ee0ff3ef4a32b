/*
 * Identity transcoder: a single shared instance, cast to any type, that returns the resource it is
 * given unchanged.
 */
package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.b.au;

public class g<Z> implements d_2<Z, Z> {
    private static final g<?> a = new g<>();

    @SuppressWarnings("unchecked")
    public static <Z> d_2<Z, Z> a() {
        return (d_2<Z, Z>) a;
    }

    @Override
    public au<Z> a(au<Z> toTranscode) {
        return toTranscode;
    }
}
