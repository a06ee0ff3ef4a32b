package com.afollestad.materialdialogs.b;

import android.content.Context;

import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;

/**
 * Bridge: the app's name for material-dialogs' MaterialSimpleListAdapter (add is ArrayAdapter's).
 */
public class a_2 extends MaterialSimpleListAdapter {
    public a_2(Context context) {
        super(context);
    }
}
