/*
 * Converts a resource holding e_2 data into a byte-array resource by taking the ByteBuffer from
 * its c() and turning it into bytes with a_2.a.
 */
package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.b.au;

import java.nio.ByteBuffer;

public class c_2 implements d_2<com.bumptech.glide.load.resource.d.e_2, byte[]> {
    @Override
    public au<byte[]> a(au<com.bumptech.glide.load.resource.d.e_2> toTranscode) {
        com.bumptech.glide.load.resource.d.e_2 gifData = toTranscode.c();
        ByteBuffer byteBuffer = gifData.c();
        return new com.bumptech.glide.load.resource.a.c_2(com.bumptech.glide.h.a_2.a(byteBuffer));
    }
}
