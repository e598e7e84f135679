/*
 * Binds four views of a FavMovieSeriesCatFragment layout into the fragment's fields and clears
 * them again. The constructor looks up each required view by id and casts it to the field's type,
 * and unbind() sets those fields back to null and forgets the target, so it can run only once.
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

public class FavMovieSeriesCatFragment_ViewBinding implements Unbinder {
  private FavMovieSeriesCatFragment target;

  @UiThread
  public FavMovieSeriesCatFragment_ViewBinding(FavMovieSeriesCatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from source
    // or the view has another type.
    target.tv_no_data_found = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tv_no_data_found'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavMovieSeriesCatFragment target = this.target;
    // A second unbind() finds target already null and fails here; the target reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data_found = null;
    target.recyclerView = null;
    target.ll_progress = null;
    target.ll_no_data_found = null;
  }
}
