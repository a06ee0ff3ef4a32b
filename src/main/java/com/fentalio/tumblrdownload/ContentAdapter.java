/*
 * Binds stored download entries to item_layout rows in a RecyclerView: each row shows the blog
 * name, a circular avatar, the thumbnail through the shared Glide request builder, and a play
 * marker for video entries. Row clicks go three ways: the save button calls
 * MainActivity.requestDownload, the blog area opens the post in the Tumblr app or a browser, and
 * the thumbnail opens the saved file when it exists or the remote media otherwise. Swiping reports
 * the entry to the ItemDeleteCallback and then drops the row. It also feeds Glide's ListPreloader
 * one item per position, with the thumbnail view as its size source.
 */
package com.fentalio.tumblrdownload;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.fentalio.tumblrdownload.exo.PlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListPreloader.PreloadModelProvider<com.fentalio.tumblrdownload.database.DownloadItem>, com.fentalio.tumblrdownload.swipe.SwipeCallback
{
    /**
     * Held by reference, not copied, so swipe removals also shrink the caller's list; a null list
     * passed to the constructor becomes a new empty one.
     */
    private List<com.fentalio.tumblrdownload.database.DownloadItem> items;
    private RequestBuilder<Drawable> requestBuilder;
    private ViewPreloadSizeProvider<com.fentalio.tumblrdownload.database.DownloadItem> preloader;
    private ItemDeleteCallback listener;

    Fragment fragment;
    private List<Integer> selectedPositions = new ArrayList<>();

    
    public ContentAdapter(Fragment fragment, List<com.fentalio.tumblrdownload.database.DownloadItem> items, RequestBuilder<Drawable> requestBuilder, ViewPreloadSizeProvider<com.fentalio.tumblrdownload.database.DownloadItem> preloader)
    {
        this.fragment = fragment;

        if (items == null)
        {
            this.items = new ArrayList<>();
        }
        else
        {
            this.items = items;
        }

        this.requestBuilder = requestBuilder;
        this.preloader = preloader;
    }
    
    
    private String buildAvatarUrl(String blogName)
    {
        // The avatar URL is the API base from TumblrApiClient.baseUrl followed by the blog name
        // and "/avatar", e.g. base plus "myblog/avatar".
        return com.fentalio.tumblrdownload.api.TumblrApiClient.baseUrl() + blogName + "/avatar";
    }

    private void openMedia(boolean isVideo, String url)
    {
        // The cast needs fragment.getActivity() to return a MainActivity. Anything else throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) this.fragment.getActivity();

        activity.logEvent("OPEN_MEDIA", isVideo ? "VIDEO" : "PHOTO");

        if (isVideo)
        {
            // Videos go to PlayerActivity with the local path or URL as data and fixed extras;
            // every other type goes to FullscreenGifActivity.
            Intent intent = new Intent(fragment.getActivity(), PlayerActivity.class).setData(Uri.parse(url))
                    .putExtra("content_id", "").putExtra("content_type", 3).putExtra("provider", "");

            activity.startActivity(intent);
        }
        else
        {
            activity.startActivity(FullscreenGifActivity.createIntent(activity, url));
        }
    }

    private void openPost(com.fentalio.tumblrdownload.database.DownloadItem item)
    {
        try
        {
            String url = item.getPostUrl();

            if (!url.contains(".tumblr.com/post/"))
            {
                String postId = item.getPostId();

                // http://<blog>.tumblr.com/post/<id>/
                url = "http://" + item.getBlogName() + ".tumblr.com/post/" + postId.substring(0, postId.indexOf('-')) + "/";
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Restricting the intent to the Tumblr package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which the catch handles.
            intent.setPackage("com.tumblr");

            fragment.getActivity().startActivity(intent);
        }
        catch (Exception e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPostUrl()));

            fragment.getActivity().startActivity(intent);
        }
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public RequestBuilder<Drawable> getPreloadRequestBuilder(final com.fentalio.tumblrdownload.database.DownloadItem post)
    {
        // The preload model is the DownloadItem itself, while bindItem loads the item's thumbnail
        // URL string.
        return requestBuilder.load(post);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ContentViewHolder) holder, position);
    }

    public void bindItem(ContentViewHolder holder, final int position)
    {
        final com.fentalio.tumblrdownload.database.DownloadItem item = items.get(position);

        holder.titleView.setText(item.getBlogName());

        Glide.with(fragment).load(buildAvatarUrl(item.getBlogName())).apply(new RequestOptions().circleCrop(fragment.getActivity())).into(holder.avatarView);

        requestBuilder.load(item.getThumbnailUrl()).into(holder.thumbnailView);

        // Gives the size provider a real thumbnail view to measure, so preloads are sized like the
        // bound images.
        preloader.setView(holder.thumbnailView);

        final boolean isVideo = item.getType().equals("video");

        if (isVideo)
        {
            holder.playButtonView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.playButtonView.setVisibility(View.GONE);
        }

        // The cast in this handler requires the host activity to be MainActivity.
        holder.saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((MainActivity) fragment.getActivity()).requestDownload(item);
            }
        });

        holder.bloggerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPost(item);
            }
        });

        holder.thumbnailView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Looks in the same TumbSaver folder and file name that downloadMedia writes to;
                // java.io.File collapses the doubled slashes, so an existing download is opened
                // from disk instead of the network.
                String filePath = Environment.getExternalStorageDirectory() + "//TumbSaver//" + item.getFileName();

                File file = new File(filePath);

                if (file.exists())
                {
                    openMedia(isVideo, filePath);
                }
                else
                {
                    openMedia(isVideo, item.getMediaUrl());
                }
            }
        });
    }

    public ContentViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);

        return new ContentViewHolder(view);
    }

    /**
     * Without a listener a swipe still removes the row, it just reports nothing.
     */
    public void setListener(ItemDeleteCallback listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the list without any notify call, so the caller has to refresh the RecyclerView
     * itself.
     */
    public void setItems(List<com.fentalio.tumblrdownload.database.DownloadItem> items)
    {
        this.items = items;
    }

    @Override
    public List<com.fentalio.tumblrdownload.database.DownloadItem> getPreloadItems(int position)
    {
        // Exactly one preload model per adapter position.
        return Collections.singletonList(items.get(position));
    }

    @Override
    public void onSwiped(int position)
    {
        if (listener != null)
        {
            // Reported before removal, while position still indexes the swiped item.
            listener.onDelete(position, items.get(position));
        }

        // The entry leaves the list before notifyItemRemoved is called with the same index.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
