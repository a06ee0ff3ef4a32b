/*
 * Keeps the MainActivity passed to its constructor, so clicks on the view it is set on reach that
 * activity's feedback action.
 */
package com.fentalio.tumblrdownload;

import android.view.View;

/**
 * Forwards every click to MainActivity.sendFeedback.
 */
class ActionClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	ActionClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.sendFeedback();
	}
}
