package com.bumptech.glide.load.b.a;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Bridge: the app's name for Glide's BitmapPool.
 */
public interface g extends BitmapPool {
}
