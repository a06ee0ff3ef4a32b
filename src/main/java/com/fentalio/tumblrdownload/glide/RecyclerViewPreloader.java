package com.fentalio.tumblrdownload.glide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.fentalio.tumblrdownload.ScrollListener;

/**
 * Preloads the items after the visible ones through Glide's ListPreloader on each scroll of the
 * list, then tells the ScrollListener.
 */
public class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {
    private final ListPreloader<T> preloader;
    private final ScrollListener scrollListener;

    public RecyclerViewPreloader(com.bumptech.glide.b_2.Requests requests,
                                 ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> sizeProvider, int maxPreload,
                                 ScrollListener scrollListener) {
        this.preloader = new ListPreloader<>(requests.manager, modelProvider, sizeProvider, maxPreload);
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int visible = Math.abs(layoutManager.findLastVisibleItemPosition() - first) + 1;
        preloader.onScroll(null, first, visible, recyclerView.getAdapter().getItemCount());
        scrollListener.perform();
    }
}
