/*
 * Sizes an ImageView from its drawable: the width comes from the normal measure pass and the
 * height is rescaled to the drawable's proportions.
 */
package com.fentalio.tumblrdownload.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps its picture's aspect ratio at the width it is given.
 */
public class AspectImageView extends ImageView {
    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Without a drawable, or with a non-positive intrinsic size such as a color drawable's -1,
        // the normal measurement stands; 300 wide with a 400x200 picture becomes 300x150.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
    }
}
