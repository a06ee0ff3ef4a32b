package com.google.android.gms.c;

import android.os.Handler;

/**
 * Stand-in for Play services' Task, for the remote config stand-in: a task that has already
 * finished; each listener added runs on the given handler's thread.
 */
public class b_2<T> {
    private final boolean successful;
    private final Handler handler;

    public b_2(boolean successful, Handler handler) {
        this.successful = successful;
        this.handler = handler;
    }

    /** isSuccessful. */
    public boolean a() {
        return successful;
    }

    /** addOnCompleteListener. */
    public b_2<T> a(final a_2<T> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(b_2.this);
            }
        });
        return this;
    }
}
