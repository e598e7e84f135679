/*
 * Loads the saved playlist series categories on a worker thread and then shows either an animated
 * list or a no-data panel. onCreateView binds the views, creates the series database helper and
 * calls updatedate, which runs AsyntaskClass. initcontrol fills cat_playlist in doInBackground.
 * onPostExecute hides the progress panel, builds a new PlayListSeriesCategoryAdapter from that
 * list and wraps it in the entrance animation named by the stored preference. cat_playlist and
 * adapter are fragment fields shared between the task and the UI.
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
import com.quavolia.liveplaysmartersplayers.adapters.PlayListSeriesCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.PlaylistSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class PlaylistSeriesFragment extends Fragment {

    Context context;
    PlayListSeriesCategoryAdapter adapter;
    private PlaylistSeriesDataBase playlistSeriesDataBase;
    /**
     * Replaced on the worker thread by initcontrol and read on the UI thread when onPostExecute
     * builds the adapter.
     */
    ArrayList<SeriesCategoriesModelClass> cat_playlist = new ArrayList<>();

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
        // Has to run before recyclerView is configured and before the task shows or hides
        // ll_progress.
        ButterKnife.bind(this, view);
        context = getContext();

        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);


        playlistSeriesDataBase = new PlaylistSeriesDataBase(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Called after the database helper exists, because the background query depends on it.
        updatedate();

        return view;
    }

    /**
     * Returns true only for a non-null list with at least one entry. An empty list, null or an
     * exception all give false, which leads to the no-data panel.
     */
    private Boolean initcontrol() {

        Boolean finish;
        try {
            cat_playlist = playlistSeriesDataBase.getAllPlaylistCategories();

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
     * Unlike the movie version, the false branch has no null check, so every bound view is
     * switched in both outcomes.
     */
    void OnFinish(Boolean isfound) {

        if (isfound) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
        }
    }

    public void updatedate() {
        // Each call starts a new task on the thread pool, so repeated calls can overlap rather
        // than queue.
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Boolean finish;
            try {
                finish = initcontrol();
            } catch (Exception e) {
                finish = false;
            }
            return finish;
        }

        @Override
        protected void onPostExecute(Boolean finish) {
            super.onPostExecute(finish);
            // The spinner is hidden before either panel is chosen, whether or not data was found.
            ll_progress.setVisibility(View.GONE);

            if (finish) {
                OnFinish(true);
                // A new adapter is built on each successful load from the freshly read list, with
                // the fragment passed so the adapter can call back into it.
                adapter = new PlayListSeriesCategoryAdapter(cat_playlist, context, PlaylistSeriesFragment.this);
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                recyclerView.setItemAnimator(animator);
                // The choice is read from the same preference getter the movie playlist uses.
                // Matching ignores case, and any unrecognised value selects the bottom slide.
                String movie_cat_animation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (movie_cat_animation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animatorAdapter = new SlideInLeftAnimationAdapter(adapter);
                    // 1000 ms per item. setFirstOnly(false) makes the slide replay on every bind,
                    // and the outer scale adapter adds a scale-in on top of it.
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
