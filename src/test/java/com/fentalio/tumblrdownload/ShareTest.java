/*
 * Runs the share flow against a MockWebServer that stands in for two things. It serves the API
 * through the tumblr.api.base property, and it serves other pages by acting as the JVM's HTTP and
 * HTTPS proxy. The dispatcher logs every request and answers from the pages map, or with 404 when
 * a path is not in it. Each test starts MainActivity with a shared link, waits until the database
 * holds the expected items, and compares them as "postId thumbnail media blog" strings. The cases
 * cover photo size choice, id numbering, link parsing, error dialogs and video pages resolved to a
 * direct file.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalio.tumblrdownload.api.model.Post;
import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.scrape.SourceFinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A shared post link is fetched, its photos and videos stored and listed. */
public class ShareTest extends AppTestBase {
    /**
     * The array holds name pairs: each even index is a host property and the odd index after it is
     * its port, which is why the setup loop steps by two.
     */
    private static final String[] PROXY = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private final MockWebServer server = new MockWebServer();
    /** Bodies by path (the API's) or by absolute URL (pages reached with this server as proxy). */
    private final Map<String, String> pages = new HashMap<>();
    /**
     * Holds the method and target of each request in arrival order. A proxied page keeps its
     * absolute URL, and an HTTPS tunnel shows as "CONNECT host:port".
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The second token of the request line is the target: a path for API calls, or an
                // absolute URL when the server acts as proxy.
                String target = request.getRequestLine().split(" ")[1];
                requests.add(request.getMethod() + " " + target);
                // The query is dropped before lookup, so "/v2/blog/b/posts/photo?id=1&api_key=..."
                // finds the body stored under "/v2/blog/b/posts/photo".
                String body = pages.get(target.replaceFirst("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("tumblr.api.base", server.url("/v2/blog/").toString());
        // Both HTTP and HTTPS go through this server. A plain http page is fetched by its absolute
        // URL, while an https host arrives as a CONNECT request, which the dispatcher answers with
        // 404.
        for (int i = 0; i < PROXY.length; i += 2) {
            System.setProperty(PROXY[i], server.getHostName());
            System.setProperty(PROXY[i + 1], String.valueOf(server.getPort()));
        }
    }

    @After
    public void stopServer() throws Exception {
        // System properties outlive the test, so the proxy settings are cleared before the server
        // stops.
        for (String key : PROXY) {
            System.clearProperty(key);
        }
        server.shutdown();
    }

    /** JSON written with ' for ". */
    private static String json(String text) {
        return text.replace('\'', '"');
    }

    private void api(String blog, String... posts) {
        // The posts are joined in the given order, and that order sets the index part of each
        // stored id.
        pages.put("/v2/blog/" + blog + "/posts/photo", json("{'response':{'posts':[" + String.join(",", posts) + "]}}"));
    }

    /**
     * Builds a video post with a fixed thumbnail and a video_url. With a permalink, the tests
     * expect the media to come from that page; without one, video_url is stored.
     */
    private static String video(String id, String permalink) {
        return "{'id':'" + id + "','type':'video','blog_name':'b','thumbnail_url':'http://x/t.jpg','video_url':'http://x/direct.mp4'"
                + (permalink == null ? "" : ",'permalink_url':'" + permalink + "'") + "}";
    }

    private static List<String> saved(MainActivity activity) {
        List<String> saved = new ArrayList<>();
        for (DownloadItem item : stored(activity)) {
            saved.add(item.getPostId() + " " + item.getThumbnailUrl() + " " + item.getMediaUrl() + " " + item.getBlogName());
        }
        return saved;
    }

    @Test
    public void sharedPhotoPostStoresOneItemPerPhoto() throws Exception {
        api("myblog", "{'id':'123','type':'photo','blog_name':'myblog','photos':[{'original_size':{'url':'http://x/o1.jpg','width':1280},"
                + "'alt_sizes':[{'url':'http://x/a1.jpg','width':500},{'url':'http://x/b1.jpg','width':250}]},"
                + "{'original_size':{'url':'http://x/o2.gif','width':400},'alt_sizes':[]}]}");
        MainActivity activity = startMain(share("https://myblog.tumblr.com/post/123/two-photos"));
        MaterialDialog loading = (MaterialDialog) ShadowDialog.getLatestDialog();
        await(() -> stored(activity).size() == 2);
        // The API call carries the post id taken from the link and the API key as query
        // parameters.
        assertTrue(requests.get(0).startsWith("GET /v2/blog/myblog/posts/photo?id=123&api_key="));
        // The share counts as one download.
        assertEquals(1, AppUtils.getDownloadTime());
        // The loading dialog had a progress bar and is closed once the items are saved.
        assertTrue(loading.getProgressBar() != null && !loading.isShowing());
        // The screen is 320 pixels wide: 250 is the closest size.
        assertTrue(saved(activity).contains("123-0 http://x/b1.jpg http://x/o1.jpg myblog"));
        // A photo with no alt sizes uses its original URL as both thumbnail and media. Each photo
        // gets the id "postId-index".
        assertTrue(saved(activity).contains("123-1 http://x/o2.gif http://x/o2.gif myblog"));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The rows' avatar comes from the same API base.
        await(() -> requests.contains("GET /v2/blog/myblog/avatar"));
    }

    @Test
    public void closestSizeKeepsTheEarlierOnTiesAndIdsCountAcrossPosts() throws Exception {
        // Sizes 400 and 240 are each 80 pixels from the 320-pixel screen, and the earlier one
        // (400) wins. The index keeps counting across posts: post 2's only photo becomes 2-1, and
        // the video after it becomes 3-2.
        api("b", "{'id':'1','type':'photo','blog_name':'b','photos':[{'original_size':{'url':'http://x/o1','width':1280},"
                        + "'alt_sizes':[{'url':'http://x/400','width':400},{'url':'http://x/240','width':240}]}]}",
                "{'id':'2','type':'photo','blog_name':'b','photos':[{'original_size':{'url':'http://x/o2','width':500},"
                        + "'alt_sizes':[{'url':'http://x/330','width':330}]}]}",
                video("3", null));
        MainActivity activity = startMain(share("https://b.tumblr.com/post/1"));
        await(() -> stored(activity).size() == 3);
        assertTrue(saved(activity).toString(), saved(activity).contains("1-0 http://x/400 http://x/o1 b"));
        assertTrue(saved(activity).contains("2-1 http://x/330 http://x/o2 b"));
        // A video without a permalink is stored with its video_url.
        assertTrue(saved(activity).contains("3-2 http://x/t.jpg http://x/direct.mp4 b"));
        // An empty result means no error dialog was shown.
        assertEquals("", dialogTexts());
    }

    @Test
    public void postLinksGiveBlogAndId() throws Exception {
        startMain(share("https://myblog.tumblr.com/post/123/slug-2019"));
        // On a tumblr.com host the subdomain is the blog; any other host is used whole. The id
        // here is 456, so the non-numeric x1 right after /post/ is skipped.
        startMain(share("http://blog.example.com/post/x1/456/slug"));
        // Both activities share one server, so the test waits for both API calls before checking
        // their order.
        await(() -> requests.size() == 2);
        assertTrue(requests.get(0).startsWith("GET /v2/blog/myblog/posts/photo?id=123&"));
        assertTrue(requests.get(1).startsWith("GET /v2/blog/blog.example.com/posts/photo?id=456&"));
    }

    @Test
    public void unparsableLinkAndFailedFetchShowTheErrorDialog() throws Exception {
        // Text that is not a link gives the load error at once, yet it still counts as a download.
        startMain(share("not a link"));
        assertTrue(dialogTexts().contains("Could not load this post."));
        assertEquals(1, AppUtils.getDownloadTime());
        // The API answers 404 for a post it does not hold: no body, the support error.
        MainActivity activity = startMain(share("https://nobody.tumblr.com/post/9"));
        // The support message line ends with a newline, and the dialog offers a way back to
        // Tumblr.
        await(() -> dialogTexts().contains("This kind of post is not supported yet.\n"));
        assertTrue(dialogTexts().contains("Back to Tumblr"));
        assertEquals(0, stored(activity).size());
    }

    @Test
    public void videoPermalinksAreResolvedFromTheirPages() throws Exception {
        // For Instagram the media is the og:video meta content; for Vine it is the src of the
        // video element inside article.post. Both pages are served through the proxy under their
        // absolute URLs.
        api("b", video("7", "http://instagram.com/p/abc/"), video("8", "http://vine.co/v/abc"));
        pages.put("http://instagram.com/p/abc/", "<meta property=\"og:video\" content=\"http://cdn/insta.mp4\">");
        pages.put("http://vine.co/v/abc", "<article class=\"post\"><video src=\"http://cdn/vine.mp4\"></video></article>");
        MainActivity activity = startMain(share("https://b.tumblr.com/post/7"));
        await(() -> stored(activity).size() == 2);
        // Videos resolved from a permalink keep the bare post id, unlike the 3-2 id of a video
        // stored from video_url.
        assertTrue(saved(activity).toString(), saved(activity).contains("7 http://x/t.jpg http://cdn/insta.mp4 b"));
        assertTrue(saved(activity).contains("8 http://x/t.jpg http://cdn/vine.mp4 b"));
        assertEquals("", dialogTexts());
    }

    @Test
    public void vimeoPlayerConfigIsFetchedAndOtherHostsAreUnsupported() throws Exception {
        api("b", video("5", "http://vimeo.com/55"));
        pages.put("http://vimeo.com/55", "<script>a();e.open(\"GET\",\"https://player.vimeo.com/video/55/config\",!0);b()</script>");
        startMain(share("https://b.tumblr.com/post/5"));
        // The config is fetched from player.vimeo.com: here a refused tunnel, so the error dialog.
        await(() -> dialogTexts().contains("Could not load this post."));
        // The CONNECT gets a 404, so the config fetch fails and the load error shows.
        assertTrue(requests.toString(), requests.contains("CONNECT player.vimeo.com:443"));

        // A YouTube permalink is not resolved, so the support error shows instead of the load
        // error.
        api("c", video("6", "http://youtube.com/watch?v=1"));
        startMain(share("https://c.tumblr.com/post/6"));
        await(() -> dialogTexts().contains("This kind of post is not supported yet."));
    }

    @Test
    public void vimeoScriptGivesThePlayerConfigWhoseLastProgressiveFileIsStored() throws Exception {
        // The list is read right after subscribing, so both fetches finish inside subscribe. A
        // page without the e.open call emits an empty string and then completes; it does not end
        // in onError.
        pages.put("http://vimeo.com/1", "<script>x();e.open(\"GET\",\"https://player.vimeo.com/video/1/config?a=b\",!0);y()</script>");
        pages.put("http://vimeo.com/2", "<script>nothing()</script>");
        final List<String> found = new ArrayList<>();
        for (String page : new String[]{"http://vimeo.com/1", "http://vimeo.com/2"}) {
            SourceFinder.fetchVimeoUrl(page).subscribe(new rx.Subscriber<String>() {
                @Override public void onCompleted() { found.add("done"); }
                @Override public void onError(Throwable e) { found.add("error " + e); }
                @Override public void onNext(String url) { found.add(url); }
            });
        }
        assertEquals("[https://player.vimeo.com/video/1/config?a=b, done, , done]", found.toString());

        // The last entry of request.files.progressive is stored (720, not 360). An empty list
        // gives the load error and stores nothing.
        pages.put("/config", json("{'request':{'files':{'progressive':[{'url':'http://cdn/360.mp4'},{'url':'http://cdn/720.mp4'}]}}}"));
        pages.put("/empty", json("{'request':{'files':{'progressive':[]}}}"));
        MainActivity activity = startMain(new Intent());
        // A minimal Post parsed by Gson is handed to fetchPost together with a config URL, which
        // skips the share and API steps.
        Post post = new com.google.gson.Gson().fromJson(json("{'id':'9','type':'video','thumbnail_url':'http://x/t.jpg'}"), Post.class);
        activity.fetchPost(server.url("/config").toString(), post);
        await(() -> stored(activity).size() == 1);
        assertEquals("http://cdn/720.mp4", stored(activity).get(0).getMediaUrl());
        activity.fetchPost(server.url("/empty").toString(), post);
        await(() -> dialogTexts().contains("Could not load this post."));
        assertEquals(1, stored(activity).size());
    }
}
