// Stand-in for com.github.ybq Android-SpinKit's SpinKitView (not served by any registry), written
// for this project: a loading indicator that spins for as long as it is shown. Here it is the
// platform's indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The platform spinner. SpinKit_Style and SpinKit_Color are ignored, unlike in the
        // library, which draws the chosen style.
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
