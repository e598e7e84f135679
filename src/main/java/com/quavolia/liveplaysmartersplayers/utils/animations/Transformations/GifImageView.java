package com.quavolia.liveplaysmartersplayers.utils.animations.Transformations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of the "nothing found" views (gifImageView in the layouts); it shows the drawable
 * that the screens set on it.
 */
public class GifImageView extends ImageView {

    /**
     * These are the three ImageView constructors; the two-argument one is the one that layout
     * inflation calls.
     */
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
