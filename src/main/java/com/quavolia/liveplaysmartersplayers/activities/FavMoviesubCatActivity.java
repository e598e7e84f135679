/*
 * Shows the user's favourite movies in a grid, with a bottom tab bar, an options menu for sorting,
 * going home and logging out, and pull-to-refresh. onCreate binds the views, sizes the grid and
 * calls updateFavData, which runs AsyntaskClass: initcontrol fills FavMovieList off the main
 * thread, first from the FavMovieSinglton cache and otherwise from FavoriteDataBase, storing a
 * database result back into the cache. onPostExecute then either builds an animated adapter over
 * that list or shows the empty view through OnFinish. Saving a sort choice clears the cache before
 * reloading, so that load reads the database. The shared AppConst.TABPOSTION value picks which tab
 * is drawn as selected and is set before each jump to NewDashboardActivity.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.FavoriteMoviesSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class FavMoviesubCatActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including inside the
     * anonymous listeners and the background task.
     */
    private Context context;
    /**
     * Holds the most recent sort dialog, so its Save and Cancel buttons, which are wired before
     * the dialog is created, can dismiss it.
     */
    private AlertDialog alertDialog;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_movie)
    ImageView iv_movie;

    @BindView(R.id.iv_series)
    ImageView iv_series;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;

    @BindView(R.id.tv_movie)
    TextView tv_movie;

    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.tv_series)
    TextView tv_series;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;

    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_option)
    ImageView iv_option;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created in onCreate; initcontrol reads all favourite movies from it when the cache is null
     * or empty.
     */
    private FavoriteDataBase favoriteDataBase;
    /**
     * Rebuilt on every successful load in onPostExecute over the current FavMovieList.
     */
    private FavoriteMoviesSubCategoryAdapter adapter;
    /**
     * Written by initcontrol on the background thread and read on the main thread in
     * onPostExecute; AsyncTask runs onPostExecute after doInBackground returns, so the read sees
     * the finished assignment.
     */
    private ArrayList<MoviesDataModelClass> FavMovieList;
    private ArrayList<MoviesDataModelClass> FavRefreshMovieList;
    Menu menuSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chosen from the screen-size bits before super.onCreate: a large screen is locked to
        // landscape, and every other size, extra-large included, to portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            //large
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //other sizes
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views resolve their
        // attributes against it.
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_fav_movie);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        tv_title.setText(getResources().getString(R.string.movies_favorites));
        iv_search.setVisibility(View.GONE);
        // Starts empty and non-null, so the refresh dialog's clear() has a list to work on even
        // before the first load ends.
        FavMovieList = new ArrayList<>();
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        favoriteDataBase = new FavoriteDataBase(context);
        // One more column than the helper reports; for example, a result of 3 gives a 4-column
        // grid.
        int calculateNoOfColumns = UtilClass.calculateNoOfColumns(context);
        recyclerView.setLayoutManager(new GridLayoutManager(this, calculateNoOfColumns+1));
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        // Pulling down does not reload at once; it asks for confirmation, and the spinner keeps
        // running until the dialog's No button or the finished load stops it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showConfirmationpopup();
            }
        });
        // Draws the tab bar from the shared AppConst.TABPOSTION value as it stands when this
        // screen opens.
        checkTapPostion();
        // Starts the first load; the grid stays hidden behind the progress view until it finishes.
        updateFavData();
    }

    public void updateFavData() {
        // A new task is built for every call, since one AsyncTask instance can run only once; the
        // thread-pool executor lets it run alongside other tasks instead of waiting in the default
        // serial queue.
        FavMoviesubCatActivity.AsyntaskClass asyntaskClass = new FavMoviesubCatActivity.AsyntaskClass();
        asyntaskClass.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //Load favourite movies from the cached list or the database
    public Boolean initcontrol() {
        // Any exception during either lookup is swallowed and reported as false, which the caller
        // turns into the empty view.
        try {
            // The cache wins: a non-empty cached list is used as is and the database is not read.
            FavMovieList = FavMovieSinglton.getInstance().getFavMoviesList();
            if (FavMovieList != null && FavMovieList.size() > 0) {
                return true;
            }

            // Reached when the cache is null or empty; a non-empty database result is stored in
            // the cache so later loads skip the database.
            FavMovieList = favoriteDataBase.getAllFavMoviedata();
            if (FavMovieList != null && FavMovieList.size() > 0){
                FavMovieSinglton.getInstance().setFavMoviesList(FavMovieList);
                return true;
            }
            // Null or empty from both sources means there is nothing to show.
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    //Show the favourites list or the empty view
    void OnFinish(Boolean b) {
        // true shows the swipe container and the grid and hides the empty view; false does the
        // reverse.
        if (b) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            if (ll_no_data_found != null) {
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_option, R.id.iv_back, R.id.ll_movie, R.id.ll_favourites, R.id.ll_playlist, R.id.ll_series, R.id.ll_home})
    public void onclick(View view) {
        // Routes the taps bound through @OnClick; each tab entry leaves this screen for the
        // dashboard.
        switch (view.getId()) {
            case R.id.iv_option:
                showOptionMenu();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_home:
                homeTab();
                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_favourites:
                favoriteTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;
            case R.id.ll_playlist:
                playlistTab();
                break;

        }
    }

    //click to show the options menu
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        // The popup is built by hand from a MenuBuilder anchored to iv_option, which is what lets
        // setForceShowIcon show the item icons.
        final MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Returning true marks an item as handled; any other id returns false.
                int id = item.getItemId();

                if (id == R.id.sort) {
                    showSortingPopup();
                    return true;
                } else if (id == R.id.home) {
                    AppConst.TABPOSTION = 5;
                    startActivity(new Intent(FavMoviesubCatActivity.this, NewDashboardActivity.class));
                    finish();
                    return true;
                } else if (id == R.id.logout) {
                    showLogoutpopup();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            // Builds a fresh sort dialog each time it is opened; the radio button matching the
            // stored sort code starts checked.
            private void showSortingPopup() {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);

                LayoutInflater inflater = LayoutInflater.from(FavMoviesubCatActivity.this);
                final View layout = inflater.inflate(R.layout.sort_alert_box, null);
                final RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
                Button btn_save = layout.findViewById(R.id.btn_save);
                Button btn_cancel = layout.findViewById(R.id.btn_cancel);
                RadioButton rb_default = layout.findViewById(R.id.rb_Default);
                RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
                // Hidden, so the dialog shows the default, A to Z and Z to A choices.
                rb_top_added.setVisibility(View.GONE);

                RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
                RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);
                // Both arguments are the same button, so the listener animates and restyles the
                // very button that gains or loses focus.
                btn_save.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_save, btn_save, context));
                btn_cancel.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_cancel, btn_cancel, context));
                // Stored codes: "1" top added, "2" A to Z, "3" Z to A; any other value, "0"
                // included, checks the default button.
                switch (SharepreferenceDBHandler.getFavoriteSort(context)) {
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
                        rb_default.setChecked(true);
                        break;
                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                    }
                });
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice is mapped back to a code by comparing the checked button's
                        // text with the string resources; for example, the button whose text
                        // equals sort_ztoa stores "3", and a text matching none of the three
                        // stores "0".
                        int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                        RadioButton temp = layout.findViewById(selectedId);
                        if (temp.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setFavoriteSort("1", context);
                        } else {
                            if (temp.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                                SharepreferenceDBHandler.setFavoriteSort("2", context);
                            } else if (temp.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                                SharepreferenceDBHandler.setFavoriteSort("3", context);
                            } else {
                                SharepreferenceDBHandler.setFavoriteSort("0", context);
                            }
                        }
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                        // Clearing the cache makes initcontrol skip it, so the reload below reads
                        // the favourites from the database instead of reusing the cached list.
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        updateFavData();
                    }
                });
                dialogBuilder.setView(layout);
                alertDialog = dialogBuilder.create();
                // The dialog's current window attributes are copied and widened to full width,
                // then applied after show().
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                alertDialog.show();
                alertDialog.getWindow().setAttributes(layoutParams);
                // Once shown, the dialog cannot be dismissed by back or an outside tap; only Save
                // or Cancel closes it.
                alertDialog.setCancelable(false);

            }
        });
        optionsMenu.show();
    }

    //showing reload all movies categories subcategories to get latest data
    private void showConfirmationpopup() {
        // Not cancelable, so the user must answer; the swipe spinner is already running, and only
        // No or a finished reload stops it.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(false)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to Refresh Movies from locally ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No leaves the list as it is and only stops the spinner.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes clears the shared movie category list and this screen's list, then reloads;
                // the spinner keeps running until onPostExecute stops it and shows the success
                // toast.
                MoviesCatSinglton.getInstance().setMoviescatList(null);
                FavMovieList.clear();
                updateFavData();
            }
        }).show();
    }

    //showing logout alert dialog box
    public void showLogoutpopup() {
        // Unlike the refresh dialog, this one can be dismissed by back or an outside tap, which
        // leaves the user logged in.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Everything about logging out is handed to UtilClass.logout.
                        UtilClass.logout(context);
                    }
                }).show();
    }

    /**
     * Each tab handler stores its tab number (movies 1, series 2, favourites 3, playlist 4, home
     * 5), starts the dashboard with new-task and clear-task flags so the existing task is cleared
     * first, and finishes this screen.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void playlistTab() {
        AppConst.TABPOSTION = 4;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void movieTab() {
        AppConst.TABPOSTION = 1;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void favoriteTab() {
        AppConst.TABPOSTION = 3;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void homeTab() {
        AppConst.TABPOSTION = 5;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Recolours the five tab entries for the numbers 1 to 5 used by the tab handlers: the matching
     * entry gets its selected icon and highlight text colour, the rest turn grey; any other value
     * leaves the tabs as the layout drew them.
     */
    public void checkTapPostion() {
        if (AppConst.TABPOSTION == 1) {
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
        } else if (AppConst.TABPOSTION == 2) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            // Series and home use white for the selected text, while movies, favourites and
            // playlist use textColorPrimary.
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConst.TABPOSTION == 3) {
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
        } else if (AppConst.TABPOSTION == 4) {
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
        } else if (AppConst.TABPOSTION == 5) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_selected);
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The Menu key is consumed here and moves focus to the movies tab.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuSelect != null) {
                ll_movie.setFocusable(true);
            }
            ll_movie.requestFocus();
            // requestFocusFromTouch also leaves touch mode, so the focus shows even after the user
            // has been touching the screen.
            ll_movie.requestFocusFromTouch();
            return true;

        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Menu key events are intercepted before normal dispatch, so the focused view never
        // receives them; both the down and the up event focus the movies tab and go straight to
        // onKeyDown or onKeyUp.
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            if (down) {

                return onKeyDown(keyCode, event);
            } else {

                return onKeyUp(keyCode, event);
            }
        } else {

            // All other keys follow the default dispatch.
            return super.dispatchKeyEvent(event);
        }
    }

    //Focus styling for the sort dialog buttons
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        /**
         * The view that is animated; in both uses it is the same button that gets restyled.
         */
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

            // On focus the button's horizontal scale is animated to 1.0 and it gets the
            // highlighted background and white text.
            if (hasFocus) {
                performScaleXAnimation(1.0f);

                // Logs the view's tag at error level on each focus gain.
                Log.e("id is", "" + view.getTag());

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            } else {
                // On losing focus both scales return to 1.0, and the button gets the plain
                // background with a text colour read from the theme.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The attribute is resolved against the current theme to get the colour value.
                    TypedValue typedValue = new TypedValue();
                    // With resolveRefs true the theme attribute resolves to a colour value in
                    // typedValue.data, which becomes the button's text colour.
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, typedValue, true);
                    button.setTextColor(typedValue.data);
                }
            }
        }

        // Set focus animation scale
        private void performScaleXAnimation(float scale) {
            // Animates the view's scaleX from its current value to the given one over 150 ms.
            ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleDown.setDuration(150);
            scaleDown.start();
        }

        private void performScaleYAnimation(float scale) {
            // Animates scaleY the same way, also over 150 ms.
            ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleDown.setDuration(150);
            scaleDown.start();
        }

        // set alpha animation
        private void performAlphaAnimation(boolean hasFocus) {
            // Animates alpha to 0.6 over 150 ms only when passed true; with false no animator
            // starts and the view keeps its alpha.
            if (hasFocus) {
                final float alphaEnded = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "alpha",
                        alphaEnded);
                scaleDown.setDuration(150);
                scaleDown.start();
            }
        }
    }

    //Background Task To Load Favorite Movies
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {
        /**
         * Runs on the main thread before the load: shows the progress view and hides both the grid
         * and the empty view.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs off the main thread; the result is true only when initcontrol found a non-empty
            // list.
            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            ll_progress.setVisibility(View.GONE);
            // If a swipe left the spinner running, it is stopped here and the success toast is
            // shown.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                UtilClass.showtoast(context, "Refresh Favorite Movies successfully");
            }
            // Success needs both a true result and a non-empty list; otherwise the empty view is
            // shown.
            if (aBoolean && FavMovieList != null && FavMovieList.size() > 0) {
                OnFinish(true);
                // A new adapter is built for each load and wrapped twice: a slide-in adapter
                // chosen by the stored animation name, inside a scale-in adapter.
                adapter = new FavoriteMoviesSubCategoryAdapter(FavMovieList, context, FavMoviesubCatActivity.this);
                SlideInUpAnimator animation = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animation);
                String movieCatAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                // Names are compared ignoring case; "SlideInLeftAnimatorAdapter" and
                // "SlideInRightAnimatorAdapter" pick left or right, and any other value falls back
                // to sliding in from the bottom.
                if (movieCatAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    // With firstOnly false the 1000 ms slide plays whenever items are bound,
                    // including when they scroll back into view, not just on first appearance.
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                } else if (movieCatAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                } else {
                    SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }
            } else {
                OnFinish(false);
            }
        }
    }
}
