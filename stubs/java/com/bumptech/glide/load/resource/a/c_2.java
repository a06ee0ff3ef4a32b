package com.bumptech.glide.load.resource.a;

import com.bumptech.glide.load.b.au;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * Bridge: the app's name for Glide's BytesResource.
 */
public class c_2 extends BytesResource implements au<byte[]> {
    public c_2(byte[] bytes) {
        super(bytes);
    }
}
