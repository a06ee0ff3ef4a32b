package e.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Bridge: the app's name for RxAndroid's AndroidSchedulers.
 */
public final class a_2 {
    /** mainThread. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
