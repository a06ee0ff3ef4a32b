package com.fentalio.tumblrdownload;

import android.view.View;

class IntroNextListener implements View.OnClickListener
{
	final IntroActivity activity;
	
	IntroNextListener(IntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Page 2 is the last of the three pages. Next there, or whenever fromMain is set, ends
		// the intro instead of paging.
		if (activity.currentPage == 2 || activity.fromMain)
		{
			activity.navigateToMain();
		}
		else
		{
			activity.pager.setCurrentItem(activity.currentPage + 1, true);
		}
	}
}
