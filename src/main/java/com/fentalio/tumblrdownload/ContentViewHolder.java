/*
 * Holds the row views of item_layout, looked up once by id when the holder is created so
 * ContentAdapter.bindItem can fill them directly. It takes part in the swipe callbacks, but both
 * swipe-state methods do nothing. Each cast assumes the id refers to a view of the stated type; a
 * mismatch throws ClassCastException at construction.
 */
package com.fentalio.tumblrdownload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalio.tumblrdownload.widget.AspectImageView;

public class ContentViewHolder extends RecyclerView.ViewHolder implements com.fentalio.tumblrdownload.swipe.SwipeStateListener
{
    final TextView titleView;
    final AspectImageView thumbnailView;
    final ImageView avatarView;
    final ImageView playButtonView;
    final ImageView saveButton;
    final FrameLayout container;
    final LinearLayout bloggerLayout;

    public ContentViewHolder(View itemView)
    {
        super(itemView);

        this.titleView = (TextView) itemView.findViewById(R.id.name);
        this.thumbnailView = (AspectImageView) itemView.findViewById(R.id.thumbnail);
        this.playButtonView = (ImageView) itemView.findViewById(R.id.play_btn);
        this.avatarView = (ImageView) itemView.findViewById(R.id.avt);
        this.saveButton = (ImageView) itemView.findViewById(R.id.save_btn);
        this.container = (FrameLayout) itemView.findViewById(R.id.container);
        this.bloggerLayout = (LinearLayout) itemView.findViewById(R.id.blogger_layout);
    }

    /**
     * Empty: starting or ending a swipe leaves this row's views unchanged.
     */
    @Override
    public void onSwipeStarted()
    {

    }

    @Override
    public void onSwipeEnded()
    {

    }
}
