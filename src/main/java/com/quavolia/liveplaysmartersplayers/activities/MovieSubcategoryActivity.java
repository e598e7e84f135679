/*
 * Shows a grid of movies for one category, or for every category when opened with the search
 * action, and lets the user filter, re-sort and jump to dashboard tabs. onCreate binds the views,
 * reads the category from the intent, wires text, click and D-pad handlers, then calls updateData.
 * updateData runs a background task that fills movieDataList through initControl and, back on the
 * UI thread, wraps a new adapter in animation adapters. The static AppConst.TABPOSTION index is
 * shared with other screens: the tab methods set it before opening the dashboard, and
 * checkTapPostion reads it to highlight the bottom bar.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.quavolia.liveplaysmartersplayers.adapters.MovieSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Field injection by ButterKnife happens in ButterKnife.bind in onCreate, so none of the bound
 * views below may be used before that call.
 */
public class MovieSubcategoryActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.ll_searchicon)
    LinearLayout ll_searchicon;
    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;


    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;


    /**
     * Rebuilt on every successful load, and null until the first load ends; the search and cancel
     * handlers check for null so input typed before then is ignored.
     */
    MovieSubCategoryAdapter adapter;
    MoviesDataBase moviesDataBase;
    /**
     * Filled in onCreate, either from the "CategeoryId" extra or with "-1" in search mode, and
     * read later on a background thread by initControl.
     */
    private String categoryId = "";
    private String categoryName = "";
    private Context context;
    /**
     * Replaced on a worker thread by initControl and handed to the adapter in onPostExecute.
     */
    ArrayList<MoviesDataModelClass> movieDataList = new ArrayList<>();

    Menu menuSelect;
    /**
     * Holds the sort dialog so its Save and Cancel listeners can dismiss it; each showSortingPopup
     * call replaces it.
     */
    private AlertDialog alertDialog;

    /**
     * Intent action; when it matches AppConst.ACTION_SEARCH the screen opens straight into search
     * mode.
     */
    private String action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Masks screenLayout down to its size bits. A large-size device gives
        // SCREENLAYOUT_SIZE_LARGE and is locked to landscape; any other size, including x-large,
        // is locked to portrait. The orientation is requested before super.onCreate.
        int orientation = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (orientation == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Called before setContentView, so anything it applies to the activity is in place when
        // the layout is inflated.
        UtilClass.setAppTheme(MovieSubcategoryActivity.this);
        setContentView(R.layout.activity_moive_subcategory);
        // Must run before any bound view is touched; every view field below is null until this
        // call.
        ButterKnife.bind(this);

        context = MovieSubcategoryActivity.this;

        // The drawer menu icon is swapped for a back arrow on this screen.
        iv_menu.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        tv_no_movie_found.setText(getResources().getString(R.string.no_movies_found));

        Intent intent1 = getIntent();
        action = intent1.getAction();
        // equalsIgnoreCase is only reached after the null check, because an intent started without
        // an action returns null here.
        if (action != null && action.equalsIgnoreCase(AppConst.ACTION_SEARCH)) {
            categoryId = "-1";
            categoryName = "All";
            // Fires the search click handler, which hides the normal app bar and focuses the
            // search box, so the user can type at once.
            iv_search.performClick();
        } else {
            // Either extra may be absent and come back null: a null id makes initControl skip the
            // query and end on the no-data view, and a null or empty name falls back to the
            // "Movies" title.
            categoryId = intent1.getStringExtra("CategeoryId");
            categoryName = intent1.getStringExtra("categoryName");
        }

        int spanCount = UtilClass.calculateNoOfColumns(context);
        // The grid gets one column more than the helper computes; if calculateNoOfColumns returns
        // 3, each row holds 4 posters.
        GridLayoutManager layoutManager = new GridLayoutManager(MovieSubcategoryActivity.this, spanCount + 1);
        recyclerView.setLayoutManager(layoutManager);

        GifImageView gifImageView = findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
            tv_title.setText(categoryName);
        } else {
            tv_title.setText("Movies");
        }

        // Filters on every keystroke, so the list narrows live as the user types. Nothing happens
        // until a load has finished and created the adapter.
        et_searchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (adapter != null) {
                    // The no-data layout is passed to the filter along with the query text.
                    adapter.filter(s.toString(), ll_no_data_found);
                }
            }
        });

        // D-pad handling for the app bar: on key up, UP moves focus from the option button to the
        // movie tab and consumes the event.
        ll_option.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            ll_movie.requestFocus();
                            ll_movie.requestFocusFromTouch();
                            flag = true;
                            break;
                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Same rule as the option button: a D-pad UP release on the back button sends focus to the
        // movie tab.
        ll_back.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            ll_movie.requestFocus();
                            ll_movie.requestFocusFromTouch();
                            flag = true;
                            break;
                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Each bottom-bar tab below reacts to key down, not key up: D-pad DOWN sends focus to the
        // back button and consumes the event, so the default focus search does not run.
        ll_series.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Home tab; same DOWN-to-back-button rule as the series tab.
        ll_home.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Movie tab; same DOWN-to-back-button rule as the other tabs.
        ll_movie.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Favourites tab; same DOWN-to-back-button rule.
        ll_favourites.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Playlist tab; same DOWN-to-back-button rule.
        ll_playlist.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            ll_back.requestFocus();
                            ll_back.requestFocusFromTouch();
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Runs after categoryId is settled and the views are bound, because updateData starts a
        // background read of categoryId and later fills the recycler view.
        checkTapPostion();
        updateData();
    }

    /**
     * Runs on the AsyncTask worker thread. It opens MoviesDataBase and loads the movies for
     * categoryId into movieDataList. It returns true only when that list is non-null and
     * non-empty; any exception gives false, so the caller shows the no-data view.
     */
    private Boolean initControl() {
        try {
            moviesDataBase = new MoviesDataBase(context);
            // With a null id no query runs and movieDataList keeps its previous contents; on the
            // first load that is the empty list from the field initializer, so the result is
            // false.
            if (categoryId != null)
                movieDataList = moviesDataBase.getAllMoviedatas(categoryId);

            if (movieDataList != null && movieDataList.size() > 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            // Any database failure is treated the same as an empty category.
            return false;
        }

    }

    /**
     * One ButterKnife handler for every clickable id listed; the layout and icon of each app-bar
     * button are both listed so a tap on either acts the same.
     */
    @OnClick({R.id.ll_back, R.id.iv_back, R.id.ll_option, R.id.iv_option, R.id.ll_search, R.id.iv_search, R.id.ll_searchicon, R.id.iv_searchicon,
            R.id.iv_cancel, R.id.ll_favourites, R.id.ll_home, R.id.ll_movie, R.id.ll_playlist, R.id.ll_series})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_option:
            case R.id.iv_option:
                showOptionMenu();
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                // Enters search mode by swapping the title bar for the search bar and moving focus
                // into the text field.
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                et_searchText.requestFocus();
                et_searchText.requestFocusFromTouch();
                break;
            case R.id.ll_searchicon:
            case R.id.iv_searchicon:
                searchMethod();
                break;
            // Leaves search mode, and filtering with an empty string brings back the full list.
            case R.id.iv_cancel:
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.filter("", ll_no_data_found);
                }

                break;
            // The five tab cases each open the dashboard and finish this activity; see the tab
            // methods below.
            case R.id.ll_favourites:
                favoriteTab();
                break;
            case R.id.ll_home:
                homeTab();
                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_playlist:
                playlistTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;

        }

    }

    /**
     * Builds the overflow menu by hand from menu_subcatactivity and anchors it to iv_option.
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, which is why the
     * lint warning is suppressed; setForceShowIcon makes the item icons show in the popup.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(MovieSubcategoryActivity.this);
        MenuInflater inflater = new MenuInflater(MovieSubcategoryActivity.this);
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(MovieSubcategoryActivity.this, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

// Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                switch (item.getItemId()) {
                    // Home from the overflow sets the same tab index as homeTab, but starts the
                    // dashboard without the task-clearing flags before finishing.
                    case R.id.home:
                        AppConst.TABPOSTION = 5;
                        startActivity(new Intent(MovieSubcategoryActivity.this, NewDashboardActivity.class));
                        finish();
                        return true;
                    case R.id.sort:
                        showSortingPopup();
                        return true;
                    case R.id.logout:
                        showLogoutpopup();
                        return true;
                    default:
                        // Unknown items are reported as not handled.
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
     * Asks for confirmation before logging out; "No" only closes the dialog and "yes" calls
     * UtilClass.logout with this activity as context and then dismisses.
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
                }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                UtilClass.logout(context);
                dialog.dismiss();

            }
        })
                .show();
    }

    /**
     * Runs the filter on demand with the current search text; it has the same effect as the live
     * text watcher and does nothing before the adapter exists.
     */
    private void searchMethod() {
        if (adapter != null) {
            adapter.filter(et_searchText.getText().toString(), ll_no_data_found);
        }
    }

    /**
     * Shows a modal radio-button dialog for the movie sort order. The order is stored as a code
     * string through SharepreferenceDBHandler: "0" default, "1" top added, "2" A to Z, "3" Z to A.
     * Saving writes the new code and reloads the list through updateData.
     */
    private void showSortingPopup() {
        AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        final View layout = LayoutInflater.from(MovieSubcategoryActivity.this).inflate(R.layout.sort_alert_box, null);
        RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
        Button btn_save = layout.findViewById(R.id.btn_save);
        Button btn_cancel = layout.findViewById(R.id.btn_cancel);

        RadioButton rb_Default = layout.findViewById(R.id.rb_Default);
        RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
        // The top-added option is made visible for this screen's copy of the shared sort layout.
        rb_top_added.setVisibility(View.VISIBLE);
        RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
        RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);
        // The same button is passed as both the animated view and the styled button, so focus
        // changes scale and recolour it.
        btn_save.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_save, btn_save, context));
        btn_cancel.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_cancel, btn_cancel, context));

        // Pre-checks the stored choice; a saved "2" checks A to Z. Any unknown code checks
        // Default, so one button is always checked when the dialog opens.
        switch (SharepreferenceDBHandler.getVODSubCatSort(context)) {
            case "0":
                rb_Default.setChecked(true);
                break;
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
                // The chosen button is matched by its label text against the string resources, not
                // by id.
                int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                RadioButton radioButton = layout.findViewById(selectedId);
                // Example: if Z to A is checked, its text equals R.string.sort_ztoa and "3" is
                // stored; Default, or any label that matches none of the three, stores "0".
                if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    SharepreferenceDBHandler.setVODSubCatSort("1", context);
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    SharepreferenceDBHandler.setVODSubCatSort("2", context);
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    SharepreferenceDBHandler.setVODSubCatSort("3", context);
                } else {
                    SharepreferenceDBHandler.setVODSubCatSort("0", context);
                }
                alertDialog.dismiss();
                // Reloads from the database so the new sort code takes effect.
                updateData();
            }
        });
        dialogBuilder1.setView(layout);
        // The dialog is created and stored in the field before it is shown, because the button
        // listeners dismiss it through alertDialog.
        alertDialog = dialogBuilder1.create();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so only width and height change; the width is
        // forced to fill the screen and the height wraps the content.
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.show();
        // The size is applied after show().
        alertDialog.getWindow().setAttributes(lp);
        // Not cancelable, so back presses and outside taps are ignored and only Save or Cancel
        // close it.
        alertDialog.setCancelable(false);
    }

    /**
     * Each call starts a new load on the shared thread-pool executor rather than the default
     * serial one, so it is not queued behind other AsyncTasks.
     */
    public void updateData() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads the movie list off the UI thread and builds the grid afterwards. It is a non-static
     * inner class, so it keeps a reference to the activity while it runs; the lint warning is
     * suppressed for that reason.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown on the UI thread before the background work starts and
            // is hidden in onPostExecute.
            UtilClass.showProgressDialog(MovieSubcategoryActivity.this);

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Any exception not caught inside initControl is swallowed here and reported as
                // false.
                return initControl();
            } catch (Exception e) {

            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            UtilClass.hideProgressDialog();
            // True means at least one movie was loaded.
            if (result) {
                // A new adapter is built on each successful load, so a reload after sorting
                // replaces the old adapter.
                adapter = new MovieSubCategoryAdapter(movieDataList, context);
                SlideInUpAnimator animator1 = new SlideInUpAnimator(new OvershootInterpolator(1f));
                // The item animator runs overshoot slide-up animations when items are added or
                // removed.
                recyclerView.setItemAnimator(animator1);
                // The stored animation name picks the entry effect: "SlideInLeftAnimatorAdapter"
                // or "SlideInRightAnimatorAdapter", case-insensitively; any other value, including
                // an empty one, gives slide-in-from-bottom.
                String category_animation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (category_animation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    // setFirstOnly(false) plays the 1000 ms slide every time an item is bound,
                    // including when it scrolls back into view, not only on first appearance.
                    animationAdapter.setFirstOnly(false);
                    // The slide adapter is wrapped again in a scale-in adapter, so items scale and
                    // slide at the same time.
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                } else if (category_animation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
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
                // On failure the grid is hidden and the no-data layout shown.
                UtilClass.hideProgressDialog();
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Consumes the MENU key release and moves focus to the movie tab; setFocusable is only called
     * when menuSelect holds a menu.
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
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Catches the MENU key before normal dispatch. Both its press and its release first move focus
     * to the movie tab, then go straight to onKeyDown or onKeyUp instead of through the default
     * dispatch; all other keys follow the default path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        final boolean down = event.getAction() == KeyEvent.ACTION_DOWN;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                return down ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);

            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Each tab method stores its index in the shared static AppConst.TABPOSTION (series 2,
     * playlist 4, movie 1, favourites 3, home 5). It then starts the dashboard with NEW_TASK and
     * CLEAR_TASK, which removes the current task's activities, and finishes this one.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        Intent intent1 = new Intent(this, NewDashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }

    /**
     * Playlist tab index 4.
     */
    private void playlistTab() {
        AppConst.TABPOSTION = 4;
        Intent intent1 = new Intent(this, NewDashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }


    /**
     * Movie tab index 1.
     */
    private void movieTab() {
        AppConst.TABPOSTION = 1;
        Intent intent1 = new Intent(this, NewDashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }


    /**
     * Favourites tab index 3.
     */
    private void favoriteTab() {
        AppConst.TABPOSTION = 3;
        Intent intent1 = new Intent(this, NewDashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }


    /**
     * Home tab index 5.
     */
    private void homeTab() {
        AppConst.TABPOSTION = 5;
        Intent intent1 = new Intent(this, NewDashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }


    /**
     * Highlights the bottom bar from the shared AppConst.TABPOSTION: 1 movie, 2 series, 3
     * favourites, 4 playlist, 5 home. The chosen tab gets its selected icon and a bright text
     * colour, and the others get unselected icons and grey text. Any other value leaves the icons
     * and colours as the layout set them.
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
            // In the series case the selected label uses colorWhite, like home, where the movie,
            // favourites and playlist cases use textColorPrimary.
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


    private void setFocus() {

    }

    /**
     * Focus styling for the sort dialog's buttons. It animates view over 150 ms and swaps the
     * button's background and text colour; view and button are the same object in both uses in
     * this file.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;
        Button button;
        Context context;

        public OnFocusChangeAccountListener(final View view, Button button, Context context) {
            this.view = view;
            this.button = button;
            this.context = context;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus animates scaleX to 1.0, logs the view's tag, and switches to the
            // button1 background with white text.
            if (hasFocus) {
                performScaleXAnimation(1.0f);
                Log.e("id is", "" + view.getTag());
                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            } else {
                // Losing focus animates both scales back to 1.0 and switches to the button2
                // background, with the text colour taken from the theme.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);
                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The attribute is resolved against the current theme to get the colour value.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, typedValue, true);
                    // With resolveRefs set to true, data holds the resolved colour value, which is
                    // applied directly as the text colour.
                    button.setTextColor(typedValue.data);
                }
            }
        }

        /**
         * Scale X animation ...
         */
        private void performScaleXAnimation(float toX) {
            // Animates the view's scaleX property by name from its current value to toX.
            ObjectAnimator scale = ObjectAnimator.ofFloat(view, "scaleX", toX);
            scale.setDuration(150);
            scale.start();
        }

        /**
         * Scale Y animation ...
         */
        private void performScaleYAnimation(float toY) {
            // Animates the view's scaleY property by name from its current value to toY.
            ObjectAnimator scale = ObjectAnimator.ofFloat(view, "scaleY", toY);
            scale.setDuration(150);
            scale.start();
        }

        /**
         * Alpha animation ...
         */
        private void performAlphaAnimation(boolean isGainedFocus) {
            // Only a true argument starts an animation, which takes alpha to 0.6 over 150 ms; with
            // false the method does nothing.
            if (isGainedFocus) {
                float alpha = 0.6f;
                if (isGainedFocus) {
                    alpha = 0.6f;
                } else {
                    alpha = 0.5f;
                }
                ObjectAnimator scale = ObjectAnimator.ofFloat(view, "alpha", alpha);
                scale.setDuration(150);
                scale.start();
            }
        }
    }
}
