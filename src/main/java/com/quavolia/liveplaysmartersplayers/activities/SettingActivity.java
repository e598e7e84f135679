/*
 * Builds a settings screen whose rows open and close panels for app theme, language, player,
 * navigation drawer style and the data loading shift, plus a link to an animation screen. A header
 * click collapses the other panels, toggles its own, and draws that panel's tick marks from the
 * value stored through SharepreferenceDBHandler. An option click stores the new value, collapses
 * its panel and shows a toast. Theme, language and drawer style choices also raise
 * AppConst.isNeedToRefresh, and theme and language choices call UtilClass.changedata. The Boolean
 * open flags are shared between onclick and the collapse helpers, and a nested focus listener
 * scales rows as they gain and lose focus.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

/**
 * Views are injected by ButterKnife in onCreate, so no bound field may be touched before that bind
 * call has run.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to every SharepreferenceDBHandler and UtilClass
     * call; it is null until onCreate assigns it.
     */
    Context context;
    /**
     * Each flag is true while its panel is open through its header: isTheme for themes,
     * isselected_player for players, islanguage for languages, isNavigationStyle for drawer styles
     * and isTimeshift for the data loading shift. All start false, so the first header click
     * always opens. Comparing these boxed values with == false unboxes them, which works because
     * they are never assigned null.
     */
    Boolean isTheme=false;
    Boolean isselected_player=false;
    Boolean islanguage=false;
    Boolean isNavigationStyle=false;
    Boolean isTimeshift=false;

    /**
     * Section headers, their labels and their arrow icons come first. Each arrow shows ic_down
     * while its panel is collapsed and ic_up while it is open.
     */
    @BindView(R.id.tv_theme)
    TextView tv_theme;

    @BindView(R.id.iv_select_drawer_style)
    ImageView iv_select_drawer_style;

    @BindView(R.id.iv_apptheme_down)
    ImageView iv_apptheme_down;

    @BindView(R.id.tv_select_drawer_style)
    TextView tv_select_drawer_style;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_select_player)
    TextView tv_select_player;

    @BindView(R.id.tv_Animation)
    TextView tv_Animation;

    @BindView(R.id.iv_concave)
    ImageView iv_concave;

    @BindView(R.id.iv_convex)
    ImageView iv_convex;

    @BindView(R.id.iv_full_round)
    ImageView iv_full_round;

    @BindView(R.id.iv_bottom_round)
    ImageView iv_bottom_round;

    @BindView(R.id.iv_roundedrect)
    ImageView iv_roundedrect;

    @BindView(R.id.iv_wave)
    ImageView iv_wave;

    @BindView(R.id.iv_waves_indefinite)
    ImageView iv_waves_indefinite;

    @BindView(R.id.iv_selectplayer_down)
    ImageView iv_selectplayer_down;

    /**
     * The ll_hide_ layouts are the panels that open and close under each header, using VISIBLE and
     * GONE.
     */
    @BindView(R.id.ll_hide_select_player)
    LinearLayout ll_hide_select_player;

    @BindView(R.id.rl_select_player)
    RelativeLayout rl_select_player;

    @BindView(R.id.rl_select_drawer_style)
    RelativeLayout rl_select_drawer_style;

    @BindView(R.id.rl_animation)
    RelativeLayout rl_animation;

    @BindView(R.id.card_animation)
    CardView card_animation;

    /**
     * Rows for the seven drawer styles. The matching iv_ icons show ic_right_arrow_circle on the
     * stored style and ic_empty_circle on the others.
     */
    @BindView(R.id.ll_concave)
    LinearLayout ll_concave;

    @BindView(R.id.ll_convex)
    LinearLayout ll_convex;

    @BindView(R.id.ll_full_round)
    LinearLayout ll_full_round;

    @BindView(R.id.ll_bottom_round)
    LinearLayout ll_bottom_round;

    @BindView(R.id.ll_roundedrect)
    LinearLayout ll_roundedrect;

    @BindView(R.id.ll_wave)
    LinearLayout ll_wave;

    @BindView(R.id.ll_waves_indefinite)
    LinearLayout ll_waves_indefinite;

    @BindView(R.id.ll_hide_select_drawer_style)
    LinearLayout ll_hide_select_drawer_style;

    @BindView(R.id.rl_apptheme)
    RelativeLayout rl_apptheme;

    @BindView(R.id.ll_hide_apptheme_option)
    LinearLayout ll_hide_apptheme_option;

    /**
     * Theme rows. The tick views below them are shown or hidden, never swapped for another image.
     */
    @BindView(R.id.ll_blue_theme)
    LinearLayout ll_blue_theme;

    @BindView(R.id.ll_Orange_theme)
    LinearLayout ll_Orange_theme;

    @BindView(R.id.ll_purple_theme)
    LinearLayout ll_purple_theme;

    @BindView(R.id.ll_red_theme)
    LinearLayout ll_red_theme;

    @BindView(R.id.ll_black_theme)
    LinearLayout ll_black_theme;

    @BindView(R.id.iv_blue_tick)
    ImageView iv_blue_tick;

    @BindView(R.id.iv_orange_tick)
    ImageView iv_orange_tick;

    @BindView(R.id.iv_animation)
    ImageView iv_animation;

    @BindView(R.id.iv_purple_tick)
    ImageView iv_purple_tick;

    @BindView(R.id.iv_red_tick)
    ImageView iv_red_tick;

    @BindView(R.id.iv_black_tick)
    ImageView iv_black_tick;

    /**
     * Language and player option rows, whose iv_ icons swap between ic_tick_inside_circle and
     * ic_empty_circle.
     */
    @BindView(R.id.ll_indian_language)
    LinearLayout ll_indian_language;

    @BindView(R.id.ll_default)
    LinearLayout ll_default;

    @BindView(R.id.ll_vlc_player)
    LinearLayout ll_vlc_player;

    @BindView(R.id.ll_mx_player)
    LinearLayout ll_mx_player;

    @BindView(R.id.ll_English_language)
    LinearLayout ll_English_language;

    @BindView(R.id.rl_language)
    RelativeLayout rl_language;

    @BindView(R.id.ll_hide_Language_option)
    LinearLayout ll_hide_Language_option;

    @BindView(R.id.iv_langauge_down)
    ImageView iv_langauge_down;

    @BindView(R.id.tv_language)
    TextView tv_language;

    @BindView(R.id.iv_hindi_language)
    ImageView iv_hindi_language;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_english_language)
    ImageView iv_english_language;

    @BindView(R.id.iv_vlc_player)
    ImageView iv_vlc_player;

    @BindView(R.id.iv_mx_player)
    ImageView iv_mx_player;

    @BindView(R.id.iv_default)
    ImageView iv_default;

    /**
     * Arrow, panel and header for the data loading shift section.
     */
    @BindView(R.id.iv_data_update)
    ImageView iv_data_update;

    @BindView(R.id.ll_hide_data_update)
    LinearLayout ll_hide_data_update;

    @BindView(R.id.rl_data_update)
    RelativeLayout rl_data_update;

    /**
     * Rows for shift values 0 to 6. Clicking ll_N stores the number N.
     */
    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.ll_three)
    LinearLayout ll_three;

    @BindView(R.id.ll_four)
    LinearLayout ll_four;

    @BindView(R.id.ll_five)
    LinearLayout ll_five;

    @BindView(R.id.ll_six)
    LinearLayout ll_six;

    /**
     * Tick icons for the shift rows, drawn by setAutoDataTimeShift.
     */
    @BindView(R.id.iv_zero)
    ImageView iv_zero;

    @BindView(R.id.iv_one)
    ImageView iv_one;

    @BindView(R.id.iv_two)
    ImageView iv_two;

    @BindView(R.id.iv_three)
    ImageView iv_three;

    @BindView(R.id.iv_four)
    ImageView iv_four;

    @BindView(R.id.iv_five)
    ImageView iv_five;

    @BindView(R.id.iv_six)
    ImageView iv_six;




    /**
     * Sets the orientation, applies the stored theme, inflates and binds the layout, then attaches
     * the scaling focus listener to the headers and option rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Large screens run in landscape, all others in portrait
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only the LARGE size bucket matches this equality. A screen reporting XLARGE does not
            // equal LARGE, so it falls to the portrait branch.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The orientation request is placed ahead of super.onCreate, and the theme call follows
        // it.
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it applies is already set when the layout is
        // inflated.
        UtilClass.setAppTheme(this);

        setContentView(R.layout.activity_setting);
        // Fills every @BindView field from the inflated layout. Moving any view access above this
        // line would dereference null fields.
        ButterKnife.bind(this);


        context=this;

        tv_title.setText(getResources().getString(R.string.settings));


        // Each listener keeps the view it was built with and animates that view. Rows without a
        // listener here do not scale on focus.
        rl_apptheme.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_apptheme));
        rl_language.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_language));
        rl_select_player.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_select_player));
        rl_select_drawer_style.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_select_drawer_style));
        rl_animation.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_animation));
        rl_data_update.setOnFocusChangeListener(new OnFocusChangeAccountListener(rl_data_update));
        ll_blue_theme.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_blue_theme));
        ll_Orange_theme.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_Orange_theme));
        ll_purple_theme.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_purple_theme));
        ll_red_theme.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_red_theme));
        ll_black_theme.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_black_theme));
        ll_English_language.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_English_language));
        ll_indian_language.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_indian_language));
        ll_default.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_default));
        ll_vlc_player.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_vlc_player));
        ll_mx_player.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_mx_player));
        ll_concave.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_concave));
        ll_convex.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_convex));
        ll_full_round.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_full_round));
        ll_bottom_round.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_bottom_round));
        ll_roundedrect.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_roundedrect));
        ll_wave.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_wave));
        ll_waves_indefinite.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_waves_indefinite));
        ll_zero.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_zero));
        ll_one.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_one));
        ll_two.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_two));
        ll_three.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_three));
        ll_four.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_four));
        ll_five.setOnFocusChangeListener(new OnFocusChangeAccountListener(ll_five));


    }

    /**
     * Every listed id is routed to onclick. An id that is missing from this list never reaches its
     * case in the switch, even when a case exists for it.
     */
    @OnClick({R.id.rl_apptheme,R.id.tv_theme,R.id.rl_select_player,
            R.id.tv_select_player, R.id.rl_select_drawer_style,R.id.tv_select_drawer_style, R.id.iv_select_drawer_style, R.id.rl_animation,
            R.id.tv_Animation, R.id.card_animation, R.id.iv_back, R.id.rl_language,
            R.id.iv_langauge_down, R.id.tv_language, R.id.ll_one, R.id.iv_selectplayer_down,
            R.id.iv_apptheme_down, R.id.ll_vlc_player, R.id.ll_Orange_theme, R.id.ll_purple_theme,
            R.id.ll_red_theme, R.id.ll_black_theme, R.id.ll_blue_theme, R.id.ll_indian_language,
            R.id.ll_default, R.id.ll_mx_player, R.id.ll_English_language, R.id.ll_concave,
            R.id.ll_convex, R.id.ll_full_round, R.id.ll_bottom_round, R.id.ll_roundedrect, R.id.ll_wave,
            R.id.ll_waves_indefinite, R.id.ll_zero, R.id.ll_two, R.id.ll_three, R.id.ll_four,
            R.id.ll_five, R.id.ll_six, R.id.rl_data_update})

    public void onclick(View view) {
    // Header cases run an accordion: they collapse the other panels, reset those arrows, and flip
    // their own flag. Option cases store a choice and collapse only their own panel.
    switch (view.getId())
    {
        // The header row, its arrow and its label share one case, so a click on any of the three
        // toggles the theme panel the same way.
        case R.id.rl_apptheme:
        case R.id.iv_apptheme_down:
        case R.id.tv_theme:
            ll_hide_data_update.setVisibility(View.GONE);
            iv_data_update.setImageResource(R.drawable.ic_down);
            ll_hide_Language_option.setVisibility(View.GONE);
            ll_hide_select_drawer_style.setVisibility(View.GONE);
            ll_hide_select_player.setVisibility(View.GONE);
            iv_langauge_down.setImageResource(R.drawable.ic_down);
            iv_select_drawer_style.setImageResource(R.drawable.ic_down);
            iv_selectplayer_down.setImageResource(R.drawable.ic_down);
            // This branch opens the panel. The ticks are redrawn only on opening, because a closed
            // panel is not visible.
            if (isTheme==false)
            {
                isTheme=true;
                ll_hide_apptheme_option.setVisibility(View.VISIBLE);
                iv_apptheme_down.setImageResource(R.drawable.ic_up);
                // Reads the stored theme now, so the tick matches the latest saved choice even if
                // it changed since the screen was built.
                setSelectedTheme();

            }
            else
            {
                // This branch closes the panel only. The stored theme is left unchanged.
                isTheme=false;
                ll_hide_apptheme_option.setVisibility(View.GONE);
                iv_apptheme_down.setImageResource(R.drawable.ic_down);
            }
            break;
        case R.id.iv_back:
            // Starts the dashboard and then finishes this screen, which removes it from the back
            // stack.
            startActivity(new Intent(this,NewDashboardActivity.class));
            finish();
            break;
        // Unlike the theme header, this case redraws the language ticks on every click, before it
        // checks whether the panel opens or closes.
        case R.id.rl_language:
        case R.id.iv_langauge_down:
        case R.id.tv_language:
            ll_hide_data_update.setVisibility(View.GONE);
            iv_data_update.setImageResource(R.drawable.ic_down);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            ll_hide_select_drawer_style.setVisibility(View.GONE);
            ll_hide_select_player.setVisibility(View.GONE);
            iv_select_drawer_style.setImageResource(R.drawable.ic_down);
            iv_selectplayer_down.setImageResource(R.drawable.ic_down);
            iv_apptheme_down.setImageResource(R.drawable.ic_down);
            // Only a stored value of "pt", in any case, ticks the iv_hindi_language row. Every
            // other value ticks the English row, so the English row is also the fallback.
            if(SharepreferenceDBHandler.getLanguage(context).equalsIgnoreCase("pt"))
            {
                iv_hindi_language.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_english_language.setImageResource(R.drawable.ic_empty_circle);
            }
            else
            {
                iv_hindi_language.setImageResource(R.drawable.ic_empty_circle);
                iv_english_language.setImageResource(R.drawable.ic_tick_inside_circle);
            }
            // Same toggle as the theme header: the flag flips, and the panel visibility and arrow
            // follow it.
            if (islanguage==false)
            {
                islanguage=true;
                ll_hide_Language_option.setVisibility(View.VISIBLE);
                iv_langauge_down.setImageResource(R.drawable.ic_up);

            }
            else
            {
                islanguage=false;
                ll_hide_Language_option.setVisibility(View.GONE);
                iv_langauge_down.setImageResource(R.drawable.ic_down);

            }
            break;
        // This header collapses the theme, player, language and data update panels before it
        // toggles the drawer style panel.
        case R.id.iv_select_drawer_style:
        case R.id.rl_select_drawer_style:
        case R.id.tv_select_drawer_style:
            ll_hide_apptheme_option.setVisibility(View.GONE);
            ll_hide_select_player.setVisibility(View.GONE);
            ll_hide_Language_option.setVisibility(View.GONE);
            iv_langauge_down.setImageResource(R.drawable.ic_down);
            iv_selectplayer_down.setImageResource(R.drawable.ic_down);
            iv_apptheme_down.setImageResource(R.drawable.ic_down);
            ll_hide_data_update.setVisibility(View.GONE);
            iv_data_update.setImageResource(R.drawable.ic_down);

            if (isNavigationStyle==false)
            {
                isNavigationStyle=true;
                ll_hide_select_drawer_style.setVisibility(View.VISIBLE);
                iv_select_drawer_style.setImageResource(R.drawable.ic_up);
                // Marks the stored drawer style. This runs only when the panel opens.
                setSelectedDrawerStyle();

            }
            else
            {
                isNavigationStyle=false;
                ll_hide_select_drawer_style.setVisibility(View.GONE);
                iv_select_drawer_style.setImageResource(R.drawable.ic_down);
            }
            break;
        // There is no break at the end of this case. After collapsing every panel, control falls
        // into the card_animation case and opens AnimationActivity.
        case R.id.rl_animation:
        case R.id.tv_Animation:
            ll_hide_apptheme_option.setVisibility(View.GONE);
            ll_hide_select_drawer_style.setVisibility(View.GONE);
            ll_hide_select_player.setVisibility(View.GONE);
            ll_hide_Language_option.setVisibility(View.GONE);
            iv_langauge_down.setImageResource(R.drawable.ic_down);
            iv_select_drawer_style.setImageResource(R.drawable.ic_down);
            iv_selectplayer_down.setImageResource(R.drawable.ic_down);
            iv_apptheme_down.setImageResource(R.drawable.ic_down);
            ll_hide_data_update.setVisibility(View.GONE);
            iv_data_update.setImageResource(R.drawable.ic_down);

        // Reached directly from the card, or by fallthrough from the animation header. Either way
        // it starts AnimationActivity without finishing this screen.
        case R.id.card_animation:
            startActivity(new Intent(this,AnimationActivity.class));
            break;
        case R.id.iv_selectplayer_down:
        case R.id.rl_select_player:
        case R.id.tv_select_player:
            ll_hide_data_update.setVisibility(View.GONE);
            iv_data_update.setImageResource(R.drawable.ic_down);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            ll_hide_select_drawer_style.setVisibility(View.GONE);
            ll_hide_Language_option.setVisibility(View.GONE);
            iv_select_drawer_style.setImageResource(R.drawable.ic_down);
            iv_langauge_down.setImageResource(R.drawable.ic_down);
            iv_apptheme_down.setImageResource(R.drawable.ic_down);
            if (isselected_player==false)
            {
                isselected_player=true;
                ll_hide_select_player.setVisibility(View.VISIBLE);
                iv_selectplayer_down.setImageResource(R.drawable.ic_up);
                // Read only when the panel opens. The match below ignores case, so "VLC" and "vlc"
                // both tick the VLC row.
                String selectedPlayer=SharepreferenceDBHandler.getSelectedPlayer(context);
                if(selectedPlayer.equalsIgnoreCase("vlc"))
                {
                    iv_default.setImageResource(R.drawable.ic_empty_circle);
                    iv_vlc_player.setImageResource(R.drawable.ic_tick_inside_circle);
                    iv_mx_player.setImageResource(R.drawable.ic_empty_circle);
                }
                else if(selectedPlayer.equalsIgnoreCase("mx"))
                {
                    iv_default.setImageResource(R.drawable.ic_empty_circle);
                    iv_vlc_player.setImageResource(R.drawable.ic_empty_circle);
                    iv_mx_player.setImageResource(R.drawable.ic_tick_inside_circle);
                }
                else
                {
                    // Any stored value other than vlc or mx ticks the default row. For example,
                    // "default" or an unrecognised string both land here.
                    iv_default.setImageResource(R.drawable.ic_tick_inside_circle);
                    iv_vlc_player.setImageResource(R.drawable.ic_empty_circle);
                    iv_mx_player.setImageResource(R.drawable.ic_empty_circle);
                }

            }
            else
            {
                isselected_player=false;
                iv_selectplayer_down.setImageResource(R.drawable.ic_down);
                ll_hide_select_player.setVisibility(View.GONE);
            }
            break;
        // Setting the refresh flag before changedata means it is already raised by the time
        // changedata runs.
        case R.id.ll_English_language:
            AppConst.isNeedToRefresh = true;
            UtilClass.showtoast(context,"English Language Selected");
            // The new language is stored before setLocale and changedata are called. Both calls
            // therefore run after "en" has been saved.
            SharepreferenceDBHandler.setLanguage("en",context);
            UtilClass.setLocale(context);
            UtilClass.changedata(this);
            break;
        // Each theme option stores its name in lower case, which setSelectedTheme later compares
        // without regard to case.
        case R.id.ll_Orange_theme:
            SharepreferenceDBHandler.setAppTheme("orange",context);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            // Resetting the flag as the panel is hidden keeps them in step. Without it, the next
            // header click would take the close branch and the panel would stay shut.
            isTheme=false;
            AppConst.isNeedToRefresh = true;
            Toast.makeText(context, "Orange Theme selected", Toast.LENGTH_SHORT).show();
            // Runs after the theme is stored and the refresh flag is set, so it is called with the
            // new value already persisted.
            UtilClass.changedata(this);

            break;
        case R.id.ll_black_theme:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setAppTheme("black",context);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            isTheme=false;
            Toast.makeText(context, "Black Theme selected", Toast.LENGTH_SHORT).show();
            UtilClass.changedata(this);

            break;
        case R.id.ll_blue_theme:
            SharepreferenceDBHandler.setAppTheme("blue",context);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            AppConst.isNeedToRefresh = true;
            isTheme=false;
            Toast.makeText(context, "Blue Theme selected", Toast.LENGTH_SHORT).show();
            UtilClass.changedata(this);

            break;
        // Each drawer style option raises the refresh flag, stores a style key, collapses the
        // panel through setNavigationStylechanged, and then shows a toast.
        case R.id.ll_bottom_round:

            AppConst.isNeedToRefresh = true;
            // The stored string must match one of the literals that setSelectedDrawerStyle
            // compares. Otherwise the concave row shows as selected the next time the panel opens.
            SharepreferenceDBHandler.setNavigationDrawerStyle("bottom_round",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Bottom Rounded Style Selected");
            break;
        case R.id.ll_concave:
            AppConst.isNeedToRefresh = true;
            // setSelectedDrawerStyle never compares against "arcConcave". This value reaches its
            // else branch, which is the branch that marks concave.
            SharepreferenceDBHandler.setNavigationDrawerStyle("arcConcave",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Concave Style Selected");
            break;
        case R.id.ll_convex:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setNavigationDrawerStyle("arcConvex",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Convex Style Selected");
            break;
        // Player options store "default", "mx" or "vlc" and collapse the player panel. Unlike the
        // theme, language and style options, they do not set AppConst.isNeedToRefresh.
        case R.id.ll_default:
            SharepreferenceDBHandler.setSelectedPlayer("default",context);
            setPlayerChange();
            UtilClass.showtoast(context,"Default Player Selected");
            break;
        // Shift options collapse the panel first and then store their number. The new tick is
        // drawn only when the header is clicked again, through setAutoDataTimeShift.
        case R.id.ll_five:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(5,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_four:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(4,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_full_round:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setNavigationDrawerStyle("full_round",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Full Rounded Style Selected");
            break;
        // Stores "pt", the same value the language header checks when it ticks the
        // iv_hindi_language row.
        case R.id.ll_indian_language:
            UtilClass.showtoast(context,"Portuguese Language Selected");
            // The language is saved before setLocale runs, in the same order as the English case.
            // The refresh flag is raised before changedata here as well.
            SharepreferenceDBHandler.setLanguage("pt",context);
            UtilClass.setLocale(context);
            AppConst.isNeedToRefresh = true;
            UtilClass.changedata(this);

            break;
        // Stores "mx", which the player header matches to tick the MX row.
        case R.id.ll_mx_player:
            SharepreferenceDBHandler.setSelectedPlayer("mx",context);
            setPlayerChange();
            UtilClass.showtoast(context,"MX Player Selected");
            break;
        // Stores 1. Each ll_N row stores its own number, from 0 for ll_zero to 6 for ll_six.
        case R.id.ll_one:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(1,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_purple_theme:
            SharepreferenceDBHandler.setAppTheme("purple",context);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            isTheme=false;
            AppConst.isNeedToRefresh = true;
            Toast.makeText(context, "Purple Theme selected", Toast.LENGTH_SHORT).show();
            UtilClass.changedata(this);
            break;
        case R.id.ll_red_theme:
            SharepreferenceDBHandler.setAppTheme("red",context);
            ll_hide_apptheme_option.setVisibility(View.GONE);
            isTheme=false;
            AppConst.isNeedToRefresh = true;
            Toast.makeText(context, "Red Theme selected", Toast.LENGTH_SHORT).show();
            UtilClass.changedata(this);
            break;
        // Stores "roundedRect", the same spelling that setSelectedDrawerStyle tests for.
        case R.id.ll_roundedrect:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setNavigationDrawerStyle("roundedRect",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"RoundedRect Style Selected");
            break;
        // Stores 6. setAutoDataTimeShift handles this value through its iv_six line ahead of the
        // switch.
        case R.id.ll_six:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(6,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_three:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(3,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_two:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(2,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        case R.id.ll_vlc_player:
            SharepreferenceDBHandler.setSelectedPlayer("vlc",context);
            setPlayerChange();
            UtilClass.showtoast(context,"VLC Player Selected");
            break;
        case R.id.ll_wave:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setNavigationDrawerStyle("wave",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Wave Style Selected");
            break;
        case R.id.ll_waves_indefinite:
            AppConst.isNeedToRefresh = true;
            SharepreferenceDBHandler.setNavigationDrawerStyle("waves_indefinite",context);
            setNavigationStylechanged();
            UtilClass.showtoast(context,"Wave Indefinite Style Selected");
            break;
        // Stores 0, which setAutoDataTimeShift maps to a tick on iv_zero.
        case R.id.ll_zero:
            setAutoUpdatechanged();
            SharepreferenceDBHandler.setDataLoadingShift(0,context);
            UtilClass.showtoast(context,"Updated Auto Data Loading time Shift");
            break;
        // This header hides the theme, player and language panels but not the drawer style panel.
        // It redraws the shift ticks on every click, whether the panel opens or closes.
        case R.id.rl_data_update:
            ll_hide_apptheme_option.setVisibility(View.GONE);
            ll_hide_select_player.setVisibility(View.GONE);
            ll_hide_Language_option.setVisibility(View.GONE);
            iv_langauge_down.setImageResource(R.drawable.ic_down);
            iv_selectplayer_down.setImageResource(R.drawable.ic_down);
            iv_apptheme_down.setImageResource(R.drawable.ic_down);
            // The ticks are refreshed before the toggle, so when the panel opens it already shows
            // the stored value.
            setAutoDataTimeShift();
            // Same toggle pattern as the other headers, driven by isTimeshift.
            if (isTimeshift==false)
            {
                isTimeshift=true;
                ll_hide_data_update.setVisibility(View.VISIBLE);
                iv_data_update.setImageResource(R.drawable.ic_up);
            }
            else
            {
                isTimeshift=false;
                ll_hide_data_update.setVisibility(View.GONE);
                iv_data_update.setImageResource(R.drawable.ic_down);
            }
            break;

    }
    }

    /**
     * Redraws the data loading shift ticks from the stored number; stored values 0 to 6 each tick
     * exactly one row and clear the rest.
     */
    private void setAutoDataTimeShift() {
        // Reads the stored shift as an int. The switch below has cases only for 0 to 6.
        int shitftint=SharepreferenceDBHandler.getDataLoadingShift(context);
        // iv_six is set here for every value, so case 6 below only has to clear rows zero to five.
        // For example, a stored 3 leaves iv_six empty because 3 != 6, and case 3 then ticks
        // iv_three.
        iv_six.setImageResource(shitftint == 6 ? R.drawable.ic_tick_inside_circle : R.drawable.ic_empty_circle);
        // A value outside 0 to 6 matches no case, so iv_zero through iv_five keep whatever images
        // they showed before. iv_six has already been cleared by the line above.
        switch (shitftint)
        {
            case 6:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 0:
                iv_zero.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 1:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 2:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 3:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 4:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_tick_inside_circle);
                iv_five.setImageResource(R.drawable.ic_empty_circle);
                break;
            case 5:
                iv_zero.setImageResource(R.drawable.ic_empty_circle);
                iv_one.setImageResource(R.drawable.ic_empty_circle);
                iv_two.setImageResource(R.drawable.ic_empty_circle);
                iv_three.setImageResource(R.drawable.ic_empty_circle);
                iv_four.setImageResource(R.drawable.ic_empty_circle);
                iv_five.setImageResource(R.drawable.ic_tick_inside_circle);
                break;

        }

    }

    /**
     * Collapses the player panel after a choice and clears isselected_player, so the next header
     * click opens the panel again instead of closing it.
     */
    public void setPlayerChange()
    {
        ll_hide_select_player.setVisibility(View.GONE);
        isselected_player=false;
        iv_selectplayer_down.setImageResource(R.drawable.ic_down);
    }

    /**
     * Collapses the shift panel and clears isTimeshift. Shift options call this before they store
     * their value.
     */
    public void setAutoUpdatechanged()
    {
        isTimeshift=false;
        ll_hide_data_update.setVisibility(View.GONE);
        iv_data_update.setImageResource(R.drawable.ic_down);
    }
    /**
     * Collapses the drawer style panel and clears isNavigationStyle, so the header's next click
     * takes the open branch.
     */
    public void setNavigationStylechanged()
    {
        isNavigationStyle=false;
        ll_hide_select_drawer_style.setVisibility(View.GONE);
        iv_select_drawer_style.setImageResource(R.drawable.ic_down);
    }

    /**
     * Shows exactly one of the five theme ticks and hides the other four, based on the stored
     * theme name.
     */
    public void setSelectedTheme()
    {
        // Matched without regard to case, so a stored "Orange" selects the same branch as
        // "orange".
        String theme=SharepreferenceDBHandler.getAppTheme(context);
        if(theme.equalsIgnoreCase("orange"))
        {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.VISIBLE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);
            iv_black_tick.setVisibility(View.GONE);
        }
        else if (theme.equalsIgnoreCase("purple"))
        {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.VISIBLE);
            iv_red_tick.setVisibility(View.GONE);
            iv_black_tick.setVisibility(View.GONE);
        }
        else if (theme.equalsIgnoreCase("red"))
        {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.VISIBLE);
            iv_black_tick.setVisibility(View.GONE);
        }
        else if (theme.equalsIgnoreCase("black"))
        {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);
            iv_black_tick.setVisibility(View.VISIBLE);
        }
        else
        {
            // Reached for "blue" and for any unrecognised name, so the blue tick doubles as the
            // default.
            iv_blue_tick.setVisibility(View.VISIBLE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);
            iv_black_tick.setVisibility(View.GONE);
        }

    }

    /**
     * Gives the stored drawer style's icon ic_right_arrow_circle and resets the other six to
     * ic_empty_circle.
     */
    public void setSelectedDrawerStyle()
    {
        // Every comparison below ignores case. A key that matches none of them falls to the final
        // else.
        String drawerstyle=SharepreferenceDBHandler.getNavigationDrawerStyle(context);
        if (drawerstyle.equalsIgnoreCase("arcConvex"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
        else if (drawerstyle.equalsIgnoreCase("full_round"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
        else if (drawerstyle.equalsIgnoreCase("bottom_round"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
        else if (drawerstyle.equalsIgnoreCase("roundedRect"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
        else if (drawerstyle.equalsIgnoreCase("wave"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
        else if (drawerstyle.equalsIgnoreCase("waves_indefinite"))
        {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_right_arrow_circle);
        }
        else
        {
            // Reached for "arcConcave", which has no branch of its own, and for any unknown key,
            // so concave is both a real choice and the fallback.
            iv_concave.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);
        }
    }


    /**
     * Focus listener that scales the single view it was constructed with. Because it is static, it
     * holds no reference to the enclosing activity.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        /**
         * The view to animate, fixed at construction. onFocusChange animates this view, not its v
         * argument.
         */
        private final View view;
        Button button;
        Context context;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Scale 1.0 is normal size and 1.06 is six percent larger. Each animator moves from
            // the view's current value to its target, so a quick loss of focus shrinks the view
            // back from wherever it has reached.
            float initialScale = 1.0f;
            float finalScale = 1.06f;
            // On gaining focus only the width grows to 1.06. On losing focus both width and height
            // return to 1.0.
            if (hasFocus) {
                // We've gained focus
                this.performScaleXAnimation(finalScale);
            } else {
                // We've lost the focus
                this.performScaleXAnimation(initialScale);
                this.performScaleYAnimation(initialScale);
                this.performAlphaAnimation(hasFocus);
            }
        }

        /**
         * Animates scaleX from its current value to the target over 150 ms. ofFloat with a single
         * value takes the property's present value as the start.
         */
        private void performScaleXAnimation(float finalScale) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", finalScale);
            animatorX.setDuration(150);
            animatorX.start();
        }

        /**
         * Same as the X animation but for scaleY, also over 150 ms.
         */
        private void performScaleYAnimation(float finalScale) {
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", finalScale);
            animatorY.setDuration(150);
            animatorY.start();
        }

        /**
         * Animates alpha only when passed true, in which case the view moves to 0.6 opacity over
         * 150 ms.
         */
        private void performAlphaAnimation(boolean finalScale) {
            if (finalScale) {
                float alphaState = finalScale ? 0.6f : 0.5f;
                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", alphaState);
                animatorAlpha.setDuration(150);
                animatorAlpha.start();
            }
        }
    }




}
