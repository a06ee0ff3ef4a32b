package com.fentalio.tumblrdownload.scrape;

import e.h_2;

/**
 * Each method wraps url in a scraper whose a method does the blocking page fetch.
 */
public class SourceFinder {

    public static h_2<String> fetchOgVideoUrl(final String url) {
        return h_2.a(new OgVideoOnSubscribe(url));
    }

    public static h_2<String> fetchVideoSourceUrl(final String url) {
        return h_2.a(new VideoTagOnSubscribe(url));
    }

    public static h_2<String> fetchVimeoUrl(final String url) {
        return h_2.a(new VimeoUrlOnSubscribe(url));
    }
}
