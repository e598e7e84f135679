/*
 * Binds the views of a series-detail layout into fields of NewSeriesDetailActivity through Butter
 * Knife's Utils and routes clicks on 18 of them to the activity's onclick method. The constructor
 * looks up each id under a source view, casts it to the declared widget type and stores it on the
 * activity. For each view that gets a listener, it also keeps its own reference so that unbind can
 * detach the listener later. The constructor runs once and unbind at most once after it; a second
 * unbind throws. Between those calls the activity's view fields are non-null.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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

/**
 * One instance covers one binding pass. It owns references to the activity and to every clicked
 * view until unbind releases them.
 */
public class NewSeriesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as proof that the bindings were
   * already cleared.
   */
  private NewSeriesDetailActivity target;

  /**
   * These 18 fields repeat the activity's references to the views that get listeners. unbind nulls
   * the activity's fields before it removes listeners, and needs these copies to reach the views.
   */
  private View tvSeasonTitleClickable;
  private View tvSeriesNameClickable;
  private View llSeasonTitleClickable;
  private View tvFavouriteClickable;
  private View viewPagerClickable;
  private View ivDownClickable;
  private View rlVideolayoutClickable;
  private View ivBackClickable;
  private View ivPlayClickable;
  private View llSeasonFocusClickable;
  private View llHeartFavouriteClickable;
  private View llMovieClickable;
  private View llFavouritesClickable;
  private View llAddPlaylistClickable;
  private View llSeriesClickable;
  private View llPlaylistClickable;
  private View llWatchTaillerClickable;
  private View llHomeClickable;

  /**
   * Convenience entry for an activity: it binds against the whole window.
   */
  @UiThread
  public NewSeriesDetailActivity_ViewBinding(NewSeriesDetailActivity target) {
    // The decor view is the root of the window, so every id is searched across the full hierarchy.
    // The layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs each lookup in the order written. If an id is absent, or a view has another type, Butter
   * Knife throws IllegalStateException, and the fields assigned before that point stay set.
   */
  @UiThread
  public NewSeriesDetailActivity_ViewBinding(final NewSeriesDetailActivity target, View source) {
    this.target = target;

    // The local `view` is reused for every clickable entry. It holds the raw View so the same
    // object can be cast for the field, kept for unbind and given a listener.
    View view;
    // The description string only feeds the exception message, naming both the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_season_title, "field 'tv_season_title' and method 'onclick'");
    target.tv_season_title = Utils.castView(view, R.id.tv_season_title, "field 'tv_season_title'", TextView.class);
    tvSeasonTitleClickable = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been released, then calls doClick. Rapid double taps therefore reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onclick with the clicked view. The activity has to
        // tell sources apart, for example by v.getId(). The anonymous class captures `target`, so
        // each view holds the activity through its listener until unbind clears it.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_series_name, "field 'tv_series_name' and method 'onclick'");
    target.tv_series_name = Utils.castView(view, R.id.tv_series_name, "field 'tv_series_name'", TextView.class);
    tvSeriesNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season_title, "field 'll_season_title' and method 'onclick'");
    target.ll_season_title = Utils.castView(view, R.id.ll_season_title, "field 'll_season_title'", LinearLayout.class);
    llSeasonTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "field 'tv_favourite' and method 'onclick'");
    target.tv_favourite = Utils.castView(view, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    tvFavouriteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views that only need a field, with no listener, use findRequiredViewAsType, which does the
    // find and the cast in one step. No private reference is kept, because unbind has nothing to
    // detach from them.
    target.ll_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.ll_other_data = Utils.findRequiredViewAsType(source, R.id.ll_other_data, "field 'll_other_data'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    // The ViewPager takes a plain click listener like the other clickable views. Whether a swipe
    // or a child view consumes the touch first is up to the pager, not this code.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onclick'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The scroll container is bound for field access only. Its content views are bound separately
    // above, by their own ids.
    target.nested_other_data = Utils.findRequiredViewAsType(source, R.id.nested_other_data, "field 'nested_other_data'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onclick'");
    target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
    ivDownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_videolayout, "field 'rl_videolayout' and method 'onclick'");
    target.rl_videolayout = Utils.castView(view, R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    rlVideolayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ll_director = Utils.findRequiredViewAsType(source, R.id.ll_director, "field 'll_director'", LinearLayout.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.ll_genre = Utils.findRequiredViewAsType(source, R.id.ll_genre, "field 'll_genre'", LinearLayout.class);
    target.ll_cast = Utils.findRequiredViewAsType(source, R.id.ll_cast, "field 'll_cast'", LinearLayout.class);
    target.ll_plot = Utils.findRequiredViewAsType(source, R.id.ll_plot, "field 'll_plot'", LinearLayout.class);
    target.ll_release_date = Utils.findRequiredViewAsType(source, R.id.ll_release_date, "field 'll_release_date'", LinearLayout.class);
    // The back image is bound and wired like any other clickable view. What a click does is
    // decided entirely inside the activity's onclick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The progress container is only bound. Showing and hiding it is left to the activity.
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onclick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season_focus, "field 'll_season_focus' and method 'onclick'");
    target.ll_season_focus = Utils.castView(view, R.id.ll_season_focus, "field 'll_season_focus'", LinearLayout.class);
    llSeasonFocusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rl_new_series_outer = Utils.findRequiredViewAsType(source, R.id.rl_new_series_outer, "field 'rl_new_series_outer'", RelativeLayout.class);
    target.iv_favourite_heart = Utils.findRequiredViewAsType(source, R.id.iv_favourite_heart, "field 'iv_favourite_heart'", ImageView.class);
    // The id and the field name differ here: the view with id ll_heart_favourite is stored in the
    // field ll_heart_favouritel. The description string uses the field name, so error messages
    // show the field spelling.
    view = Utils.findRequiredView(source, R.id.ll_heart_favourite, "field 'll_heart_favouritel' and method 'onclick'");
    target.ll_heart_favouritel = Utils.castView(view, R.id.ll_heart_favourite, "field 'll_heart_favouritel'", LinearLayout.class);
    llHeartFavouriteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onclick'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourites, "field 'll_favourites' and method 'onclick'");
    target.ll_favourites = Utils.castView(view, R.id.ll_favourites, "field 'll_favourites'", LinearLayout.class);
    llFavouritesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_playlist, "field 'll_add_playlist' and method 'onclick'");
    target.ll_add_playlist = Utils.castView(view, R.id.ll_add_playlist, "field 'll_add_playlist'", LinearLayout.class);
    llAddPlaylistClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'll_series' and method 'onclick'");
    target.ll_series = Utils.castView(view, R.id.ll_series, "field 'll_series'", LinearLayout.class);
    llSeriesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Labels and icons for the navigation entries are bound without listeners. Their clickable
    // parent layouts (ll_movie, ll_favourites, ll_series, ll_playlist, ll_home) receive the
    // clicks.
    target.tv_movie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_series = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tv_series'", TextView.class);
    target.iv_series = Utils.findRequiredViewAsType(source, R.id.iv_series, "field 'iv_series'", ImageView.class);
    target.iv_favourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    target.iv_playlist = Utils.findRequiredViewAsType(source, R.id.iv_playlist, "field 'iv_playlist'", ImageView.class);
    target.iv_movie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'iv_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_playlist, "field 'll_playlist' and method 'onclick'");
    target.ll_playlist = Utils.castView(view, R.id.ll_playlist, "field 'll_playlist'", LinearLayout.class);
    llPlaylistClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_tailler, "field 'll_watch_tailler' and method 'onclick'");
    target.ll_watch_tailler = Utils.castView(view, R.id.ll_watch_tailler, "field 'll_watch_tailler'", LinearLayout.class);
    llWatchTaillerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The options row is a container only. Its clickable children are bound individually as
    // separate views.
    target.ll_option_fav_pl_wt = Utils.findRequiredViewAsType(source, R.id.ll_option_fav_pl_wt, "field 'll_option_fav_pl_wt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onclick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The last two lookups have no listener, so they add no private reference for unbind.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. Only the view references and listeners are
   * cleared; the views themselves and the activity are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still write to
    // the activity after this.target is null.
    NewSeriesDetailActivity target = this.target;
    // A second call finds null and throws. unbind is therefore not idempotent, and callers must
    // track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binder as spent before the field loop runs.
    this.target = null;

    // Sets every field the constructor assigned back to null, so the activity no longer references
    // the views. Code in the activity that touches these fields after unbind gets null.
    target.tv_season_title = null;
    target.tv_series_name = null;
    target.ll_season_title = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.ll_other_data = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_plot = null;
    target.recyclerView = null;
    target.tv_playlist = null;
    target.viewPager = null;
    target.nested_other_data = null;
    target.iv_down = null;
    target.rl_videolayout = null;
    target.ll_director = null;
    target.ll_rating = null;
    target.ll_genre = null;
    target.ll_cast = null;
    target.ll_plot = null;
    target.ll_release_date = null;
    target.iv_back = null;
    target.ll_progress = null;
    target.iv_play = null;
    target.ll_season_focus = null;
    target.rl_new_series_outer = null;
    target.iv_favourite_heart = null;
    target.ll_heart_favouritel = null;
    target.ll_movie = null;
    target.ll_favourites = null;
    target.ll_add_playlist = null;
    target.ll_series = null;
    target.tv_movie = null;
    target.tv_favourites = null;
    target.tv_series = null;
    target.iv_series = null;
    target.iv_favourite = null;
    target.iv_playlist = null;
    target.iv_movie = null;
    target.ll_playlist = null;
    target.ll_watch_tailler = null;
    target.ll_option_fav_pl_wt = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;

    // Removing each listener breaks the path view to listener to activity created by the captured
    // `target`. Each private reference is then nulled so the binder no longer references the view.
    // These calls assume the constructor finished; the fields are set only after a successful
    // lookup.
    tvSeasonTitleClickable.setOnClickListener(null);
    tvSeasonTitleClickable = null;
    tvSeriesNameClickable.setOnClickListener(null);
    tvSeriesNameClickable = null;
    llSeasonTitleClickable.setOnClickListener(null);
    llSeasonTitleClickable = null;
    tvFavouriteClickable.setOnClickListener(null);
    tvFavouriteClickable = null;
    // The ViewPager's listener is cleared like the rest. The pager keeps its adapter and pages,
    // since only the click hookup is undone.
    viewPagerClickable.setOnClickListener(null);
    viewPagerClickable = null;
    ivDownClickable.setOnClickListener(null);
    ivDownClickable = null;
    rlVideolayoutClickable.setOnClickListener(null);
    rlVideolayoutClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivPlayClickable.setOnClickListener(null);
    ivPlayClickable = null;
    llSeasonFocusClickable.setOnClickListener(null);
    llSeasonFocusClickable = null;
    llHeartFavouriteClickable.setOnClickListener(null);
    llHeartFavouriteClickable = null;
    llMovieClickable.setOnClickListener(null);
    llMovieClickable = null;
    llFavouritesClickable.setOnClickListener(null);
    llFavouritesClickable = null;
    llAddPlaylistClickable.setOnClickListener(null);
    llAddPlaylistClickable = null;
    llSeriesClickable.setOnClickListener(null);
    llSeriesClickable = null;
    llPlaylistClickable.setOnClickListener(null);
    llPlaylistClickable = null;
    llWatchTaillerClickable.setOnClickListener(null);
    llWatchTaillerClickable = null;
    // The last listener pair. After this, the binder holds no references, and any further unbind
    // call fails at the null check.
    llHomeClickable.setOnClickListener(null);
    llHomeClickable = null;
  }
}
