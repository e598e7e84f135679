/*
 * Sets the app theme before the player layout is inflated, reads a stream id, movie name,
 * container extension and image URL from the launching intent, and builds a movie base URL from
 * the stored server URL and login. It then calls playVideoFirstTime.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

public class MoviePlayerActivity extends AppCompatActivity {
    String categoryId = "";
    String movieName = "";
    String stream_type = "";
    int stream_id = 0;
    String stream_icon = "";
    /**
     * This initial value lasts only until onCreate, which overwrites it from the intent.
     */
    String ContainerExtension = "mp4";
    String url = "";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_movie_player);
        context = this;
        Intent intent = getIntent();
        // A missing streamId extra gives 0, while a missing string extra gives null.
        stream_id = intent.getIntExtra("streamId", 0);
        movieName = intent.getStringExtra("MovieName");
        ContainerExtension = intent.getStringExtra("ContainerExtension");
        stream_icon = intent.getStringExtra("ImageUrl");
        url = UserInfoSharePreferenceHandler.getServerUrl(this);
        // With a stored server URL S, username U and password P, this yields S + "movie/U/P/"
        // before formatting.
        url = url + "movie/" + UserInfoSharePreferenceHandler.getUsername(this) + "/" + UserInfoSharePreferenceHandler.getPassword(this) + "/";
        url = UtilClass.getFormattedUrl(url);
        playVideoFirstTime();
    }

    public void playVideoFirstTime() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
