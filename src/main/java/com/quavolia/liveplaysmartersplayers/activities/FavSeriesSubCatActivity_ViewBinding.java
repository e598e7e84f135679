/*
 * Looks up FavSeriesSubCatActivity's views under one root view, writes them into the activity's
 * fields and puts a click listener on each of seven views. Each listener forwards the clicked view
 * to the activity's single onclick, which must tell them apart by id. The clickable views are also
 * kept here, because unbind must detach their listeners after it has nulled the activity's fields.
 * Binding happens once per instance in the constructor, and unbind may run once.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

/**
 * Binds FavSeriesSubCatActivity's views and sends the clicks of its @OnClick ids to onclick.
 * iv_back has no field, so it gets only the listener.
 */
public class FavSeriesSubCatActivity_ViewBinding implements Unbinder {
  private FavSeriesSubCatActivity target;

  /**
   * Each held view below is one that got a click listener; these references let unbind detach the
   * listener without going through the activity.
   */
  private View ivBackView;

  private View llHomeView;

  private View llMovieView;

  private View llSeriesView;

  private View llPlaylistView;

  private View llFavouritesView;

  private View ivOptionView;

  @UiThread
  public FavSeriesSubCatActivity_ViewBinding(FavSeriesSubCatActivity target) {
    // Passing the decor view means every lookup searches the whole window, so the layout must be
    // inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavSeriesSubCatActivity_ViewBinding(final FavSeriesSubCatActivity target, View source) {
    this.target = target;

    // Shared slot for each clickable view: it is found as a plain View, given a listener, then
    // overwritten by the next clickable lookup.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Finding and casting are split for clickable views so the same object gets both the field and
    // the listener; a missing id or a view of another type throws with the quoted description in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    // A click is passed on only if no other debounced click has been handled since clicks were
    // last re-enabled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener keeps the final target, so the activity stays reachable from the
        // view until unbind clears the listener.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_no_fav_found = Utils.findRequiredViewAsType(source, R.id.tv_no_fav_found, "field 'tv_no_fav_found'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This lookup still throws if the id is absent even though nothing is cast; ivBackView is the
    // only reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavSeriesSubCatActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the activity once unbind has
    // begun.
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind; any code in the activity that
    // touches them afterwards sees null.
    target.tv_title = null;
    target.swipeRefreshLayout = null;
    target.ll_progress = null;
    target.ll_no_data_found = null;
    target.recyclerView = null;
    target.ll_home = null;
    target.ll_movie = null;
    target.tv_no_fav_found = null;
    target.ll_series = null;
    target.ll_playlist = null;
    target.ll_search = null;
    target.tv_home = null;
    target.tv_movie = null;
    target.tv_series = null;
    target.tv_favourites = null;
    target.tv_playlist = null;
    target.iv_favourite = null;
    target.iv_movie = null;
    target.iv_series = null;
    target.iv_home = null;
    target.iv_playlist = null;
    target.ll_favourites = null;
    target.iv_option = null;

    // Removing each listener breaks the link from view to activity through the anonymous listener;
    // the held views are then dropped too. These calls rely on the constructor having finished,
    // since every held view is set there.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
  }
}
