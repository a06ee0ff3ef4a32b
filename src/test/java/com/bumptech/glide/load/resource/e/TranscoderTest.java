/*
 * Exercises Glide transcoders under Robolectric: one test checks which registered object a lookup
 * returns and which target lists come back, and the others feed a resource built by res into a
 * transcoder, then inspect the output and whether the input was recycled.
 */
package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.b.au;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;

/** The transcoder registry and the bitmap, drawable and GIF transcoders. */
@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {
    /**
     * Joins an LruBitmapPool capped at 1 << 20 = 1,048,576 with the load.b.a.g type; the tests
     * hand such pools to b_2, the GIF bitmap provider and the GIF e_2 constructor.
     */
    static class Pool extends LruBitmapPool implements com.bumptech.glide.load.b.a.g {
        Pool() { super(1 << 20); }
    }

    /**
     * Wraps a fixed value with size 1; recycle only sets recycled[0], so a test can see whether
     * the transcoder released its input, and it throws NullPointerException when recycled is null.
     */
    private static <T> au<T> res(T value, Class<T> type, boolean[] recycled) {
        return new au<T>() {
            public Class<T> getResourceClass() { return type; }
            public T get() { return value; }
            public int getSize() { return 1; }
            public void recycle() { recycled[0] = true; }
        };
    }

    @Test
    public void registry() {
        e_2 registry = new e_2();
        // Before anything is registered, both lookups must return the very object g.a() gives.
        assertSame(g.a(), registry.a(Bitmap.class, Bitmap.class));
        assertSame(g.a(), registry.a(BitmapDrawable.class, Drawable.class));

        d_2<Bitmap, BitmapDrawable> first = t -> null;
        d_2<Bitmap, Drawable> second = t -> null;
        registry.a(Bitmap.class, BitmapDrawable.class, first);
        registry.a(Bitmap.class, Drawable.class, second);
        assertSame(first, registry.a(Bitmap.class, BitmapDrawable.class));
        // The Drawable lookup must give first, registered earlier, rather than second, which was
        // registered for Drawable exactly.
        assertSame(first, registry.a(Bitmap.class, Drawable.class));
        // With no match for an Object source the lookup must throw IllegalArgumentException;
        // fail() fails the test if it returns instead.
        try {
            registry.a(Object.class, BitmapDrawable.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // The target lists differ by request: two Drawable entries after the two Bitmap
        // registrations, one for BitmapDrawable, one for Object, and none from an Object source.
        assertEquals(asList(Object.class), registry.b(Bitmap.class, Object.class));
        assertEquals(asList(Drawable.class, Drawable.class), registry.b(Bitmap.class, Drawable.class));
        assertEquals(asList(BitmapDrawable.class), registry.b(Bitmap.class, BitmapDrawable.class));
        assertEquals(emptyList(), registry.b(Object.class, Drawable.class));
    }

    @Test
    public void bitmapToJpegBytesRecyclesInput() {
        boolean[] recycled = {false};
        byte[] bytes = new a_2().a(res(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), Bitmap.class, recycled)).c();
        // 0xFF 0xD8 opens every JPEG stream, and decoding the bytes back must give the 3x2 input
        // size.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        assertTrue(recycled[0]);
    }

    @Test
    public void bitmapToDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        b_2 transcoder = new b_2(RuntimeEnvironment.getApplication().getResources(), new Pool());
        // assertSame: the drawable must wrap the given bitmap object itself.
        assertSame(bitmap, transcoder.a(res(bitmap, Bitmap.class, new boolean[1])).c().getBitmap());
    }

    @Test
    public void gifToBytes() {
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
        ByteBuffer buffer = ByteBuffer.wrap(gif);
        Pool pool = new Pool();
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool),
                new GifHeaderParser().setData(buffer).parseHeader(), buffer, 1);
        // advance must run before getNextFrame so the decoder stands at the first frame.
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        assertNotNull(frame);
        com.bumptech.glide.load.resource.d.e_2 drawable = new com.bumptech.glide.load.resource.d.e_2(
                RuntimeEnvironment.getApplication(), decoder, pool, UnitTransformation.<Bitmap>get(), 1, 1, frame);
        // The bytes must come back equal to the input array; recycled is null here, so a recycle
        // call on this input would throw.
        assertArrayEquals(gif, new c_2().a(res(drawable, com.bumptech.glide.load.resource.d.e_2.class, null)).c());
    }
}
