/*
 * Wires DrawerFragment's five fields to views in the inflated drawer layout and attaches click
 * listeners for the four action entries. Each clickable view is also kept in a private field so
 * unbind can detach its listener; the app-name label is only assigned. unbind clears the
 * fragment's fields, removes the listeners and drops its own references, and may be called only
 * once.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the fragment's own fields
   * have been nulled.
   */
  private View view2131297066;

  private View view2131297095;

  private View view2131297040;

  private View view2131297105;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same View can be stored for unbinding and cast to the field
    // type; either step throws if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onclick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view2131297066 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two dialogs
    // or start an activity twice; every entry forwards to the same onclick, which switches on the
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refesh_movie, "field 'tv_refesh_movie' and method 'onclick'");
    target.tv_refesh_movie = Utils.castView(view, R.id.tv_refesh_movie, "field 'tv_refesh_movie'", TextView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_info, "field 'tv_account_info' and method 'onclick'");
    target.tv_account_info = Utils.castView(view, R.id.tv_account_info, "field 'tv_account_info'", TextView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onclick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // No listener is attached here, so nothing is kept for unbinding.
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout = null;
    target.tv_refesh_movie = null;
    target.tv_account_info = null;
    target.tv_setting = null;
    target.tv_appname = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
