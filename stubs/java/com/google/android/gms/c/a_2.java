package com.google.android.gms.c;

/**
 * Stand-in for Play services' OnCompleteListener (see b_2).
 */
public interface a_2<T> {
    /** onComplete. */
    void a(b_2<T> task);
}
