/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up nine views
 * by id in source and writes each into the matching fragment field. unbind then sets those fields
 * back to null. The fragment reference is kept only between the two calls, so each instance must
 * bind once and unbind once, in that order.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the
    // requested type, so a layout that lacks any of these nine views fails while binding rather
    // than later, when the field is first used.
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.recyclerViewRecentSeries = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecentSeries, "field 'recyclerViewRecentSeries'", RecyclerView.class);
    target.recyclerViewRecentMovie = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecentMovie, "field 'recyclerViewRecentMovie'", RecyclerView.class);
    target.ll_outer_recent_movie = Utils.findRequiredViewAsType(source, R.id.ll_outer_recent_movie, "field 'll_outer_recent_movie'", LinearLayout.class);
    target.ll_outer_recent_series = Utils.findRequiredViewAsType(source, R.id.ll_outer_recent_series, "field 'll_outer_recent_series'", LinearLayout.class);
    target.rl_backdrop = Utils.findRequiredViewAsType(source, R.id.rl_backdrop, "field 'rl_backdrop'", RelativeLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.outer_nested_view = Utils.findRequiredViewAsType(source, R.id.outer_nested_view, "field 'outer_nested_view'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to these views once unbinding is
    // done.
    target.ll_progress = null;
    target.recyclerViewRecentSeries = null;
    target.recyclerViewRecentMovie = null;
    target.ll_outer_recent_movie = null;
    target.ll_outer_recent_series = null;
    target.rl_backdrop = null;
    target.ll_no_data_found = null;
    target.outer_nested_view = null;
    target.viewPager = null;
  }
}
