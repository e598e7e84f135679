/*
 * Shows one series episode's details, taken from intent extras, and starts playback of that
 * episode when the play button is pressed. onCreate fixes the orientation by screen size, applies
 * the theme, inflates the layout and binds the views. It then reads the extras into string fields
 * and calls setData, which fills each text view, falls back to the n/a string where needed, and
 * loads the image with Picasso. Clicks on the back and play views go to onclick. The play button
 * also gets a focus listener that scales it up while it holds focus.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.squareup.picasso.Picasso;

public class NewEpisodeDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_episode_name)
    TextView tv_episode_name;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.float_play)
    FloatingActionButton float_play;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.video_progrssbar)
    ProgressBar video_progrssbar;
    /**
     * Holds this activity. It serves as the Context for Picasso and for the playback call.
     */
    Context context;
    /**
     * These start as empty strings, but onCreate overwrites each one with getStringExtra, which
     * returns null for a missing extra. That is why setData checks for both null and empty.
     */
    String episode_id = "", name = "", episode_name = "", plot = "", episode_image = "", duration = "", container_extension = "", rating = "", release_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only an exact match with SCREENLAYOUT_SIZE_LARGE chooses landscape. Any other size
        // class, extra-large included, gets portrait. The request happens before super.onCreate
        // and setContentView.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens are shown in landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, because views created during inflation take
        // their styling from the theme in place at that moment.
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_new_episode_detail);
        context = this;
        // Binding has to come after setContentView, because it searches the window's decor view
        // and throws if any bound id is missing.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        episode_id = intent.getStringExtra("episode_id");
        name = intent.getStringExtra("name");
        episode_name = intent.getStringExtra("episode_name");
        plot = intent.getStringExtra("plot");
        episode_image = intent.getStringExtra("episode_image");
        duration = intent.getStringExtra("duration");
        container_extension = intent.getStringExtra("container_extension");
        rating = intent.getStringExtra("rating");
        release_date = intent.getStringExtra("release_date");
        // setData runs only after both binding and reading the extras, because it reads the fields
        // from both steps.
        setData();
        // The focus listener animates float_play itself. Its click listener is attached separately
        // by the binding.
        float_play.setOnFocusChangeListener(new OnFocusChangeAccountListener(float_play));
    }
    @OnClick({R.id.iv_back, R.id.float_play})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.float_play:
                // Sends the episode id, container extension and series name for playback, with an
                // empty string as the fourth argument and the series type constant.
                UtilClass.sendSeriesDataForPlay(context, episode_id, container_extension, name, "", AppConst.TypeSeries);
                break;
        }
    }

    /**
     * Each value is shown as it is when present. A null or empty value shows the n/a string
     * instead, with two exceptions: a missing episode_name leaves the layout's own text, and a
     * missing plot is also hidden. For example, rating "7.5" shows "7.5/10", while rating null or
     * "" shows n/a.
     */
    private void setData() {

        if (episode_name != null) {
            if (!episode_name.isEmpty()) {
                tv_episode_name.setText(episode_name);
            }
        }
        if (rating != null) {
            if (!rating.equalsIgnoreCase("")) {
                tv_rating.setText(rating + "/10");
            } else {
                tv_rating.setText(getResources().getString(R.string.n_a));
            }
        } else {
            tv_rating.setText(getResources().getString(R.string.n_a));
        }
        if (duration != null) {
            if (!duration.isEmpty()) {
                tv_duration.setText(duration);

            } else {
                tv_duration.setText(getResources().getString(R.string.n_a));
            }
        } else {
            tv_duration.setText(getResources().getString(R.string.n_a));
        }
        if (release_date != null) {
            if (!release_date.equalsIgnoreCase("")) {
                String dateString = release_date;
                tv_release_date.setText(dateString);
            } else {

                tv_release_date.setText(getResources().getString(R.string.n_a));
            }
        } else {

            tv_release_date.setText(getResources().getString(R.string.n_a));
        }
        if (plot != null) {
            if (!plot.equalsIgnoreCase("")) {
                tv_plot.setText(plot);
            } else {

                tv_plot.setText(getResources().getString(R.string.n_a));
                tv_plot.setVisibility(View.GONE);
            }
        } else {

            tv_plot.setText(getResources().getString(R.string.n_a));
            tv_plot.setVisibility(View.GONE);
        }

        if (episode_image != null) {
            if (!episode_image.equalsIgnoreCase("")) {
                // Picasso shows the placeholder while loading and also on failure. The callback
                // hides the progress bar on both success and error.
                Picasso.with(context).load(episode_image).placeholder(R.drawable.movie_placeholder).error(R.drawable.movie_placeholder).into(iv_videoimage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                        video_progrssbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        video_progrssbar.setVisibility(View.GONE);
                        // On error, a fixed background colour is also set behind the placeholder
                        // image.
                        iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
                    }
                });
            } else {
                // With an empty or null image URL, nothing is loaded and the placeholder is set
                // directly as the background.
                iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
            }
        } else {
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
        }

    }

    /**
     * The class is static, so it holds only the view it animates and no reference to the activity.
     * It animates that stored view, not the v passed to onFocusChange.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        private final View view;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus grows the view to 1.15 times its size on both axes. Losing focus
            // returns it to 1.0.
            if (hasFocus) {
                performScaleXAnimation(1.15f);
                performScaleYAnimation(1.15f);
            } else {

                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);
            }
        }

        /**
         * Each animation runs for 150 ms, starting from the view's current scale. A quick focus
         * change therefore starts from wherever the previous animation had reached.
         */
        private void performScaleXAnimation(float scaleX) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", scaleX);
            anim.setDuration(150);
            anim.start();
        }

        private void performScaleYAnimation(float scaleY) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", scaleY);
            anim.setDuration(150);
            anim.start();
        }

        private void performAlphaAnimation(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", alpha);
                anim.setDuration(150);
                anim.start();
            }
        }
    }
}
