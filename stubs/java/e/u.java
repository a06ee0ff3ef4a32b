package e;

import rx.Subscriber;

/**
 * Bridge: the app's name for RxJava's Subscriber; onCompleted, onError and onNext hand on to
 * x_(), a(Throwable) and a(T).
 */
public abstract class u<T> extends Subscriber<T> {
    protected u() {
    }

    protected u(Subscriber<?> subscriber) {
        super(subscriber);
    }

    public abstract void x_();

    public abstract void a(Throwable e);

    public abstract void a(T value);

    @Override
    public void onCompleted() {
        x_();
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onNext(T value) {
        a(value);
    }
}
