package e;

import rx.Observable;
import rx.Scheduler;

/**
 * Bridge: the app's name for RxJava's Observable, wrapping the real one.
 */
public class h_2<T> {
    private final Observable<T> observable;

    h_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** create. */
    public static <T> h_2<T> a(i<T> onSubscribe) {
        return new h_2<>(Observable.unsafeCreate(onSubscribe));
    }

    /** subscribeOn. */
    public final h_2<T> b(Scheduler scheduler) {
        return new h_2<>(observable.subscribeOn(scheduler));
    }

    /** observeOn. */
    public final h_2<T> a(Scheduler scheduler) {
        return new h_2<>(observable.observeOn(scheduler));
    }

    /** subscribe. */
    public final void b(u<? super T> subscriber) {
        observable.subscribe(subscriber);
    }
}
