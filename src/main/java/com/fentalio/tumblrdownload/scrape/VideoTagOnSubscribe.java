/*
 * Scrapes one page for the src of a video element inside a post article and emits it to the
 * subscriber.
 */
package com.fentalio.tumblrdownload.scrape;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class VideoTagOnSubscribe implements Observable.OnSubscribe<String> {
    final String url;

    VideoTagOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            Document d = Jsoup.connect(url).get();
            // [class=post] matches only articles whose class attribute is exactly post, not ones
            // with extra classes. With no match, attr yields an empty string, and that string is
            // emitted.
            String source = d.select("article[class=post] video").attr("src");

            subscriber.onNext(source);
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
