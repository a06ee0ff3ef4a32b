/*
 * Receives the player data for one post, stores the last progressive media file as a new download
 * dated now, refreshes the fragment and closes the dialog with success. Failures, whether reported
 * by the stream or thrown while reading the response, close the dialog with false and then show
 * the content error.
 */
package com.fentalio.tumblrdownload;

import retrofit2.Response;
import rx.Subscriber;

import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.api.model.Post;
import com.fentalio.tumblrdownload.api.model.vimeo.MediaFile;
import com.fentalio.tumblrdownload.api.model.vimeo.PlayerData;

import java.util.Date;

/**
 * Handles the player data fetched for one post. Every path, success or failure, ends by calling
 * dismissDialog.
 */
class PostFetchCallback extends Subscriber<Response<PlayerData>> {

    final MainActivity activity;
    final Post post;

    PostFetchCallback(MainActivity a, Post p) {
        activity = a;
        post = p;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissDialog(false);
        activity.showError(R.string.err_content, throwable);
    }

    @Override
    public void onNext(Response<PlayerData> playerDataResponse) {
        try {
            // A non-2xx Response has a null body, and a null anywhere along this chain throws into
            // the catch below.
            MediaFile[] progressive = playerDataResponse.body().getRequest().getFiles().getProgressive();
            // the last progressive file is the one that gets stored
            MediaFile file = progressive[progressive.length - 1];
            DownloadItem download = new DownloadItem(null, post.getId(), post.getThumbnailUrl(), file.getUrl(),
                    post.getBlogName(), post.getType(), post.getPostUrl(), new Date());
            activity.mediaDao.a(download);
            activity.refreshFragment();
            activity.dismissDialog(true);
        } catch (Exception e) {
            activity.dismissDialog(false);
            activity.showError(R.string.err_content, e);
        }
    }
}
