package com.bumptech.glide.h;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Bridge: the app's name for Glide's ByteBufferUtil.
 */
public final class a_2 {
    /** toBytes. */
    public static byte[] a(ByteBuffer buffer) {
        return ByteBufferUtil.toBytes(buffer);
    }
}
