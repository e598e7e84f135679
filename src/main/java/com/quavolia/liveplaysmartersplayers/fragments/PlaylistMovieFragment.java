/*
 * Loads the saved playlist movie categories off the main thread and shows either the list or a
 * no-data panel. onCreateView binds the views, creates the database helper and starts updatedate.
 * That runs AsyntaskClass: onPreExecute shows the progress panel, and doInBackground calls
 * initcontrol, which fills cat_playlist. onPostExecute then switches the visible panels through
 * OnFinish and, when there is data, installs an entrance animation chosen from a stored
 * preference. cat_playlist is written on the worker thread and read afterwards on the UI thread.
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
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class PlaylistMovieFragment extends Fragment {

    Context context;
    /**
     * onPostExecute wraps this adapter in the animation adapters and calls notifyDataSetChanged on
     * it.
     */
    PlayListCategoryAdapter adapter;
    PlayListMoviesDataBase playListMoviesDataBase;
    /**
     * Starts as an empty list. initcontrol replaces it on the worker thread with whatever the
     * database returns, which can include null.
     */
    ArrayList<MovieCategriesModelClass> cat_playlist = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_playlist_found)
    TextView tv_no_playlist_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        // Binding has to happen before recyclerView is used two lines below and before the task
        // touches ll_progress.
        ButterKnife.bind(this, view);
        context = getContext();

        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        playListMoviesDataBase = new PlayListMoviesDataBase(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Runs last, because the background task needs playListMoviesDataBase and the layout
        // manager to be set already.
        updatedate();

        return view;
    }

    /**
     * Runs on the worker thread. It returns true only when the query gives a non-null list with at
     * least one entry. An empty list, null or any exception gives false, so a database failure
     * shows the same panel as having no categories.
     */
    private Boolean initcontrol() {

        Boolean finish;
        try {
            cat_playlist = playListMoviesDataBase.getAllPlaylistCategories();

            if (cat_playlist != null && cat_playlist.size() > 0) {
                finish = true;
            } else {
                finish = false;
            }

        } catch (Exception e) {
            finish = false;
        }
        return finish;
    }

    /**
     * With true, the list is shown and the no-data and progress panels are hidden. With false, the
     * no-data panel is shown only when it is bound; if it is null, nothing here changes.
     */
    void OnFinish(Boolean isfound) {

        if (isfound) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        } else if (ll_no_data_found != null) {
            ll_no_data_found.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        }
    }

    public void updatedate() {
        // Each call starts a new task on the shared thread pool, so tasks run in parallel rather
        // than queued on AsyncTask's default serial executor.
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * As a non-static inner class, the task reaches the fragment's views and fields directly; the
     * lint warning about that reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the spinner appears before
            // the query begins.
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Boolean finish;
            try {
                // initcontrol already catches its own exceptions, so this outer catch only covers
                // failures outside that try.
                finish = initcontrol();
            } catch (Exception e) {
                finish = false;
            }
            return finish;
        }

        @Override
        protected void onPostExecute(Boolean finish) {
            super.onPostExecute(finish);
            // The progress panel is hidden in both outcomes, before the list or the no-data panel
            // is chosen.
            ll_progress.setVisibility(View.GONE);
            if (finish) {
                OnFinish(true);
                // The item animator slides changed items up with an overshoot of tension 1.
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);
                // The preference is matched ignoring case: "SlideInLeftAnimatorAdapter" (so
                // "slideinleftanimatoradapter" also matches) selects left,
                // "SlideInRightAnimatorAdapter" selects right, and any other value falls through
                // to the bottom slide.
                String movie_cat_animation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (movie_cat_animation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animatorAdapter = new SlideInLeftAnimationAdapter(adapter);
                    // A 1000 ms slide, with setFirstOnly(false) so it replays each time an item is
                    // bound. The slide adapter is then wrapped in a scale adapter, so items both
                    // slide and scale in.
                    animatorAdapter.setDuration(1000);
                    animatorAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(animatorAdapter));
                    adapter.notifyDataSetChanged();
                } else if (movie_cat_animation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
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

}
