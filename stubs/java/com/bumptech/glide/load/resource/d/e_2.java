package com.bumptech.glide.load.resource.d;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * Bridge: the app's name for Glide's GifDrawable.
 */
public class e_2 extends GifDrawable {
    public e_2(Context context, GifDecoder gifDecoder, BitmapPool bitmapPool,
               Transformation<Bitmap> frameTransformation, int targetFrameWidth, int targetFrameHeight,
               Bitmap firstFrame) {
        super(context, gifDecoder, bitmapPool, frameTransformation, targetFrameWidth, targetFrameHeight,
                firstFrame);
    }

    /** getBuffer. */
    public ByteBuffer c() {
        return getBuffer();
    }
}
