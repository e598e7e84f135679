package com.quavolia.liveplaysmartersplayers.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that takes the full size offered by its parent instead of
 * keeping the video's aspect ratio.
 */
public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Kept so VideoView finishes its own measuring before the size is overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overwrites the aspect-ratio size from super with the parent's measure specs, so the view
        // fills its parent and may stretch the video.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
