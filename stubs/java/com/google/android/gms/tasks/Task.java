package com.google.android.gms.tasks;

import android.os.Handler;

/**
 * Stand-in for Play services' Task, for the remote config stand-in: a task that has already
 * finished; each listener added runs on the given handler's thread.
 */
public class Task<T> {
    private final boolean successful;
    private final Handler handler;

    public Task(boolean successful, Handler handler) {
        this.successful = successful;
        this.handler = handler;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
