/*
 * Lists the favourite categories: one entry for movies and one for series, each shown only when
 * its favourites database has rows. onCreateView binds the views and calls updatedate, whose
 * AsyncTask shows a progress layout and runs inticontrol on a worker thread to query both
 * databases. Back on the main thread it either builds FavMovieSeriesCatFragmentAdapter from the
 * categories and fetched rows, or shows the no-data layout. The adapter is wrapped in animation
 * adapters chosen by a stored preference.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.FavMovieSeriesCatFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

public class FavMovieSeriesCatFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data_found)
    TextView tv_no_data_found;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private Context context;
    /**
     * Rebuilt on each load with zero, one or two entries; onPostExecute reads it after the
     * background step finishes.
     */
    ArrayList<MovieCategriesModelClass> FavCatList;
    private FavoriteDataBase favoriteDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    /**
     * Replaced by the database results in inticontrol and passed to the adapter along with the
     * categories.
     */
    ArrayList<MoviesDataModelClass> movieDataList=new ArrayList<>();
    ArrayList<SeriesDataModelClass> seriesDataList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_movie_series_cat, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        // Both database helpers are created once here and reused by every later load.
        favoriteDataBase = new FavoriteDataBase(context);
        favoriteSeriesDataBase =new FavoriteSeriesDataBase(context);
        FavCatList = new ArrayList<>();
        GifImageView gifImageView=view.findViewById(R.id.gifImageView);
        // Image inside the no-data layout; it is visible only after OnFinish(false).
        gifImageView.setImageResource(R.drawable.sorry);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        updatedate();
        return view;
    }

    /**
     * Each call starts a new task; THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks
     * instead of queuing behind them on the serial default executor.
     */
    public void updatedate() {
        new AsyntaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Switches between the list and the no-data layout; both paths hide the progress layout.
     */
    void OnFinish(Boolean onfinish) {
        if(onfinish){
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
        }
    }
    /**
     * Runs on a background thread. It rebuilds FavCatList from the two favourite databases and
     * also keeps the fetched rows for the adapter. The rows go into a new list, so the adapter on
     * screen keeps its own list until onPostExecute hands it the new one.
     */
    public Boolean inticontrol() {

        // Example: movie favourites have rows and series none, so the list gets one entry with id
        // "1" and the movies-favorites name; if both are empty the list stays empty and
        // onPostExecute shows the no-data layout.
        FavCatList = new ArrayList<>();
        movieDataList=favoriteDataBase.getAllFavMoviedata();
        if(movieDataList!=null && movieDataList.size()>0) {
            MovieCategriesModelClass mcmc = new MovieCategriesModelClass();
            // Fixed id "1" tags the movies entry; the series entry below uses "2".
            mcmc.setCategoryId("1");
            mcmc.setCategoryName(getResources().getString(R.string.movies_favorites));
            FavCatList.add(mcmc);
        }
        seriesDataList=favoriteSeriesDataBase.getAllFavSeriesdata();
        if(seriesDataList!=null && seriesDataList.size()>0) {
            MovieCategriesModelClass mcmc = new MovieCategriesModelClass();
            mcmc.setCategoryId("2");
            mcmc.setCategoryName(getResources().getString(R.string.series_favorites));
            FavCatList.add(mcmc);
        }
        return true;


    }
    /**
     * An inner, non-static class, so its callbacks read the fragment's fields and views directly;
     * the lint warning about holding the fragment is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any exception while querying becomes false, which onPostExecute treats the same as
            // an empty result.
            try {
                return inticontrol();

            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            ll_progress.setVisibility(View.GONE);
            // The adapter is built only when the load succeeded and produced at least one
            // category.
            if ((result) && (FavCatList != null && FavCatList.size()>0)) {
                OnFinish(true);

                FavMovieSeriesCatFragmentAdapter favMovieSeriesCatFragmentAdapter = new FavMovieSeriesCatFragmentAdapter(FavCatList, context,FavMovieSeriesCatFragment.this,tv_no_data_found,movieDataList,seriesDataList);
                // The stored name picks the inner animation: the slide-in-left and slide-in-right
                // names match case-insensitively, and any other value falls back to slide-in from
                // the bottom.
                String AnimationName = SharepreferenceDBHandler.getMovieCatAnimation(context);

                if (AnimationName.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter swingLeftInAnimationAdapter = new SlideInLeftAnimationAdapter(favMovieSeriesCatFragmentAdapter);
                    // Each choice animates items for 1000 ms, and setFirstOnly(false) replays the
                    // animation each time an item is bound, not only on its first appearance; the
                    // result is always wrapped once more in a scale-in adapter.
                    swingLeftInAnimationAdapter.setDuration(1000);
                    swingLeftInAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(swingLeftInAnimationAdapter));
                    favMovieSeriesCatFragmentAdapter.notifyDataSetChanged();
                } else if (AnimationName.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter swingbottomInAnimationAdapter = new SlideInRightAnimationAdapter(favMovieSeriesCatFragmentAdapter);
                    swingbottomInAnimationAdapter.setDuration(1000);
                    swingbottomInAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(swingbottomInAnimationAdapter));
                    favMovieSeriesCatFragmentAdapter.notifyDataSetChanged();
                } else {
                    SlideInBottomAnimationAdapter scaleInAnimationAdapter = new SlideInBottomAnimationAdapter(favMovieSeriesCatFragmentAdapter);
                    scaleInAnimationAdapter.setDuration(1000);
                    scaleInAnimationAdapter.setFirstOnly(false);
                    recyclerView.setAdapter(new ScaleInAnimationAdapter(scaleInAnimationAdapter));
                    favMovieSeriesCatFragmentAdapter.notifyDataSetChanged();
                }

            } else {
                OnFinish(false);
            }
        }
    }
}
