/*
 * Shows a grid of the series stored for one category, or for all series when opened with the
 * search action, and wraps it in the app's bottom tab bar and search bar. onCreate reads the
 * category from the intent, highlights the bottom tab that matches the shared AppConst.TABPOSTION
 * value, and calls updateData. updateData runs AsyntaskClass, which loads rows through
 * SeriesDataBase off the main thread and then builds a SeriesSubCategoryAdapter wrapped in
 * animation adapters. The search box, the cancel icon and the sort dialog all act on that one
 * adapter field, so they only take effect after a load has succeeded. Tab clicks set TABPOSTION
 * and restart NewDashboardActivity in a new task.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.SeriesSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Most views are bound by ButterKnife in onCreate; clicks are routed through the single onclick
 * method, and D-pad focus moves are handled by per-view key listeners, so the screen can be driven
 * by a remote as well as by touch.
 */
public class SeriesSubcategoryActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;

    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;


    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_home)
    TextView tv_home;

    Context context;
    /**
     * Category id and name start empty and are replaced in onCreate, either from intent extras or
     * with the fixed search values "-1" and "All".
     */
    String categoryId= "";
    String categoryName= "";
    String action= "";
    /**
     * Starts empty and is replaced only when initControl queries the database, so a load that
     * never runs leaves it empty.
     */
    ArrayList<SeriesDataModelClass> seriesDataList= new ArrayList<>();
    private ArrayList<SeriesCategoriesModelClass> playlist_data;
    private SeriesDataBase seriesDataBase;
    /**
     * Holds the sort dialog so its button listeners, created before the dialog exists, can dismiss
     * it once it has been assigned.
     */
    private AlertDialog alertDialog;
    /**
     * Stays null until the first successful load in AsyntaskClass.onPostExecute, which is why
     * every filter call checks for null first.
     */
    private SeriesSubCategoryAdapter adapter;

    @BindView(R.id.et_searchText)
    EditText et_searchText;

    @BindView(R.id.ll_option)
    LinearLayout ll_option;

    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so large-layout screens start in
        // landscape and all others in portrait.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        // The layout is shared with the movie sub-category screen, so the empty-state image and
        // text are set to series wording a few lines below.
        setContentView(R.layout.activity_moive_subcategory);

        // Binding must happen before any bound view is used, including the iv_search click
        // performed for the search action below.
        ButterKnife.bind(this);
        context = this;

        // The menu icon is hidden and the back icon shown, since this screen is reached from a
        // category list and not from the main menu.
        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);

        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        tv_no_movie_found.setText(getResources().getString(R.string.no_series_found));

        Intent intent = getIntent();
        action= intent.getAction();

        // With the search action the whole catalogue is loaded under id "-1", and clicking
        // iv_search runs the iv_search case of onclick at once, which hides the normal app bar and
        // shows the search bar.
        if(action!=null && action.equalsIgnoreCase(AppConst.ACTION_SEARCH)){
            categoryId= "-1";
            categoryName= "All";
            iv_search.performClick();
        }else{
            // Without the search action both extras may be missing, leaving the fields null; the
            // title falls back below and initControl skips the query for a null id.
            categoryId = intent.getStringExtra("CategeoryId");
            categoryName = intent.getStringExtra("categoryName");
        }

        int noOfColumns= UtilClass.calculateNoOfColumns(context);
        // One column more than the utility computes is used; for example, a result of 4 gives a
        // 5-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, (noOfColumns+1)));


        // A null or empty name gives the fallback title "Movies".
        if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
            tv_title.setText(categoryName);
        } else {
            tv_title.setText("Movies");
        }

        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Filtering runs on every keystroke against the loaded adapter; ll_no_data_found is
            // passed along so the adapter can control the empty message.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(adapter!=null) {
                    adapter.filter(charSequence.toString(), ll_no_data_found);
                }
            }
        });

        ll_option.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // These two listeners react only when the key is released, while the tab-bar
                // listeners below react on press, so one D-pad UP from the option or back control
                // moves focus to the series tab.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        ll_series.requestFocus();
                        ll_series.requestFocusFromTouch();
                        // Returning true consumes the key, so the default focus search does not
                        // also move focus somewhere else.
                        return true;

                    }
                }
                return false;
            }
        });

        ll_back.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        ll_series.requestFocus();
                        ll_series.requestFocusFromTouch();
                        return true;
                    }
                }
                return false;
            }
        });

        ll_series.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A D-pad DOWN press on any tab in the bar sends focus to the back control; the
                // same rule is repeated for home, movie, favourites and playlist below.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        ll_back.requestFocus();
                        ll_back.requestFocusFromTouch();
                        return true;

                    }
                }
                return false;
            }
        });

        ll_home.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        ll_back.requestFocus();
                        ll_back.requestFocusFromTouch();
                        return true;

                    }
                }
                return false;
            }
        });

        ll_movie.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        ll_back.requestFocus();
                        ll_back.requestFocusFromTouch();
                        return true;

                    }
                }
                return false;
            }
        });

        ll_favourites.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        ll_back.requestFocus();
                        ll_back.requestFocusFromTouch();
                        return true;

                    }
                }
                return false;
            }
        });

        ll_playlist.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        ll_back.requestFocus();
                        ll_back.requestFocusFromTouch();
                        return true;

                    }
                }
                return false;
            }
        });

        // The tab bar is highlighted before the load starts, so it shows the current tab while the
        // progress dialog is up.
        checkTapPostion();
        updateData();
    }


    // get all series data
    private Boolean initControl() {
        // Returns true only when the query yields a non-empty list; a null id, an empty or null
        // result, or any exception all give false, which AsyntaskClass turns into the empty-state
        // view.
        try {
            // A new database helper is made on each load, since updateData can run again after a
            // sort is saved.
            seriesDataBase = new SeriesDataBase(context);

            if(categoryId!=null) {
                seriesDataList = seriesDataBase.getAllSeriesdata(categoryId);
            }

            if (seriesDataList != null && seriesDataList.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Each tab click is ignored when AppConst.TABPOSTION already holds that tab's number (movie 1,
     * series 2, favourites 3, playlist 4, home 5); otherwise the matching tab method restarts the
     * dashboard.
     */
    @OnClick({R.id.ll_home,R.id.ll_back,R.id.ll_movie,R.id.ll_playlist,R.id.ll_favourites,R.id.ll_options,R.id.ll_series,R.id
            .iv_option,R.id.iv_back,R.id.iv_search,R.id.iv_cancel,R.id.iv_searchicon, R.id.ll_option,R.id.ll_search,
            R.id.ll_searchicon})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                if (AppConst.TABPOSTION == 5) {

                } else {
                    homeTab();
                }
                break;

            // The search icons apply the text already typed; the watcher in onCreate covers
            // filtering while typing.
            case R.id.ll_searchicon:
            case R.id.iv_searchicon:
                searchMethod();

                break;

            // Swaps the title bar for the search bar without filtering; the list stays as it is
            // until text changes.
            case R.id.ll_search:
            case R.id.iv_search:
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_option:
            case R.id.iv_option:
                showOptionMenu();
                break;

            // Closing search restores the title bar and filters with an empty string so the full
            // list comes back.
            case R.id.iv_cancel:
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                if(adapter!=null) {
                    adapter.filter("", ll_no_data_found);
                }
                break;

            // Both back controls go through the normal back handling, so the activity below this
            // one is shown again.
            case R.id.iv_back:
            case R.id.ll_back:
                onBackPressed();
                break;

            case R.id.ll_series:
                if (AppConst.TABPOSTION == 2) {

                } else {
                    seriesTab();
                }

                break;

            case R.id.ll_playlist:
                if (AppConst.TABPOSTION == 4) {

                } else {
                    playlistTab();
                }
                break;

            case R.id.ll_movie:
                if (AppConst.TABPOSTION == 1) {

                } else {
                    movieTab();
                }
                break;

            case R.id.ll_favourites:
                if (AppConst.TABPOSTION == 3) {

                } else {
                    favoriteTab();
                }

                break;
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the lint
     * suppression; the popup is anchored to iv_option and forced to show item icons.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        final MenuBuilder menuBuilder = new MenuBuilder(SeriesSubcategoryActivity.this);
        MenuInflater inflater = new MenuInflater(SeriesSubcategoryActivity.this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(SeriesSubcategoryActivity.this, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.sort:
                        showSortingPopup();
                        return true;

                    case R.id.logout:
                        showLogoutpopup();
                        return true;

                    // Unlike homeTab, this path starts the dashboard without the new-task and
                    // clear-task flags, though it still sets TABPOSTION to 5 and finishes this
                    // screen.
                    case R.id.home:
                        AppConst.TABPOSTION = 5;
                        startActivity(new Intent(SeriesSubcategoryActivity.this, NewDashboardActivity.class));
                        finish();

                        return true;

                    default:
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

        });

        // Display the menu
        optionsMenu.show();

    }

    /**
     * Asks before logging out; only the positive button changes state.
     */
    public void showLogoutpopup() {

        new android.app.AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Logout opens the login screen, stores the login flag as "no", empties
                        // the cached movie-category, favourite-movie and series-category lists so
                        // the next account does not see them, and then closes this screen.
                        startActivity(new Intent(SeriesSubcategoryActivity.this, LoginActivity.class));
                        SharepreferenceDBHandler.setUserLogin("no", context);
                        MoviesCatSinglton.getInstance().setMoviescatList(null);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        SeriesCatSinglton.getInstance().setseriescatList(null);
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Does nothing until a load has created the adapter.
     */
    private void searchMethod() {
        if(adapter!=null) {
            adapter.filter(et_searchText.getText().toString(), ll_no_data_found);
        }

    }

    /**
     * Builds a dialog of sort choices, preselects the stored one, and on save stores a code ("0"
     * default, "1" top added, "2" A to Z, "3" Z to A) and reloads the list.
     */
    private void showSortingPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.sort_alert_box, null);

        final RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
        Button btn_save = layout.findViewById(R.id.btn_save);
        Button btn_cancel = layout.findViewById(R.id.btn_cancel);

        final RadioButton rb_Default = layout.findViewById(R.id.rb_Default);
        final RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
        // The top-added choice is hidden here, but a stored "1" still checks it below, so saving
        // without a change keeps "1".
        rb_top_added.setVisibility(View.GONE);
        final RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
        final RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);

        // The same button is passed as both the animated view and the styled button.
        btn_save.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_save, btn_save, context));
        btn_cancel.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_cancel, btn_cancel, context));


        String queue = SharepreferenceDBHandler.getSeriesSubCatSort(context);
        // Any stored value other than "1", "2" or "3" checks the default button.
        switch (queue) {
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
                // The checked button is matched by its label text against the string resources,
                // not by its id; for example, a button whose label equals sort_atoz stores "2",
                // and a label that matches none of the three stores "0".
                int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                RadioButton selectedRadioButton = layout.findViewById(selectedId);

                if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    SharepreferenceDBHandler.setSeriesSubCatSort("1", context);
                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    SharepreferenceDBHandler.setSeriesSubCatSort("2", context);
                } else if (selectedRadioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    SharepreferenceDBHandler.setSeriesSubCatSort("3", context);
                } else {
                    SharepreferenceDBHandler.setSeriesSubCatSort("0", context);
                }


                // The dialog is dismissed before the reload so the progress dialog from the load
                // is not hidden behind it.
                alertDialog.dismiss();

                // updateData runs the database load again and builds a new adapter, so any earlier
                // filter text is no longer applied to the list.
                updateData();
            }
        });


        builder.setView(layout);

        // The field is assigned here, after the click listeners are attached but before any click
        // can happen, so those listeners dismiss this dialog.
        alertDialog = builder.create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = alertDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        alertDialog.show();
        // The full-width attributes are applied after show, once the dialog window exists.
        alertDialog.getWindow().setAttributes(lp);
        // Not cancelable, so the dialog closes only through its save or cancel buttons.
        alertDialog.setCancelable(false);

    }


    /**
     * Each call starts a new task; the result replaces adapter and seriesDataList when it
     * completes.
     */
    public void updateData() {
        new AsyntaskClass().execute();
    }

    /**
     * A non-static inner class keeps a reference to the activity and writes its fields, hence the
     * lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown on the main thread before the background query starts
            // and is hidden in onPostExecute on both outcomes.
            UtilClass.showProgressDialog(SeriesSubcategoryActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The database query runs off the main thread; an exception becomes false, the
                // same as an empty result.
                return initControl();
            } catch (Exception ex) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            UtilClass.hideProgressDialog();
            if (result) {
                // Runs on the main thread, so creating the adapter here avoids the search watcher
                // using a half-built adapter.
                adapter = new SeriesSubCategoryAdapter(seriesDataList, context);
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                // The animation is chosen from the movie-category animation preference; any name
                // other than the two slide-left and slide-right values falls back to
                // slide-in-from-bottom.
                String animationName = SharepreferenceDBHandler.getMovieCatAnimation(context);

                if (animationName.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    // setFirstOnly(false) animates each item every time it is bound, not only on
                    // first appearance, over 1000 ms, and each variant is then wrapped in a
                    // scale-in adapter.
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                } else if (animationName.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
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


            }else {
                UtilClass.hideProgressDialog();
                // With no rows the grid is hidden and the no-data layout is shown instead.
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
            }

        }
    }

    // Click Events Move to Next Pages
    private void homeTab() {
        // The tab number is stored in the shared AppConst value before starting, and the new-task
        // plus clear-task flags make the dashboard the only activity in a fresh task, so this
        // screen is finished as well.
        AppConst.TABPOSTION = 5;
        Intent intent= new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void seriesTab() {
        // Same as homeTab with tab number 2.
        AppConst.TABPOSTION = 2;
        Intent intent= new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void playlistTab() {
        // Same as homeTab with tab number 4.
        AppConst.TABPOSTION = 4;
        Intent intent= new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void movieTab() {
        // Same as homeTab with tab number 1.
        AppConst.TABPOSTION = 1;
        Intent intent= new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void favoriteTab() {
        // Same as homeTab with tab number 3.
        AppConst.TABPOSTION = 3;
        Intent intent= new Intent(this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sets icons and text colours of the bottom tab bar from AppConst.TABPOSTION; values outside 1
     * to 5 leave the layout's own images and colours unchanged.
     */
    public void checkTapPostion() {
        // For example, TABPOSTION 1 gives the selected movie icon and primary text colour, and
        // every other tab gets grey text and an unselected icon.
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
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);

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

        switch (keyCode) {
            // A released MENU key makes the home tab focusable and focuses it, and the key is
            // consumed.
            case KeyEvent.KEYCODE_MENU:
                ll_home.setFocusable(true);
                ll_home.requestFocus();
                ll_home.requestFocusFromTouch();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        // MENU is caught here before normal dispatch, so focus moves to home on both press and
        // release, and the event is then passed straight to onKeyDown or onKeyUp according to its
        // action.
        boolean isKeyDown = (event.getAction() == KeyEvent.ACTION_DOWN);

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_home.requestFocus();
                ll_home.requestFocusFromTouch();
                return isKeyDown ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);
        }

        // all other keys fall back to the default handling
        return super.dispatchKeyEvent(event);
    }

    /**
     * Static nested class, so it holds no hidden reference to the activity; it animates view and
     * restyles button when focus changes.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;
        Button button;
        Context context;


        /**
         * view is the target of the scale and alpha animations, and button, which may be null, is
         * the one whose background and text colour change.
         */
        public OnFocusChangeAccountListener(View view, Button btn, Context context) {
            this.view = view;
            this.button = btn;
            this.context = context;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {


            // On focus the X scale is animated back to 1.0 and the button gets the filled
            // background with white text.
            if (hasFocus) {
                performScaleXAnimation(1.0f);
                // The view's tag is written to the error log on each focus gain.
                Log.e("id is", "" + this.view.getTag());

                if(button!=null){
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            } else {
                // On focus loss both scales return to 1.0, and since hasFocus is false here the
                // alpha call returns without animating.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);

                if(button!=null){
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The attribute is resolved against the current theme to get the colour value.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, typedValue, true);
                    // typedValue.data holds the resolved colour of the theme's accent background
                    // attribute, used as the text colour of the unfocused button.
                    button.setTextColor(typedValue.data);
                }
            }
        }

        private void performScaleXAnimation(float value) {
            // Animates the view's scaleX property to the given value over 150 ms.
            ObjectAnimator scaleDownAnim = ObjectAnimator.ofFloat(this.view, "scaleX", value);
            scaleDownAnim.setDuration(150);
            scaleDownAnim.start();
        }

        private void performScaleYAnimation(float value) {
            // Animates the view's scaleY property to the given value over 150 ms.
            ObjectAnimator scaleDownAnim = ObjectAnimator.ofFloat(this.view, "scaleY", value);
            scaleDownAnim.setDuration(150);
            scaleDownAnim.start();
        }

        private void performAlphaAnimation(boolean value) {

            // The body runs only for true, so inside it alpha is always 0.6; a call with false
            // does nothing.
            if (value) {
                float alpha = value ? 0.6f : 0.5f;
                ObjectAnimator alphaUpAnim = ObjectAnimator.ofFloat(this.view, "alpha", alpha);
                alphaUpAnim.setDuration(150);
                alphaUpAnim.start();
            }
        }


    }
}
