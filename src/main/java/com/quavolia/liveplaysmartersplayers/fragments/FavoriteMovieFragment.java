/*
 * Shows the user's favourite movies in a grid, loading them off the main thread and letting the
 * user filter, sort and refresh them. onCreateView binds the views, wires the search box and swipe
 * gesture, then starts AsyntaskClass. Its doInBackground calls initcontrol, which fills
 * FavMovieList from the FavMovieSinglton cache or else from FavoriteDataBase. Its onPostExecute
 * wraps a FavoriteSubCategoryAdapter in animation adapters and calls OnFinish to switch between
 * the grid and the empty view. Searching goes through the adapter, so it does nothing until a load
 * has succeeded, and a confirmed swipe reruns the same load.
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
import com.quavolia.liveplaysmartersplayers.adapters.FavoriteSubCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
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

public class FavoriteMovieFragment extends Fragment {


    @BindView(R.id.tv_no_fav_found)
    TextView tv_no_fav_found;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * Not annotated, so the binding never sets or clears it; onCreateView looks it up by hand.
     */
    EditText et_searchText;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * FavMovieList is written by initcontrol on a pool thread and read on the main thread in
     * onPostExecute and the refresh dialog; it is also the list handed to the adapter.
     */
    private ArrayList<MoviesDataModelClass> FavMovieList, FavRefreshMovieList;
    /**
     * Null until the first load succeeds; every search path checks it before filtering.
     */
    private FavoriteSubCategoryAdapter adapter;
    private Context context;
    private FavoriteDataBase favoriteDataBase;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Must run before any @BindView field is used below, because those fields are null until
        // then.
        ButterKnife.bind(this, view);
        context = getContext();
        et_searchText = view.findViewById(R.id.et_searchText);
        tv_title.setText(getResources().getString(R.string.favorites));
        // Gives FavMovieList a non-null value before the first load replaces it.
        FavMovieList = new ArrayList<>();
        GifImageView imageView = view.findViewById(R.id.gifImageView);
        imageView.setImageResource(R.drawable.sorry);

        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke. Before the first successful load there is no
                // adapter, so typing has no effect.
                if (adapter != null) {
                    adapter.filter(charSequence.toString(), tv_no_fav_found);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        favoriteDataBase = new FavoriteDataBase(context);
        // Uses one more column than calculateNoOfColumns reports: a result of 3 gives a 4-column
        // grid.
        int i = UtilClass.calculateNoOfColumns(context);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), i + 1));

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull does not reload straight away. The confirmation dialog decides, and its
                // No button must stop the spinner.
                showConfirmationpopup();
            }
        });
        et_searchText.setClickable(true);
        et_searchText.setFocusable(true);
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }


    /**
     * Runs on the background thread from doInBackground, so it must not touch views. It prefers
     * the in-memory FavMovieSinglton list and queries FavoriteDataBase only when that list is null
     * or empty, storing a non-empty database result back into the singleton. Returns true only for
     * a non-empty list; an empty table, a null result or any exception gives false, which
     * onPostExecute shows as the empty state.
     */
    public Boolean initcontrol() {
        try {
            FavMovieList = FavMovieSinglton.getInstance().getFavMoviesList();
            if (FavMovieList != null && FavMovieList.size() > 0) {
                return true;
            } else {
                FavMovieList = favoriteDataBase.getAllFavMoviedata();
                if (FavMovieList != null && FavMovieList.size() > 0) {
                    FavMovieSinglton.getInstance().setFavMoviesList(FavMovieList);
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reruns the whole load, progress dialog included, with a new task each time because an
     * AsyncTask can execute only once.
     */
    public void updateFavData() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * true shows the refresh layout and the grid and hides the empty view; false does the reverse,
     * and only when ll_no_data_found is still set.
     */
    void OnFinish(Boolean trueorfalse) {
        if (trueorfalse) {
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


    @OnClick({R.id.iv_search, R.id.iv_cancel, R.id.iv_searchicon, R.id.iv_option})
    public void onclick(View view) {
        // The search button swaps the title bar for the search bar and the cancel button swaps
        // back; neither changes the search text or the current filter.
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
                searchMethod();
                break;
            case R.id.iv_option:

                showOptionMenu();

                break;
        }
    }


    /**
     * Applies the search box's current text as a filter, the same way the text watcher does on
     * each change.
     */
    private void searchMethod() {
        if (adapter != null) {
            adapter.filter(et_searchText.getText().toString(), tv_no_fav_found);

        }
    }


    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the lint
     * suppression; setForceShowIcon makes the menu items show their icons.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper helper = new MenuPopupHelper(context, menuBuilder, iv_option);
        helper.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                int i = item.getItemId();
                if (i == R.id.logout) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh task, so
                    // back navigation cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return true;

                } else if (i == R.id.sort) {

                    showSortingPopup();
                    return true;

                }else{

                    return false;
                }

            }

            // Shows sort_alert_box full screen in a PopupWindow, preselects the radio button for
            // the stored sort code and, on save, writes the code for the chosen label.
            private void showSortingPopup() {

                // The sort layout takes its layout params from this activity container, without
                // being attached to it.
                LinearLayout layout = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.sort_alert_box, layout, false);

                final PopupWindow popup = new PopupWindow(context);
                popup.setContentView(customView);
                popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.showAtLocation(customView, Gravity.CENTER, 0, 0);
                final RadioGroup rg_radiogroup = customView.findViewById(R.id.rg_radiogroup);
                Button btnSave = customView.findViewById(R.id.btn_save);
                Button btnCancel = customView.findViewById(R.id.btn_cancel);
                final RadioButton rbDefault = customView.findViewById(R.id.rb_Default);
                final RadioButton rbTopAdded = customView.findViewById(R.id.rb_top_added);
                // The top-added option stays hidden.
                rbTopAdded.setVisibility(View.GONE);
                final RadioButton rbAtoz = customView.findViewById(R.id.rb_atoz);
                final RadioButton rbZtoa = customView.findViewById(R.id.rb_ztoa);

                // The stored code maps to a button: "1" to top added, "2" to A–Z and "3" to Z–A.
                // "0" gives code 3, and any other value leaves it at -1; both check the default
                // button. For example, "2" gives code 1 and checks rbAtoz.
                String sort = SharepreferenceDBHandler.getVODSubCatSort(context);
                int code = -1;
                switch (sort) {
                    case "1":
                        code = 0;
                        break;

                    case "2":
                        code = 1;
                        break;

                    case "3":
                        code = 2;
                        break;
                    case "0":
                        code = 3;
                        break;


                }

                switch (code) {
                    case 0:
                        rbTopAdded.setChecked(true);
                        break;

                    case 1:
                        rbAtoz.setChecked(true);
                        break;
                    case 2:
                        rbZtoa.setChecked(true);
                        break;
                    default:
                        rbDefault.setChecked(true);
                        break;

                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();

                    }
                });

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Identifies the choice by comparing the checked button's label with the
                        // string resources. Top added maps to "1", A–Z to "2", Z–A to "3" and
                        // anything else to "0". The preselection above means one button is already
                        // checked when the popup opens.
                        int index = rg_radiogroup.getCheckedRadioButtonId();
                        RadioButton button = customView.findViewById(index);
                        if (button.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setFavoriteSort("1", context);
                        } else if (button.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                            SharepreferenceDBHandler.setFavoriteSort("2", context);
                        } else if (button.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                            SharepreferenceDBHandler.setFavoriteSort("3", context);
                        } else {
                            SharepreferenceDBHandler.setFavoriteSort("0", context);
                        }

                        popup.dismiss();

                    }
                });


            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });

        helper.show();
    }


    /**
     * Not cancelable, so the user must pick a button. No stops the spinner at once, while yes
     * leaves it spinning until the rerun load's onPostExecute stops it and shows the success
     * toast.
     */
    private void showConfirmationpopup() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom).setCancelable(false).setTitle("Confirm to Refreshing...").setIcon(R.drawable.ic_question).setMessage("Do you want to Refresh Movies from locally ?").setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }).setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Also drops the cached movie category list in MoviesCatSinglton before reloading
                // the favourites.
                MoviesCatSinglton.getInstance().setMoviescatList(null);
                FavMovieList.clear();
                updateFavData();
            }
        }).show();

    }


    /**
     * The inner class keeps a reference to the fragment and calls its methods, hence the
     * suppressed leak warning. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a pool thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UtilClass.showProgressDialog(getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean trueorfalse) {
            super.onPostExecute(trueorfalse);
            UtilClass.hideProgressDialog();
            // Only a swipe-triggered load leaves the spinner running, so the toast appears after
            // refreshes and not after the first load.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                UtilClass.showtoast(context, "Refresh Favorite Movies successfully");
            }

            // Rechecks the list as well as the flag before building a new adapter over
            // FavMovieList, passing this fragment to it.
            if (trueorfalse && FavMovieList != null && FavMovieList.size() > 0) {
                OnFinish(true);
                adapter = new FavoriteSubCategoryAdapter(FavMovieList, context, FavoriteMovieFragment.this);
                SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(slideInUpAnimator);
                String movieCatAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                // The stored animation name, matched without regard to case, picks the entry
                // animation; unknown values fall back to slide-in-from-bottom. Each choice is
                // wrapped in a ScaleInAnimationAdapter and lasts 1000 ms. setFirstOnly(false)
                // makes items animate each time they are bound, not only the first time.
                if (movieCatAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {

                    SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(adapter);

                    slideInLeftAnimationAdapter.setDuration(1000);
                    slideInLeftAnimationAdapter.setFirstOnly(false);
                    ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(slideInLeftAnimationAdapter);
                    recyclerView.setAdapter(scaleInAnimationAdapter);
                    adapter.notifyDataSetChanged();

                } else if (movieCatAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {

                    SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(adapter);

                    slideInRightAnimationAdapter.setDuration(1000);
                    slideInRightAnimationAdapter.setFirstOnly(false);
                    ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(slideInRightAnimationAdapter);
                    recyclerView.setAdapter(scaleInAnimationAdapter);
                    adapter.notifyDataSetChanged();

                } else {

                    SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(adapter);

                    slideInBottomAnimationAdapter.setDuration(1000);
                    slideInBottomAnimationAdapter.setFirstOnly(false);
                    ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(slideInBottomAnimationAdapter);
                    recyclerView.setAdapter(scaleInAnimationAdapter);
                    adapter.notifyDataSetChanged();
                }

            } else {
                OnFinish(false);
            }
        }
    }

}
