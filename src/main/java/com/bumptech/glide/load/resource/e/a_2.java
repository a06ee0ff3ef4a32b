/*
 * Compresses a decoded Bitmap resource into encoded bytes with a chosen format and quality, then
 * returns them as a new byte-array resource.
 */
package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.au;

import java.io.ByteArrayOutputStream;

public class a_2 implements d_2<Bitmap, byte[]> {
    private final Bitmap.CompressFormat a;
    private final int b;

    public a_2() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public a_2(Bitmap.CompressFormat format, int quality) {
        this.a = format;
        this.b = quality;
    }

    @Override
    public au<byte[]> a(au<Bitmap> toTranscode) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.c().compress(a, b, os);
        // e() is called on the source only after compress has finished reading its bitmap.
        toTranscode.e();
        return new com.bumptech.glide.load.resource.a.c_2(os.toByteArray());
    }
}
