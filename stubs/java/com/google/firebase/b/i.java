package com.google.firebase.b;

/**
 * Stand-in for Firebase Remote Config's settings builder (see a_2).
 */
public class i {
    /** setDeveloperModeEnabled. */
    public i a(boolean developerModeEnabled) {
        return this;
    }

    /** build. */
    public g a() {
        return new g();
    }
}
