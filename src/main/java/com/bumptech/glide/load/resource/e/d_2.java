/*
 * Converts a resource of one type into a resource of another.
 */
package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.b.au;

public interface d_2<Z, R> {
    au<R> a(au<Z> toTranscode);
}
