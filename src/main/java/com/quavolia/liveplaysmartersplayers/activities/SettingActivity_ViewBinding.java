/*
 * Binds the settings screen's views to fields on a SettingActivity and routes their taps to the
 * activity's single onclick method, then undoes both in unbind. The constructor looks up each view
 * by resource id in a source view tree, checks that it has the expected widget type and stores it
 * on the target. Clickable views also get a DebouncingOnClickListener that forwards to
 * target.onclick, and the binder keeps its own reference to each of those views. unbind clears the
 * target's view fields, then detaches every listener and drops the saved references. Binding must
 * run on the UI thread once the layout is in place, and unbind may run only once per binder.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
 * Holds one binding session for one activity instance; it becomes unusable once unbind has cleared
 * its target reference.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills. It is non-null from construction until unbind, and
   * unbind uses its null value to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Each field from here down keeps the raw view that received a click listener, apart from the
   * activity's own field for that view, so unbind can still reach and detach the listener after
   * the activity's fields are nulled. Views bound without a listener get no field here.
   */
  private View tvThemeView;
  private View tvLanguageView;
  private View llRedThemeView;
  private View llBlueThemeView;
  private View llPurpleThemeView;
  private View llOrangeThemeView;
  private View llBlackThemeView;
  private View rlApptheme;
  private View ivApptheme;
  private View rlLanguageView;
  private View ivLangaugeDownView;
  private View rlSelectPlayerView;
  private View ivSelectplayerDownView;
  private View rlSelectDrawerStyleView;
  private View ivSelectDrawerStyleView;
  private View rlAnimationView;
  private View llEnglishLanguageView;
  private View llIndianLanguageView;
  private View ivBackView;
  private View llDefaultView;
  private View llVlcPlayerView;
  private View llMxPlayerView;
  private View tvSelectPlayerView;
  private View tvSelectDrawerStyleView;
  private View tvAnimationView;
  private View llConcaveView;
  private View llConvexView;
  private View llFullRoundView;
  private View llRoundedrectView;
  private View llWaveView;
  private View llWavesIndefiniteView;
  private View llBottomRoundView;
  private View rlDataUpdateView;
  private View llZeroView;
  private View llOneView;
  private View llTwoView;
  private View llThreeView;
  private View llFourView;
  private View llFiveView;
  private View llSixView;
  private View cardAnimationView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the activity's whole window, so every id looked up below must already be in
    // the window's hierarchy. Calling this before the content view is set makes the first required
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Stored only so unbind can reach the activity's fields; the click listeners capture the
    // target parameter directly and never read this field.
    this.target = target;

    // Reused for each clickable view: it carries the found view from lookup to cast, then to the
    // saved field, then to setOnClickListener.
    View view;
    // The description string appears only in the IllegalStateException thrown when the id is
    // absent from source. Lookups run in order, so a missing id stops the constructor with every
    // earlier field and listener already set.
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tv_theme' and method 'onclick'");
    // castView checks that the found view is a TextView and throws IllegalStateException naming
    // the field if the layout holds another widget type under that id.
    target.tv_theme = Utils.castView(view, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    tvThemeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a fast double tap reaches onclick once. The anonymous class holds the captured target,
    // which keeps the activity reachable from this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same handler and passes itself as the argument.
        // That view is the only thing that tells the handler, for example, the theme label from
        // the language label.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onclick'");
    target.tv_language = Utils.castView(view, R.id.tv_language, "field 'tv_language'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Two containers bound by type in one step and given no listener. The activity can read or
    // change them, but taps on them are not forwarded.
    target.ll_hide_apptheme_option = Utils.findRequiredViewAsType(source, R.id.ll_hide_apptheme_option, "field 'll_hide_apptheme_option'", LinearLayout.class);
    target.ll_hide_Language_option = Utils.findRequiredViewAsType(source, R.id.ll_hide_Language_option, "field 'll_hide_Language_option'", LinearLayout.class);
    // From here, five theme rows are bound the same way: field assignment, a saved raw reference
    // and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_red_theme, "field 'll_red_theme' and method 'onclick'");
    target.ll_red_theme = Utils.castView(view, R.id.ll_red_theme, "field 'll_red_theme'", LinearLayout.class);
    llRedThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blue_theme, "field 'll_blue_theme' and method 'onclick'");
    target.ll_blue_theme = Utils.castView(view, R.id.ll_blue_theme, "field 'll_blue_theme'", LinearLayout.class);
    llBlueThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purple_theme, "field 'll_purple_theme' and method 'onclick'");
    target.ll_purple_theme = Utils.castView(view, R.id.ll_purple_theme, "field 'll_purple_theme'", LinearLayout.class);
    llPurpleThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Orange_theme, "field 'll_Orange_theme' and method 'onclick'");
    target.ll_Orange_theme = Utils.castView(view, R.id.ll_Orange_theme, "field 'll_Orange_theme'", LinearLayout.class);
    llOrangeThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_theme, "field 'll_black_theme' and method 'onclick'");
    target.ll_black_theme = Utils.castView(view, R.id.ll_black_theme, "field 'll_black_theme'", LinearLayout.class);
    llBlackThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The app-theme row and the arrow image bound next are two separate click sources, both
    // forwarded to onclick. A tap on either one arrives with a different view argument.
    view = Utils.findRequiredView(source, R.id.rl_apptheme, "field 'rl_apptheme' and method 'onclick'");
    target.rl_apptheme = Utils.castView(view, R.id.rl_apptheme, "field 'rl_apptheme'", RelativeLayout.class);
    rlApptheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apptheme_down, "field 'iv_apptheme_down' and method 'onclick'");
    target.iv_apptheme_down = Utils.castView(view, R.id.iv_apptheme_down, "field 'iv_apptheme_down'", ImageView.class);
    ivApptheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The language, player and drawer-style sections repeat the row-plus-arrow pairing used for
    // the app theme.
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rl_language' and method 'onclick'");
    target.rl_language = Utils.castView(view, R.id.rl_language, "field 'rl_language'", RelativeLayout.class);
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_langauge_down, "field 'iv_langauge_down' and method 'onclick'");
    target.iv_langauge_down = Utils.castView(view, R.id.iv_langauge_down, "field 'iv_langauge_down'", ImageView.class);
    ivLangaugeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_player, "field 'rl_select_player' and method 'onclick'");
    target.rl_select_player = Utils.castView(view, R.id.rl_select_player, "field 'rl_select_player'", RelativeLayout.class);
    rlSelectPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selectplayer_down, "field 'iv_selectplayer_down' and method 'onclick'");
    target.iv_selectplayer_down = Utils.castView(view, R.id.iv_selectplayer_down, "field 'iv_selectplayer_down'", ImageView.class);
    ivSelectplayerDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_drawer_style, "field 'rl_select_drawer_style' and method 'onclick'");
    target.rl_select_drawer_style = Utils.castView(view, R.id.rl_select_drawer_style, "field 'rl_select_drawer_style'", RelativeLayout.class);
    rlSelectDrawerStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_drawer_style, "field 'iv_select_drawer_style' and method 'onclick'");
    target.iv_select_drawer_style = Utils.castView(view, R.id.iv_select_drawer_style, "field 'iv_select_drawer_style'", ImageView.class);
    ivSelectDrawerStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The animation row is clickable, while the image iv_animation bound just after it is only
    // looked up.
    view = Utils.findRequiredView(source, R.id.rl_animation, "field 'rl_animation' and method 'onclick'");
    target.rl_animation = Utils.castView(view, R.id.rl_animation, "field 'rl_animation'", RelativeLayout.class);
    rlAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
    // Two language rows, each with its own forwarding listener. The image views with related ids
    // are bound later, after the shape images.
    view = Utils.findRequiredView(source, R.id.ll_English_language, "field 'll_English_language' and method 'onclick'");
    target.ll_English_language = Utils.castView(view, R.id.ll_English_language, "field 'll_English_language'", LinearLayout.class);
    llEnglishLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_indian_language, "field 'll_indian_language' and method 'onclick'");
    target.ll_indian_language = Utils.castView(view, R.id.ll_indian_language, "field 'll_indian_language'", LinearLayout.class);
    llIndianLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tv_title is only looked up, while iv_back is clickable and forwarded like the other rows.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Eight images bound by type without listeners; tapping them sends nothing to the activity
    // through this binder.
    target.iv_blue_tick = Utils.findRequiredViewAsType(source, R.id.iv_blue_tick, "field 'iv_blue_tick'", ImageView.class);
    target.iv_orange_tick = Utils.findRequiredViewAsType(source, R.id.iv_orange_tick, "field 'iv_orange_tick'", ImageView.class);
    target.iv_purple_tick = Utils.findRequiredViewAsType(source, R.id.iv_purple_tick, "field 'iv_purple_tick'", ImageView.class);
    target.iv_red_tick = Utils.findRequiredViewAsType(source, R.id.iv_red_tick, "field 'iv_red_tick'", ImageView.class);
    target.iv_black_tick = Utils.findRequiredViewAsType(source, R.id.iv_black_tick, "field 'iv_black_tick'", ImageView.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
    target.iv_vlc_player = Utils.findRequiredViewAsType(source, R.id.iv_vlc_player, "field 'iv_vlc_player'", ImageView.class);
    target.iv_mx_player = Utils.findRequiredViewAsType(source, R.id.iv_mx_player, "field 'iv_mx_player'", ImageView.class);
    // Each field is keyed by its own id, so binding order only decides which lookup fails first
    // when an id is missing. Blocks can be reordered without changing which field receives which
    // view.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'll_default' and method 'onclick'");
    target.ll_default = Utils.castView(view, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vlc_player, "field 'll_vlc_player' and method 'onclick'");
    target.ll_vlc_player = Utils.castView(view, R.id.ll_vlc_player, "field 'll_vlc_player'", LinearLayout.class);
    llVlcPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mx_player, "field 'll_mx_player' and method 'onclick'");
    target.ll_mx_player = Utils.castView(view, R.id.ll_mx_player, "field 'll_mx_player'", LinearLayout.class);
    llMxPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tv_select_player is a label that is also clickable, in addition to the row and arrow already
    // bound for the same section.
    view = Utils.findRequiredView(source, R.id.tv_select_player, "field 'tv_select_player' and method 'onclick'");
    target.tv_select_player = Utils.castView(view, R.id.tv_select_player, "field 'tv_select_player'", TextView.class);
    tvSelectPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Two more containers looked up without listeners, placed between the player label and the
    // drawer-style label.
    target.ll_hide_select_player = Utils.findRequiredViewAsType(source, R.id.ll_hide_select_player, "field 'll_hide_select_player'", LinearLayout.class);
    target.ll_hide_select_drawer_style = Utils.findRequiredViewAsType(source, R.id.ll_hide_select_drawer_style, "field 'll_hide_select_drawer_style'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_drawer_style, "field 'tv_select_drawer_style' and method 'onclick'");
    target.tv_select_drawer_style = Utils.castView(view, R.id.tv_select_drawer_style, "field 'tv_select_drawer_style'", TextView.class);
    tvSelectDrawerStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Animation, "field 'tv_Animation' and method 'onclick'");
    target.tv_Animation = Utils.castView(view, R.id.tv_Animation, "field 'tv_Animation'", TextView.class);
    tvAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Seven option rows, each clickable and saved for unbind. Their seven image views are bound
    // after the last row, without listeners.
    view = Utils.findRequiredView(source, R.id.ll_concave, "field 'll_concave' and method 'onclick'");
    target.ll_concave = Utils.castView(view, R.id.ll_concave, "field 'll_concave'", LinearLayout.class);
    llConcaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_convex, "field 'll_convex' and method 'onclick'");
    target.ll_convex = Utils.castView(view, R.id.ll_convex, "field 'll_convex'", LinearLayout.class);
    llConvexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_round, "field 'll_full_round' and method 'onclick'");
    target.ll_full_round = Utils.castView(view, R.id.ll_full_round, "field 'll_full_round'", LinearLayout.class);
    llFullRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roundedrect, "field 'll_roundedrect' and method 'onclick'");
    target.ll_roundedrect = Utils.castView(view, R.id.ll_roundedrect, "field 'll_roundedrect'", LinearLayout.class);
    llRoundedrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wave, "field 'll_wave' and method 'onclick'");
    target.ll_wave = Utils.castView(view, R.id.ll_wave, "field 'll_wave'", LinearLayout.class);
    llWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waves_indefinite, "field 'll_waves_indefinite' and method 'onclick'");
    target.ll_waves_indefinite = Utils.castView(view, R.id.ll_waves_indefinite, "field 'll_waves_indefinite'", LinearLayout.class);
    llWavesIndefiniteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_round, "field 'll_bottom_round' and method 'onclick'");
    target.ll_bottom_round = Utils.castView(view, R.id.ll_bottom_round, "field 'll_bottom_round'", LinearLayout.class);
    llBottomRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Bound by type only; a view under one of these ids that is not an ImageView fails the type
    // check with IllegalStateException.
    target.iv_concave = Utils.findRequiredViewAsType(source, R.id.iv_concave, "field 'iv_concave'", ImageView.class);
    target.iv_convex = Utils.findRequiredViewAsType(source, R.id.iv_convex, "field 'iv_convex'", ImageView.class);
    target.iv_roundedrect = Utils.findRequiredViewAsType(source, R.id.iv_roundedrect, "field 'iv_roundedrect'", ImageView.class);
    target.iv_bottom_round = Utils.findRequiredViewAsType(source, R.id.iv_bottom_round, "field 'iv_bottom_round'", ImageView.class);
    target.iv_wave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'iv_wave'", ImageView.class);
    target.iv_waves_indefinite = Utils.findRequiredViewAsType(source, R.id.iv_waves_indefinite, "field 'iv_waves_indefinite'", ImageView.class);
    target.iv_full_round = Utils.findRequiredViewAsType(source, R.id.iv_full_round, "field 'iv_full_round'", ImageView.class);
    target.iv_english_language = Utils.findRequiredViewAsType(source, R.id.iv_english_language, "field 'iv_english_language'", ImageView.class);
    target.iv_hindi_language = Utils.findRequiredViewAsType(source, R.id.iv_hindi_language, "field 'iv_hindi_language'", ImageView.class);
    // The data-update row is clickable, while iv_data_update and ll_hide_data_update, bound right
    // after it, are only looked up.
    view = Utils.findRequiredView(source, R.id.rl_data_update, "field 'rl_data_update' and method 'onclick'");
    target.rl_data_update = Utils.castView(view, R.id.rl_data_update, "field 'rl_data_update'", RelativeLayout.class);
    rlDataUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_data_update = Utils.findRequiredViewAsType(source, R.id.iv_data_update, "field 'iv_data_update'", ImageView.class);
    target.ll_hide_data_update = Utils.findRequiredViewAsType(source, R.id.ll_hide_data_update, "field 'll_hide_data_update'", LinearLayout.class);
    // From here, seven rows ll_zero through ll_six alternate with their image views. Each row is
    // clickable and saved for unbind, and each image is only assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onclick'");
    target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    llZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_zero = Utils.findRequiredViewAsType(source, R.id.iv_zero, "field 'iv_zero'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onclick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onclick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'll_three' and method 'onclick'");
    target.ll_three = Utils.castView(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'll_four' and method 'onclick'");
    target.ll_four = Utils.castView(view, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_five, "field 'll_five' and method 'onclick'");
    target.ll_five = Utils.castView(view, R.id.ll_five, "field 'll_five'", LinearLayout.class);
    llFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_six, "field 'll_six' and method 'onclick'");
    target.ll_six = Utils.castView(view, R.id.ll_six, "field 'll_six'", LinearLayout.class);
    llSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
    // Last binding. card_animation is cast to the support-library CardView, so a plain layout
    // under this id fails the type check.
    view = Utils.findRequiredView(source, R.id.card_animation, "field 'card_animation' and method 'onclick'");
    target.card_animation = Utils.castView(view, R.id.card_animation, "field 'card_animation'", CardView.class);
    cardAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable here after this.target is cleared on the next
    // lines.
    SettingActivity target = this.target;
    // A second call sees a null target and throws here, before the listener-detaching steps below
    // can hit already-null fields with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if something below throws, a later call still fails
    // the check above rather than running half the work twice.
    this.target = null;

    // Dropping the activity's view fields lets the views be collected apart from the activity. Any
    // activity code that reads these fields after unbind gets null.
    target.tv_theme = null;
    target.tv_language = null;
    target.ll_hide_apptheme_option = null;
    target.ll_hide_Language_option = null;
    target.ll_red_theme = null;
    target.ll_blue_theme = null;
    target.ll_purple_theme = null;
    target.ll_Orange_theme = null;
    target.ll_black_theme = null;
    target.rl_apptheme = null;
    target.iv_apptheme_down = null;
    target.rl_language = null;
    target.iv_langauge_down = null;
    target.rl_select_player = null;
    target.iv_selectplayer_down = null;
    target.rl_select_drawer_style = null;
    target.iv_select_drawer_style = null;
    target.rl_animation = null;
    target.iv_animation = null;
    target.ll_English_language = null;
    target.ll_indian_language = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_blue_tick = null;
    target.iv_orange_tick = null;
    target.iv_purple_tick = null;
    target.iv_red_tick = null;
    target.iv_black_tick = null;
    target.iv_default = null;
    target.iv_vlc_player = null;
    target.iv_mx_player = null;
    target.ll_default = null;
    target.ll_vlc_player = null;
    target.ll_mx_player = null;
    target.tv_select_player = null;
    target.ll_hide_select_player = null;
    target.ll_hide_select_drawer_style = null;
    target.tv_select_drawer_style = null;
    target.tv_Animation = null;
    target.ll_concave = null;
    target.ll_convex = null;
    target.ll_full_round = null;
    target.ll_roundedrect = null;
    target.ll_wave = null;
    target.ll_waves_indefinite = null;
    target.ll_bottom_round = null;
    target.iv_concave = null;
    target.iv_convex = null;
    target.iv_roundedrect = null;
    target.iv_bottom_round = null;
    target.iv_wave = null;
    target.iv_waves_indefinite = null;
    target.iv_full_round = null;
    target.iv_english_language = null;
    target.iv_hindi_language = null;
    target.rl_data_update = null;
    target.iv_data_update = null;
    target.ll_hide_data_update = null;
    target.ll_zero = null;
    target.iv_zero = null;
    target.ll_one = null;
    target.iv_one = null;
    target.ll_two = null;
    target.iv_two = null;
    target.ll_three = null;
    target.iv_three = null;
    target.ll_four = null;
    target.iv_four = null;
    target.ll_five = null;
    target.iv_five = null;
    target.ll_six = null;
    target.iv_six = null;
    target.card_animation = null;

    // Each anonymous listener captured the activity, so detaching it stops the view from keeping
    // the activity reachable. These are the binder's own fields, so the order relative to the
    // clearing above does not matter.
    tvThemeView.setOnClickListener(null);
    tvThemeView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    llRedThemeView.setOnClickListener(null);
    llRedThemeView = null;
    llBlueThemeView.setOnClickListener(null);
    llBlueThemeView = null;
    llPurpleThemeView.setOnClickListener(null);
    llPurpleThemeView = null;
    llOrangeThemeView.setOnClickListener(null);
    llOrangeThemeView = null;
    llBlackThemeView.setOnClickListener(null);
    llBlackThemeView = null;
    // rlApptheme and ivApptheme hold the app-theme row and its arrow. The constructor sets every
    // saved field, so none is null here on a first call.
    rlApptheme.setOnClickListener(null);
    rlApptheme = null;
    ivApptheme.setOnClickListener(null);
    ivApptheme = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    ivLangaugeDownView.setOnClickListener(null);
    ivLangaugeDownView = null;
    rlSelectPlayerView.setOnClickListener(null);
    rlSelectPlayerView = null;
    ivSelectplayerDownView.setOnClickListener(null);
    ivSelectplayerDownView = null;
    rlSelectDrawerStyleView.setOnClickListener(null);
    rlSelectDrawerStyleView = null;
    ivSelectDrawerStyleView.setOnClickListener(null);
    ivSelectDrawerStyleView = null;
    rlAnimationView.setOnClickListener(null);
    rlAnimationView = null;
    llEnglishLanguageView.setOnClickListener(null);
    llEnglishLanguageView = null;
    llIndianLanguageView.setOnClickListener(null);
    llIndianLanguageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    llVlcPlayerView.setOnClickListener(null);
    llVlcPlayerView = null;
    llMxPlayerView.setOnClickListener(null);
    llMxPlayerView = null;
    tvSelectPlayerView.setOnClickListener(null);
    tvSelectPlayerView = null;
    tvSelectDrawerStyleView.setOnClickListener(null);
    tvSelectDrawerStyleView = null;
    tvAnimationView.setOnClickListener(null);
    tvAnimationView = null;
    llConcaveView.setOnClickListener(null);
    llConcaveView = null;
    llConvexView.setOnClickListener(null);
    llConvexView = null;
    llFullRoundView.setOnClickListener(null);
    llFullRoundView = null;
    llRoundedrectView.setOnClickListener(null);
    llRoundedrectView = null;
    llWaveView.setOnClickListener(null);
    llWaveView = null;
    llWavesIndefiniteView.setOnClickListener(null);
    llWavesIndefiniteView = null;
    llBottomRoundView.setOnClickListener(null);
    llBottomRoundView = null;
    rlDataUpdateView.setOnClickListener(null);
    rlDataUpdateView = null;
    llZeroView.setOnClickListener(null);
    llZeroView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llFourView.setOnClickListener(null);
    llFourView = null;
    llFiveView.setOnClickListener(null);
    llFiveView = null;
    llSixView.setOnClickListener(null);
    llSixView = null;
    // Last clickable view. After this the binder holds no views and no target.
    cardAnimationView.setOnClickListener(null);
    cardAnimationView = null;
  }
}
