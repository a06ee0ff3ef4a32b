package com.fentalio.tumblrdownload.scrape;

import e.i;
import e.u;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class OgVideoOnSubscribe implements i<String> {
    final String url;

    OgVideoOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void a(u<? super String> subscriber) {
        try {
            Document d = Jsoup.connect(url).get();
            // Only the first og:video meta tag counts, and Jsoup gives an empty string when the
            // page has none.
            String video = d.select("meta[property=og:video]").attr("content");

            subscriber.a(video);
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.a(e);
        }

        subscriber.x_();
    }
}
