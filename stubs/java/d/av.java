package d;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Our own small HTTP client in the place of Retrofit's Builder and Retrofit (the real Retrofit
 * cannot read the app's obfuscated annotations d.c.f, d.c.t and d.c.w). a(Class) makes a service
 * whose @f (GET) methods take the URL from the @w parameter, resolved against the base URL, add
 * each non-null @t parameter as a query, make the call with OkHttp, read a successful body with
 * the converter (Gson) and hand the call to the call adapter (RxJava), which returns
 * h_2&lt;as&lt;T&gt;&gt;. As in Retrofit, a response that is not 2xx arrives with a null body.
 */
public class av {
    private HttpUrl baseUrl;
    private OkHttpClient client;
    private d.a.a.i callAdapter;
    private d.b.a.a_2 converter;

    /** baseUrl. */
    public av a(String baseUrl) {
        this.baseUrl = HttpUrl.get(baseUrl);
        return this;
    }

    /** client. */
    public av a(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** addCallAdapterFactory. */
    public av a(d.a.a.i callAdapter) {
        this.callAdapter = callAdapter;
        return this;
    }

    /** addConverterFactory. */
    public av a(d.b.a.a_2 converter) {
        this.converter = converter;
        return this;
    }

    /** build. */
    public av a() {
        return this;
    }

    /** create. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(method, args);
                    }
                });
    }

    private Object call(Method method, Object[] args) {
        if (!method.isAnnotationPresent(d.c.f.class)) {
            throw new IllegalArgumentException("Only GET (d.c.f) methods are supported: " + method);
        }
        HttpUrl.Builder url = baseUrl.newBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int p = 0; p < annotations.length; p++) {
            for (Annotation annotation : annotations[p]) {
                if (annotation instanceof d.c.w) {
                    url = baseUrl.resolve(String.valueOf(args[p])).newBuilder();
                } else if (annotation instanceof d.c.t && args[p] != null) {
                    url.addQueryParameter(((d.c.t) annotation).a(), String.valueOf(args[p]));
                }
            }
        }
        final Request request = new Request.Builder().url(url.build()).get().build();
        // h_2<as<T>>: the body type is the type argument of as.
        final Type bodyType = ((ParameterizedType) ((ParameterizedType) method.getGenericReturnType())
                .getActualTypeArguments()[0]).getActualTypeArguments()[0];
        return callAdapter.adapt(new Callable<as<Object>>() {
            @Override
            public as<Object> call() throws Exception {
                try (Response response = client.newCall(request).execute()) {
                    return new as<>(response.isSuccessful() ? converter.convert(response.body(), bodyType) : null);
                }
            }
        });
    }
}
