/*
 * Builds one Retrofit service with RxJava call adapters and Gson conversion and serves it through
 * a lazily created instance. Photo-post requests compose a full URL from the base, a blog path and
 * /posts/photo, with a key picked at random from a fixed list; player-data requests pass their URL
 * through unchanged.
 */
package com.fentalio.tumblrdownload.api;

import com.fentalio.tumblrdownload.api.model.ApiResponse;
import com.fentalio.tumblrdownload.api.model.vimeo.PlayerData;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

public class TumblrApiClient {

    private static TumblrApiClient instance;

    private static final String[] apiKeys = new String[]{"YOUR_TUMBLR_API_KEY_1",
            "YOUR_TUMBLR_API_KEY_2", "YOUR_TUMBLR_API_KEY_3"};

	/**
	 * The API's base URL: the system property tumblr.api.base points it at another server.
	 */
	public static String baseUrl() {
		// Retrofit rejects a base URL that does not end in a slash, so an override needs one.
		return System.getProperty("tumblr.api.base", "https://api.tumblr.com/v2/blog/");
	}

	private TumblrService service;

	private TumblrApiClient() {
		OkHttpClient.Builder client = new OkHttpClient.Builder();

		Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl())
				.client(client.build())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
				.build()
				;

		service = retrofit.create(TumblrService.class);
	}

	public static TumblrApiClient getInstance() {
		if (instance == null) {
			instance = new TumblrApiClient();
		}
		return instance;
	}

	public Observable<Response<ApiResponse>> fetchPhotoPosts(String postId, String url) {
		String path = baseUrl() + url + "/posts/photo";
		return service.getPhotoPosts(path, postId, randomApiKey());
	}

    private String randomApiKey() {
        // Math.random() is in [0, 1), so with three keys 0.7 gives 2.1, truncated to index 2, and
        // index 3 is never reached.
        int pos = (int) (Math.random() * apiKeys.length);
        return apiKeys[pos];
    }

	public Observable<Response<PlayerData>> fetchPost(String url) {
	    return service.getPost(url);
    }
}
