package d.a.a;

import java.util.concurrent.Callable;

import e.h_2;
import e.u;

/**
 * Part of our own HTTP client (see d.av), in RxJavaCallAdapterFactory's place: each call becomes
 * an observable that runs it when subscribed and emits its one result, or the error.
 */
public class i {
    /** create. */
    public static i a() {
        return new i();
    }

    public <R> h_2<R> adapt(final Callable<R> call) {
        return h_2.a(new e.i<R>() {
            @Override
            public void a(u<? super R> subscriber) {
                R result;
                try {
                    result = call.call();
                } catch (Exception e) {
                    subscriber.a(e);
                    return;
                }
                subscriber.a(result);
                subscriber.x_();
            }
        });
    }
}
