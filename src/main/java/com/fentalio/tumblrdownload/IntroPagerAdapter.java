package com.fentalio.tumblrdownload;

import android.support.v4.app.ai;
import android.support.v4.app.at;

class IntroPagerAdapter extends at
{
    public IntroPagerAdapter(ai fm)
    {
        super(fm);
    }

    @Override
    public android.support.v4.app.y a(int position)
    {
        // The last-page flag is true only for position b() - 1, which is 2.
        return IntroFragment.newInstance(position, position == b() - 1);
    }

    @Override
    public int b()
    {
        // This must match the three-entry arrays in IntroFragment and the page-2 checks in the
        // intro listeners.
        return 3;
    }
}
