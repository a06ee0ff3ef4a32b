package com.fentalio.tumblrdownload;

import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.api.model.Post;

import java.util.Date;

import rx.Subscriber;

class MediaUrlSubscriber extends Subscriber<String>
{
	final MainActivity activity;
	final boolean isVimeo;
	final Post post;
	
	MediaUrlSubscriber(MainActivity activity, boolean isVimeo, Post post)
	{
		this.activity = activity;
		this.isVimeo = isVimeo;
		this.post = post;
	}
	
	@Override
	public void onCompleted()
	{
	}

	@Override
	public void onError(Throwable e)
	{
        // Any error ends the task with false and shows err_content.
        activity.dismissDialog(false);
        activity.showError(R.string.err_content, e);
	}

	@Override
	public void onNext(String mediaUrl)
	{
		// A vimeo URL is its player config, fetched next. Else the post is stored as a DownloadItem,
		// the list refreshed and the task finished with true.
		if (isVimeo)
		{
			activity.fetchPost(mediaUrl, post);
		}
		else
		{
			// Built from the post plus the resolved media URL, stamped with the current time.
			DownloadItem item = new DownloadItem(null, post.getId(), post.getThumbnailUrl(), mediaUrl, post.getBlogName(), post.getType(), post.getPostUrl(), new Date());
			activity.mediaDao.a(item);
            activity.refreshFragment();
            activity.dismissDialog(true);
		}
	}
}
