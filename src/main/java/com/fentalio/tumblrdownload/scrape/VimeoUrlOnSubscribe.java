package com.fentalio.tumblrdownload.scrape;

import e.i;
import e.u;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class VimeoUrlOnSubscribe implements i<String> {
    final String url;

    VimeoUrlOnSubscribe(String url) {
        this.url = url;
    }

    @Override
    public void a(u<? super String> subscriber) {
        try {
            Document d = Jsoup.connect(url).get();
            Elements elements = d.select("script");

            for (Element e : elements) {
                // Only the first script that holds the player request is searched, and the break
                // below stops the outer loop even when no segment matched.
                if (e.html().contains("e.open(\"GET\",\"https://player.vimeo.com/")) {

                    String[] split = e.html().split(";");
                    for (String s : split) {
                        if (s.contains("e.open(\"GET\",\"https://player.vimeo.com/")) {
                            String vimeoUrl = s.substring(s.indexOf("http"), s.indexOf("\",!0)"));
                            subscriber.a(vimeoUrl);
                            subscriber.x_();

                            return;
                        }
                    }

                    break;
                }
            }

            //empty if no urls found
            subscriber.a("");
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.a(e);
        }

        subscriber.x_();
    }
}
