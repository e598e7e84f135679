/*
 * Binds the dashboard activity's views from its layout into the activity's fields, and routes
 * clicks on seventeen of those views to the activity's single onclick method, which tells them
 * apart by the clicked view. The constructor looks up each id under a root view and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field of its own,
 * so unbind can detach the listener later. unbind undoes this work: it clears every activity field
 * it set, removes each listener, and succeeds only once per instance.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

import softpro.naseemali.ShapedNavigationView;

public class NewDashboardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a null value is how a
   * second unbind call is detected.
   */
  private NewDashboardActivity target;

  /**
   * These view fields are held only so unbind can remove their click listeners. Each view here is
   * also stored in the matching field on the activity.
   */
  private View ivMenuView;
  private View llMovieView;
  private View llFavouritesView;
  private View llPlaylistView;
  private View llSeriesView;
  private View llMenuView;
  private View llSortView;
  private View tvLogoutView;
  private View tvRefeshMovieView;
  private View tvAccountInfoView;
  private View tvSettingView;
  private View tvNavSeriesView;
  private View tvNavMovieView;
  private View llHomeView;
  private View llMainSearchView;
  private View tvNavHomeView;
  private View ivSortView;

  @UiThread
  public NewDashboardActivity_ViewBinding(NewDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDashboardActivity_ViewBinding(final NewDashboardActivity target, View source) {
    this.target = target;

    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawer'", DrawerLayout.class);
    // A clickable view is looked up once as a plain View and then cast for the field. This way the
    // listener, the private field and the activity field all refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onclick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    ivMenuView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a fast double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seventeen listeners call this same method, so the activity must branch on the
        // clicked view's id to decide what to do.
        target.onclick(clicked);
      }
    });
    // Views bound without a listener, like this title, are only read or changed by the activity's
    // own code.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bottom_navigation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_navigation, "field 'll_bottom_navigation'", LinearLayout.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    // The layout element with this id must be a ShapedNavigationView or a subclass of it, or the
    // typed lookup throws.
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", ShapedNavigationView.class);
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu' and method 'onclick'");
    target.ll_menu = Utils.castView(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onclick'");
    target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The bound fields are not in layout order. Any missing id throws at the point where it is
    // looked up, and the fields after it are not assigned.
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onclick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refesh_movie, "field 'tv_refesh_movie' and method 'onclick'");
    target.tv_refesh_movie = Utils.castView(view, R.id.tv_refesh_movie, "field 'tv_refesh_movie'", TextView.class);
    tvRefeshMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "field 'tv_account_info' and method 'onclick'");
    target.tv_account_info = Utils.castView(view, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
    tvAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onclick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav_series, "field 'tv_nav_series' and method 'onclick'");
    target.tv_nav_series = Utils.castView(view, R.id.tv_nav_series, "field 'tv_nav_series'", TextView.class);
    tvNavSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_movie, "field 'tv_nav_movie' and method 'onclick'");
    target.tv_nav_movie = Utils.castView(view, R.id.tv_nav_movie, "field 'tv_nav_movie'", TextView.class);
    tvNavMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_search, "field 'll_main_search' and method 'onclick'");
    target.ll_main_search = Utils.castView(view, R.id.ll_main_search, "field 'll_main_search'", LinearLayout.class);
    llMainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nav_home, "field 'tv_nav_home' and method 'onclick'");
    target.tv_nav_home = Utils.castView(view, R.id.tv_nav_home, "field 'tv_nav_home'", TextView.class);
    tvNavHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'iv_sort' and method 'onclick'");
    target.iv_sort = Utils.castView(view, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the activity's fields below can
    // still be cleared through it.
    NewDashboardActivity target = this.target;
    // A second unbind finds target already null and throws here, before touching any view that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views. This lets the view tree be
    // collected even if the activity object outlives it.
    target.drawer = null;
    target.iv_menu = null;
    target.tv_title = null;
    target.ll_bottom_navigation = null;
    target.tv_playlist = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.nav_view = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_playlist = null;
    target.ll_series = null;
    target.ll_menu = null;
    target.ll_sort = null;
    target.tv_series = null;
    target.tv_logout = null;
    target.tv_refesh_movie = null;
    target.tv_account_info = null;
    target.tv_setting = null;
    target.tv_appname = null;
    target.tv_nav_series = null;
    target.tv_nav_movie = null;
    target.iv_movie = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.ll_home = null;
    target.ll_main_search = null;
    target.iv_home = null;
    target.tv_home = null;
    target.tv_nav_home = null;
    target.iv_sort = null;

    // Each anonymous listener captures the final target, so removing listeners cuts the views'
    // references back to the activity. After this the private field is nulled so the binding holds
    // no view either.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvRefeshMovieView.setOnClickListener(null);
    tvRefeshMovieView = null;
    tvAccountInfoView.setOnClickListener(null);
    tvAccountInfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvNavSeriesView.setOnClickListener(null);
    tvNavSeriesView = null;
    tvNavMovieView.setOnClickListener(null);
    tvNavMovieView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMainSearchView.setOnClickListener(null);
    llMainSearchView = null;
    tvNavHomeView.setOnClickListener(null);
    tvNavHomeView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
