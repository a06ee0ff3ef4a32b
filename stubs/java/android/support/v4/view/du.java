package android.support.v4.view;

/**
 * Bridge: the app's name for the support library's ViewPager.OnPageChangeListener; the real
 * callbacks hand on to the app's a(int, float, int), a(int) and b(int).
 */
public interface du extends ViewPager.OnPageChangeListener {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
