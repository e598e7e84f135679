/*
 * Shows the user's favourite series in a grid. A background task reads them from
 * FavoriteSeriesDataBase, and the main thread then either wraps a FavoriteSeriesSubCategoryAdapter
 * in slide and scale animation adapters picked by a stored preference, or shows a no-data panel.
 * Pull-to-refresh asks for confirmation before reloading, and the sort dialog in the options menu
 * stores a sort code through SharepreferenceDBHandler before reloading. The bottom tab bar shares
 * the static AppConst.TABPOSTION with NewDashboardActivity: checkTapPostion paints the tab it
 * names as selected, and each tab handler sets it before opening the dashboard. FavSeriesList is
 * written on the worker thread and read on the main thread once the task finishes.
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
import com.quavolia.liveplaysmartersplayers.adapters.FavoriteSeriesSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class FavSeriesSubCatActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for every database, preference, adapter and dialog
     * call afterwards, so none of those may run before onCreate assigns it.
     */
    private Context context;
    /**
     * Rebuilt on each successful load. The RecyclerView only ever holds it wrapped inside two
     * animation adapters, which is why notifyDataSetChanged is called on this inner instance.
     */
    private FavoriteSeriesSubCategoryAdapter adapter;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;

    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    /**
     * Starts as an empty list and is later replaced wholesale by initcontrol on a worker thread.
     * onPostExecute reads it on the main thread only after that replacement has finished.
     */
    private ArrayList<SeriesDataModelClass> FavSeriesList;
    /**
     * Created once in onCreate; every load queries it again through initcontrol.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    /**
     * Holds the most recent sort dialog so that its Save and Cancel buttons can dismiss it;
     * opening a new sort dialog overwrites it.
     */
    private AlertDialog alertDialog;
    Menu menuSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The size class is masked out of screenLayout and compared for equality, so only
        // SCREENLAYOUT_SIZE_LARGE gets landscape; an extra-large screen does not equal LARGE and
        // falls to the portrait branch.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout resolves its
        // attributes against it, including the colorAccentBackground attribute that the focus
        // listener reads later.
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_fav_series_sub_cat);
        // Every @BindView field stays null until this line, and the @OnClick handler is wired here
        // too, so binding must come after setContentView and before any view is touched.
        ButterKnife.bind(this);
        context = this;
        ll_search.setVisibility(View.GONE);
        tv_title.setText(getResources().getString(R.string.series_favorites));
        FavSeriesList = new ArrayList<>();

        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);


        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
        // The grid gets one column more than calculateNoOfColumns returns; for example, a result
        // of 3 gives a four-column grid.
        int mNoOfColumns = UtilClass.calculateNoOfColumns(context);

        recyclerView.setLayoutManager(new GridLayoutManager(FavSeriesSubCatActivity.this, mNoOfColumns + 1));
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        // A pull does not reload directly but opens a confirmation dialog. The spinner keeps
        // turning until either that dialog's No handler or the reload's onPostExecute turns it
        // off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showConfirmationpopup();
            }
        });
        // Tab icons are painted from the current AppConst.TABPOSTION before the first load starts,
        // so the bar is correct while the progress panel shows.
        checkTapPostion();
        updateFavData();
    }

    /**
     * Runs on the AsyncTask worker thread. It returns true only when the database result is
     * non-null and non-empty. A null or empty result is still stored and yields false. An
     * exception thrown by the query skips the assignment, so FavSeriesList keeps its earlier
     * contents and the method returns false.
     */
    public Boolean initcontrol() {
        try {
            FavSeriesList = favoriteSeriesDataBase.getAllFavSeriesdata();
            if (FavSeriesList != null && FavSeriesList.size() > 0) {
                return true;
            }
        } catch (Exception ex) {

            return false;
        }
        return false;
    }

    /**
     * Each call starts a new task on the shared thread pool rather than the serial default
     * executor, so two loads started close together can overlap; whichever finishes last decides
     * what is shown.
     */
    public void updateFavData() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * An inner, non-static task, so it reaches the activity's views and fields directly; the
     * static-field-leak lint warning for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Before the query only the progress panel is visible. The list and the no-data panel
            // stay hidden until onPostExecute picks one of them.
            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);

        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // The refresh spinner is stopped on both outcomes, so a pull that finds nothing does
            // not leave it turning.
            ll_progress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // The task result and the list itself must both report data before the grid is shown;
            // anything else takes the no-data branch.
            if (aBoolean && FavSeriesList != null && FavSeriesList.size() > 0) {
                OnFinish(true);
                adapter = new FavoriteSeriesSubCategoryAdapter(FavSeriesList, context);


                // The item animator covers later insert and remove changes, with an overshoot
                // tension of 1. The adapters below animate items as they are bound.
                SlideInUpAnimator adapter1 = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(adapter1);


                // Only the two exact names for left and right, compared without regard to case,
                // select those directions; any other stored value falls to the bottom slide.
                String moviecata = SharepreferenceDBHandler.getMovieCatAnimation(context);

                // Each branch nests the slide adapter inside a ScaleInAnimationAdapter, so items
                // slide and scale at once over 1000 ms. setFirstOnly(false) replays the animation
                // every time an item is bound again while scrolling, not only the first time.
                if (moviecata.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animatorAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animatorAdapter));
                    adapter.notifyDataSetChanged();

                } else if (moviecata.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter animatorAdapter = new SlideInRightAnimationAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animatorAdapter));
                    adapter.notifyDataSetChanged();

                } else {
                    SlideInBottomAnimationAdapter animatorAdapter = new SlideInBottomAnimationAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animatorAdapter));
                    adapter.notifyDataSetChanged();


                }


            } else {

                OnFinish(false);

            }


        }
    }


    /**
     * The true branch shows both the swipe layout and the list. The false branch also hides the
     * swipe layout, so pull-to-refresh is not reachable until a load started another way, such as
     * a sort save, succeeds.
     */
    void OnFinish(Boolean isdara) {
        if (isdara) {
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

    /**
     * A single ButterKnife handler covers the back arrow, the five tab panels and the options
     * icon, and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_home, R.id.ll_movie, R.id.ll_series, R.id.ll_playlist, R.id.ll_favourites, R.id.iv_option})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_home:
                homeTab();
                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;
            case R.id.ll_playlist:
                playlistTab();
                break;
            case R.id.ll_favourites:
                favoriteTab();
                break;
            case R.id.iv_option:
                showOptionMenu();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the overflow menu from menu_subcatactivity and anchors it to iv_option. MenuBuilder
     * and MenuPopupHelper are support-library internal classes, hence the RestrictedApi
     * suppression, and setForceShowIcon shows item icons in the popup.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {

        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    // Sets the same tab value as homeTab but starts the dashboard without
                    // task-clearing flags, so only this activity is finished and any activities
                    // beneath it stay on the back stack.
                    case R.id.home:
                        AppConst.TABPOSTION = 5;
                        startActivity(new Intent(FavSeriesSubCatActivity.this, NewDashboardActivity.class));
                        finish();
                        return true;
                    case R.id.sort:
                        showSortingPopup();
                        return true;
                    case R.id.logout:
                        showLogoutpopup();
                        return true;

                    default:
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            // Defined inside the anonymous menu callback, so it can only be reached from the sort
            // menu item. It pre-checks the button that matches the stored sort code. On Save it
            // maps the checked button back to a code, closes the dialog and reloads.
            private void showSortingPopup() {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox).setCancelable(true);
                LayoutInflater inflater = LayoutInflater.from(FavSeriesSubCatActivity.this);
                final View layout = inflater.inflate(R.layout.sort_alert_box, null);
                RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
                Button btn_save = layout.findViewById(R.id.btn_save);
                Button btn_cancel = layout.findViewById(R.id.btn_cancel);
                RadioButton rb_Default = layout.findViewById(R.id.rb_Default);
                RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
                // Hidden for series favourites, leaving default, A to Z and Z to A as the visible
                // choices.
                rb_top_added.setVisibility(View.GONE);
                RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
                RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);
                // Each button is passed as both the view to animate and the button to restyle.
                btn_save.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_save, btn_save, FavSeriesSubCatActivity.this.context));
                btn_cancel.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_cancel, btn_cancel, FavSeriesSubCatActivity.this.context));
                // Codes "1", "2" and "3" each check a specific button; any other stored value,
                // including "0", checks Default.
                String sort = SharepreferenceDBHandler.getFavoriteSort(context);
                switch (sort) {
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
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                });
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is matched by comparing the button's displayed text with
                        // string resources, not by id. For example, a button whose text equals
                        // sort_atoz stores "2", and text matching none of the three stores "0".
                        // The labels in sort_alert_box must therefore stay identical to these
                        // resources.
                        int selectedDelete = rg_radiogroup.getCheckedRadioButtonId();
                        RadioButton radioButton = layout.findViewById(selectedDelete);
                        if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setFavoriteSort("1", context);

                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                            SharepreferenceDBHandler.setFavoriteSort("2", context);

                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                            SharepreferenceDBHandler.setFavoriteSort("3", context);

                        } else {
                            SharepreferenceDBHandler.setFavoriteSort("0", context);

                        }
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // The reload starts after the new code has been written and the dialog
                        // dismissed.
                        updateFavData();
                    }
                });
                builder.setView(layout);
                alertDialog = builder.create();
                // The attributes are copied from the dialog's own window, so only width and height
                // change: full width and content height. They are applied after show().
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(alertDialog.getWindow().getAttributes());
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                alertDialog.show();
                alertDialog.getWindow().setAttributes(wmlp);
                // This overrides the builder's setCancelable(true), so back presses and outside
                // taps no longer close the dialog; only Save or Cancel do.
                alertDialog.setCancelable(false);
            }

        });
        optionsMenu.show();
    }

    /**
     * Not cancelable, so the user must answer. No only stops the spinner. Yes sets the movie
     * category list held by MoviesCatSinglton to null, empties FavSeriesList and then starts a
     * fresh load from the database.
     */
    private void showConfirmationpopup() {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle("Confirm to Refreshing...").setIcon(R.drawable.ic_question)
                .setMessage("Do you want to Refresh Movies from locally ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                MoviesCatSinglton moviesCatSinglton = MoviesCatSinglton.getInstance();
                moviesCatSinglton.setMoviescatList(null);

                FavSeriesList.clear();
                updateFavData();

            }
        }).show();
    }

    /**
     * The tab handlers differ only in the TABPOSTION value they set: 1 movies, 2 series, 3
     * favourites, 4 playlist, 5 home. Each clears the whole task with NEW_TASK and CLEAR_TASK so
     * the dashboard becomes the only activity, then finishes this one.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    private void playlistTab() {

        AppConst.TABPOSTION = 4;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void movieTab() {
        AppConst.TABPOSTION = 1;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
    private void favoriteTab() {
        AppConst.TABPOSTION = 3;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    private void homeTab() {
        AppConst.TABPOSTION = 5;
        Intent intent = new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * The tab named by AppConst.TABPOSTION gets its selected icon and highlighted text, and every
     * other tab turns grey. Selected text uses textColorPrimary for tabs 1, 3 and 4 and colorWhite
     * for 2 and 5. For home (5) only the text changes and the icon keeps its unselected drawable.
     * Any value outside 1 to 5 leaves the layout's own look untouched.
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
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        }else if (AppConst.TABPOSTION == 3) {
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
        iv_home.setImageResource(R.drawable.ic_home_unselected);
        tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
    }

}


    /**
     * Cancelable, unlike the refresh dialog. Yes hands off to UtilClass.logout with this activity
     * as context, and No only closes the dialog.
     */
    public void showLogoutpopup() {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...").setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UtilClass.logout(context);
            }
        }).show();
    }
    /**
     * The menu key is consumed here and moves focus to the movies tab. The menuSelect check only
     * decides whether ll_movie is first made focusable; focus is requested either way.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (menuSelect != null) {
                    ll_movie.setFocusable(true);
                }
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }

    }

    /**
     * Menu-key events are caught before normal dispatch. Focus moves to the movies tab on both
     * key-down and key-up. The event is then routed by action: ACTION_DOWN goes to onKeyDown and
     * any other action goes to onKeyUp, which consumes it. All other keys take the default path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                if (action == KeyEvent.ACTION_DOWN) {
                    return onKeyDown(keyCode, event);
                } else {
                    return onKeyUp(keyCode, event);
                }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Static, so it keeps no hidden reference to the activity. It restyles a dialog button as
     * focus arrives or leaves, using the context passed in for colours and the theme. view is the
     * target of the animations, and its tag is logged when focus arrives.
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
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View v, final boolean hasFocus) {
            // Gaining focus switches to button1_drawable with white text. Scale X animates to 1.0,
            // which returns the view to normal size rather than enlarging it.
            if (hasFocus) {
                performScaleXAnimation(1.0f);
                Log.e("id is", "" + view.getTag());

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));

                }
            } else {
                // Losing focus resets both scales to 1.0 and restores button2_drawable, with the
                // text coloured from the theme's colorAccentBackground.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The attribute is resolved against the current theme to get the colour value.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, typedValue, true);
                    button.setTextColor(typedValue.data);
                }
            }
        }


        /**
         * Animates the view's scaleX property to the given absolute value over 150 ms; on a view
         * already at 1.0, a target of 1.0 produces no visible change.
         */
        private void performScaleXAnimation(float scale) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleX.setDuration(150);
            scaleX.start();
        }

        /**
         * Same as the X version but for scaleY, also over 150 ms.
         */
        private void performScaleYAnimation(float scale) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleY.setDuration(150);
            scaleY.start();
        }

        /**
         * Animates alpha to 0.6 over 150 ms only when called with true; with false it returns
         * without starting any animation.
         */
        private void performAlphaAnimation(final boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, "alpha", alpha);
                animAlpha.setDuration(150);
                animAlpha.start();
            }
        }
    }

}
