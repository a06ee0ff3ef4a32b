package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, a Fabric kit that is not rebuilt: a plain kit that reports nothing.
 */
public class Crashlytics {
}
