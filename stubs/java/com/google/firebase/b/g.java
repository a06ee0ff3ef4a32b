package com.google.firebase.b;

/**
 * Stand-in for Firebase Remote Config's settings (see a_2): the file-backed stand-in has none to
 * apply.
 */
public class g {
    g() {
    }
}
