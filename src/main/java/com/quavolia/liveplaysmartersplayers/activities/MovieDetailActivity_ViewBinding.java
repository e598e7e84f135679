/*
 * Binds the views of the movie detail layout onto MovieDetailActivity's fields and wires its click
 * handling, then undoes both in unbind. The constructor looks up each view by id in a source view
 * tree, checks its type and stores it on the activity. Seventeen of these views also get a
 * debouncing click listener that forwards the clicked view to the activity's single onclick
 * method. Those clickable views are kept in this binding's own fields, so unbind can detach their
 * listeners after nulling each activity field it set. The binding is one-shot: a second unbind
 * throws.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quavolia.liveplaysmartersplayers.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private MovieDetailActivity target;

  /**
   * Raw references to every view that was given a click listener, held apart from the activity's
   * typed fields so unbind can still reach them after those fields are nulled.
   */
  private View rlVideolayoutView;
  private View ivPlayView;
  private View ivVideoimageView;
  private View ivBackView;
  private View llHeartFavouriteView;
  private View llDownloadView;
  private View llAddPlaylistView;
  private View rlMovieNameView;
  private View llInfoView;
  private View llPlayView;
  private View llMovieView;
  private View llFavouritesView;
  private View llPlaylistView;
  private View llSeriesView;
  private View tvPlaylistView;
  private View llWatchTailerView;
  private View llHomeView;

  /**
   * Convenience form that searches the activity's whole window through its decor view, so the
   * content view must already be set when it is called; otherwise the required lookups fail.
   */
  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class throws
   * IllegalStateException and nothing after it is bound. Removing one of these views from the
   * layout therefore breaks the activity when it opens. The target parameter is final because each
   * anonymous listener below captures it.
   */
  @UiThread
  public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
    this.target = target;
    // The quoted text is used only to build the error message when the view is missing or has the
    // wrong type.
    target.tv_movie_name = Utils.findRequiredViewAsType(source,R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_favourite = Utils.findRequiredViewAsType(source,R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    target.ll_movie_detail = Utils.findRequiredViewAsType(source,R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.tv_director = Utils.findRequiredViewAsType(source,R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source,R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source,R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source,R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source,R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source,R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_no_Detail_found = Utils.findRequiredViewAsType(source,R.id.tv_no_Detail_found, "field 'tv_no_Detail_found'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source,R.id.progress, "field 'progress'", ProgressBar.class);
    // One local variable is reused for every clickable view; it is reassigned before each listener
    // is attached.
    View view;
    // Clickable views are found untyped first and cast afterwards, because the untyped view is the
    // one stored below and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_videolayout, "field 'rl_videolayout' and method 'onclick'");
    target.rl_videolayout = Utils.castView(view,R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    // Kept so unbind can remove this listener, which holds a reference to the activity.
    rlVideolayoutView = view;
    // The debouncing listener calls doClick instead of onClick and drops a repeat click that
    // arrives before the previous one has been released on the main thread, which stops a double
    // tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the activity's one onclick method has
        // to tell the sources apart by that view; all seventeen listeners call this same method.
        target.onclick(p0);
      }
    });
    target.tv_download = Utils.findRequiredViewAsType(source,R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source,R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_relatedVideos = Utils.findRequiredViewAsType(source,R.id.ll_relatedVideos, "field 'll_relatedVideos'", LinearLayout.class);
    target.progress_relatedVideos = Utils.findRequiredViewAsType(source,R.id.progress_relatedVideos, "field 'progress_relatedVideos'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_related_movies = Utils.findRequiredViewAsType(source,R.id.tv_related_movies, "field 'tv_related_movies'", TextView.class);
    target.tv_no_related_movies_found = Utils.findRequiredViewAsType(source,R.id.tv_no_related_movies_found, "field 'tv_no_related_movies_found'", TextView.class);
    // The play icon uses the same handler as the video layout above and the video image below, so
    // all three reach the same onclick entry point.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onclick'");
    target.iv_play = Utils.castView(view,R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_videoimage, "field 'iv_videoimage' and method 'onclick'");
    target.iv_videoimage = Utils.castView(view,R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    ivVideoimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views bound without a listener, like this progress bar, are only assigned; unbind has
    // nothing to detach for them.
    target.video_progrssbar = Utils.findRequiredViewAsType(source,R.id.video_progrssbar, "field 'video_progrssbar'", ProgressBar.class);
    target.iv_favourite_heart = Utils.findRequiredViewAsType(source,R.id.iv_favourite_heart, "field 'iv_favourite_heart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view,R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heart_favourite, "field 'll_heart_favourite' and method 'onclick'");
    target.ll_heart_favourite = Utils.castView(view,R.id.ll_heart_favourite, "field 'll_heart_favourite'", LinearLayout.class);
    llHeartFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onclick'");
    target.ll_download = Utils.castView(view,R.id.ll_download, "field 'll_download'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'll_add_playlist' and method 'onclick'");
    target.ll_add_playlist = Utils.castView(view,R.id.ll_add_playlist, "field 'll_add_playlist'", LinearLayout.class);
    llAddPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The iv_down icon is bound for display only and gets no click listener.
    target.iv_down = Utils.findRequiredViewAsType(source,R.id.iv_down, "field 'iv_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_movie_name, "field 'rl_movie_name' and method 'onclick'");
    target.rl_movie_name = Utils.castView(view,R.id.rl_movie_name, "field 'rl_movie_name'", RelativeLayout.class);
    rlMovieNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_description = Utils.findRequiredViewAsType(source,R.id.ll_description, "field 'll_description'", LinearLayout.class);
    target.ll_director = Utils.findRequiredViewAsType(source,R.id.ll_director, "field 'll_director'", LinearLayout.class);
    target.ll_release_date = Utils.findRequiredViewAsType(source,R.id.ll_release_date, "field 'll_release_date'", LinearLayout.class);
    target.ll_duration = Utils.findRequiredViewAsType(source,R.id.ll_duration, "field 'll_duration'", LinearLayout.class);
    target.ll_genre = Utils.findRequiredViewAsType(source,R.id.ll_genre, "field 'll_genre'", LinearLayout.class);
    target.ll_cast = Utils.findRequiredViewAsType(source,R.id.ll_cast, "field 'll_cast'", LinearLayout.class);
    // The six ll_ rows bound just above are display containers without listeners, while this info
    // row receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onclick'");
    target.ll_info = Utils.castView(view,R.id.ll_info, "field 'll_info'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'll_play' and method 'onclick'");
    target.ll_play = Utils.castView(view,R.id.ll_play, "field 'll_play'", LinearLayout.class);
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view,R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view,R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view,R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view,R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both the text view and its ll_playlist container above carry listeners, so a tap on either
    // one reaches onclick.
    view = Utils.findRequiredView(source, R.id.tv_playlist, "field 'tv_playlist' and method 'onclick'");
    target.tv_playlist = Utils.castView(view,R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    tvPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The labels and icons bound from here on get no listeners, so clicks on them are handled only
    // where a clickable parent bound above is hit.
    target.tv_movie = Utils.findRequiredViewAsType(source,R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source,R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source,R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source,R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source,R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source,R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source,R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_tailler, "field 'll_watch_tailler' and method 'onclick'");
    target.ll_watch_tailler = Utils.castView(view,R.id.ll_watch_tailler, "field 'll_watch_tailler'", LinearLayout.class);
    llWatchTailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This container is bound as a plain field, while the option rows around it each carry their
    // own listener.
    target.ll_option_fav_pl_wt = Utils.findRequiredViewAsType(source,R.id.ll_option_fav_pl_wt, "field 'll_option_fav_pl_wt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view,R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source,R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source,R.id.tv_home, "field 'tv_home'", TextView.class);
    // The last required lookup; the activity is fully bound only if this one succeeds, since an
    // earlier failure throws before reaching it.
    target.iv_videoimage_motion = Utils.findRequiredViewAsType(source,R.id.iv_videoimage_motion, "field 'iv_videoimage_motion'", KenBurnsView.class);
  }

  /**
   * Subclasses overriding this must call it, or the activity fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind () {
    // The target is read into a local and the field is cleared before anything else, so a repeated
    // call fails fast at the check below.
    MovieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

    // Nulls each activity field the constructor set, in the same order, so the activity stops
    // holding the views after unbinding.
    target.tv_movie_name = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.tv_release_date = null;
    target.tv_duration = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_no_Detail_found = null;
    target.progress = null;
    target.rl_videolayout = null;
    target.tv_download = null;
    target.tv_description = null;
    target.ll_relatedVideos = null;
    target.progress_relatedVideos = null;
    target.recyclerView = null;
    target.tv_related_movies = null;
    target.tv_no_related_movies_found = null;
    target.iv_play = null;
    target.iv_videoimage = null;
    target.video_progrssbar = null;
    target.iv_favourite_heart = null;
    target.iv_back = null;
    target.ll_heart_favourite = null;
    target.ll_download = null;
    target.ll_add_playlist = null;
    target.iv_down = null;
    target.rl_movie_name = null;
    target.ll_description = null;
    target.ll_director = null;
    target.ll_release_date = null;
    target.ll_duration = null;
    target.ll_genre = null;
    target.ll_cast = null;
    target.ll_info = null;
    target.ll_play = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_playlist = null;
    target.ll_series = null;
    target.tv_playlist = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.tv_series = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.iv_movie = null;
    target.ll_watch_tailler = null;
    target.ll_option_fav_pl_wt = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.iv_videoimage_motion = null;

    // Each listener is detached before its reference is dropped, because the anonymous listener
    // captured the activity and would otherwise keep it reachable from the view.
    rlVideolayoutView.setOnClickListener(null);
    rlVideolayoutView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVideoimageView.setOnClickListener(null);
    ivVideoimageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llHeartFavouriteView.setOnClickListener(null);
    llHeartFavouriteView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llAddPlaylistView.setOnClickListener(null);
    llAddPlaylistView = null;
    rlMovieNameView.setOnClickListener(null);
    rlMovieNameView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    tvPlaylistView.setOnClickListener(null);
    tvPlaylistView = null;
    llWatchTailerView.setOnClickListener(null);
    llWatchTailerView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
