/*
 * Connects EpisodeDetailActivity's annotated view fields to the views in its layout and sends taps
 * on the title to the activity's onclick, and unbind undoes both. Each lookup requires a view with
 * that id and type, so a layout that lacks one fails at bind time rather than later. The binding
 * holds the activity and the title view until unbind clears them, and unbind may run only once.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quavolia.liveplaysmartersplayers.R;

public class EpisodeDetailActivity_ViewBinding implements Unbinder {
  private EpisodeDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View tvMovieNameView;

  @UiThread
  public EpisodeDetailActivity_ViewBinding(EpisodeDetailActivity target) {
    // Searching from the window's decor view covers the whole content, so this constructor must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpisodeDetailActivity_ViewBinding(final EpisodeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up as a plain View first, because it is needed both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_movie_name, "field 'tv_movie_name' and method 'onclick'");
    target.tv_movie_name = Utils.castView(view, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    tvMovieNameView = view;
    // The debouncing listener collapses rapid repeat taps, so the panel is not toggled twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each remaining field is found and type-checked in one step; none of these views gets a
    // listener.
    target.tv_favourite = Utils.findRequiredViewAsType(source, R.id.tv_favourite, "field 'tv_favourite'", TextView.class);
    target.ll_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_movie_detail, "field 'll_movie_detail'", LinearLayout.class);
    target.iv_videoimage = Utils.findRequiredViewAsType(source, R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.ll_inner_movie_detail = Utils.findRequiredViewAsType(source, R.id.ll_inner_movie_detail, "field 'll_inner_movie_detail'", LinearLayout.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    target.tv_no_Detail_found = Utils.findRequiredViewAsType(source, R.id.tv_no_Detail_found, "field 'tv_no_Detail_found'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rl_videolayout = Utils.findRequiredViewAsType(source, R.id.rl_videolayout, "field 'rl_videolayout'", RelativeLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.ll_relatedVideos = Utils.findRequiredViewAsType(source, R.id.ll_relatedVideos, "field 'll_relatedVideos'", LinearLayout.class);
    target.progress_relatedVideos = Utils.findRequiredViewAsType(source, R.id.progress_relatedVideos, "field 'progress_relatedVideos'", SpinKitView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_related_movies = Utils.findRequiredViewAsType(source, R.id.tv_related_movies, "field 'tv_related_movies'", TextView.class);
    target.tv_playlist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tv_playlist'", TextView.class);
    target.tv_no_related_movies_found = Utils.findRequiredViewAsType(source, R.id.tv_no_related_movies_found, "field 'tv_no_related_movies_found'", TextView.class);
    target.tv_episode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'tv_episode'", TextView.class);
    target.tv_session = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tv_session'", TextView.class);
    target.tv_youtube_trailer = Utils.findRequiredViewAsType(source, R.id.tv_youtube_trailer, "field 'tv_youtube_trailer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, and the local copy is used to null the fields below.
    this.target = null;

    target.tv_movie_name = null;
    target.tv_favourite = null;
    target.ll_movie_detail = null;
    target.iv_videoimage = null;
    target.tv_director = null;
    target.ll_inner_movie_detail = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_genre = null;
    target.tv_cast = null;
    target.tv_no_Detail_found = null;
    target.progress = null;
    target.rl_videolayout = null;
    target.tv_download = null;
    target.tv_plot = null;
    target.ll_relatedVideos = null;
    target.progress_relatedVideos = null;
    target.recyclerView = null;
    target.tv_related_movies = null;
    target.tv_playlist = null;
    target.tv_no_related_movies_found = null;
    target.tv_episode = null;
    target.tv_session = null;
    target.tv_youtube_trailer = null;

    // Removing the listener ensures a late tap cannot reach the activity once its fields are null.
    tvMovieNameView.setOnClickListener(null);
    tvMovieNameView = null;
  }
}
