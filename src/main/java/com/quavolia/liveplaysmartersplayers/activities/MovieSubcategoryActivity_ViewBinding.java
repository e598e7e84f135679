/*
 * Finds MovieSubcategoryActivity's views under a root view, fills thirty-two activity fields and
 * gives fourteen of those views a debounced listener that hands the clicked view to onclick. Back,
 * option, search and search icon each appear as both a layout and an image that share onclick, so
 * that method tells them apart by view id. The clickable views are kept in this object so unbind
 * can first null the activity's fields and then detach every listener. Construction binds once,
 * and unbind may be called once.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

/**
 * Binds MovieSubcategoryActivity's views and sends the clicks of its @OnClick ids to onclick.
 */
public class MovieSubcategoryActivity_ViewBinding implements Unbinder {
  private MovieSubcategoryActivity target;

  /**
   * One held reference per clickable view; unbind needs them because the activity's fields are
   * nulled before the listeners are removed.
   */
  private View llBackView;

  private View ivBackView;

  private View llOptionView;

  private View ivOptionView;

  private View llSearchView;

  private View ivSearchView;

  private View llSearchiconView;

  private View ivSearchiconView;

  private View ivCancelView;

  private View llFavouritesView;

  private View llHomeView;

  private View llMovieView;

  private View llPlaylistView;

  private View llSeriesView;

  @UiThread
  public MovieSubcategoryActivity_ViewBinding(MovieSubcategoryActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set already; a required
    // id that is missing throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works: lookups search only below source, so anything not inside that tree makes
   * the required lookup throw.
   */
  @UiThread
  public MovieSubcategoryActivity_ViewBinding(final MovieSubcategoryActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup: each one finds a plain View, stores a cast copy in the
    // activity and keeps the same object for unbind.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The quoted description names both the field and onclick, and appears in the exception if the
    // id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    // Each listener forwards only the clicked view, so all fourteen handlers share onclick; a
    // click that follows another before clicks are re-enabled is dropped by the debouncing base
    // class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured, keeping the activity reachable from the view until this
        // listener is cleared.
        target.onclick(p0);
      }
    });
    // iv_searchicon and ll_searchicon both forward to onclick, as do iv_search and ll_search
    // further down, so search has four clickable entry points.
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "field 'iv_searchicon' and method 'onclick'");
    target.iv_searchicon = Utils.castView(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
    ivSearchiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain fields such as the search text box get no listener; they are found and cast in a
    // single call.
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_searchicon, "field 'll_searchicon' and method 'onclick'");
    target.ll_searchicon = Utils.castView(view, R.id.ll_searchicon, "field 'll_searchicon'", LinearLayout.class);
    llSearchiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These image and text views get no listener; clicks for home, favourites, movie, series and
    // playlist are wired on the ll_ layouts below.
    target.tv_no_movie_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_found, "field 'tv_no_movie_found'", TextView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_back here and ll_back below both report to onclick with different ids, so a change to
    // back handling in onclick must cover both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each lookup is independent, so binding order has no effect on the result; ll_back, ll_option
    // and ll_search come after tv_title.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option, "field 'll_option' and method 'onclick'");
    target.ll_option = Utils.castView(view, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    llOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_search is clickable here, while in FavSeriesSubCatActivity_ViewBinding the same id is
    // field-only.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onclick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The last three containers are field-only; nothing in this class reacts to clicks on them.
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSubcategoryActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of detaching
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding object stops referencing the activity.
    this.target = null;

    // Every bound field is nulled, including the clickable ones, whose views stay reachable only
    // through the held references below.
    target.recyclerView = null;
    target.iv_cancel = null;
    target.iv_searchicon = null;
    target.et_searchText = null;
    target.ll_searchicon = null;
    target.tv_no_movie_found = null;
    target.iv_menu = null;
    target.iv_home = null;
    target.iv_favourite = null;
    target.iv_movie = null;
    target.iv_series = null;
    target.iv_playlist = null;
    target.tv_home = null;
    target.tv_playlist = null;
    target.tv_favourites = null;
    target.tv_movie = null;
    target.tv_series = null;
    target.ll_home = null;
    target.ll_favourites = null;
    target.ll_movie = null;
    target.ll_series = null;
    target.ll_playlist = null;
    target.iv_back = null;
    target.iv_search = null;
    target.iv_option = null;
    target.tv_title = null;
    target.ll_back = null;
    target.ll_option = null;
    target.ll_search = null;
    target.rl_appbar = null;
    target.ll_search_appbar = null;
    target.ll_no_data_found = null;

    // Each listener is removed before its reference is dropped, which cuts the path from view to
    // activity through the captured target; this order follows the field declarations, not the
    // binding order.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llOptionView.setOnClickListener(null);
    llOptionView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llSearchiconView.setOnClickListener(null);
    llSearchiconView = null;
    ivSearchiconView.setOnClickListener(null);
    ivSearchiconView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
  }
}
