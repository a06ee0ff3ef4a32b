package android.support.v4.app;

/**
 * Bridge: the app's name for the support library's FragmentPagerAdapter; getItem and getCount
 * hand on to the app's a(int) and b().
 */
public abstract class at extends FragmentPagerAdapter {
    public at(ai fm) {
        super(fm.manager);
    }

    public abstract y a(int position);

    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
