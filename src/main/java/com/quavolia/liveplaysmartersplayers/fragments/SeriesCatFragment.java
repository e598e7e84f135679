/*
 * Shows the list of series categories in a RecyclerView. A background AsyncTask loads the list
 * from an in-memory singleton cache or, when that is empty, from SeriesDataBase, adding extra
 * "ALL" and "UnCategories" entries. When the task finishes, its result decides whether the list or
 * the no-data layout is shown, and which animation adapter wraps SeriesCatFragmentAdapter. A
 * search bar filters the adapter as the user types, a pull-to-refresh asks for confirmation before
 * handing a series refresh to UtilClass, and an options menu offers sorting and logout. The task,
 * the search handlers and the menu all share seriesCategriesList and adapter, so search does
 * nothing until a load has produced an adapter.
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
import com.quavolia.liveplaysmartersplayers.adapters.SeriesCatFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

public class SeriesCatFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_cat_found)
    TextView tv_no_cat_found;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    /**
     * Null until a load succeeds; the text watcher and searchMethod check it before filtering, and
     * each successful load replaces it with a new instance.
     */
    SeriesCatFragmentAdapter adapter;
    SeriesDataBase seriesDataBase;
    /**
     * Reassigned by initcontrol on the worker thread and read in onPostExecute. After a database
     * load it is the same instance handed to the singleton, so entries added to it also appear in
     * the cache.
     */
    ArrayList<SeriesCategoriesModelClass> seriesCategriesList;
    /**
     * Captured once in onCreate and used later for preferences, menus, popups and toasts.
     */
    Context context;
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    /**
     * Inflates and binds the layout, wires the search and refresh listeners, then starts the first
     * load. The database and list are created only while still null, so a recreated view reuses
     * the ones already held by this fragment.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_series_cat, container, false);
        // Must run before any bound field is touched below, since ButterKnife is what fills
        // recyclerView, et_searchText and the other annotated fields from this view.
        ButterKnife.bind(this, view);
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        if (seriesDataBase == null)
            seriesDataBase = new SeriesDataBase(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (seriesCategriesList == null)
            seriesCategriesList = new ArrayList<>();

        // Filtering runs on every keystroke, so clicking the search icon only repeats the same
        // filter with the current text.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first load has finished is ignored because no adapter exists
                // yet.
                if (adapter != null) {
                    adapter.filter(s.toString(), tv_no_cat_found);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Setting colors of the refresh indicator
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.textColorPrimary);
        // A pull does not reload by itself; it opens the confirmation dialog, and either dialog
        // button stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        showConfirmationpopup();
                    }
                }
        );

        // The progress layout appears in onPreExecute and is hidden again in onPostExecute.
        new AsyntaskClass().execute();

        return view;
    }

    /**
     * Runs on the worker thread and returns whether a non-empty list is now in
     * seriesCategriesList. For example, with 3 database categories and a nonzero series count for
     * id "-2", the list becomes ALL, the 3 categories and UnCategories, 5 entries in all. It
     * returns false when the database yields an empty list, or when any exception is thrown. A
     * null database list also ends in false, either at the size check or by the add failing and
     * the exception being caught.
     */
    private boolean initcontrol() {
        try {
            seriesCategriesList = SeriesCatSinglton.getInstance().getseriescatList();
            // A cache hit skips the database and the extra entries, because a list cached by this
            // method already contains them.
            if (seriesCategriesList != null && seriesCategriesList.size() > 0) {
                return true;
            } else {
                seriesCategriesList = seriesDataBase.getSeriesCategories();
                // UnCategories with id "-2" is added only when the database reports series under
                // that id, and it is always appended last.
                if (seriesDataBase.getSeriesCount("-2") != 0) {

                    SeriesCategoriesModelClass unCategories = new SeriesCategoriesModelClass();
                    unCategories.setCategoryName("UnCategories");
                    unCategories.setCategoryId("-2");
                    seriesCategriesList.add(unCategories);

                }

                // This check comes after the UnCategories append, so a database with no categories
                // but some uncategorised series still yields a list of two entries: ALL, then
                // UnCategories.
                if (seriesCategriesList != null && seriesCategriesList.size() > 0) {

                    SeriesCategoriesModelClass allCategories = new SeriesCategoriesModelClass();
                    allCategories.setCategoryName("ALL");
                    allCategories.setCategoryId("-1");
                    // Index 0 puts ALL with id "-1" ahead of the database categories.
                    seriesCategriesList.add(0, allCategories);
                    // Caching here lets later loads, including those from a recreated view, take
                    // the fast path above without touching the database.
                    SeriesCatSinglton.getInstance().setseriescatList(seriesCategriesList);
                    return true;
                } else
                    return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Not cancelable, so the dialog closes only through a button. Both buttons stop the refresh
     * spinner, and only "yes" calls UtilClass.RefreshData with the delete-only-series action.
     */
    private void showConfirmationpopup() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage(R.string.do_you_want_to_refresh_series)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);

                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        UtilClass.RefreshData(getActivity(), AppConst.ACTION_DELETE_ONLY_SERIES);

                    }
                })

                .show();
    }

    /**
     * Click handler wired by SeriesCatFragment_ViewBinding for all four ids. iv_search and
     * iv_cancel switch between the title bar and the search bar; they do not clear the search text
     * or the filter.
     */
    @OnClick({R.id.iv_search, R.id.iv_cancel, R.id.iv_searchicon, R.id.iv_option})
    public void onclick(View view) {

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
     * Applies the current search text once; does nothing until the adapter exists.
     */
    private void searchMethod() {
        if (adapter != null) {
            adapter.filter(et_searchText.getText().toString(), tv_no_cat_found);
        }
    }

    /**
     * Inflates menu_subcatactivity into a MenuBuilder and anchors it to iv_option through
     * MenuPopupHelper. These are restricted support-library classes, hence the RestrictedApi
     * suppression; setForceShowIcon makes item icons appear in the popup.
     */
    @SuppressLint("RestrictedApi")
    private void showOptionMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater menuInflater = new MenuInflater(getContext());
        menuInflater.inflate(R.menu.menu_subcatactivity, menuBuilder);
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(context, menuBuilder, iv_option);
        menuPopupHelper.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.sort:
                        showSortingPopup();
                        return true;
                    // Logout stores "no" as the login flag, opens LoginActivity and finishes the
                    // host activity, so Back does not return to this screen.
                    case R.id.logout:
                        SharepreferenceDBHandler.setUserLogin("no", context);
                        startActivity(new Intent(context, LoginActivity.class));
                        getActivity().finish();
                        return true;
                    default:
                        return false;
                }
            }

            // Shows a full-screen PopupWindow of sort choices centred on screen and preselects the
            // button that matches the stored preference. Save writes the new code and reloads;
            // Cancel only dismisses the popup.
            private void showSortingPopup() {
                LinearLayout viewGroup = getActivity().findViewById(R.id.ll_sorting_layout);
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View layout = layoutInflater.inflate(R.layout.sort_alert_box, viewGroup, false);
                final PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setContentView(layout);
                popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
                RadioGroup rg_radiogroup = layout.findViewById(R.id.rg_radiogroup);
                Button btn_save = layout.findViewById(R.id.btn_save);
                Button btn_cancel = layout.findViewById(R.id.btn_cancel);
                RadioButton radioDefault = layout.findViewById(R.id.rb_Default);
                RadioButton rb_top_added = layout.findViewById(R.id.rb_top_added);
                rb_top_added.setVisibility(View.GONE);
                RadioButton rb_atoz = layout.findViewById(R.id.rb_atoz);
                RadioButton rb_ztoa = layout.findViewById(R.id.rb_ztoa);

                // Stored codes map "1" to top added, "2" to A to Z and "3" to Z to A. Any other
                // string, "0" included, leaves value at -1 and checks Default.
                int value = -1;
                switch (SharepreferenceDBHandler.getSeriesCatSort(context)) {
                    case "1":
                        value = 0;
                        break;
                    case "2":
                        value = 1;
                        break;
                    case "3":
                        value = 2;
                        break;

                }
                switch (value) {

                    case 0:
                        rb_top_added.setChecked(true);
                        break;
                    case 1:
                        rb_atoz.setChecked(true);
                        break;
                    case 2:
                        rb_ztoa.setChecked(true);
                        break;
                    default:
                        radioDefault.setChecked(true);
                        break;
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
                        int checkedRadioButtonId = rg_radiogroup.getCheckedRadioButtonId();// get selected radio button from radioGroup
                        RadioButton radioButton = layout.findViewById(checkedRadioButtonId);// find the radiobutton by returned id
                        // The checked button is identified by comparing its label with string
                        // resources, so a label that matches none of the three strings is saved as
                        // "0".
                        if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_top_added))) {
                            SharepreferenceDBHandler.setSeriesCatSort("1", context);

                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_atoz))) {
                            SharepreferenceDBHandler.setSeriesCatSort("2", context);
                        } else if (radioButton.getText().toString().equals(getResources().getString(R.string.sort_ztoa))) {
                            SharepreferenceDBHandler.setSeriesCatSort("3", context);
                        } else {
                            SharepreferenceDBHandler.setSeriesCatSort("0", context);
                        }
                        popupWindow.dismiss();
                        // Reloads through the same task so the new sort setting is read again.
                        // The cache is cleared first, so the list is read again in its default order.
                        SeriesCatSinglton.getInstance().setseriescatList(null);
                        // A new task is created for every reload because an AsyncTask instance can
                        // run only once.
                        new AsyntaskClass().execute();
                    }
                });
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        menuPopupHelper.show();

    }

    /**
     * true shows the list and false the no-data layout; both hide the progress layout.
     * onPostExecute may call it twice in one load, and the second call decides the final state.
     */
    public void OnFinish(Boolean finished) {
        if (finished == true) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.ll_no_data_found.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.ll_no_data_found.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);

        }
    }

    /**
     * Non-static inner task that reads and writes the fragment's fields, hence the StaticFieldLeak
     * suppression. onPreExecute and onPostExecute run on the main thread; doInBackground runs on a
     * worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            return initcontrol();
        }

        @Override
        protected void onPostExecute(Boolean isData) {
            super.onPostExecute(isData);
            ll_progress.setVisibility(View.GONE);
            // The list is made visible first. When no data was loaded, OnFinish(false) below hides
            // it again and shows the no-data layout.
            OnFinish(true);
            // The success toast is shown only when the swipe spinner is still running at this
            // point; otherwise the spinner is left alone.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                UtilClass.showtoast(context, getString(R.string.refresh_series_successfully));
            }

            // The adapter is built only from a non-empty list; a false result or an empty list
            // goes to the no-data branch.
            if (isData && seriesCategriesList != null && seriesCategriesList.size() > 0) {
                // A new adapter is built on every successful load, so later filtering acts on the
                // list from that load.
                adapter = new SeriesCatFragmentAdapter(seriesCategriesList, context, tv_no_cat_found, SeriesCatFragment.this);
                // The animation comes from a stored preference, and any unrecognised value falls
                // back to slide-in-bottom. Each choice runs for 1000 ms and is wrapped once more
                // in a ScaleInAnimationAdapter. setFirstOnly(false) makes items animate on every
                // bind, not only when first shown.
                String anim = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (anim.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter alphaAdapter = new SlideInLeftAnimationAdapter(adapter);
                    alphaAdapter.setDuration(1000);
                    alphaAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(alphaAdapter));
                } else if (anim.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter slideInLeftAnimationAdapter = new SlideInRightAnimationAdapter(adapter);
                    slideInLeftAnimationAdapter.setDuration(1000);
                    slideInLeftAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInLeftAnimationAdapter));
                } else {
                    SlideInBottomAnimationAdapter slideInLeftAnimationAdapter = new SlideInBottomAnimationAdapter(adapter);
                    slideInLeftAnimationAdapter.setDuration(1000);
                    slideInLeftAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInLeftAnimationAdapter));
                }
            } else {
                OnFinish(false);
            }
        }
    }
}
