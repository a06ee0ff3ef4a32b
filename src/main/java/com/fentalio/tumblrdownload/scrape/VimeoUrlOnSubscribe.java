/*
 * Scrapes one page's script elements for a GET request to player.vimeo.com and emits the extracted
 * URL, or an empty string when none is found.
 */
package com.fentalio.tumblrdownload.scrape;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class VimeoUrlOnSubscribe implements Observable.OnSubscribe<String> {
    final String url;

    VimeoUrlOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            Document d = Jsoup.connect(url).get();
            Elements elements = d.select("script");

            // Only the first script containing the request text is searched; the break below ends
            // the loop even if its statements yield nothing.
            for (Element e : elements) {
                if (e.html().contains("e.open(\"GET\",\"https://player.vimeo.com/")) {

                    String[] split = e.html().split(";");
                    for (String s : split) {
                        if (s.contains("e.open(\"GET\",\"https://player.vimeo.com/")) {
                            // Starts at the statement's first "http" and stops just before the
                            // closing ",!0) marker.
                            String vimeoUrl = s.substring(s.indexOf("http"), s.indexOf("\",!0)"));
                            subscriber.onNext(vimeoUrl);
                            subscriber.onCompleted();

                            // Returning here skips the trailing onCompleted, so completion is
                            // signalled once.
                            return;
                        }
                    }

                    break;
                }
            }

            //empty if no urls found
            subscriber.onNext("");
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }

        subscriber.onCompleted();
    }
}
