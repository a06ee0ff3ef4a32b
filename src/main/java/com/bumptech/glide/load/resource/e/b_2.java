/*
 * Converts a Bitmap resource into a BitmapDrawable resource by passing the bitmap, the stored
 * Resources and the bitmap pool to ab.a; both constructor arguments go through j.a before they are
 * stored.
 */
package com.bumptech.glide.load.resource.e;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.h.j;
import com.bumptech.glide.load.b.au;
import com.bumptech.glide.load.resource.bitmap.ab;

public class b_2 implements d_2<Bitmap, BitmapDrawable> {
    private final Resources a;
    private final com.bumptech.glide.load.b.a.g b;

    public b_2(Resources resources, com.bumptech.glide.load.b.a.g bitmapPool) {
        this.a = j.a(resources);
        this.b = j.a(bitmapPool);
    }

    @Override public au<BitmapDrawable> a(au<Bitmap> toTranscode) {
        return ab.a(a, b, toTranscode.c());
    }
}
