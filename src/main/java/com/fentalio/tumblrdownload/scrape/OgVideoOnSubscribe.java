/*
 * Scrapes one page for its og:video meta tag and emits that tag's content value to the subscriber.
 */
package com.fentalio.tumblrdownload.scrape;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class OgVideoOnSubscribe implements Observable.OnSubscribe<String> {
    final String url;

    OgVideoOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            // Blocks the subscribing thread for the whole download.
            Document d = Jsoup.connect(url).get();
            // attr gives an empty string when no such meta tag exists, so a page without one still
            // emits "" instead of an error.
            String video = d.select("meta[property=og:video]").attr("content");

            subscriber.onNext(video);
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
