/*
 * Binds the RecyclerView, the no-playlist text and the two LinearLayouts of a PlaylistsFragment
 * from its inflated view, and nulls those fields in unbind.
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

public class PlaylistsFragment_ViewBinding implements Unbinder {
  private PlaylistsFragment target;

  @UiThread
  public PlaylistsFragment_ViewBinding(PlaylistsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view has a
    // different type. The fragment's background task relies on these fields being set before it
    // starts.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_playlist_found = Utils.findRequiredViewAsType(source, R.id.tv_no_playlist_found, "field 'tv_no_playlist_found'", TextView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistsFragment target = this.target;
    // The fields are cleared once, and any repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_playlist_found = null;
    target.ll_no_data_found = null;
    target.ll_progress = null;
  }
}
