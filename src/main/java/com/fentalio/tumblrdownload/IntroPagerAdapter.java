/*
 * Supplies the intro pager with a fixed count of three pages, creating a fresh IntroFragment for a
 * position when FragmentPagerAdapter needs one, with the position as its page index.
 */
package com.fentalio.tumblrdownload;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class IntroPagerAdapter extends FragmentPagerAdapter
{
    public IntroPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        // The last-page flag is true only for position getCount() - 1, which is 2.
        return IntroFragment.newInstance(position, position == getCount() - 1);
    }

    @Override
    public int getCount()
    {
        return 3;
    }
}
