package b;

import okhttp3.OkHttpClient;

/**
 * Bridge: the app's name for OkHttp's OkHttpClient.Builder (a final class, so wrapped).
 */
public class at {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** build. */
    public OkHttpClient a() {
        return builder.build();
    }
}
