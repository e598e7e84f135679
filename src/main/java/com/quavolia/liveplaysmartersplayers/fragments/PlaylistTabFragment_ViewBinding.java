/*
 * Binds the tab strip, the pager and two LinearLayouts of a PlaylistTabFragment from its inflated
 * view, and clears those four fields again in unbind.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class PlaylistTabFragment_ViewBinding implements Unbinder {
  private PlaylistTabFragment target;

  @UiThread
  public PlaylistTabFragment_ViewBinding(PlaylistTabFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so the layout must contain all four ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_movies = Utils.findRequiredViewAsType(source, R.id.ll_movies, "field 'll_movies'", LinearLayout.class);
    target.ll_series = Utils.findRequiredViewAsType(source, R.id.ll_series, "field 'll_series'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistTabFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll_movies = null;
    target.ll_series = null;
  }
}
