package com.fentalio.tumblrdownload.api;

import com.fentalio.tumblrdownload.api.model.ApiResponse;
import com.fentalio.tumblrdownload.api.model.vimeo.PlayerData;

import d.as;
import d.c.f;
import d.c.t;
import d.c.w;

import e.h_2;

public interface TumblrService {

	/**
	 * Both calls take a full URL. The photo call also sends id and api_key.
	 */
	@f
	h_2<as<ApiResponse>> getPhotoPosts(@w String url,
									   @t(a = "id") String id, @t(a = "api_key") String apiKey);

	@f
	h_2<as<PlayerData>> getPost(@w String url);

}
