package com.bumptech.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/**
 * Bridge: the app's name for Glide. a(...) is Glide.with; the RequestManager it returns answers
 * to the app's member names.
 */
public class b_2 {
    public static Requests a(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    /** Glide's RequestManager under the app's member names. */
    public static class Requests {
        public final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** asDrawable. */
        public q<Drawable> h() {
            return new q<>(manager.asDrawable());
        }

        /** load. */
        public q<Drawable> a(String url) {
            return new q<>(manager.load(url));
        }
    }
}
