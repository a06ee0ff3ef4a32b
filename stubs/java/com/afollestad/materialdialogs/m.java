package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * Bridge: the app's name for material-dialogs' MaterialDialog.Builder. Each member hands on to
 * the real builder; the dialogs it builds are h, the app's MaterialDialog.
 */
public class m extends MaterialDialog.Builder {
    public m(Context context) {
        super(context);
    }

    /** title. */
    public m a(int titleRes) {
        title(titleRes);
        return this;
    }

    public m a(CharSequence title) {
        title(title);
        return this;
    }

    /** content. */
    public m b(int contentRes) {
        content(contentRes);
        return this;
    }

    public m b(CharSequence content) {
        content(content);
        return this;
    }

    /** positiveText. */
    public m c(int textRes) {
        positiveText(textRes);
        return this;
    }

    /** neutralText. */
    public m d(int textRes) {
        neutralText(textRes);
        return this;
    }

    /** negativeText. */
    public m e(int textRes) {
        negativeText(textRes);
        return this;
    }

    /** typeface, by the names of font assets under fonts/. */
    public m a(String medium, String regular) {
        typeface(medium, regular);
        return this;
    }

    /** customView. */
    public m a(int layoutRes, boolean wrapInScrollView) {
        customView(layoutRes, wrapInScrollView);
        return this;
    }

    /** progress. */
    public m a(boolean indeterminate, int max) {
        progress(indeterminate, max);
        return this;
    }

    /** adapter. */
    public m a(ListAdapter adapter, q callback) {
        adapter(adapter, callback);
        return this;
    }

    /** cancelListener. */
    public m a(DialogInterface.OnCancelListener listener) {
        cancelListener(listener);
        return this;
    }

    /** onPositive. */
    public m a(MaterialDialog.SingleButtonCallback callback) {
        onPositive(callback);
        return this;
    }

    /** onNeutral. */
    public m b(MaterialDialog.SingleButtonCallback callback) {
        onNeutral(callback);
        return this;
    }

    @Override
    public h build() {
        return new h(this);
    }

    /** build. */
    public h d() {
        return build();
    }

    /** show. */
    public h e() {
        return (h) show();
    }
}
