/*
 * Runs the main dashboard screen. At startup it picks the screen orientation and the drawer shape,
 * then swaps one of five content fragments (home, movies, series, favourites, playlists) into a
 * single container and restyles the toolbar and bottom bar to match. The current tab is kept in
 * the shared static AppConst.TABPOSTION: 1 movies, 2 series, 3 favourites, 4 playlist, 5 home.
 * Each tab method sets it first, and the click, sort, search and back handling all read it, so a
 * recreated activity reopens on the same tab. Butter Knife binds the views and sends clicks to one
 * handler, while focus requests and key overrides keep the screen usable with key navigation. A
 * sort dialog stores a sort code for each tab in preferences and then rebuilds that tab.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.MovieCatFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.fragments.FavMovieSeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.fragments.HomeFragment;
import com.quavolia.liveplaysmartersplayers.fragments.MovieCatFragment;
import com.quavolia.liveplaysmartersplayers.fragments.PlaylistsFragment;
import com.quavolia.liveplaysmartersplayers.fragments.SeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import softpro.naseemali.ShapedNavigationView;

public class NewDashboardActivity extends AppCompatActivity {
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawer;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.tv_account_info)
    TextView tv_account_info;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_refesh_movie)
    TextView tv_refesh_movie;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.ll_bottom_navigation)
    LinearLayout ll_bottom_navigation;
    @BindView(R.id.ll_main_search)
    LinearLayout ll_main_search;
    @BindView(R.id.tv_appname)
    TextView tv_appname;
    @BindView(R.id.tv_nav_home)
    TextView tv_nav_home;
    @BindView(R.id.tv_nav_movie)
    TextView tv_nav_movie;
    @BindView(R.id.tv_nav_series)
    TextView tv_nav_series;
    @BindView(R.id.tv_setting)
    TextView tv_setting;

    private MovieCatFragmentAdapter adapter;

    /**
     * Holds the sort dialog last built by showSortingPopup, so the dialog's own Save and Cancel
     * listeners can dismiss it.
     */
    private AlertDialog alertDialog;
    Menu menuSelect;
    Context context;
    /**
     * Measured in milliseconds. The Runnable posted in onBackPressed clears
     * doubleBackToExitPressedOnce after this delay, so two presses on the home tab must fall
     * within 2 seconds to exit.
     */
    private static final int TIME_INTERVAL = 2000; //to double tap to exit
    /**
     * Set by the first back press on the home tab and cleared by the delayed Runnable. While it is
     * true, another back press ends the process.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private long mBackPressed;
    /**
     * Read from preferences in onCreate and mapped to a shape type id for nav_view.
     */
    String drawerStyle = "";
    @BindView(R.id.nav_view)
    ShapedNavigationView nav_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Masking screenLayout keeps only the size bits, so the value can be compared with the
        // SCREENLAYOUT_SIZE_* constants.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // Only an exact LARGE size gets landscape. XLARGE, NORMAL, SMALL and UNDEFINED all get
        // portrait. The orientation is requested before super.onCreate, so it is set before any
        // content is inflated.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView because a theme only affects views inflated
        // after it is set.
        UtilClass.setAppTheme(this);
        setContentView(R.layout.content_new_dashboard);
        // Binding must come after setContentView. Until then every @BindView field is null,
        // including drawer and nav_view, which are used just below.
        ButterKnife.bind(this);
        context = NewDashboardActivity.this;

        drawerStyle = SharepreferenceDBHandler.getNavigationDrawerStyle(context);

        // shape type ids of the navigation view library
        if (drawerStyle.equalsIgnoreCase("arcConvex")) {
            nav_view.getSettings().setShapeType(1);
        } else if (drawerStyle.equalsIgnoreCase("roundedRect")) {
            nav_view.getSettings().setShapeType(2);
        } else if (drawerStyle.equalsIgnoreCase("wave")) {
            nav_view.getSettings().setShapeType(3);
        } else if (drawerStyle.equalsIgnoreCase("bottom_round")) {
            nav_view.getSettings().setShapeType(4);
        } else if (drawerStyle.equalsIgnoreCase("full_round")) {
            nav_view.getSettings().setShapeType(5);
        } else if (drawerStyle.equalsIgnoreCase("waves_indefinite")) {
            nav_view.getSettings().setShapeType(6);
        } else if (drawerStyle.equalsIgnoreCase("arcConcave")) {
            // The explicit arcConcave branch and the final else both give 0, so an empty or
            // unrecognised style string also gets shape type 0.
            nav_view.getSettings().setShapeType(0);
        } else {
            nav_view.getSettings().setShapeType(0);
        }
        // TABPOSTION is static, so it keeps its value across activity instances. A recreated
        // dashboard, for example the restart in onRestart, reopens the tab it was on. Any value
        // other than 1 to 4, including 5 and the initial value, opens home.
        if (AppConst.TABPOSTION == 1) {

            movieTab();
        } else if (AppConst.TABPOSTION == 4) {

            playlistTab();
        } else if (AppConst.TABPOSTION == 3) {

            favoriteTab();
        } else if (AppConst.TABPOSTION == 2) {

            seriesTab();
        } else {

            homeTab();
        }


    }


    @OnClick({R.id.iv_menu, R.id.ll_menu, R.id.iv_sort, R.id.ll_sort, R.id.ll_favourites, R.id.ll_home,
            R.id.ll_main_search, R.id.ll_movie, R.id.ll_playlist, R.id.ll_series, R.id.tv_account_info,
            R.id.tv_logout, R.id.tv_nav_home, R.id.tv_nav_movie, R.id.tv_nav_series, R.id.tv_refesh_movie, R.id.tv_setting, R.id.tv_movie})
    public void onclick(View v) {
        // A single handler serves every bound click. Bottom-bar items rebuild their tab only when
        // it is not already showing, while the drawer items always rebuild.
        switch (v.getId()) {
            case R.id.tv_movie:
                // Closes the drawer first, so choosing movies from inside it does not leave the
                // drawer covering the new fragment.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                // Skipping the rebuild when movies is already showing avoids replacing the
                // fragment with a fresh instance and losing its state.
                if (AppConst.TABPOSTION != 1) {

                    movieTab();
                }
                break;
            case R.id.tv_setting:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                // Takes focus out of the closing drawer and parks it on ll_menu, so key navigation
                // resumes from the menu button rather than from a hidden drawer item.
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                startActivity(new Intent(NewDashboardActivity.this, SettingActivity.class));
                break;
            case R.id.tv_logout:
                showLogoutpopup();
                break;

            case R.id.tv_refesh_movie:
                showRefreashpop();
                break;
            // The drawer's series, movie and home entries call their tab method without checking
            // TABPOSTION, so selecting the current tab from the drawer still replaces its
            // fragment.
            case R.id.tv_nav_series:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();

                seriesTab();
                break;
            case R.id.tv_nav_movie:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();

                movieTab();
                break;

            case R.id.tv_nav_home:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                homeTab();
                break;

            case R.id.tv_account_info:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                drawer.clearFocus();
                tv_nav_home.clearFocus();
                ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();

                startActivity(new Intent(NewDashboardActivity.this, AccountInfoActivity.class));
                break;
            case R.id.ll_series:
                if (AppConst.TABPOSTION != 2) {
                    seriesTab();
                }
                break;
            case R.id.ll_menu:
            case R.id.iv_menu:
                // Opening the drawer moves focus to its first entry, tv_nav_home, so key
                // navigation can move straight through the drawer items.
                drawer.openDrawer(Gravity.START);
                drawer.setFocusable(true);
                drawer.requestFocus();
                drawer.requestFocusFromTouch();
                tv_nav_home.setFocusable(true);
                tv_nav_home.requestFocus();
                tv_nav_home.requestFocusFromTouch();

                break;
            case R.id.ll_favourites:
                if (AppConst.TABPOSTION != 3) {
                    favoriteTab();
                }

                break;
            case R.id.ll_playlist:
                if (AppConst.TABPOSTION != 4) {
                    playlistTab();

                }
                break;
            case R.id.ll_movie:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }


                if (AppConst.TABPOSTION != 1) {
                    movieTab();
                }
                break;
            case R.id.ll_home:
                // Home is stored as 5, not 0, so this check stops home from being rebuilt when it
                // is already showing.
                if (AppConst.TABPOSTION != 5) {
                    homeTab();
                }

                break;
            case R.id.ll_sort:
            case R.id.iv_sort:
                // The favourites tab never opens the sort dialog; favoriteTab also hides ll_sort.
                if (AppConst.TABPOSTION != 3) {
                    showSortingPopup();
                }
                break;
            case R.id.ll_main_search:
                // Only the movies and series tabs open a search. On the home, favourites and
                // playlist tabs this click does nothing, and favoriteTab, homeTab and playlistTab
                // also hide ll_main_search.
                if (AppConst.TABPOSTION == 1) {
                    Intent movsubIntent = new Intent(NewDashboardActivity.this, MovieSubcategoryActivity.class);
                    movsubIntent.setAction(AppConst.ACTION_SEARCH);
                    startActivity(movsubIntent);
                } else if (AppConst.TABPOSTION == 2) {
                    Intent movsubIntent = new Intent(NewDashboardActivity.this, SeriesSubcategoryActivity.class);
                    movsubIntent.setAction(AppConst.ACTION_SEARCH);
                    startActivity(movsubIntent);
                }
                break;
        }
    }

    /**
     * Each tab method follows the same order: set TABPOSTION, set the title, show or hide the sort
     * and search controls, mark its own icon and label as selected and grey out the others, then
     * load a new fragment. Sorting and search read TABPOSTION, so it must be set before anything
     * else.
     */
    private void homeTab() {

        AppConst.TABPOSTION = 5;
        tv_title.setText(getResources().getString(R.string.home));
        ll_sort.setVisibility(View.GONE);
        ll_main_search.setVisibility(View.GONE);

        iv_home.setImageResource(R.drawable.ic_home_selected);
        tv_home.setTextColor(getResources().getColor(R.color.colorWhite));

        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));

        // A new fragment instance is created on every switch, so no fragment state carries over
        // between visits to a tab.
        HomeFragment homeFragment = new HomeFragment();

        callFragment(homeFragment);
    }

    /**
     * Movies shows both the sort and the search controls, and its label uses textColorPrimary.
     */
    private void movieTab() {
        AppConst.TABPOSTION = 1;
        tv_title.setText(getResources().getString(R.string.movies));
        ll_sort.setVisibility(View.VISIBLE);
        ll_main_search.setVisibility(View.VISIBLE);
        MovieCatFragment movieCatFragment = new MovieCatFragment();

        iv_movie.setImageResource(R.drawable.ic_movies);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));

        callFragment(movieCatFragment);
    }

    /**
     * Series shows the sort and search controls. Its label is coloured colorWhite, like home's.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        tv_title.setText(getResources().getString(R.string.series));
        ll_main_search.setVisibility(View.VISIBLE);
        ll_sort.setVisibility(View.VISIBLE);

        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_selected);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);


        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        callFragment(new SeriesCatFragment());

    }

    /**
     * Favourites hides both sort and search, which matches the onclick guard that never opens the
     * sort dialog on tab 3.
     */
    private void favoriteTab() {

        AppConst.TABPOSTION = 3;
        tv_title.setText(getResources().getString(R.string.favorites));
        ll_sort.setVisibility(View.GONE);
        ll_main_search.setVisibility(View.GONE);
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
        tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        FavMovieSeriesCatFragment catFragment = new FavMovieSeriesCatFragment();
        callFragment(catFragment);
    }

    /**
     * Playlists shows sort but hides search, because ll_main_search only acts for the movies and
     * series tabs.
     */
    private void playlistTab() {

        AppConst.TABPOSTION = 4;
        tv_title.setText(getResources().getString(R.string.playlist));
        ll_sort.setVisibility(View.VISIBLE);
        ll_main_search.setVisibility(View.GONE);
        iv_movie.setImageResource(R.drawable.ic_movies_unselected);
        iv_series.setImageResource(R.drawable.ic_series_unseleceted);
        iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
        iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);
        tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
        tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
        tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        PlaylistsFragment homeFragment = new PlaylistsFragment();
        callFragment(homeFragment);
    }

    /**
     * Replaces whatever fragment is in R.id.container with the given one. The transaction is not
     * added to the back stack, so back presses go through onBackPressed, which switches to home
     * instead of popping fragments. commit() schedules the change and does not run it at once.
     */
    private void callFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the dashboard from another screen, such as settings or account info, puts
        // focus back on the menu button.
        ll_menu.requestFocus();
        ll_menu.requestFocusFromTouch();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Another screen can set AppConst.isNeedToRefresh. The flag is cleared first so the
        // restarted instance does not restart again, and then the activity is replaced by a new
        // copy launched with the same Intent. That copy reopens the saved tab through TABPOSTION.
        if (AppConst.isNeedToRefresh) {
            AppConst.isNeedToRefresh = false;
            finish();
            startActivity(getIntent());
            ll_menu.requestFocus();
            ll_menu.requestFocusFromTouch();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the stored language is anything other than "en", the locale is applied again each
        // time the activity pauses.
        if (!SharepreferenceDBHandler.getLanguage(NewDashboardActivity.this).equalsIgnoreCase("en")) {
            UtilClass.setLocale(NewDashboardActivity.this);
        }
    }
    
    
    @Override
    public void onBackPressed() {
        // Back is handled in order: an open drawer closes first, then any tab other than home
        // returns to home, and only on home does the double-press exit apply.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            drawer.clearFocus();
            tv_account_info.clearFocus();
            ll_menu.setFocusable(true);
            ll_menu.requestFocus();
            ll_menu.requestFocusFromTouch();
        } else if (AppConst.TABPOSTION != 5) {
            homeTab();

        } else {
            // Example: on home, the first press at t=0 sets the flag and shows the toast. A second
            // press at t=1500 ms finds the flag still true and exits. A second press at t=2500 ms
            // finds it already cleared, so it only arms the exit again.
            if (doubleBackToExitPressedOnce) {
                // The task is sent to the background, and then the process is ended outright, not
                // just this activity finished.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            }
            this.doubleBackToExitPressedOnce = true;

            Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show();


        }
        // This reset is posted after every back press that returns, including a drawer close or a
        // switch to home. Its only effect is to set the flag to false after TIME_INTERVAL.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                doubleBackToExitPressedOnce = false;
            }

        }, TIME_INTERVAL);

    }


    /**
     * Builds a dialog from sort_alert_box, pre-selects the stored sort for the current tab, and on
     * Save writes the new code and reloads the tab. Each tab keeps its own code: "0" default, "1"
     * top added, "2" A to Z, "3" Z to A.
     */
    private void showSortingPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(NewDashboardActivity.this);
        final View layout = inflater.inflate(R.layout.sort_alert_box, null);
        RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
        Button btn_save = layout.findViewById(R.id.btn_save);
        Button btn_cancel = layout.findViewById(R.id.btn_cancel);
        RadioButton rb_Default = layout.findViewById(R.id.rb_Default);
        RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
        // The top-added option is hidden. If "1" is already stored, the switch below still checks
        // this hidden button.
        rb_top_added.setVisibility(View.GONE);
        RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
        RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);
        // The same button is passed as both the view and the button, so focus changes both animate
        // it and swap its background and text colour.
        btn_save.setOnFocusChangeListener(new com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity.OnFocusChangeAccountListener(btn_save, btn_save, context));
        btn_cancel.setOnFocusChangeListener(new com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity.OnFocusChangeAccountListener(btn_cancel, btn_cancel, context));


        // Stays "0" on a tab with no stored sort, which includes home. Because "0" matches no
        // case, it selects rb_Default.
        String radioSelect = "0";
        if (AppConst.TABPOSTION == 1) {
            radioSelect = SharepreferenceDBHandler.getMovieCatSort(context);
        } else if (AppConst.TABPOSTION == 2) {
            radioSelect = SharepreferenceDBHandler.getSeriesCatSort(context);
        } else if (AppConst.TABPOSTION == 3) {
            radioSelect = SharepreferenceDBHandler.getFavoriteSort(context);
        } else if (AppConst.TABPOSTION == 4) {
            radioSelect = SharepreferenceDBHandler.getPlayListCatSort(context);
        }
        // Maps the stored code to a radio button. Any value other than "1", "2" or "3" falls to
        // the default option.
        switch (radioSelect) {
            case "1":
                rb_top_added.setChecked(true);
                break;
            case "2":
                rb_atoz.setChecked(true);
                break;
            case "3":
                rb_ztoa.setChecked(true);
                break;
            default:
                rb_Default.setChecked(true);
                break;


        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checked button from the group and finds it in the inflated layout, so
                // the result depends on which radio button is checked when Save is tapped.
                int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                RadioButton selectedRadioButton = layout.findViewById(selectedId);
                // The choice is decided by comparing the button's label with the string resources,
                // not by its id. The labels in sort_alert_box must therefore match sort_top_added,
                // sort_atoz and sort_ztoa exactly, or the choice is saved as "0".
                if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    if (AppConst.TABPOSTION == 1)
                        SharepreferenceDBHandler.setMovieCatSort("1", context);
                    else if (AppConst.TABPOSTION == 2)
                        SharepreferenceDBHandler.setSeriesCatSort("1", context);
                    else if (AppConst.TABPOSTION == 3)
                        SharepreferenceDBHandler.setFavoriteSort("1", context);
                    else if (AppConst.TABPOSTION == 4)
                        SharepreferenceDBHandler.setPlayListCatSort("1", context);

                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    if (AppConst.TABPOSTION == 1)
                        SharepreferenceDBHandler.setMovieCatSort("2", context);
                    else if (AppConst.TABPOSTION == 2)
                        SharepreferenceDBHandler.setSeriesCatSort("2", context);
                    else if (AppConst.TABPOSTION == 3)
                        SharepreferenceDBHandler.setFavoriteSort("2", context);
                    else if (AppConst.TABPOSTION == 4)
                        SharepreferenceDBHandler.setPlayListCatSort("2", context);
                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    if (AppConst.TABPOSTION == 1)
                        SharepreferenceDBHandler.setMovieCatSort("3", context);
                    else if (AppConst.TABPOSTION == 2)
                        SharepreferenceDBHandler.setSeriesCatSort("3", context);
                    else if (AppConst.TABPOSTION == 3)
                        SharepreferenceDBHandler.setFavoriteSort("3", context);
                    else if (AppConst.TABPOSTION == 4)
                        SharepreferenceDBHandler.setPlayListCatSort("3", context);
                } else {
                    // The default option, and any label that matched none of the above, stores "0"
                    // for the current tab.
                    if (AppConst.TABPOSTION == 1)
                        SharepreferenceDBHandler.setMovieCatSort("0", context);
                    else if (AppConst.TABPOSTION == 2)
                        SharepreferenceDBHandler.setSeriesCatSort("0", context);
                    else if (AppConst.TABPOSTION == 3)
                        SharepreferenceDBHandler.setFavoriteSort("0", context);
                    else if (AppConst.TABPOSTION == 4)
                        SharepreferenceDBHandler.setPlayListCatSort("0", context);
                }
                // The dialog is dismissed before the tab is rebuilt, so the new fragment loads
                // after the dialog has closed.
                alertDialog.dismiss();
                if (AppConst.TABPOSTION == 1) {
                    // Clearing the cached category list before movieTab() makes the new fragment
                    // build its list again under the new sort order, instead of reusing the old
                    // cached one.
                    MoviesCatSinglton.getInstance().setMoviescatList(null);
                    movieTab();
                } else if (AppConst.TABPOSTION == 2) {
                    SeriesCatSinglton.getInstance().setseriescatList(null);
                    seriesTab();
                } else if (AppConst.TABPOSTION == 3) {
                    FavMovieSinglton.getInstance().setFavMoviesList(null);
                    favoriteTab();
                } else if (AppConst.TABPOSTION == 4) {
                    // The playlist tab is rebuilt with no cache cleared first, because no playlist
                    // list holder is referenced here.
                    playlistTab();
                }
            }
        });

        builder.setView(layout);
        alertDialog = builder.create();
        // Copies the dialog window's current attributes and widens them to full screen width,
        // keeping the height fitted to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The widened attributes are applied after show(). The dialog is non-cancelable from both
        // the builder and this call, so only Save or Cancel closes it.
        alertDialog.show();
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.setCancelable(false);


    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The null check covers only setFocusable. The focus requests and the return true
                // run on every MENU key-up, so the key is always consumed here.
                if (menuSelect != null)
                    ll_menu.setFocusable(true);
                ll_menu.requestFocus();
                ll_menu.requestFocusFromTouch();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // MENU events are taken out of normal dispatch. Focus moves to ll_menu, key-down goes to
        // onKeyDown and every other action goes to onKeyUp, which consumes the key-up. All other
        // keys use the default dispatch.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ll_menu.requestFocus();
            ll_menu.requestFocusFromTouch();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return onKeyDown(keyCode, event);
            } else {
                return onKeyUp(keyCode, event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void showRefreashpop() {
        // Uses the platform AlertDialog with the custom style, and it can be cancelled by touching
        // outside or pressing back. Only "yes" starts the refresh.
        new android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes the delete-all-movie-and-series action to UtilClass.RefreshData,
                        // with this activity as the context.
                        UtilClass.RefreshData(NewDashboardActivity.this, AppConst.ACTION_DELETE_MOIVE_SERIES_ALL_DATA);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showLogoutpopup() {
        // Confirmation dialog for logout. "No" just dismisses, and the dialog is cancelable, so
        // back also leaves without logging out.
        new android.app.AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The platform AlertDialog closes itself after a button click, so no
                        // explicit dismiss is needed before the logout starts.
                        UtilClass.logout(context);
                    }
                })
                .show();
    }

    /**
     * Focus listener for the sort dialog's Save and Cancel buttons. It swaps the button's
     * background and text colour when focus changes and runs short property animations on view.
     * The class is static and holds its own Context, so it does not keep a reference to the
     * enclosing activity.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        private final View view;
        Button button;
        Context context;

        public OnFocusChangeAccountListener(View view, Button button, Context context) {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On gaining focus the focused button gets button1_drawable and white text. Scale is
            // animated to 1.0, which is the view's normal size, so the button does not grow.
            if (hasFocus) {
                performScaleXAnimation(1.0f);
                // Logs the view's tag through string concatenation, so a missing tag prints as
                // "null".
                Log.e("id is", view.getTag() + "");

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }

            } else {
                // On losing focus both scales return to 1.0, and the button gets button2_drawable
                // and black text, which marks the unfocused button.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);
                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorBlack));
                }
            }
        }

        /**
         * Animates the view's scaleX property to the given value over 150 ms, starting from
         * whatever scale the view has now.
         */
        private void performScaleXAnimation(float val) {
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", val);
            scaleXAnimation.setDuration(150);
            scaleXAnimation.start();
        }

        /**
         * Same as the scaleX animation, but for the scaleY property, also over 150 ms.
         */
        private void performScaleYAnimation(float val) {
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", val);
            scaleYAnimation.setDuration(150);
            scaleYAnimation.start();
        }

        private void performAlphaAnimation(boolean hasFocus) {
            if (hasFocus) {
                float val = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", val);
                alphaAnimation.setDuration(150);
                alphaAnimation.start();
            }
        }
    }

}
