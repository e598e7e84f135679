/*
 * Shows a splash screen with a zooming logo and a custom-font app name, then after a one-second
 * delay sends the user on. When the stored login flag is "no" it opens LoginActivity; otherwise it
 * opens ImportActivity with ACTION_ALREADY_DATALOADED. Before that second route it checks whether
 * the stored reload interval in days has passed since the stored loading date. If it has and a
 * network is available, it resets the five API status flags to "0" and drops the movie, series and
 * backdrop tables. Screen orientation is fixed from the screen size class before super.onCreate
 * runs.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.img)
    ImageView logo;

    @BindView(R.id.text)
    TextView appname;

    VideoView videoView;
    private int SPLASH_DISPLAY_LENGTH = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Despite its name, this holds the screen size bucket from screenLayout, not an
        // orientation. Only SCREENLAYOUT_SIZE_LARGE gets landscape, so xlarge, normal and small
        // screens all fall to portrait.
        final int orientation = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

       // If device has a large screen, set the orientation to landscape

       if (orientation == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);

        } else {

            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Binding must follow setContentView so that logo and appname resolve from the inflated
        // layout; called earlier, they stay null and the setTypeface and startAnimation calls
        // below would throw.
        ButterKnife.bind(this);

        videoView = findViewById(R.id.videoView);

        Typeface face = Typeface.createFromAsset(getAssets(), "Fonts/CanelaBarkBoldPersonal.ttf");
        appname.setTypeface(face);

        final Animation zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_animation);
        logo.startAnimation(zoomInAnimation);

        // The Handler is created on the main thread, so run() executes on the UI thread after
        // SPLASH_DISPLAY_LENGTH milliseconds. Each branch calls finish() so the splash does not
        // stay on the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The comparison ignores case and looks only for "no"; any other stored value
                // counts as logged in.
                if (SharepreferenceDBHandler.getUserLogin(getApplicationContext()).equalsIgnoreCase("no")) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    int days = SharepreferenceDBHandler.getDataLoadingShift(SplashActivity.this);
                    // An interval of zero or less turns the expiry check off, so stored data is
                    // kept indefinitely.
                    if (days > 0) {
                        String date = SharepreferenceDBHandler.getDataLoadingDate(SplashActivity.this);
                        // Example: an interval of 3 and a stored date four days and two hours ago
                        // give i = 4, and 3 <= 4 triggers the reset. An unparsable date makes
                        // getdataDefference return 0, and since days > 0 here, it never triggers a
                        // reset.
                        int i = getdataDefference(date).intValue();
                        if (days <= i) {

                            // When offline, the flags and tables are left as they are, and
                            // ImportActivity is still started below.
                            if (UtilClass.isNetworkConnected(SplashActivity.this)) {

                                // All five API status flags go back to "0" in the same step that
                                // drops the matching tables below.
                                SharepreferenceDBHandler.setMovieCategoryApiStatus("0", SplashActivity.this);
                                SharepreferenceDBHandler.setMovieDataApiStatus("0", SplashActivity.this);
                                SharepreferenceDBHandler.setSeriesCategoryApiStatus("0", SplashActivity.this);
                                SharepreferenceDBHandler.setSeriesDataApiStatus("0", SplashActivity.this);
                                SharepreferenceDBHandler.setBackdropDataApiStatus("0",SplashActivity.this);

                                new MoviesDataBase(SplashActivity.this).dropALLMoviesDataTable();
                                new SeriesDataBase(SplashActivity.this).dropALLSeriesDataTable();
                                new BackdropMoviesSeriesDataBase(SplashActivity.this).DropBackDropTAble();
                            }
                        }
                    }

                    // Both the reset path and the no-reset path end here, so a logged-in user
                    // always reaches ImportActivity with this action.
                    Intent updateIntent = new Intent(SplashActivity.this, ImportActivity.class);
                    updateIntent.setAction(AppConst.ACTION_ALREADY_DATALOADED);
                    startActivity(updateIntent);
                    finish();
                }

            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is applied on every resume unless the stored language is "en", ignoring case.
        if (!SharepreferenceDBHandler.getLanguage(this).equalsIgnoreCase("en")) {
            UtilClass.setLocale(this);
        }
    }

    /**
     * Returns the whole days between now and endDate, which must match "yyyy-MM-dd HH:mm:ss". The
     * difference is absolute, so a date in the future counts like one in the past, and integer
     * division truncates: 1 day 23 hours gives 1. Any exception, such as a null or malformed
     * endDate, gives 0.
     */
    public Long getdataDefference(String endDate) {
        Long valueOf = Long.valueOf(-1);
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting the current time and parsing it back with the same pattern drops the
            // milliseconds, so both dates are compared at one-second precision.
            String formattedDate = df.format(c.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date strDate = dateFormat.parse(formattedDate);
            Date entryDate = dateFormat.parse(endDate);
            long different = Math.abs(strDate.getTime() - entryDate.getTime());
            // 86400000 is the number of milliseconds in a day (24 × 60 × 60 × 1000).
            long days = different / 86400000;
            Log.e("HERE", "HERE: " + days);
            return days;
        } catch (Exception e) {
            return 0L;
        }
    }

}
