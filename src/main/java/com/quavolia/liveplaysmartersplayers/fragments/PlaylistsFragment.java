/*
 * Loads playlist categories from the local database on a pool thread, keeps only those that have
 * at least one item, and shows them in a RecyclerView. The list adapter is wrapped in slide and
 * scale animation adapters, and the slide style comes from a stored preference. When nothing is
 * found or the load fails, a no-data panel is shown instead. The view is created, the first load
 * is started, and onResume reloads when a static flag reports that playlist data was deleted.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.PlayListCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class PlaylistsFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_playlist_found)
    TextView tv_no_playlist_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    /**
     * Holds only the non-empty categories and is replaced, not appended to, by initcontrol on the
     * background thread. onPostExecute reads it afterwards on the UI thread.
     */
    ArrayList<MovieSeriesCategriesModelClass> cat_playlist = new ArrayList<>();
    /**
     * Receives the unfiltered database result, which may be null.
     */
    ArrayList<MovieSeriesCategriesModelClass> cat_playlist_temp = new ArrayList<>();
    Context context;
    PlayListCategoryAdapter adapter;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_playlists, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        // Must exist before updatedate runs, because the task's background step queries it.
        playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);

        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        // Set before any adapter is attached. The adapter itself is only attached once the task
        // finishes.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Views are already bound above, which onPreExecute relies on, since it touches them on
        // the UI thread.
        updatedate();

        return view;
    }

    /**
     * As an inner class, the task keeps a reference to this fragment and its bound views until it
     * finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ll_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Any exception becomes false, so the user sees the no-data panel instead of a crash.
            try {
                return initcontrol();
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            ll_progress.setVisibility(View.GONE);
            // True only when at least one category has a non-zero item count.
            if (result) {
                OnFinish(true);
                // The adapter receives the fragment and the no-data panel as well as the filtered
                // list.
                adapter = new PlayListCategoryAdapter(cat_playlist, context, PlaylistsFragment.this, ll_no_data_found);

                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);

                String animationName = SharepreferenceDBHandler.getMovieCatAnimation(context);

                // Each branch uses a 1000 ms slide with setFirstOnly(false), so rows animate on
                // every bind and not only on first appearance. The slide adapter is then wrapped
                // in a scale adapter so both effects combine. Any preference value other than the
                // two names falls through to slide-in-bottom.
                if (animationName.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animatorAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animatorAdapter));
                    adapter.notifyDataSetChanged();
                } else if (animationName.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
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
     * Example: categories A, B and C with counts 3, 0 and 5 leave cat_playlist as [A, C] and
     * return true. If every count is 0, cat_playlist becomes empty and the result is false. If the
     * result is null or empty, cat_playlist keeps its previous contents and the result is false.
     */
    private Boolean initcontrol() {
        try {
            ArrayList<MovieSeriesCategriesModelClass> allCategories = playListMoviesSeriesDataBase.getAllPlaylistCategories();
            ArrayList<MovieSeriesCategriesModelClass> nonEmpty = new ArrayList<>();
            cat_playlist_temp = allCategories;
            if (allCategories != null && allCategories.size() > 0) {
                for (int i = 0; i < allCategories.size(); i++) {

                    // Runs one count query per category, all on the background thread.
                    int count = playListMoviesSeriesDataBase.getPlaylistCount(allCategories.get(i).getCategoryId());
                    if (count != 0) {
                        nonEmpty.add(allCategories.get(i));
                    }
                }
                cat_playlist = nonEmpty;

                if (nonEmpty.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is static and shared across the app. It is cleared before reloading, so one
        // deletion triggers only one reload.
        if (AppConst.IS_PLAYLIST_DATA_DELETED) {
            AppConst.IS_PLAYLIST_DATA_DELETED = false;
            updatedate();
        }
    }

    /**
     * Called only from onPostExecute on the UI thread. A true status hides both the progress and
     * the no-data panel.
     */
    void OnFinish(Boolean status) {
        if (status) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        } else {
            // Only the failure path checks for a null binding before touching the views.
            if (ll_no_data_found != null) {
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.GONE);
            }
        }
    }

    public void updatedate() {
        AsyntaskClass mTask = new AsyntaskClass();
        // The thread-pool executor runs this load alongside other AsyncTasks rather than queuing
        // it serially. Two quick calls start two tasks, and both of them write cat_playlist.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
