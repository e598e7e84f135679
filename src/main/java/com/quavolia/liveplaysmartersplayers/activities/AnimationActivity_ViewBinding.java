/*
 * Connects AnimationActivity's fields and its onclick method to views found under a root view, and
 * undoes that in unbind. The three option text views get a debouncing click listener that forwards
 * to target.onclick. Their references are kept so that unbind can remove those listeners; the
 * other five views are only assigned.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class AnimationActivity_ViewBinding implements Unbinder {
  private AnimationActivity target;

  /**
   * These three hold the clickable option views so that unbind can detach their listeners after
   * the target's fields are cleared.
   */
  private View view2131297038;

  private View view2131297039;

  private View view2131297036;

  @UiThread
  public AnimationActivity_ViewBinding(AnimationActivity target) {
    // Uses the activity's decor view as the root, so every bound id must be somewhere inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationActivity_ViewBinding(final AnimationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the given description in its message.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_SlideInLeftAnimator, "field 'tv_SlideInLeftAnimator' and method 'onclick'");
    target.tv_SlideInLeftAnimator = Utils.castView(view, R.id.tv_SlideInLeftAnimator, "field 'tv_SlideInLeftAnimator'", TextView.class);
    view2131297038 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SlideInRightAnimator, "field 'tv_SlideInRightAnimator' and method 'onclick'");
    target.tv_SlideInRightAnimator = Utils.castView(view, R.id.tv_SlideInRightAnimator, "field 'tv_SlideInRightAnimator'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_SlideInBottomAnimation, "field 'tv_SlideInBottomAnimation' and method 'onclick'");
    target.tv_SlideInBottomAnimation = Utils.castView(view, R.id.tv_SlideInBottomAnimation, "field 'tv_SlideInBottomAnimation'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_slide_in_bottom = Utils.findRequiredViewAsType(source, R.id.iv_slide_in_bottom, "field 'iv_slide_in_bottom'", ImageView.class);
    target.iv_slide_in_left = Utils.findRequiredViewAsType(source, R.id.iv_slide_in_left, "field 'iv_slide_in_left'", ImageView.class);
    target.iv_slide_in_right = Utils.findRequiredViewAsType(source, R.id.iv_slide_in_right, "field 'iv_slide_in_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SlideInLeftAnimator = null;
    target.tv_SlideInRightAnimator = null;
    target.tv_SlideInBottomAnimation = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_slide_in_bottom = null;
    target.iv_slide_in_left = null;
    target.iv_slide_in_right = null;

    // Clearing the listeners matters because each anonymous listener captures the activity.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
