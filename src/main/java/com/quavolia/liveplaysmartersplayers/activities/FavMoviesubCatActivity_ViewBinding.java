/*
 * Connects FavMoviesubCatActivity's annotated view fields to the views in its layout and attaches
 * click listeners to seven of them, iv_option, iv_back, ll_movie, ll_favourites, ll_playlist,
 * ll_series and ll_home. Every listener passes the tapped view itself to the activity's single
 * onclick method. Each clickable view is also kept in a private field, so unbind can detach its
 * listener after the activity's fields are nulled. unbind clears the target first and throws if it
 * is called again.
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

public class FavMoviesubCatActivity_ViewBinding implements Unbinder {
  private FavMoviesubCatActivity target;

  /**
   * These seven references exist only so unbind can remove their listeners.
   */
  private View ivOptionView;

  private View ivBackView;

  private View llMovieView;

  private View llFavouritesView;

  private View llPlaylistView;

  private View llSeriesView;

  private View llHomeView;

  @UiThread
  public FavMoviesubCatActivity_ViewBinding(FavMoviesubCatActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavMoviesubCatActivity_ViewBinding(final FavMoviesubCatActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn; its value is copied into the
    // matching private field before the variable is reassigned.
    View view;
    // Views that are only displayed, not tapped, are found and type-checked in one call.
    target.tv_no_fav_found = Utils.findRequiredViewAsType(source, R.id.tv_no_fav_found, "field 'tv_no_fav_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is found as a View, cast into the activity's field, then saved and given a
    // listener, so a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOptionView = view;
    // Taps are debounced so that rapid repeats collapse, and the tapped view is passed on so the
    // shared onclick receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // The navigation rows below follow the same find, cast, save and listen sequence as the option
    // and back icons.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    // The home row is bound last among the clickable views, with the same steps as the other rows.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    // The swipe-to-refresh container is only bound here; no listener is attached to it in this
    // class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavMoviesubCatActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the seven clickable views, whose listeners are
    // removed next through the saved references.
    target.tv_no_fav_found = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.iv_option = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
    target.iv_back = null;
    target.iv_search = null;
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
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.swipeRefreshLayout = null;

    // Each listener is detached and its reference dropped, so no tap can reach the activity after
    // its views are cleared.
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
