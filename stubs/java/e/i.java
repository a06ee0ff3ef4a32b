package e;

import rx.Observable;
import rx.Subscriber;

/**
 * Bridge: the app's name for RxJava's Observable.OnSubscribe; call hands the subscriber on to
 * a(...) under the app's subscriber type.
 */
public interface i<T> extends Observable.OnSubscribe<T> {
    void a(u<? super T> subscriber);

    @Override
    default void call(final Subscriber<? super T> subscriber) {
        a(new u<T>(subscriber) {
            @Override
            public void x_() {
                subscriber.onCompleted();
            }

            @Override
            public void a(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void a(T value) {
                subscriber.onNext(value);
            }
        });
    }
}
