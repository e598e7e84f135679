/*
 * Connects a FavoriteTabFragment to the views of its inflated layout: the constructor looks up
 * four views by id and stores them in the fragment's fields, and unbind clears them again. Each
 * instance binds once and unbinds once, in that order, because unbind drops its stored fragment
 * reference.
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

public class FavoriteTabFragment_ViewBinding implements Unbinder {
  private FavoriteTabFragment target;

  @UiThread
  public FavoriteTabFragment_ViewBinding(FavoriteTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails here at once.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_movies = Utils.findRequiredViewAsType(source, R.id.ll_movies, "field 'll_movies'", LinearLayout.class);
    target.ll_series = Utils.findRequiredViewAsType(source, R.id.ll_series, "field 'll_series'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteTabFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll_movies = null;
    target.ll_series = null;
  }
}
