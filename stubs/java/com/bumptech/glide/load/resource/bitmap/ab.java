package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.b.a.g;
import com.bumptech.glide.load.b.au;

/**
 * Bridge: the app's name for Glide's LazyBitmapDrawableResource; a(...) is obtain.
 */
public class ab extends LazyBitmapDrawableResource implements au<BitmapDrawable> {
    ab(Resources resources, g bitmapPool, Bitmap bitmap) {
        super(resources, bitmapPool, bitmap);
    }

    public static ab a(Resources resources, g bitmapPool, Bitmap bitmap) {
        return new ab(resources, bitmapPool, bitmap);
    }
}
