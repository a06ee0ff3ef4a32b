/*
 * Keeps IntroActivity.currentPage in step with the pager and relabels the skip button: the third
 * page, index 2, shows the got-it text and every other page the next text. Scroll callbacks are
 * ignored.
 */
package com.fentalio.tumblrdownload;

import android.support.v4.view.ViewPager;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener
{
	final IntroActivity activity;
	
	IntroPageChangeListener(IntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.currentPage = position;

		if (activity.currentPage == 2)
		{
			activity.skipButton.setText(R.string.txt_got_it);
		}
		else
		{
			activity.skipButton.setText(R.string.txt_next);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
