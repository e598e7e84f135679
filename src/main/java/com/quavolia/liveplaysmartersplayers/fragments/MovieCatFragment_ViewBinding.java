/*
 * Wires MovieCatFragment's view fields to the views in an inflated layout and sends clicks from
 * four of those views to the fragment's onclick method. The constructor looks up each required
 * view by id in source, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the raw view in a field of its own so that unbind can detach the listener
 * later. unbind reverses all of this and may run only once per binding; a second call throws.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class MovieCatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker the guard in unbind checks to detect a
   * repeated call.
   */
  private MovieCatFragment target;

  /**
   * These four fields hold the clickable views as plain View references, apart from the fragment's
   * fields, so unbind can still remove their listeners after it has nulled the target's fields.
   */
  private View ivSearchView;

  private View ivCancelView;

  private View ivOptionView;

  private View ivSearchiconView;

  @UiThread
  public MovieCatFragment_ViewBinding(final MovieCatFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_movie_cat_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_cat_found, "field 'tv_no_movie_cat_found'", TextView.class);
    target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
    // The lookup and the cast are done in two steps so the uncast view can be kept and given a
    // listener. The description string names both the field and the method, so a failed lookup
    // reports what needed this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops rapid repeated clicks before it forwards the clicked view to
    // the fragment's single onclick handler. That handler has to tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
    target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    // iv_searchicon is bound only for its click, so no fragment field receives it.
    // ivSearchiconView is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_searchicon, "method 'onclick'");
    ivSearchiconView = view;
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
    MovieCatFragment target = this.target;
    // A second unbind on the same binding fails here instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so even a call that fails partway through
    // leaves the guard set for the next call.
    this.target = null;

    target.recyclerView = null;
    target.tv_no_movie_cat_found = null;
    target.ll_search_appbar = null;
    target.iv_search = null;
    target.iv_cancel = null;
    target.et_searchText = null;
    target.rl_appbar = null;
    target.swipeRefreshLayout = null;
    target.tv_title = null;
    target.iv_option = null;
    target.ll_no_data_found = null;

    // Listeners are removed before the references are dropped, so these views stop calling into a
    // fragment whose bindings are gone.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivSearchiconView.setOnClickListener(null);
    ivSearchiconView = null;
  }
}
