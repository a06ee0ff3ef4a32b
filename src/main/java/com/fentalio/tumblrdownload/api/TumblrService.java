/*
 * Declares the two GET calls; each takes a full URL through @Url, and the photo call adds id and
 * api_key query parameters.
 */
package com.fentalio.tumblrdownload.api;

import com.fentalio.tumblrdownload.api.model.ApiResponse;
import com.fentalio.tumblrdownload.api.model.vimeo.PlayerData;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

public interface TumblrService {

	@GET
	Observable<Response<ApiResponse>> getPhotoPosts(@Url String url,
									   @Query("id") String id, @Query("api_key") String apiKey);

	@GET
	Observable<Response<PlayerData>> getPost(@Url String url);

}
