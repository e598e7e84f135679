/*
 * Shows the movie categories as a searchable, sortable list. When the view is created, an
 * AsyncTask runs initcontrol off the UI thread. initcontrol prefers a process-wide cached list and
 * otherwise builds one from the movies database, adding "ALL" and "UnCategories" entries.
 * onPostExecute then wraps the adapter in entry animations chosen by a saved preference. Typing or
 * the search icon filters the adapter. Pull-to-refresh asks before requesting a movie-only
 * refresh. The options menu offers sorting, which saves a sort code and reloads, and logout.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quavolia.liveplaysmartersplayers.adapters.MovieCatFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreateView, so they are null before
 * that call.
 */
public class MovieCatFragment extends Fragment {
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Captured once in onCreate and later used by the menu, the sort popup, the preference reads
     * and the adapter.
     */
    Context context;
    /**
     * Stays null until a load succeeds; both search paths skip filtering while it is null.
     */
    MovieCatFragmentAdapter adapter;
    /**
     * Written by initcontrol on the background thread and read in onPostExecute on the UI thread,
     * which AsyncTask runs only after doInBackground returns.
     */
    ArrayList<MovieCategriesModelClass> movieCategriesList;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.tv_no_movie_cat_found)
    TextView tv_no_movie_cat_found;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created lazily in onCreateView, so a fragment whose view is rebuilt keeps the same database
     * object.
     */
    MoviesDataBase moviesDataBase;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_movie_cat, container, false);
        // Binding must come before any bound view is touched below.
        ButterKnife.bind(this, view);
        tv_title.setText(getResources().getString(R.string.movies));
        if (moviesDataBase == null) {
            moviesDataBase = new MoviesDataBase(getContext());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Lets the RecyclerView skip measuring itself again when its contents change.
        recyclerView.setHasFixedSize(true);
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        // An existing list is kept until the load task assigns a new one.
        if (movieCategriesList == null) {
            movieCategriesList = new ArrayList<>();
        }
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. The no-data view is passed along so the adapter can
                // show or hide it for the filtered result.
                if (adapter != null) {
                    adapter.filter(s.toString(), ll_no_data_found);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        // A pull does not reload the list; it only opens a dialog asking whether to refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showConfirmationpopup();
            }
        });
        // Runs on the thread pool executor so the first load does not wait behind other AsyncTasks
        // queued on the default serial executor.
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * Fills movieCategriesList and reports whether it ended up non-empty. For example, with no
     * cached list, the database returns [Action, Drama] and category "-2" has 5 movies: the result
     * is [ALL, Action, Drama, UnCategories], and it is cached for later calls.
     */
    private boolean initcontrol() {
        try {
            // A non-empty cached list is used as is, so the database is read only when the cache
            // is empty or null.
            this.movieCategriesList = MoviesCatSinglton.getInstance().getMoviescatList();
            if (movieCategriesList != null && movieCategriesList.size() > 0) {
                return true;
            } else {
                movieCategriesList = moviesDataBase.getMovieCategories();
                // The "UnCategories" entry with id "-2" is appended only when that id has at least
                // one movie.
                if (moviesDataBase.getMoviesCount("-2") != 0) {
                    MovieCategriesModelClass movieCategriesModelClass = new MovieCategriesModelClass();
                    movieCategriesModelClass.setCategoryName("UnCategories");
                    movieCategriesModelClass.setCategoryId("-2");
                    movieCategriesList.add(movieCategriesModelClass);
                }
                // "ALL" (id "-1") goes first and the list is cached only when something was found.
                // An empty result is neither cached nor given an "ALL" entry.
                if (movieCategriesList != null && movieCategriesList.size() > 0) {
                    MovieCategriesModelClass movieCategriesModelClass = new MovieCategriesModelClass();
                    movieCategriesModelClass.setCategoryName("ALL");
                    movieCategriesModelClass.setCategoryId("-1");
                    movieCategriesList.add(0, movieCategriesModelClass);
                    MoviesCatSinglton.getInstance().setMoviescatList(movieCategriesList);
                    return true;
                } else {
                    return false;
                }
            }


        } catch (Exception ex) {
            // Any exception during loading counts as failure, which leads onPostExecute to show
            // the no-data view.
            return false;
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick an
     * answer. Both answers stop the refresh spinner that opened it.
     */
    private void showConfirmationpopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setCancelable(false);
        builder.setTitle(R.string.confirm_to_refreshing);
        builder.setIcon(R.drawable.ic_question);
        builder.setMessage(R.string.do_you_want_refresh_movies);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Without this the pull-to-refresh indicator would keep spinning after "No".
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // Hands the refresh to UtilClass with the movie-only action; this fragment does
                // not reload its own list here.
                UtilClass.RefreshData(getActivity(), AppConst.ACTION_DELETE_ONLY_MOVIE);
            }
        });
        builder.show();
    }

    @OnClick({R.id.iv_search, R.id.iv_cancel, R.id.iv_option, R.id.iv_searchicon})
    public void onclick(View view) {
        // The search and cancel icons swap the title bar for the search bar and back, while the
        // search-field icon filters on the current text.
        switch (view.getId()) {
            case R.id.iv_search:
                rl_appbar.setVisibility(View.GONE);
                ll_search_appbar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel:
                // Cancelling hides the search bar but leaves the typed text and the current filter
                // as they are.
                rl_appbar.setVisibility(View.VISIBLE);
                ll_search_appbar.setVisibility(View.GONE);
                break;
            case R.id.iv_option:
                showOptionMenu();
                break;
            case R.id.iv_searchicon:
                searchMethod();
                break;
        }
    }

    private void searchMethod() {
        if (adapter != null) {
            adapter.filter(et_searchText.getText().toString(), ll_no_data_found);
        }
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the lint
     * suppression; forcing icons makes them appear in the popup.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater menuInflater = new MenuInflater(getContext());
        menuInflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        // The popup is anchored to the options icon.
        MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder, iv_option);
        optionsMenu.setForceShowIcon(true);

// Set event handler for each menu item.
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.sort:
                        showSortingPopup();
                        return true;
                    case R.id.logout:
                        // Logout stores "no" as the login flag, opens the login screen, and
                        // finishes the host activity so it is not left behind it.
                        SharepreferenceDBHandler.setUserLogin("no", context);
                        startActivity(new Intent(context, LoginActivity.class));
                        getActivity().finish();
                        return true;
                    default:
                        break;
                }
                // Any other item is reported as unhandled.
                return false;
            }

            // Opens a full-screen sort dialog, checks the radio button for the saved sort code,
            // and on save stores the new code and reloads the list.
            private void showSortingPopup() {
                LinearLayout ll_sorting_layout = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The sort box takes its layout params from a container looked up in the activity,
                // without being attached to it.
                final View inflatedView = layoutInflater.inflate(R.layout.sort_alert_box, ll_sorting_layout, false);
                PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(inflatedView);
                popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                // The popup is centred in the window that inflatedView is given as a token.
                popupWindow.showAtLocation(inflatedView, Gravity.CENTER, 0, 0);
                RadioGroup rg_radiogroup = inflatedView.findViewById(R.id.rg_radiogroup);
                Button btn_save = inflatedView.findViewById(R.id.btn_save);
                Button btn_cancel = inflatedView.findViewById(R.id.btn_cancel);
                RadioButton rb_Default = inflatedView.findViewById(R.id.rb_Default);
                RadioButton rb_top_added = inflatedView.findViewById(R.id.rb_top_added);
                // The top-added option is hidden in this list.
                rb_top_added.setVisibility(View.GONE);
                RadioButton rb_atoz = inflatedView.findViewById(R.id.rb_atoz);
                RadioButton rb_ztoa = inflatedView.findViewById(R.id.rb_ztoa);
                // Saved codes map to "1" top added, "2" A to Z and "3" Z to A, with "0" or any
                // other value falling to the default button.
                String sortingType = SharepreferenceDBHandler.getMovieCatSort(context);
                switch (sortingType) {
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
                }
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch above always checks one button, and tapping cannot uncheck a
                        // radio button, so this id always names a button in the popup.
                        int selectedSortId = rg_radiogroup.getCheckedRadioButtonId();
                        RadioButton radioButton = inflatedView.findViewById(selectedSortId);
                        // The code is chosen by comparing the button's label to the string
                        // resources. For example, a button whose text equals sort_ztoa saves "3",
                        // and the default button, matching none of the three, saves "0".
                        if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setMovieCatSort("1", context);
                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                            SharepreferenceDBHandler.setMovieCatSort("2", context);
                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                            SharepreferenceDBHandler.setMovieCatSort("3", context);
                        } else {
                            SharepreferenceDBHandler.setMovieCatSort("0", context);
                        }
                        popupWindow.dismiss();
                        // The reload runs on the default executor, unlike the first load. The
                        // shared list is cleared first, as the dashboard's sort does, so the
                        // categories are read again in their default order before sorting.
                        MoviesCatSinglton.getInstance().setMoviescatList(null);
                        new AsyntaskClass().execute();
                    }
                });

            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        optionsMenu.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute hides it, whatever the result.
            UtilClass.showProgressDialog(getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs the loading off the UI thread; the Boolean result decides between the list and
            // the no-data view.
            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            UtilClass.hideProgressDialog();
            // A new adapter is built on every successful load, replacing any earlier one,
            // including one that is currently filtered.
            if (aBoolean && movieCategriesList != null && movieCategriesList.size() > 0) {
                adapter = new MovieCatFragmentAdapter(movieCategriesList, context);
                // The item animator handles later changes to the items, while the adapter wrappers
                // below animate rows as they are bound.
                SlideInLeftAnimator animator = new SlideInLeftAnimator();
                animator.setInterpolator(new OvershootInterpolator());
                recyclerView.setItemAnimator(animator);

                String movieCatAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                // The saved animation name is compared ignoring case; any value other than the two
                // slide names, including an empty one, gives the bottom slide.
                if (movieCatAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animationAdapter.setDuration(800);
                    // With firstOnly false, the animation plays each time a row is bound again
                    // while scrolling, not just the first time it appears.
                    animationAdapter.setFirstOnly(false);
                    // Each slide adapter is wrapped in a scale-in adapter, so rows combine the
                    // slide with a scale effect.
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                } else if (movieCatAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(adapter);
                    animationAdapter.setDuration(800);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                } else {
                    SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);
                    animationAdapter.setDuration(800);
                    animationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                }

            } else {
                // On failure or an empty list, the no-data view replaces the list.
                ll_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
