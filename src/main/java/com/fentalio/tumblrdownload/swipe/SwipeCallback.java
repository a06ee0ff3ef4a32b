/*
 * Receives the adapter position of an item swiped off the list.
 */
package com.fentalio.tumblrdownload.swipe;

public interface SwipeCallback {
	void onSwiped(int position);
}
