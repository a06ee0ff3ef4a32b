/*
 * Registry entry for one transcoder; a(from, to) matches when from is a subtype of the stored
 * source and to is a supertype of the stored target.
 */
package com.bumptech.glide.load.resource.e;

final class f<Z, R> {
    private final Class<Z> a;
    private final Class<R> b;
    final d_2<Z, R> c;

    f(Class<Z> fromClass, Class<R> toClass, d_2<Z, R> transcoder) {
        this.a = fromClass;
        this.b = toClass;
        this.c = transcoder;
    }

    public boolean a(Class<?> fromClass, Class<?> toClass) {
        return a.isAssignableFrom(fromClass) && toClass.isAssignableFrom(b);
    }
}
