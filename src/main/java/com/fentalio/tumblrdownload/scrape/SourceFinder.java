package com.fentalio.tumblrdownload.scrape;

import rx.Observable;

/**
 * Each method wraps url in a scraper whose call method does the blocking page fetch.
 */
public class SourceFinder {

    public static Observable<String> fetchOgVideoUrl(final String url) {
        return Observable.create(new OgVideoOnSubscribe(url));
    }

    public static Observable<String> fetchVideoSourceUrl(final String url) {
        return Observable.create(new VideoTagOnSubscribe(url));
    }

    public static Observable<String> fetchVimeoUrl(final String url) {
        return Observable.create(new VimeoUrlOnSubscribe(url));
    }
}
