/*
 * Binds the episode detail activity's nine views from its layout into the activity's fields.
 * Clicks on the back image and the play button are sent to the activity's onclick. The constructor
 * keeps those two clickable views so that unbind can remove their listeners after clearing the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class NewEpisodeDetailActivity_ViewBinding implements Unbinder {
  private NewEpisodeDetailActivity target;

  private View ivBackView;
  private View floatPlayView;

  @UiThread
  public NewEpisodeDetailActivity_ViewBinding(NewEpisodeDetailActivity target) {
    // Searches from the window's decor view, so the activity must call setContentView before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEpisodeDetailActivity_ViewBinding(final NewEpisodeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has the wrong class, naming the
    // field in the message.
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_plot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tv_plot'", TextView.class);
    target.tv_episode_name = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'tv_episode_name'", TextView.class);
    target.iv_videoimage = Utils.findRequiredViewAsType(source, R.id.iv_videoimage, "field 'iv_videoimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onclick method, which tells back from play by the view's id.
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_play, "field 'float_play' and method 'onclick'");
    target.float_play = Utils.castView(view, R.id.float_play, "field 'float_play'", FloatingActionButton.class);
    floatPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The progress bar has no listener, but it is still required, so the layout must contain it.
    target.video_progrssbar = Utils.findRequiredViewAsType(source, R.id.video_progrssbar, "field 'video_progrssbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEpisodeDetailActivity target = this.target;
    // A second call finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_duration = null;
    target.tv_release_date = null;
    target.tv_rating = null;
    target.tv_plot = null;
    target.tv_episode_name = null;
    target.iv_videoimage = null;
    target.iv_back = null;
    target.float_play = null;
    target.video_progrssbar = null;

    // Removing the listeners drops their captured references to the activity. Nulling the private
    // fields afterwards releases the views themselves.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    floatPlayView.setOnClickListener(null);
    floatPlayView = null;
  }
}
