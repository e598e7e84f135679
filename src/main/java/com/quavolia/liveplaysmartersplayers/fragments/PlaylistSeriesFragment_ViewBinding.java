/*
 * Fills PlaylistSeriesFragment's four view fields by id from the inflated layout and nulls them in
 * unbind. No click listeners are set, so unbinding only releases references. The constructor fails
 * on a missing or mistyped view, and a second unbind throws.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class PlaylistSeriesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that cleared value is what the guard checks to reject a repeated call.
   */
  private PlaylistSeriesFragment target;

  @UiThread
  public PlaylistSeriesFragment_ViewBinding(PlaylistSeriesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_playlist_found = Utils.findRequiredViewAsType(source, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistSeriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind hits the guard.
    this.target = null;

    target.recyclerView = null;
    target.tv_no_playlist_found = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
  }
}
