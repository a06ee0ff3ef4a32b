/*
 * Shows the stored downloads in a RecyclerView with an empty-state view and a banner ad, and lets
 * the user swipe an item away and undo that from a snackbar. onCreateView finds the views, then
 * onViewCreated wires the adapter, image preloading and swipe handling before the first refresh.
 * The package's small listener classes read and write this fragment's package-private fields, so
 * it holds their shared state: the snackbar, the snackbarDismissable flag and the route to the
 * activity's DAO.
 */
package com.fentalio.tumblrdownload;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.fentalio.tumblrdownload.database.DownloadItem;
import com.fentalio.tumblrdownload.database.MediaDbDao;
import com.fentalio.tumblrdownload.glide.RecyclerViewPreloader;
import com.fentalio.tumblrdownload.swipe.SwipeToDeleteCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class DownloadsFragment extends Fragment {

    ContentAdapter adapter;
    RecyclerView recyclerView;
    ItemDeleteCallback deleteCallback;
    ScrollListener scrollCallback;
    Snackbar snackbar;
    MainActivity mainActivity;
    TextView emptyView;
    /**
     * A delete sets this false and any touch on the list sets it true again; the scroll listener
     * dismisses the snackbar only while it is true, so the undo offer survives scrolling until the
     * list is touched.
     */
    boolean snackbarDismissable = true;
    private ItemTouchHelper swipeHelper;

    /**
     * The listeners are built here, before any view exists, and keep a reference to this fragment;
     * they read mainActivity and snackbar only when they fire.
     */
    public DownloadsFragment() {
        deleteCallback = new ItemDeleteListener(this);
        scrollCallback = new ScrollSnackbarListener(this);
    }

    /**
     * Re-reads the downloads from the DAO by the Date property. notifyMode 1 passes scrollTo to
     * adapter.notifyItemInserted, and any other value calls adapter.notifyDataSetChanged.
     */
    void reloadItems(int scrollTo, int notifyMode) {
        List<DownloadItem> downloads = mainActivity.mediaDao.d().a(
                MediaDbDao.Properties.Date).a().b();
        adapter.setItems(downloads);
        // An empty result swaps the list for the view that opens Tumblr when clicked.
        if (downloads.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (notifyMode == 1) {
            adapter.notifyItemInserted(scrollTo);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void showUndoSnackbar(final int position, final DownloadItem item) {
        // One snackbar is created lazily and reused; each delete replaces its action, so UNDO
        // restores only the most recently deleted item.
        if (snackbar == null) {
            // LENGTH_INDEFINITE keeps it up until it is dismissed, here by the UNDO click or by
            // the scroll listener.
            snackbar = Snackbar.make(recyclerView, "Item deleted", Snackbar.LENGTH_INDEFINITE);
        }
        snackbar.setAction("UNDO", new UndoClickListener(this, item, position));
        snackbar.setActionTextColor(Color.YELLOW);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        emptyView = (TextView) view.findViewById(R.id.btn_open_tumblr);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("307C7EB011C816C65D0E6637B8DA5ED2")
                .addTestDevice("66D2C1DFBDBEC05AF0D1FA3E790DB45B")
                .build();
        mAdView.loadAd(adRequest);
        return view;
    }

    public void refresh() {
        reloadItems(0, 0);
    }

    /**
     * True once the views and the adapter exist, so that refresh() can run.
     */
    public boolean isReady() {
        return adapter != null && emptyView != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mainActivity must be set before refresh() below, because reloadItems reads the DAO
        // through it.
        mainActivity = (MainActivity) getActivity();
        emptyView.setTypeface(App.getTypeface());
        emptyView.setOnClickListener(new OpenTumblrClickListener(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .asDrawable()
                .apply(new RequestOptions().centerCrop(getActivity()).placeholder(R.drawable.thumb));
        ViewPreloadSizeProvider sizeProvider = new ViewPreloadSizeProvider<>();
        adapter = new ContentAdapter(this, null, requestBuilder, sizeProvider);
        adapter.setListener(deleteCallback);
        RecyclerViewPreloader preloader = new RecyclerViewPreloader<>(Glide.with(this),
                adapter, sizeProvider, 4, scrollCallback);
        recyclerView.addOnScrollListener(preloader);
        recyclerView.setAdapter(adapter);
        // The adapter is passed as the SwipeCallback, so a swipe reaches it with the item's
        // position.
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(adapter);
        swipeHelper = new ItemTouchHelper(swipeCallback);
        swipeHelper.attachToRecyclerView(recyclerView);
        refresh();

        // TouchListener does not consume events, so scrolling and swiping still work while it
        // re-enables scroll dismissal.
        recyclerView.setOnTouchListener(new TouchListener(this));
    }
}
