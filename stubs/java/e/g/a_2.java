package e.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Bridge: the app's name for RxJava's Schedulers.
 */
public final class a_2 {
    /** newThread. */
    public static Scheduler a() {
        return Schedulers.newThread();
    }

    /** io. */
    public static Scheduler c() {
        return Schedulers.io();
    }
}
