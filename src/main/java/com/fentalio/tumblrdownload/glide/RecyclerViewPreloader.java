/*
 * Turns each RecyclerView scroll into Glide preloading: the constructor builds one ListPreloader
 * from the given request manager, model and size providers and preload depth, and onScrolled feeds
 * it the visible window before notifying the ScrollListener.
 */
package com.fentalio.tumblrdownload.glide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;
import com.fentalio.tumblrdownload.ScrollListener;

/**
 * Preloads the items after the visible ones through Glide's ListPreloader on each scroll of the
 * list, then tells the ScrollListener.
 */
public class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {
    private final ListPreloader<T> preloader;
    private final ScrollListener scrollListener;

    public RecyclerViewPreloader(RequestManager requestManager,
                                 ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> sizeProvider, int maxPreload,
                                 ScrollListener scrollListener) {
        this.preloader = new ListPreloader<>(requestManager, modelProvider, sizeProvider, maxPreload);
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast throws ClassCastException unless the list uses a LinearLayoutManager or a
        // subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // Visible rows are counted inclusively from the two positions: first 4 and last 9 give
        // abs(9 - 4) + 1 = 6.
        int visible = Math.abs(layoutManager.findLastVisibleItemPosition() - first) + 1;
        preloader.onScroll(null, first, visible, recyclerView.getAdapter().getItemCount());
        // Runs after the preload request on every onScrolled call, so the listener hears of each
        // scroll step.
        scrollListener.perform();
    }
}
