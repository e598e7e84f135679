/*
 * Loads the user's favourite series and shows them as an animated grid with search, sort and
 * logout controls. On view creation a background task reads a shared in-memory list first. It
 * falls back to the favourites database only when that list is null or empty, and it caches a
 * non-empty database result back into the shared list. The task's result decides whether the grid
 * or the "no data" panel is shown. The adapter is rebuilt after every successful load, so typing,
 * the search icon and refresh all act on whichever adapter the latest load produced.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.adapters.FavoriteSeriesSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * The annotated view fields are null until onCreateView binds them, so the text listener, the
 * clicks and the load task all depend on onCreateView having run first.
 */
public class FavoriteSeriesFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    /**
     * Found by hand in onCreateView rather than through an annotation, so it is set only once the
     * layout is inflated.
     */
    EditText et_searchText;
    /**
     * Replaced, not mutated, by each load: it ends up as either the shared singleton list or the
     * database result, and it is the list handed to the adapter.
     */
    private ArrayList<SeriesDataModelClass> FavSeriesList;
    /**
     * Null until the first successful load; both search paths check for null, so typing before
     * data arrives does nothing.
     */
    private FavoriteSeriesSubCategoryAdapter adapter;
    private Context context;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;

    public FavoriteSeriesFragment() {


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Binding must come before any use of the annotated fields below, such as tv_title and the
        // swipe layout.
        ButterKnife.bind(this, rootView);

        // Kept for callbacks such as menus, popups, toasts and the database helper, which run
        // after this method returns.
        this.context = getContext();

        et_searchText = rootView.findViewById(R.id.et_searchText);
        tv_title.setText(getResources().getString(R.string.favorites));
        FavSeriesList = new ArrayList<>();

        GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        et_searchText.setClickable(true);
        et_searchText.setFocusable(true);

        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on each keystroke and passes the empty-state panel so the adapter can
                // show or hide it when a filter has no matches.
                if (adapter != null) {
                    adapter.filter(s.toString(), ll_no_data_found);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);

        //to populate grid coloumn according to tv/mobile view
        int columns = UtilClass.calculateNoOfColumns(this.context);

        // Uses one column more than the helper computes; for example, a helper result of 3 gives a
        // 4-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns + 1));

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing does not reload directly. The spinner keeps turning until the
                // dialog's No button stops it or the reload finishes.
                showConfirmationpopup();
            }
        });


        // Loading runs off the main thread on the shared thread pool, so the view is returned
        // before the data is ready and the grid appears in onPostExecute.
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;

    }

    /**
     * Runs on the background thread from doInBackground and returns whether FavSeriesList now
     * holds at least one entry. The in-memory list wins whenever it is non-empty, and the database
     * is read only as a fallback. Any exception from either source is swallowed and reported as
     * false, which leads to the "no data" panel.
     */
    public Boolean initcontrol() {
        try {
            FavSeriesList = FavSeriesSinglton.getInstance().getFavSeriesList();
            if (FavSeriesList != null && FavSeriesList.size() > 0) {
                return true;
            } else {
                FavSeriesList = favoriteSeriesDataBase.getAllFavSeriesdata();
                if (FavSeriesList != null && FavSeriesList.size() > 0) {
                    // Caches the database result so later loads skip the database while the shared
                    // list stays non-empty.
                    FavSeriesSinglton.getInstance().setFavSeriesList(FavSeriesList);
                    return true;
                } else {
                    return false;
                }
            }


        } catch (Exception e) {
            return false;
        }
    }

    public void updateFavData() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * True shows the swipe layout and the grid and hides the empty-state panel; false does the
     * reverse.
     */
    void OnFinish(Boolean flag) {
        if (flag) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        } else {
            // The false branch leaves visibility unchanged when the panel reference is null.
            if (ll_no_data_found != null) {
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_cancel, R.id.iv_searchicon, R.id.iv_option})
    public void onclick(View view) {
        // The binding class routes all four icons here. The search and cancel icons swap which app
        // bar is visible, so exactly one bar shows after each tap.
        switch (view.getId()) {
            case R.id.iv_search:
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                break;
            case R.id.iv_searchicon:
                // Filters once with the current text; the text watcher has already filtered on the
                // last change, so this repeats that filter.
                searchMethod();
                break;
            case R.id.iv_option:
                showOptionMenu();
                break;
        }

    }

    private void searchMethod() {
        if (adapter != null) {
            adapter.filter(et_searchText.getText().toString(), ll_no_data_found);
        }
    }

    /**
     * Builds the overflow menu on a MenuBuilder so that icons can be forced to show, which needs
     * the restricted support-library menu classes.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        // Anchors the popup to the option icon so the menu opens beside it.
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.sort:
                        showSortingPopup();
                        return true;
                    case R.id.logout:
                        Intent intent = new Intent(context, LoginActivity.class);
                        // With these flags, an existing login screen in the task has the
                        // activities above it cleared instead of a new copy being stacked on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }

            private void showSortingPopup() {
                // Only supplies layout parameters for the inflation, since attachToRoot is false
                // and the view is not added to it.
                LinearLayout viewGroup = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.sort_alert_box, viewGroup, false);

                final PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(dialogView);
                popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                // Shows a full-screen popup centred on the window; it stays open until Save or
                // Cancel dismisses it.
                popupWindow.showAtLocation(dialogView, Gravity.CENTER, 0, 0);

                final RadioGroup rg_radiogroup = dialogView.findViewById(R.id.rg_radiogroup);
                Button btnSave = dialogView.findViewById(R.id.btn_save);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                RadioButton rb_Default = dialogView.findViewById(R.id.rb_Default);
                RadioButton rb_topadded = dialogView.findViewById(R.id.rb_top_added);
                // The "top added" choice is hidden, so the user picks among Default, A to Z and Z
                // to A.
                rb_topadded.setVisibility(View.GONE);
                RadioButton rb_atoz = dialogView.findViewById(R.id.rb_atoz);
                RadioButton rb_ztoa = dialogView.findViewById(R.id.rb_ztoa);

                // The initial check comes from the stored VOD sub-category sort value: "1", "2"
                // and "3" check top added, A to Z and Z to A, and any other value checks Default.
                String VODSubCatSort = SharepreferenceDBHandler.getVODSubCatSort(context);
                switch (VODSubCatSort) {
                    case "1":
                        rb_topadded.setChecked(true);
                        break;
                    case "2":
                        rb_atoz.setChecked(true);
                        break;
                    case "3":
                        rb_ztoa.setChecked(true);
                        break;
                    default:
                        rb_Default.setChecked(true);
                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Save reads whichever radio button is checked in the group and maps it by
                        // its visible text, not by its id.
                        int selectedId = rg_radiogroup.getCheckedRadioButtonId();
                        RadioButton radioButton = dialogView.findViewById(selectedId);
                        // Text matching one of the sort strings stores "1", "2" or "3", and
                        // anything else, such as Default, stores "0". For example, a checked
                        // button whose text equals the A-to-Z string stores "2".
                        if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setFavoriteSort("1", context);
                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                            SharepreferenceDBHandler.setFavoriteSort("2", context);
                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                            SharepreferenceDBHandler.setFavoriteSort("3", context);

                        } else {
                            SharepreferenceDBHandler.setFavoriteSort("0", context);
                        }
                        // Saving only stores the choice and closes the popup; the current grid
                        // order is left as it is.
                        popupWindow.dismiss();

                    }
                });


            }
        });
        optionsMenu.show();
    }


    private void showConfirmationpopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
// Setting Dialog Title
        alertDialog.setCancelable(false);
        // The dialog cannot be dismissed by Back or by an outside tap. One of the two buttons must
        // be pressed, and each one either stops the spinner or starts the reload that stops it.
        alertDialog.setTitle("Confirm to Refreshing...");
        alertDialog.setIcon(R.drawable.ic_question);

// Setting Dialog Message
        alertDialog.setMessage("Do you want to Refresh Movies from locally ?");

// Setting Negative "NO" Button
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the pull-to-refresh spinner and returns the screen to idle without
                        // reloading.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                });

// Setting Positive "Yes" Button
        alertDialog.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MoviesCatSinglton.getInstance().setMoviescatList(null);
                        FavSeriesList.clear();
                        // The reload goes through the same background task as the first load; its
                        // onPostExecute stops the spinner and shows the toast.
                        updateFavData();
                    }
                });

// Showing Alert Message
        alertDialog.show();
    }


    /**
     * Non-static inner task that keeps a reference to the fragment and uses its fields from both
     * threads. initcontrol sets FavSeriesList in the background, and onPostExecute reads it on the
     * main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // The toast appears only for loads started by pull-to-refresh, since only then is the
            // spinner running.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                UtilClass.showtoast(context, "Refresh Favorite Movies successfully");
            }
            // Requires a non-empty list as well as a true flag before building the grid; otherwise
            // the empty-state panel is shown.
            if (aBoolean && FavSeriesList != null && FavSeriesList.size() > 0) {
                OnFinish(true);

                // A fresh adapter over the loaded list replaces any earlier one, so later searches
                // filter this new list.
                adapter = new FavoriteSeriesSubCategoryAdapter(FavSeriesList, context);
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                // The stored animation name, compared ignoring case, picks the item entrance: the
                // left or right slide names select that slide, and any other value slides items in
                // from the bottom. Each choice is wrapped in a scale-in adapter, so items slide
                // and scale together.
                String animation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (animation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    slideInLeftAnimationAdapter.setDuration(1000);
                    // With first-only off, items animate each time they are bound while scrolling,
                    // not just on first appearance; each animation lasts 1000 ms.
                    slideInLeftAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInLeftAnimationAdapter));
                    adapter.notifyDataSetChanged();

                } else if (animation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(adapter);
                    slideInRightAnimationAdapter.setDuration(1000);
                    slideInRightAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInRightAnimationAdapter));
                    adapter.notifyDataSetChanged();

                } else {
                    SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(adapter);
                    slideInBottomAnimationAdapter.setDuration(1000);
                    slideInBottomAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInBottomAnimationAdapter));
                    adapter.notifyDataSetChanged();
                }


            } else {
                OnFinish(false);
            }
        }
    }
}
