package com.fentalio.tumblrdownload.scrape;

import e.i;
import e.u;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class VideoTagOnSubscribe implements i<String> {
    final String url;

    VideoTagOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void a(u<? super String> subscriber) {
        try {
            Document d = Jsoup.connect(url).get();
            // [class=post] matches only an exact class value, so "post photo" is missed, and an
            // empty string comes back when no video matches.
            String source = d.select("article[class=post] video").attr("src");

            subscriber.a(source);
        } catch (IOException e) {
            // Network failures and HTTP error statuses from Jsoup reach this handler.
            e.printStackTrace();
            subscriber.a(e);
        }

        subscriber.x_();
    }
}
