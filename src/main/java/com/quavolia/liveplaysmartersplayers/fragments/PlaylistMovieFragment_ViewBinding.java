/*
 * Fills PlaylistMovieFragment's four view fields from the inflated layout by id and clears them
 * again on unbind. No click listeners are attached, so unbinding only drops references. A missing
 * view or one of the wrong type makes the constructor fail, and calling unbind twice throws.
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

public class PlaylistMovieFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the start of unbind uses it to catch a second call.
   */
  private PlaylistMovieFragment target;

  @UiThread
  public PlaylistMovieFragment_ViewBinding(PlaylistMovieFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_playlist_found = Utils.findRequiredViewAsType(source, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated unbind fails at the guard.
    this.target = null;

    target.recyclerView = null;
    target.tv_no_playlist_found = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
  }
}
