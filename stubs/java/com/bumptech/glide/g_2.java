package com.bumptech.glide;

import java.util.List;

/**
 * Bridge: the app's name for Glide's ListPreloader.PreloadModelProvider; the real calls hand on
 * to a_(int) and a(item).
 */
public interface g_2<U> extends ListPreloader.PreloadModelProvider<U> {
    List<U> a_(int position);

    q a(U item);

    @Override
    default List<U> getPreloadItems(int position) {
        return a_(position);
    }

    @Override
    default RequestBuilder getPreloadRequestBuilder(U item) {
        q request = a(item);
        return request == null ? null : request.builder;
    }
}
