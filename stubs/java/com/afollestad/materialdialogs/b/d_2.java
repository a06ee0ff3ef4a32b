package com.afollestad.materialdialogs.b;

import android.content.Context;

import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

/**
 * Bridge: the app's name for material-dialogs' MaterialSimpleListItem.Builder.
 */
public class d_2 extends MaterialSimpleListItem.Builder {
    public d_2(Context context) {
        super(context);
    }

    /** icon. */
    public d_2 a(int iconRes) {
        icon(iconRes);
        return this;
    }

    /** content. */
    public d_2 b(int contentRes) {
        content(contentRes);
        return this;
    }

    /** backgroundColor. */
    public d_2 c(int color) {
        backgroundColor(color);
        return this;
    }

    /** build. */
    public MaterialSimpleListItem a() {
        return build();
    }
}
