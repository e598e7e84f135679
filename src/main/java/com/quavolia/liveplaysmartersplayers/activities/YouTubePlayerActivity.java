/*
 * Shows a trailer by loading the embed page for the given video id in a full-screen WebView, and
 * passes the activity's pause, resume and destroy on to that WebView so playback follows the
 * screen.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

/**
 * Plays the trailer whose video id comes in the extra AppConst.YOUTUBE_TRAILER, in a WebView on
 * the embed address of that id.
 */
public class YouTubePlayerActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trailerId = getIntent().getStringExtra(AppConst.YOUTUBE_TRAILER);
        // A missing or blank id closes the screen at once with a toast; webView then stays null,
        // which is why each lifecycle method checks it before use.
        if (trailerId == null || trailerId.trim().isEmpty()) {
            UtilClass.showtoast(this, "No Trailer Available");
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page's autoplay parameter start the video without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + trailerId.trim() + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
