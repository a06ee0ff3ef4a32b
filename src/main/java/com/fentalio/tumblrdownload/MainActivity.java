/*
 * Main screen that receives a shared post link and loads that post's data through the Tumblr API.
 * It stores each photo or video as a DownloadItem in the media database, and a DownloadsFragment
 * lists them. Video permalinks are first resolved to a media URL through SourceFinder. RxJava work
 * runs on background threads, and the results come back on the main thread through listener
 * classes that call back into this activity. Saving a file first checks storage permission,
 * parking the item in pendingEntry until the result arrives. On a normal launch the screen also
 * fetches remote config and may show a one-time message dialog.
 */
package com.fentalio.tumblrdownload;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fentalio.tumblrdownload.api.TumblrApiClient;
import com.fentalio.tumblrdownload.api.model.Photo;
import com.fentalio.tumblrdownload.api.model.PhotoSize;
import com.fentalio.tumblrdownload.api.model.Post;
import com.fentalio.tumblrdownload.api.model.PostList;
import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.database.MediaDbDao;
import com.fentalio.tumblrdownload.scrape.SourceFinder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Date;

public class MainActivity extends AnalyticsActivity {
    View parentView;

    TextView titleView;

    public MediaDbDao mediaDao;
    /**
     * Built in onCreate from the DAO's query builder using the Date property.
     */
    public org.a.a.d.e_2<DownloadItem> mediaQuery;
    FirebaseRemoteConfig remoteConfig;

    /**
     * The loading or download dialog created most recently; dismissDialog closes whichever one was
     * assigned last.
     */
    private com.afollestad.materialdialogs.h dialog;
    /**
     * remoteReady and configLoaded must both be true before checkRemoteMessage shows anything.
     * sharedFromTumblr is true only between a share launch and the next pause.
     */
    boolean sharedFromTumblr = false, remoteReady = false, configLoaded = false;

    /**
     * Request code matched in onRequestPermissionsResult to identify the storage permission
     * request.
     */
    private final static int REQ_PERMISSION_WRITE = 1;
    /**
     * Item waiting for the write permission; it is saved when permission is granted and cleared by
     * saveEntry.
     */
    private DownloadItem pendingEntry;

    /**
     * Shows an error dialog with an OK button and a button that goes back to Tumblr through
     * ConfirmDialogListener. A NullPointerException cause replaces the given message with the
     * generic support error.
     */
    void showError(int errorId, Throwable throwable) {
        int errorMessage = errorId;
        if(throwable != null && throwable instanceof NullPointerException) {
            errorMessage = R.string.error_support;
        }

        new com.afollestad.materialdialogs.m(MainActivity.this)
            .a(R.string.error)
            .b(errorMessage)
            .c(R.string.back_tumblr)
            .a(new ConfirmDialogListener(MainActivity.this))
            .e(android.R.string.ok)
            .e();
    }

    /**
     * Turns every post into DownloadItems and inserts each through mediaDao.a. Item ids are the
     * post id plus a counter shared across the whole list. Example: post 55 with two photos
     * followed by post 60 with one photo gives 55-0, 55-1 and 60-2.
     */
    void processPosts(PostList postList) {
        Post[] posts = postList.getPost();
        int count = 0;
        // A video that needs resolving sets this false, and any later photo post sets it back to
        // true. So only the final state decides whether the loading dialog is dismissed at the
        // end.
        boolean toDismiss = true;

        for(Post post : posts) {
            if(post.getType().equals("video")) {
                // Videos with a permalink are resolved asynchronously instead of being stored now,
                // and they do not advance count.
                if (post.getPermalinkUrl() != null) {
                    resolveMedia(post.getPermalinkUrl(), post);
                    toDismiss = false;
                }
                else {
                    DownloadItem entry = new DownloadItem(null,
                            post.getId() + "-" + Integer.toString(count),
                            post.getThumbnailUrl(),
                            post.getVideoUrl(),
                            post.getBlogName(),
                            post.getType(),
                            post.getPostUrl(),
                            new Date());

                    count++;
                    mediaDao.a(entry);
                }
            }
            else {
                // Every post that is not a video is treated as a photo set, and each photo in it
                // gets its own entry.
                Photo[] photoSet = post.getPhotos();
                int width = AppUtils.getScreenWidth(this);

                for(Photo photo : photoSet) {
                    PhotoSize originalSize = photo.getOriginalSize();
                    PhotoSize[] altSizes = photo.getAltSizes();

                    // pick the size whose width is closest to the screen width
                    for (PhotoSize size : altSizes) {
                        // Example with screen width 1080: the original at 2048 differs by 968, an
                        // alt at 1280 by 200 and an alt at 640 by 440, so 1280 wins. On a tie the
                        // earlier choice stays, because the comparison is strict.
                        if (Math.abs(originalSize.getWidth() - width) > Math.abs(size.getWidth() - width)) {
                            originalSize = size;
                        }
                    }

                    // Matches the video case's argument order: the screen-sized URL goes where
                    // videos pass a thumbnail, and the original-size URL goes where videos pass
                    // the video URL.
                    DownloadItem entry = new DownloadItem(null,
                            post.getId() + "-" + Integer.toString(count),
                            originalSize.getUrl(),
                            photo.getOriginalSize().getUrl(),
                            post.getBlogName(),
                            post.getType(),
                            post.getPostUrl(),
                            new Date());

                    count++;
                    mediaDao.a(entry);
                }
                toDismiss = true;
            }
        }

        if(toDismiss) {
            dismissDialog(true);
        }
    }

    /**
     * Picks a scraper by looking for a host substring in the permalink, and flags Vimeo for the
     * subscriber. Any other host shows the unsupported error, and nothing is stored for that post.
     * The scrape runs on a new thread, and MediaUrlSubscriber receives the resulting URL on the
     * main thread.
     */
    private void resolveMedia(String url, Post post) {
        Observable<String> observable;
        boolean isVimeo = false;

        if(url.contains("//instagram.com")) {
            observable = SourceFinder.fetchOgVideoUrl(url);
        }
        else if(url.contains("//vine.co")) {
            observable = SourceFinder.fetchVideoSourceUrl(url);
        }
        else if (url.contains("//vimeo.com")) {
            observable = SourceFinder.fetchVimeoUrl(url);
            isVimeo = true;
        }
        else {
            showError(R.string.error_support, null);
            return;
        }

        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaUrlSubscriber(this, isVimeo, post));
    }

    private void saveEntry(DownloadItem entry) {
        // A null entry is ignored, for example when a permission grant arrives with nothing
        // pending.
        if(entry != null) {
            AppUtils.downloadMedia(parentView, this, entry);
            pendingEntry = null;
        }
    }

    /**
     * Fetches one post by link on the IO scheduler and hands the result, together with the
     * original post, to PostFetchCallback on the main thread.
     */
    final void fetchPost(String link, Post post) {
        TumblrApiClient client = TumblrApiClient.getInstance();
        client.fetchPost(link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostFetchCallback(this, post));
    }

    void dismissDialog(boolean success) {
        // Does nothing when no dialog has been shown yet.
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Parses the blog name and post id from the shared URL, shows a loading dialog, then asks the
     * API for the post and passes the result to ContentSubscriber on the main thread. The download
     * counter is incremented before parsing, so it still rises when the URL is rejected.
     */
    private void fetchPostFromUrl(String url) {
        AppUtils.incrementDownloadTime();

        String blogName;
        try {
            blogName = extractBlogName(url);
        }
        catch (StringIndexOutOfBoundsException ex) {
            // A URL without the expected markers fails here and shows the content error before any
            // loading dialog exists.
            showError(R.string.err_content, ex);
            return;
        }

        String id = extractPostId(url);

        dialog = new com.afollestad.materialdialogs.m(this)
                .a(R.string.loading_title)
                .b(R.string.loading)
                .a(true, 0)
                .d();

        dialog.show();

        TumblrApiClient client = TumblrApiClient.getInstance();
        client.fetchPhotoPosts(id, blogName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentSubscriber(this));
    }

    /**
     * Returns the first path segment made only of digits, or an empty string when there is none.
     * Example: the segments post, 12345 and title yield 12345.
     */
    private String extractPostId(String url) {
        String[] parts = url.split("/");
        String postId = "";

        for(String part : parts) {
            if(isNumeric(part)) {
                postId = part;
                break;
            }
        }

        return postId;
    }

    /**
     * Accepts only the ASCII digits 0 to 9, so signs and spaces fail. Empty strings are rejected,
     * which skips the blank segments that split produces around the two slashes after the scheme.
     */
    private boolean isNumeric(String arg) {
        if(arg.length() == 0) {
            return false;
        }
        for(int i = 0; i < arg.length(); i++){
            char ch = arg.charAt(i);
            if(ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the text after the scheme separator. For tumblr.com/post links it stops at the first
     * dot, so a subdomain link such as myblog.tumblr.com/post/1 yields myblog. For custom domains
     * it takes everything up to /post. If the end marker is missing, indexOf gives -1 and
     * substring throws the exception that fetchPostFromUrl catches.
     */
    private String extractBlogName(String url) throws StringIndexOutOfBoundsException {
        String blogName;
        int start = url.indexOf("://");
        if(url.contains("tumblr.com/post")) {
            blogName = url.substring(start + 3, url.indexOf(".")); //extract the first part before .tumblr.com
        }
        else {
            blogName = url.substring(start + 3, url.indexOf("/post")); //for custom URL
        }

        return blogName;
    }

    /**
     * Fetches with a cache expiration of zero, so each call asks the server instead of reusing
     * cached values; ConfigLoadListener handles completion.
     */
    private void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.fetch(0L).addOnCompleteListener(new ConfigLoadListener(this));
    }

    final void checkRemoteMessage() {
        //show the remote message only once ten days have passed since first use
        if(!configLoaded || !remoteReady || AppUtils.getFirstUseTime() == 0 || AppUtils.getFirstUseTime() + 10 * 24 * 3600 * 1000 > System.currentTimeMillis()) {
            return;
        }

        String configId = remoteConfig.getString("config_id");
        // Each config_id is shown at most once: the id is saved before the dialog appears, so only
        // a new id from the server brings up the next message.
        if(!AppUtils.isLastConfigId(configId)) {
            logConfigRemote(configId);
            AppUtils.saveLastConfigId(configId);

            String content = remoteConfig.getString("message_content");
            String title = remoteConfig.getString("message_title");
            boolean forceUpdate = remoteConfig.getBoolean("has_new_version");
            String url = remoteConfig.getString("open_link");

            com.afollestad.materialdialogs.m dialogBuilder = new com.afollestad.materialdialogs.m(MainActivity.this)
                    .a(title)
                    .b(content)
                    .d(android.R.string.ok)
                    .b(new DismissDialogListener(MainActivity.this));

            // The update button takes priority; the open-link button is added only when no update
            // is flagged and open_link is non-empty.
            if(forceUpdate) {
                dialogBuilder.c(R.string.update).a(new RateAppListener(MainActivity.this));
            }
            else if(!TextUtils.isEmpty(url)) {
                dialogBuilder.c(R.string.open).a(new OpenLinkListener(MainActivity.this, url));
            }

            dialogBuilder.e();
        }
    }

    private void setupTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        titleView.setText(R.string.app_name);
        titleView.setTypeface(App.getTypeface());
    }

    final void refreshFragment() {
        // Looks the fragment up by the tag used in onCreate and refreshes it only when it reports
        // ready; otherwise nothing happens.
        DownloadsFragment myFragment = (DownloadsFragment)getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        if (myFragment != null && myFragment.isReady()) {
            myFragment.refresh();
        }
    }

    final void backToTumblr() {
        AppUtils.closeOrOpenTumblr(this, sharedFromTumblr);
    }

    /**
     * Builds a list with three entries for opening Tumblr, the tips and the about screen;
     * OptionSelectListener decides what each selection does.
     */
    private void showMenu() {
        com.afollestad.materialdialogs.b.a_2 mAdapter = new com.afollestad.materialdialogs.b.a_2(this);

        mAdapter.add(new com.afollestad.materialdialogs.b.d_2(this)
                .b(R.string.open_tumblr)
                .a(R.drawable.ic_add_a_photo_black_24px)
                .c(-1)
                .a());

        mAdapter.add(new com.afollestad.materialdialogs.b.d_2(this)
                .b(R.string.tips)
                .a(R.drawable.ic_thumb_up_black_24px)
                .c(-1)
                .a());

        mAdapter.add(new com.afollestad.materialdialogs.b.d_2(this)
                .b(R.string.about)
                .a(R.drawable.ic_sentiment_very_satisfied_black_24px)
                .c(-1)
                .a());

        new com.afollestad.materialdialogs.m(this)
                .a("Magnolia Script.otf", "Magnolia Script.otf")
                .a(R.string.setting)
                .a(mAdapter, new OptionSelectListener(this))
                .e();
    }

    final void openIntro() {
        Intent intent = new Intent(MainActivity.this, IntroActivity.class);
        intent.putExtra("from_main", true);
        startActivity(intent);
    }

    final void showAbout() {
        // The dialog is built with d() instead of being shown directly, so the author view inside
        // the custom layout can get its click listener before show.
        com.afollestad.materialdialogs.m builder = new com.afollestad.materialdialogs.m(this)
                .a(R.string.about)
                .a(R.layout.about, true)
                .e(android.R.string.ok);

        // The rate and more buttons appear only once AppUtils.getDownloadTime() reaches 3.
        if(AppUtils.getDownloadTime() >= 3) {
            builder.c(R.string.rate)
                    .d(R.string.more)
                    .a(new SecondaryActionListener(this))
                    .b(new PrimaryActionListener(this));
        }

        com.afollestad.materialdialogs.h dialog = builder.d();
        TextView authorView = (TextView)dialog.findViewById(R.id.author);
        authorView.setOnClickListener(new ActionClickListener(this));

        dialog.show();
    }

    final void rateApp() {
        AppUtils.openPlayStore(this, getPackageName());
    }

    final void openPlayStore() {
        // Tries the market scheme first and falls back to the web store page when no app handles
        // that scheme.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio"));
            startActivity(intent);
        }
        catch(ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=1234567890123456789"));
            startActivity(intent);
        }
    }

    final void sendFeedback() {
        // ACTION_SENDTO with a mailto URI targets email apps, and the subject is URI-encoded so
        // its space survives parsing.
        String uriText = "mailto:" + "feedback@mail.example" +
                "?subject=" + Uri.encode("TumbSaver feedback");

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));

        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            // no mail app available; nothing to do
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the share session, so the flag covers only the stretch from the share launch to the
        // first pause.
        sharedFromTumblr = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so exactly one registration exists
     * while the activity lives.
     */
    BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    boolean downloading = false;

    /**
     * Sets downloading and shows a dialog whose cancel listener receives this download id, so
     * cancelling can target that download.
     */
    void showDownloadDialog(long downloadId) {
        downloading = true;
        dialog = new com.afollestad.materialdialogs.m(this)
                .b(R.string.download_title)
                .a(new DownloadCancelListener(this, downloadId))
                .a(true, 0)
                .d();

        dialog.show();
    }

    /**
     * Logs the save before the permission check, so a request that is later denied is still
     * logged. Without write access the item waits in pendingEntry; only one item can wait, so a
     * second request replaces the first.
     */
    void requestDownload(DownloadItem entry) {
        logSave(entry.getFileName());

        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQ_PERMISSION_WRITE);
            pendingEntry = entry;
        }
        else {
            saveEntry(entry);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        parentView = findViewById(R.id.parentView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleView = (TextView) findViewById(R.id.textbar);

        setupTitle();

        mediaDao = App.getInstance().getDatabase().getMediaDbDao();
        // Resolves the DAO through App, so App.onCreate must already have opened the database
        // session.
        mediaQuery = mediaDao.d().a(MediaDbDao.Properties.Date).a();

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the tagged fragment itself, and adding another would duplicate it.
        if (savedInstanceState == null) {
            DownloadsFragment newFragment = new DownloadsFragment();
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, newFragment, "MY_FRAGMENT")
                .commit();
        }

        // Reset on every create, so a stale loaded flag cannot let checkRemoteMessage run before
        // this launch's fetch completes.
        configLoaded = false;

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        sharedFromTumblr = false;

        // A plain-text share carries the post URL in EXTRA_TEXT and starts the fetch immediately.
        // Remote config is initialized only on non-share launches, so no remote message appears
        // during a share. A send of any other type does neither.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String url = intent.getStringExtra(Intent.EXTRA_TEXT);
                fetchPostFromUrl(url);
                logEvent("OPEN_APP", "OPEN BY TUMBLR");

                sharedFromTumblr = true;
            }
        }
        else {
            logEvent("OPEN_APP", "OPEN");
            initRemoteConfig();
        }

        // Listens for DownloadManager completion broadcasts during the whole activity lifetime.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the setting item is handled here; every item, handled or not, still goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.setting:
                showMenu();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_WRITE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveEntry(pendingEntry);
                }
                else {
                    AppUtils.showSnackbar(this, parentView, "WRITE_EXTERNAL_STORAGE permission required!", R.color.yellow, false);
                }

                return;
            }
        }
    }
}
