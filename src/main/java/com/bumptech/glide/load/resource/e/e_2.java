/*
 * Registry of transcoders keyed by source and target class, kept in registration order in a list
 * guarded by the instance lock. A lookup returns the shared identity transcoder g when the target
 * is already a supertype of the source. Otherwise it returns the first registered entry whose
 * classes match, so earlier registrations win. The b method reports the target class for matches
 * instead of returning a transcoder.
 */
package com.bumptech.glide.load.resource.e;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private final List<f<?, ?>> a = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> d_2<Z, R> a(Class<Z> fromClass, Class<R> toClass) {
        // Example: a lookup from Bitmap to Object needs no conversion, so g passes the resource
        // through unchanged.
        if (toClass.isAssignableFrom(fromClass)) {
            return (d_2<Z, R>) g.a();
        }

        for (f<?, ?> entry : a) {
            if (entry.a(fromClass, toClass)) {
                //noinspection unchecked
                return (d_2<Z, R>) entry.c;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to "
                + toClass);
    }

    public synchronized <Z, R> void a(Class<Z> fromClass, Class<R> toClass,
                                      d_2<Z, R> transcoder) {
        a.add(new f<>(fromClass, toClass, transcoder));
    }

    public synchronized <Z, R> List<Class<R>> b(Class<Z> resourceClass,
                                                Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (f<?, ?> entry : a) {
            if (entry.a(resourceClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }
}
