/*
 * Lets the user pick one of three slide-in animations for list items and marks the current choice.
 * The choice is kept as a preference string. setdata reads it to decide which of the three marker
 * images is visible. onclick writes a new value, shows a toast, raises AppConst.isNeedToRefresh
 * and calls setdata again so the marker moves at once. Each option text view also gets a focus
 * listener that scales it up while it is focused.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

public class AnimationActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_SlideInLeftAnimator)
    TextView tv_SlideInLeftAnimator;
    @BindView(R.id.tv_SlideInRightAnimator)
    TextView tv_SlideInRightAnimator;
    @BindView(R.id.tv_SlideInBottomAnimation)
    TextView tv_SlideInBottomAnimation;
    @BindView(R.id.iv_slide_in_bottom)
    ImageView iv_slide_in_bottom;
    @BindView(R.id.iv_slide_in_left)
    ImageView iv_slide_in_left;
    @BindView(R.id.iv_slide_in_right)
    ImageView iv_slide_in_right;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same orientation rule as the other screens: landscape for large screens, portrait
        // otherwise, requested before super.onCreate.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(AnimationActivity.this);
        setContentView(R.layout.activity_animation);
        ButterKnife.bind(this);
        // Kept as a field so that setdata, onclick and the preference calls all share one Context.
        context = AnimationActivity.this;
        tv_title.setText("Animation");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each listener animates only the view it was built with, not the view passed to
        // onFocusChange.
        tv_SlideInBottomAnimation.setOnFocusChangeListener(new OnFocusChangeAccountListener(tv_SlideInBottomAnimation));
        tv_SlideInRightAnimator.setOnFocusChangeListener(new OnFocusChangeAccountListener(tv_SlideInRightAnimator));
        tv_SlideInLeftAnimator.setOnFocusChangeListener(new OnFocusChangeAccountListener(tv_SlideInLeftAnimator));
        setdata();
    }

    /**
     * Exactly one marker is visible afterward. For example, a stored "slideinrightanimatoradapter"
     * matches the second branch case-insensitively and shows only iv_slide_in_right. The bottom
     * value, and any unknown value, fall to the last branch.
     */
    private void setdata() {
        String details = SharepreferenceDBHandler.getMovieCatAnimation(context);
        if (details.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
            iv_slide_in_bottom.setVisibility(View.INVISIBLE);
            iv_slide_in_left.setVisibility(View.VISIBLE);
            iv_slide_in_right.setVisibility(View.INVISIBLE);
        } else if (details.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
            iv_slide_in_bottom.setVisibility(View.INVISIBLE);
            iv_slide_in_left.setVisibility(View.INVISIBLE);
            iv_slide_in_right.setVisibility(View.VISIBLE);
        } else {
            iv_slide_in_bottom.setVisibility(View.VISIBLE);
            iv_slide_in_left.setVisibility(View.INVISIBLE);
            iv_slide_in_right.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Click handling is wired by the generated binding class through a debouncing listener. The
     * three cases differ only in the stored value and the toast text.
     */
    @OnClick({R.id.tv_SlideInBottomAnimation, R.id.tv_SlideInLeftAnimator, R.id.tv_SlideInRightAnimator})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_SlideInBottomAnimation:
                SharepreferenceDBHandler.setMovieCatAnimation("SlideInBottomAnimationAdapter", context);
                UtilClass.showtoast(context, "Selected SlideInBottomAnimation");
                // Set on every choice, even when the chosen value equals the one already stored.
                AppConst.isNeedToRefresh = true;
                setdata();
                break;
            case R.id.tv_SlideInLeftAnimator:
                SharepreferenceDBHandler.setMovieCatAnimation("SlideInLeftAnimatorAdapter", context);
                UtilClass.showtoast(context, "Selected SlideInLeftAnimator");
                AppConst.isNeedToRefresh = true;
                setdata();
                break;
            case R.id.tv_SlideInRightAnimator:
                SharepreferenceDBHandler.setMovieCatAnimation("SlideInRightAnimatorAdapter", context);
                UtilClass.showtoast(context, "Selected SlideInRightAnimator");
                AppConst.isNeedToRefresh = true;
                setdata();
                break;
        }
    }

    /**
     * Static, so it holds no reference to the activity; it keeps only the option view it scales.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;
        Button button;
        Context context;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Gaining focus widens the view by 6% over 150 ms while the height stays the same.
            // Losing focus returns both scales to 1.0, and the alpha call then returns without
            // animating because hasFocus is false.
            if (hasFocus) {
                performScaleXAnimation(1.06f);
            } else {
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);
            }
        }

        /**
         * With a single value, ObjectAnimator starts from the property's current value, so a
         * reversal begins from the present scale instead of jumping.
         */
        private void performScaleXAnimation(float value) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", value);
            scaleX.setDuration(150);
            scaleX.start();
        }

        private void performScaleYAnimation(float value) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleY", value);
            scaleX.setDuration(150);
            scaleX.start();
        }

        /**
         * Fades the view to 0.6 alpha over 150 ms, but only when called with hasFocus true.
         */
        private void performAlphaAnimation(boolean hasFocus) {
            if (!hasFocus) return;
            float value = hasFocus ? 0.6f : 0.5f;
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "alpha", value);
            scaleX.setDuration(150);
            scaleX.start();
        }
    }
}
