/*
 * Implemented by view holders to hear when a swipe or drag starts and ends.
 */
package com.fentalio.tumblrdownload.swipe;

public interface SwipeStateListener {
	void onSwipeStarted();

	void onSwipeEnded();
}
