/*
 * Shows the saved playlist entries of one category in a grid, loaded from
 * PlayListMoviesSeriesDataBase on a background AsyncTask and handed to
 * PlaylistSubCategoryActivityAdapter wrapped in list animation adapters. onCreate reads the
 * category id and name from the launching Intent, sizes the grid, marks the bottom tab from the
 * static AppConst.TABPOSTION and starts the first load. Deleting all entries or saving a sort
 * choice runs the same load again. The bottom tabs and the menu's home item write
 * AppConst.TABPOSTION and hand control to NewDashboardActivity. A popup menu offers sorting, home,
 * delete-all and logout, and the menu key is routed to move focus onto the movie tab for keypad or
 * remote navigation.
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
import com.quavolia.liveplaysmartersplayers.adapters.PlaylistSubCategoryActivityAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class PlayListSubCatActivity extends AppCompatActivity {

    /**
     * Grid of playlist items; each finished load with data installs a new adapter on it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to the activity itself in onCreate and used for the database, preferences, toasts and
     * the adapter.
     */
    Context context;

    //ArrayList
    ArrayList<MovieSeriesDataModelClass> PlaylistDataList = new ArrayList<>();

    //Adapter
    PlaylistSubCategoryActivityAdapter adapter;

    //Strings
    String categoryId="",categoryName="";

    //TextView
    @BindView(R.id.tv_no_movie_found)
    TextView tv_no_movie_found;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_home)
    TextView tv_home;

    //ImageView
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_sort_big)
    ImageView iv_sort_big;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.iv_home)
    ImageView iv_home;

    //LinearLayout
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;

    /**************PlayListMoviesSeriesDataBase***********/
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;

    /*********AlertDialog**********/
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only a screen whose size bits equal SCREENLAYOUT_SIZE_LARGE is locked to landscape. For
        // example, LARGE gives landscape, while NORMAL or XLARGE fall to the else branch and give
        // portrait.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The orientation request is made before the superclass creates the activity, and the
        // theme is applied before the layout is inflated.
        super.onCreate(savedInstanceState);

        //Set Theme on Activity
        UtilClass.setAppTheme(this);

        // ButterKnife.bind must follow setContentView, because the bound views come from this
        // layout. Every @BindView field is null until bind returns.
        setContentView(R.layout.activity_play_list);
        ButterKnife.bind(this);

        // context must be set before the database is built and before any load starts, since both
        // use it.
        context = this;

        // initControl replaces this instance with a new one on each load, so this one serves only
        // until the first load runs.
        playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);

        // categoryId selects the rows to load and delete. If the extra is absent it stays null and
        // every load reports no data.
        Intent in = getIntent();
        categoryId = in.getStringExtra("CategeoryId");
        categoryName = in.getStringExtra("categoryName");

        // A null or empty name shows the fixed title "Movies". equalsIgnoreCase("") matches only
        // the empty string, so a name of blanks is shown as it is.
        if(categoryName != null && ! categoryName.equalsIgnoreCase("")){
            tv_title.setText(categoryName);
        }else{
            tv_title.setText("Movies");
        }

        /********Recyclerview Span Count************/
        int colCount = UtilClass.calculateNoOfColumns(context);
        // One column more than the utility computes. For example, a result of 3 gives a grid of 4
        // columns.
        colCount = colCount + 1;
        recyclerView.setLayoutManager(new GridLayoutManager(PlayListSubCatActivity.this, colCount));

        // Runs after bind, since it recolours bound tab views from the static tab position.
        checkTapPostion();

        //Load playlist data
        updatedate();
    }

    /**********Loads the playlist items of the category; true when any were found************/
    public Boolean initControl() {
        // Runs on the AsyncTask worker thread. The list it fills is read later by onPostExecute on
        // the UI thread.
        try {
            // A fresh database helper is built on every call and replaces the field that the
            // delete dialog uses.
            playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);
            // With a null id the query is skipped and PlaylistDataList keeps its current contents,
            // which start as an empty list.
            if (categoryId != null) {
                PlaylistDataList = playListMoviesSeriesDataBase.getPlaylistMovieSeriesdata(categoryId);
            }
            // A null or empty result gives false, and onPostExecute then hides the grid and shows
            // the no-data layout.
            if (PlaylistDataList != null && PlaylistDataList.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception from the query counts as no data, rather than reaching the background
            // task.
            return false;
        }
    }

    /**
     * ButterKnife routes clicks from all eight listed views into this one handler, so any view
     * added here also needs a case below.
     */
    @OnClick({R.id.iv_back,R.id.iv_option,R.id.iv_sort_big,R.id.ll_movie,R.id.ll_series,R.id.ll_favourites,R.id.ll_playlist,R.id.ll_home})
    public void onclick(View view){
        // Back closes the screen, the two icons open the menu or the sort dialog, and each tab
        // view leaves for the dashboard.
        switch(view.getId()){
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_option:
                showOptionMenu();
                break;
            case R.id.iv_sort_big:
                showSortingPopup();
                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;
            case R.id.ll_favourites:
                favoriteTab();
                break;
            case R.id.ll_home:
                homeTab();
                break;
            case R.id.ll_playlist:
                playlistTab();
                break;
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, so the lint check
     * for restricted API is suppressed.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {

        final MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_playlistsubcat, menuBuilder);
        // The popup is anchored to the option icon. setForceShowIcon makes the menu items' icons
        // show in the popup.
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.sort:

                        showSortingPopup();
                        return true;
                    case R.id.home:

                        // Sets the home tab (5) and opens the dashboard without the task-clearing
                        // flags that homeTab adds, then finishes this screen.
                        AppConst.TABPOSTION = 5;
                        Intent in5 = new Intent(PlayListSubCatActivity.this,NewDashboardActivity.class);
                        startActivity(in5);
                        finish();
                        return true;
                    case R.id.deleteAll:

                        // The one-argument overload asks to delete every playlist entry of this
                        // category, not to log out.
                        showLogoutpopup(categoryId);
                        return true;
                    case R.id.logout:

                        showLogoutpopup();
                        return true;
                    default:
                        // Returning false leaves unhandled items to default menu processing.
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {}
        });

        optionsMenu.show();
    }

    /**
     * Confirmation dialog for deleting all playlist entries stored under the given category; "No"
     * only dismisses it.
     */
    public void showLogoutpopup(final String categoryId) {

        new AlertDialog.Builder(this,R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(R.string.confirm_to_delete)
                .setIcon(R.drawable.ic_question)
                .setMessage(R.string.are_you_sure_you_want_to_delete)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The helper returns a count that is tested against zero. For example, 3
                        // rows removed shows the success toast and reloads, while 0 shows the
                        // error toast.
                        int value = playListMoviesSeriesDataBase.deleteAllPlayListData(categoryId);
                        if(value > 0){
                            // Sets the static deleted flag on AppConst before the toast and
                            // reload.
                            AppConst.IS_PLAYLIST_DATA_DELETED = true;
                            UtilClass.showtoast(context,getString(R.string.all_movies_deleted));
                            // Reloads the list; the category is now empty, so the load ends on the
                            // no-data view.
                            updatedate();
                        }else{
                            UtilClass.showtoast(context,getString(R.string.error_on_deleting_movie_please_try_again));
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation before UtilClass.logout runs; "No" only dismisses the dialog.
     */
    public void showLogoutpopup() {

        new AlertDialog.Builder(this,R.style.AlertDialogCustom)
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
                        UtilClass.logout(context);
                    }
                })
                .show();
    }

    /**
     * Builds the sort dialog from sort_alert_box. It pre-checks the stored choice, saves the new
     * choice to preferences on Save, and reloads the list.
     */
    private void showSortingPopup() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.CustomAlertDialogbox);
        final LayoutInflater inflater = LayoutInflater.from(PlayListSubCatActivity.this);
        final View layout = inflater.inflate(R.layout.sort_alert_box, null);
        final RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
        Button btn_save = layout.findViewById(R.id.btn_save);
        Button btn_cancel = layout.findViewById(R.id.btn_cancel);
        RadioButton rb_Default = layout.findViewById(R.id.rb_Default);
        RadioButton rb_topAdded_home = layout.findViewById(R.id.rb_top_added);
        // The top-added option is hidden on this screen, but it can still be checked from a stored
        // value of "1".
        rb_topAdded_home.setVisibility(View.GONE);
        RadioButton rb_AtoZ=layout.findViewById(R.id.rb_atoz);
        RadioButton rb_ZtoA=layout.findViewById(R.id.rb_ztoa);

        //Focus Listener
        btn_save.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_save, btn_save,context));
        // Both buttons get the focus listener below, which swaps their background and text colour
        // as focus moves.
        btn_cancel.setOnFocusChangeListener(new OnFocusChangeAccountListener(btn_cancel, btn_cancel,context));

        //Get Saved Sort Type
        String sortType = SharepreferenceDBHandler.getPlayListSubCatSort(context);
        // The stored codes are "0" default, "1" top added, "2" A to Z and "3" Z to A. Any other
        // value checks Default, so one button is always checked when the dialog opens.
        switch (sortType){
            case "0":
                rb_Default.setChecked(true);
                break;
            case "1":
                // A stored "1" checks the hidden button. Saving without a change then keeps "1".
                rb_topAdded_home.setChecked(true);
                break;
            case "2":
                rb_AtoZ.setChecked(true);
                break;
            case "3":
                rb_ZtoA.setChecked(true);
                break;
            default:
                rb_Default.setChecked(true);
                break;
        }

        //Cancel Btn
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the alertDialog field, which holds the dialog created further down
                // in this method before it is shown.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        //Save Btn
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked button is mapped to a code by comparing its visible text with string
                // resources, not by id. Text matching none of the three strings saves "0".
                int radiopostion = rg_radiogroup.getCheckedRadioButtonId();
                RadioButton radioButton = layout.findViewById(radiopostion);

                if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                    SharepreferenceDBHandler.setPlayListSubCatSort("1", context);
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                    SharepreferenceDBHandler.setPlayListSubCatSort("2", context);
                } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                    SharepreferenceDBHandler.setPlayListSubCatSort("3", context);
                } else {
                    SharepreferenceDBHandler.setPlayListSubCatSort("0", context);
                }

                // After saving, the dialog closes and a new AsyntaskClass reloads the list. It
                // uses plain execute(), unlike updatedate, which uses the thread pool executor.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }

                //Update Data on Screen
                new AsyntaskClass().execute();
            }
        });

        // Must run before create(), since the created dialog takes its content from the builder.
        builder.setView(layout);
        alertDialog = builder.create();

        //Set Height And Width of AlertDialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change. The copy is
        // applied after show(), so the full width is in place on the displayed window.
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //Show alertDialog
        alertDialog.show();

        //Set height and width on alertDialog
        alertDialog.getWindow().setAttributes(lp);
        // With cancelling turned off, back presses and outside taps do not close the dialog; only
        // Save or Cancel does.
        alertDialog.setCancelable(false);
    }

    /**
     * Starts a load on the thread pool executor, so it can run alongside other AsyncTasks instead
     * of waiting in the serial queue.
     */
    public void updatedate() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A non-static inner class, so its callbacks reach the activity's fields directly; the lint
     * check for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog shown here is hidden in onPostExecute on both the data and
            // no-data paths.
            UtilClass.showProgressDialog(PlayListSubCatActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Any exception from initControl leaves the result false, so the no-data view is
            // shown.
            Boolean Value = false;
            try {
                Value = initControl();
            } catch (Exception ex) {}
            return Value;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            super.onPostExecute(value);
            UtilClass.hideProgressDialog();
            if(value){
                // A new adapter is built over the list that initControl just filled.
                adapter = new PlaylistSubCategoryActivityAdapter(PlaylistDataList, context,PlayListSubCatActivity.this);
                // Item add and remove animations slide items up, with a tension of 1 for the
                // overshoot.
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                // The animation preference is matched ignoring case. "SlideInLeftAnimatorAdapter"
                // picks left, "SlideInRightAnimatorAdapter" picks right, and any other value picks
                // bottom.
                String animationType = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if(animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")){
                    SlideInLeftAnimationAdapter
                            mAnimationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    mAnimationAdapter.setDuration(1000);
                    // With setFirstOnly(false) items animate each time they are bound, not just
                    // the first time. Each animation lasts 1000 ms.
                    mAnimationAdapter.setFirstOnly(false);
                    // The slide adapter is wrapped again in a scale-in adapter, so each item both
                    // slides and scales.
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(mAnimationAdapter));
                    adapter.notifyDataSetChanged();
                }else if(animationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")){
                    SlideInRightAnimationAdapter mAnimationAdapter =
                            new SlideInRightAnimationAdapter(adapter);
                    mAnimationAdapter.setDuration(1000);
                    mAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(mAnimationAdapter));
                    adapter.notifyDataSetChanged();
                }else{
                    // The fallback branch, taken for any preference value other than the two names
                    // above.
                    SlideInBottomAnimationAdapter mAnimationAdapter =
                            new SlideInBottomAnimationAdapter(adapter);
                    mAnimationAdapter.setDuration(1000);
                    mAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(mAnimationAdapter));
                    adapter.notifyDataSetChanged();
                }

            }else {
                UtilClass.hideProgressDialog();
                // The grid is hidden and the no-data layout is shown in its place.
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
            }
        } // onPostExecute() end
    }// AsyncTask class end

    /**
     * Each tab method writes its index into AppConst.TABPOSTION (1 movies, 2 series, 3 favourites,
     * 4 playlist, 5 home) and then opens the dashboard. The dashboard can read which tab to show
     * from that field.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        Intent in = new Intent(this,NewDashboardActivity.class);
        // NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task and removes the existing
        // back stack, so back from the dashboard does not return here.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Playlist tab, index 4.
     */
    private void playlistTab() {
        AppConst.TABPOSTION = 4;
        Intent in = new Intent(this,NewDashboardActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Movies tab, index 1.
     */
    private void movieTab() {
        AppConst.TABPOSTION = 1;
        Intent in = new Intent(this,NewDashboardActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Favourites tab, index 3.
     */
    private void favoriteTab() {
        AppConst.TABPOSTION = 3;
        Intent in = new Intent(this,NewDashboardActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Home tab, index 5. Unlike the menu's home item, it clears the task.
     */
    private void homeTab() {
        AppConst.TABPOSTION = 5;
        Intent in = new Intent(this,NewDashboardActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    /**
     * Highlights the tab matching the static position and greys the others. A value outside 1 to 5
     * leaves the views as the layout defines them.
     */
    public void checkTapPostion(){
        /******Set Tab Image and Text Color***************/
        if(AppConst.TABPOSTION == 1){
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
        }else if(AppConst.TABPOSTION == 2){
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            // A selected series tab uses colorWhite text, whereas movies, favourites and playlist
            // use textColorPrimary.
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        }else if(AppConst.TABPOSTION == 3){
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
        }else if(AppConst.TABPOSTION == 4){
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
        }else if(AppConst.TABPOSTION == 5){
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_selected);
            // Home, like series, uses colorWhite for its selected text.
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    Menu menuSelect;
    /**
     * The menu key is consumed here and moves focus to the movie tab. All other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if(menuSelect!=null)
                ll_movie.setFocusable(true);

            // requestFocusFromTouch also takes focus when the device is in touch mode, where
            // requestFocus alone may not.
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            return true;

        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
    /**
     * Catches the menu key before normal dispatch, so focus moves to the movie tab whether or not
     * a focused view would handle the key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if(keyCode==KeyEvent.KEYCODE_MENU){
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            // A press is passed to onKeyDown and a release to onKeyUp, which consumes it.
            return down?onKeyDown(keyCode, event):onKeyUp(keyCode, event);
        }
        return super.dispatchKeyEvent(event);

    }
    /**
     * Static nested listener, so it holds only the view, button and context it is given. Here the
     * same button is passed as both view and button.
     */
    private static class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;
        Context context;
        Button button;

        public OnFocusChangeAccountListener(View view, Button button,Context context) {
            this.view = view;
            this.button=button;
            this.context=context;
        }

        @Override
        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View view, boolean b) {
            // On gaining focus, the button gets the button1 background and white text.
            if (b) {
                performScaleXAnimation(1.0f);
                // Logs the view's tag at error level on each focus gain.
                Log.e("id is",""+this.view.getTag());

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            } else {
                // On losing focus, the scales return to 1.0 and the button gets the button2
                // background.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(b);

                if (button != null) {
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The attribute is resolved against the current theme to get the colour value.
                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme attribute colorAccentBackground, following references,
                    // and uses the resulting data field as the text colour.
                    context.getTheme().resolveAttribute(R.attr.colorAccentBackground, typedValue, true);
                    button.setTextColor(typedValue.data);
                }
            }
        }

        /**
         * Animates the view's scaleX from its current value to the target over 150 ms.
         */
        private void performScaleXAnimation(float scaleXValue) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleXValue);
            scaleX.setDuration(150);
            scaleX.start();
        }

        /**
         * Same as the X animation, but for scaleY.
         */
        private void performScaleYAnimation(float scaleYValue) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleYValue);
            scaleY.setDuration(150);
            scaleY.start();
        }

        /**
         * Animates alpha to 0.6 over 150 ms, but only when passed true.
         */
        private void performAlphaAnimation(boolean b) {
            if (b) {
                float alphaValue = b ? 0.6f : 0.5f;
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphaValue);
                alpha.setDuration(150);
                alpha.start();
            }
        }
    }
}
