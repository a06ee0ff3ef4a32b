/*
 * Single-method callback whose perform takes no arguments and returns nothing.
 */
package com.fentalio.tumblrdownload;

public interface ScrollListener {
    void perform();
}
