/*
 * Connects the favourite-series fragment's fields to the views in its inflated layout and routes
 * clicks on its four icon views to the fragment's onclick handler. The constructor looks up each
 * view by id and fails with an exception if a required view is missing or has the wrong type. It
 * also keeps the clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener and may be called only once.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

@SuppressWarnings("unchecked")
public class FavoriteSeriesFragment_ViewBinding implements Unbinder {
  private FavoriteSeriesFragment target;

  private View ivSearchView;
  private View ivCancelView;
  private View ivSearchIconView;
  private View ivOptionView;

  /**
   * Must run on the UI thread against the fragment's root view; the fragment's annotated fields
   * are usable only after this returns.
   */
  @UiThread
  public FavoriteSeriesFragment_ViewBinding(final FavoriteSeriesFragment target, View source) {
    this.target = target;

    View view;
    target.tv_no_fav_found = Utils.findRequiredViewAsType(source, R.id.tv_no_fav_found, "field 'tv_no_fav_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    // Each clickable view is looked up once, kept for unbind, cast into the fragment field and
    // given a listener; the description string names the field and method in the error if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has processed the first one. This keeps a quick double tap from running onclick twice, for
    // example opening two menus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "field 'iv_searchicon' and method 'onclick'");
    target.iv_searchicon = Utils.castView(view, R.id.iv_searchicon, "field 'iv_searchicon'", ImageView.class);
    ivSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteSeriesFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer references the fragment once unbind finishes.
    this.target = null;

    target.tv_no_fav_found = null;
    target.recyclerView = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.iv_searchicon = null;
    target.rl_appbar = null;
    target.tv_title = null;
    target.iv_option = null;
    target.ll_no_data_found = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivSearchIconView.setOnClickListener(null);
    ivSearchIconView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
  }
}
