/*
 * Finds PlayListSubCatActivity's views under a root view, fills twenty-two activity fields and
 * attaches debounced click listeners to eight of them, all forwarding the clicked view to the
 * single onclick method. Every clickable view is also bound to a field, unlike iv_back in
 * FavSeriesSubCatActivity_ViewBinding. The eight views are held here so unbind can detach
 * listeners after it has nulled the fields. Binding happens once in the constructor, and unbind
 * works only once.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

/**
 * Binds PlayListSubCatActivity's views and sends the clicks of its @OnClick ids to onclick.
 */
public class PlayListSubCatActivity_ViewBinding implements Unbinder {
  private PlayListSubCatActivity target;

  /**
   * References to the eight clickable views; they outlive the activity fields during unbind, which
   * needs them to remove listeners.
   */
  private View ivBackView;

  private View ivOptionView;

  private View ivSortBigView;

  private View llMovieView;

  private View llSeriesView;

  private View llFavouritesView;

  private View llPlaylistView;

  private View llHomeView;

  @UiThread
  public PlayListSubCatActivity_ViewBinding(PlayListSubCatActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor belongs after
    // setContentView; a missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayListSubCatActivity_ViewBinding(final PlayListSubCatActivity target, View source) {
    this.target = target;

    // Temporary slot reused for each clickable view between its lookup, its listener and its held
    // reference.
    View view;
    // Field-only views are found and cast in one call; a missing id or wrong type throws with the
    // quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_movie_found = Utils.findRequiredViewAsType(source, R.id.tv_no_movie_found, "field 'tv_no_movie_found'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    // Split lookup: the uncast View goes to the held reference and listener, the cast copy to the
    // activity's field, both the same object.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
    target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
    ivOptionView = view;
    // Debounced: a click arriving before clicks are re-enabled after the last one never reaches
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured final target ties the view to the activity until unbind clears this
        // listener.
        target.onclick(p0);
      }
    });
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    // iv_sort_big is the one clickable view here with no counterpart in the other bindings; it
    // reports to onclick with its own id.
    view = Utils.findRequiredView(source, R.id.iv_sort_big, "field 'iv_sort_big' and method 'onclick'");
    target.iv_sort_big = Utils.castView(view, R.id.iv_sort_big, "field 'iv_sort_big'", ImageView.class);
    ivSortBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
    // The five ll_ layouts below each get a field and a listener; their image and text views above
    // are field-only.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListSubCatActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this object drops its link to the activity even though the
    // fields are nulled afterwards.
    this.target = null;

    // All twenty-two fields go null; code in the activity that runs after unbind must not use
    // them.
    target.recyclerView = null;
    target.tv_no_movie_found = null;
    target.tv_title = null;
    target.tv_movie = null;
    target.tv_series = null;
    target.tv_favourites = null;
    target.tv_playlist = null;
    target.tv_home = null;
    target.iv_option = null;
    target.iv_movie = null;
    target.iv_series = null;
    target.iv_sort_big = null;
    target.iv_back = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.iv_home = null;
    target.ll_no_data_found = null;
    target.ll_movie = null;
    target.ll_series = null;
    target.ll_favourites = null;
    target.ll_home = null;
    target.ll_playlist = null;

    // Listeners come off in the declaration order of the held references; removing them stops the
    // views from keeping the activity through the captured target, then the references themselves
    // are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivSortBigView.setOnClickListener(null);
    ivSortBigView = null;
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llFavouritesView.setOnClickListener(null);
    llFavouritesView = null;
    llPlaylistView.setOnClickListener(null);
    llPlaylistView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
