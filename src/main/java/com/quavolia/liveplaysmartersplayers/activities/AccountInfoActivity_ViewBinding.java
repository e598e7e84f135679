/*
 * Finds AccountInfoActivity's back image and title text under a root view and stores them in the
 * activity's fields. unbind later empties both fields, and a second unbind throws because the
 * target reference is already null.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

/**
 * Binds AccountInfoActivity's app bar; iv_back gets its listener in the activity.
 */
public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // With only the activity given, the search starts at the window's decor view, so
    // setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
  }
}
