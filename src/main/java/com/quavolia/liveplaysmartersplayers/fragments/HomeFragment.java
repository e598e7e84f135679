/*
 * Shows the home screen: two horizontal rows of recently added movies and series, and a paged
 * backdrop carousel whose pages can open a detail screen, toggle a favorite or open a playlist
 * popup. onCreateView binds the views, opens the databases and calls updatedate, which runs
 * AsyntaskClass. Its doInBackground calls initcontrol to fill the list fields off the main thread,
 * and its onPostExecute decides which blocks are visible, builds the row adapters and calls
 * setData to build the pager. The list fields are written on the worker thread and read only after
 * the task finishes. The favorite helpers at the end keep each page's label and heart icon in step
 * with the favorite tables, and set FavMovieSinglton's list to null after each successful change.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.adapters.RecentMoviesSubCategoryFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.adapters.RecentSeriesSubCategoryFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.CubeInRotationTransformation;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.GifImageView;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.RecentMovieSeriesDataSinglton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class HomeFragment extends Fragment {
    @BindView(R.id.outer_nested_view)
    NestedScrollView outer_nested_view;

    @BindView(R.id.ll_outer_recent_movie)
    LinearLayout ll_outer_recent_movie;

    @BindView(R.id.recyclerViewRecentMovie)
    RecyclerView recyclerViewRecentMovie;

    @BindView(R.id.recyclerViewRecentSeries)
    RecyclerView recyclerViewRecentSeries;

    @BindView(R.id.ll_outer_recent_series)
    LinearLayout ll_outer_recent_series;

    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rl_backdrop)
    RelativeLayout rl_backdrop;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    /**
     * Created in onCreateView; if a helper is still null, initcontrol skips it and the matching
     * list keeps its current contents.
     */
    private MoviesDataBase moviesDataBase;
    private SeriesDataBase seriesDataBase;

    /**
     * Filled by initcontrol on the worker thread and read in onPostExecute on the UI thread;
     * AsyncTask runs those two steps in that order.
     */
    ArrayList<MoviesDataModelClass> RecentAddedMovieList = new ArrayList<>();
    ArrayList<SeriesDataModelClass> RecentAddedSeriesList = new ArrayList<>();

    ArrayList<String> backdropList = new ArrayList<>();
    /**
     * Items for the backdrop pager, each with a stream type that decides which favorite table and
     * detail screen it uses.
     */
    ArrayList<MovieSeriesDataModelClass> recentMoviesSeriesList = new ArrayList<>();

    ArrayList<String> tempList;

    private RecentMoviesSubCategoryFragmentAdapter recentMoviesSubCategoryFragmentAdapter;
    private RecentSeriesSubCategoryFragmentAdapter recentSeriesSubCategoryFragmentAdapter;

    /**
     * A new adapter is created each time setViewpager runs.
     */
    BackDropAdapter backDropAdapter;
    /**
     * Static, so one page index is shared by every instance of this fragment; onPageSelected and
     * the auto-advance runnable both write it.
     */
    private static int currentpage;
    private static int pagenum;

    /**
     * Details of the backdrop item last opened through its info button; the click handler
     * overwrites them before starting the detail screen. ContainerExtension holds mp4 until the
     * first such click replaces it with the item's own value.
     */
    String categoryId = "";
    String movieName = "";
    int stream_id = 0;
    String stream_icon = "";
    String ContainerExtension = "mp4";

    /**
     * Taken once from getContext in onCreateView and reused by the pager, the row adapters and the
     * toasts.
     */
    Context context;
    /**
     * Read by initcontrol only when the singleton holds no backdrop list.
     */
    BackdropMoviesSeriesDataBase backdropMoviesSeriesDataBase;

    /**
     * The databases must be created before updatedate is called, because initcontrol reads them on
     * the worker thread the task starts.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        context = getContext();
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);

        // Both rows scroll sideways, not reversed, with the first item at the start.
        recyclerViewRecentMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewRecentSeries.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        moviesDataBase = new MoviesDataBase(getContext());
        seriesDataBase = new SeriesDataBase(getContext());
        backdropMoviesSeriesDataBase = new BackdropMoviesSeriesDataBase(context);

        updatedate();
        return view;
    }

    /**
     * Runs inside doInBackground, so it must not touch views. It returns true whenever it
     * finishes; an exception passes up to doInBackground, which turns it into false.
     */
    public Boolean initcontrol() {

        if (moviesDataBase != null) {
            RecentAddedMovieList = moviesDataBase.getRecentAddedMoviedata();
        }
        if (seriesDataBase != null) {
            RecentAddedSeriesList = seriesDataBase.getRecentSeriesData();
        }
        //get backdrop movie series list
        recentMoviesSeriesList = RecentMovieSeriesDataSinglton.getInstance().getRecentMovieSeriesList();

        //  if backdroplist is null, load it from the database
        if (recentMoviesSeriesList == null) {
            // The database is read only when the singleton has no list; a cached list, even an
            // empty one, is used as it stands.
            recentMoviesSeriesList = backdropMoviesSeriesDataBase.getBackdropMovieSeriesdata();
            // Only a non-empty result is cached, so an empty or null database result is read again
            // on the next load.
            if (recentMoviesSeriesList != null && recentMoviesSeriesList.size() > 0) {
                RecentMovieSeriesDataSinglton.getInstance().setRecentMovieSeriesList(recentMoviesSeriesList);
            }
        }

        return true;
    }

    /**
     * Builds a new task on every call, because an AsyncTask instance can be executed only once.
     * THREAD_POOL_EXECUTOR lets the task run alongside others instead of waiting on the default
     * serial executor.
     */
    public void updatedate() {
        AsyntaskClass asyntaskClass = new AsyntaskClass();
        asyntaskClass.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the carousel only for a non-null, non-empty list, and hides it if building the pager
     * throws. It runs after the row decisions in onPostExecute, so a non-empty backdrop list makes
     * the scroll view visible again even when both rows were empty and the no-data view is shown.
     */
    private void setData() {
        try {
            if (recentMoviesSeriesList != null) {

                if (recentMoviesSeriesList.size() > 0) {
                    rl_backdrop.setVisibility(View.VISIBLE);
                    outer_nested_view.setVisibility(View.VISIBLE);
                    setViewpager(recentMoviesSeriesList);
                } else {
                    rl_backdrop.setVisibility(View.GONE);
                }
            } else {
                rl_backdrop.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            rl_backdrop.setVisibility(View.GONE);
        }


    }

    /**
     * Installs a new adapter over the given list together with the cube rotation page transformer.
     * Any exception is caught and leaves the pager as it was.
     */
    private void setViewpager(final ArrayList<MovieSeriesDataModelClass> movieserieDataList) {
        try {
            CubeInRotationTransformation cubeInRotationTransformation = new CubeInRotationTransformation();
            backDropAdapter = new BackDropAdapter(context, movieserieDataList);
            viewPager.setAdapter(backDropAdapter);
            // The first argument makes the pager draw its pages in reverse order while the
            // transformer is applied.
            viewPager.setPageTransformer(true, cubeInRotationTransformation);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the auto-advance index in step with manual swipes.
                    currentpage = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    currentpage = state;

                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * Inner, non-static class, so it holds a reference to the fragment; the annotation only
     * suppresses the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyntaskClass extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs on the UI thread before the work starts: it shows only the progress view and hides
         * every content block, so no rows are visible while loading.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ll_progress.setVisibility(View.VISIBLE);

            ll_outer_recent_series.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_outer_recent_movie.setVisibility(View.GONE);
            outer_nested_view.setVisibility(View.GONE);
        }

        /**
         * Any exception from initcontrol is reported as false, which onPostExecute treats as a
         * failed load.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                return initcontrol();
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * On false, only the progress view is hidden; all content stays hidden as onPreExecute
         * left it, and the pager is not built.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            ll_progress.setVisibility(View.GONE);
            if (aBoolean) {

                // The no-data screen appears only when both lists are non-null and empty. If
                // either list is null, the else branch runs and each row hides itself through its
                // own size check.
                if (RecentAddedMovieList != null && RecentAddedSeriesList != null && RecentAddedMovieList.size() == 0 && RecentAddedSeriesList.size() == 0) {
                    ll_progress.setVisibility(View.GONE);
                    ll_outer_recent_series.setVisibility(View.GONE);
                    ll_outer_recent_movie.setVisibility(View.GONE);
                    outer_nested_view.setVisibility(View.GONE);
                    ll_no_data_found.setVisibility(View.VISIBLE);
                    rl_backdrop.setVisibility(View.GONE);

                } else {
                    // The movie row is shown first and hidden again below if it has no items. For
                    // example, with zero movies and three series, the movie row ends hidden and
                    // the series row visible.
                    ll_outer_recent_movie.setVisibility(View.VISIBLE);
                    outer_nested_view.setVisibility(View.VISIBLE);
                    ll_no_data_found.setVisibility(View.GONE);

                    if (RecentAddedMovieList != null && RecentAddedMovieList.size() > 0) {
                        recentMoviesSubCategoryFragmentAdapter = new RecentMoviesSubCategoryFragmentAdapter(RecentAddedMovieList, context);

                        // A tension of 1f gives a slight overshoot when items are added or moved.
                        SlideInUpAnimator anim = new SlideInUpAnimator(new OvershootInterpolator(1f));
                        recyclerViewRecentMovie.setItemAnimator(anim);

                        // The animation name comes from shared preferences and is compared
                        // ignoring case; any value other than the two named ones falls back to
                        // sliding in from the bottom.
                        String moviecatanimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                        if (moviecatanimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                            SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(recentMoviesSubCategoryFragmentAdapter);
                            // Each item animates for 1000 ms, and setFirstOnly(false) makes items
                            // animate every time they are bound, not only on first appearance. The
                            // result is wrapped again so items also scale in.
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentMovie.setAdapter(new ScaleInAnimationAdapter(animationAdapter));

                        } else if (moviecatanimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                            SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(recentMoviesSubCategoryFragmentAdapter);
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentMovie.setAdapter(new ScaleInAnimationAdapter(animationAdapter));

                        } else {
                            SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(recentMoviesSubCategoryFragmentAdapter);
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentMovie.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                        }
                    } else {
                        ll_outer_recent_movie.setVisibility(View.GONE);
                    }


                    // Series get the same treatment as movies: the row is shown only with items
                    // and hidden otherwise.
                    if (RecentAddedSeriesList != null && RecentAddedSeriesList.size() > 0) {
                        ll_outer_recent_series.setVisibility(View.VISIBLE);
                        // Hides the no-data view again so that it never shows next to a filled
                        // series row.
                        ll_no_data_found.setVisibility(View.GONE);
                        recyclerViewRecentSeries.setVisibility(View.VISIBLE);

                        recentSeriesSubCategoryFragmentAdapter = new RecentSeriesSubCategoryFragmentAdapter(RecentAddedSeriesList, getContext());

                        SlideInUpAnimator anim = new SlideInUpAnimator(new OvershootInterpolator(1f));
                        recyclerViewRecentSeries.setItemAnimator(anim);

                        // The series row reads the same movie-category preference, so both rows
                        // always use the same animation.
                        String moviecatanimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                        if (moviecatanimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                            SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(recentSeriesSubCategoryFragmentAdapter);
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentSeries.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                        } else if (moviecatanimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                            SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(recentSeriesSubCategoryFragmentAdapter);
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentSeries.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                        } else {
                            SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(recentSeriesSubCategoryFragmentAdapter);
                            animationAdapter.setDuration(1000);
                            animationAdapter.setFirstOnly(false);
                            recyclerViewRecentSeries.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                        }
                    } else {
                        ll_outer_recent_series.setVisibility(View.GONE);
                    }

                }

                // Runs in both branches once the load succeeded, so whether the carousel appears
                // is decided apart from whether the rows have data.
                setData();
            }
        }
    }

    /**
     * Auto-advances the pager. A Timer fires after 500 ms and then every 3000 ms, and posts the
     * page change to a Handler, because the timer thread cannot touch views. The Handler is bound
     * to the looper of the thread that calls this method, so the method has to be called on the UI
     * thread.
     */
    private void viewPagerTimeset() {

        final Handler ms_handler = new Handler();
        final Runnable ms_Update = new Runnable() {
            public void run() {
                // Wraps to the first page when the index reaches pagenum - 1. With pagenum 4, the
                // runnable shows pages 0, 1 and 2, then finds the index at 3 and resets it to 0.
                if (currentpage == pagenum - 1) {
                    currentpage = 0;
                }
                // Post-increment: the page at the current index is shown, then the field moves on
                // to the next index.
                viewPager.setCurrentItem(currentpage++, true);
            }
        };

        Timer ms_obj = new Timer();
        ms_obj.schedule(new TimerTask() {
            @Override
            public void run() {
                ms_handler.post(ms_Update);
            }
        }, 500, 3000);

    }

    /**
     * Each page shows one backdrop item with its name, image and info, favorite and playlist
     * buttons. Both favorite tables are opened once in the constructor and kept for the adapter's
     * lifetime.
     */
    public class BackDropAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<MovieSeriesDataModelClass> movieserieDataList;
        private FavoriteDataBase favoriteDataBase;
        private FavoriteSeriesDataBase favoriteSeriesDataBase;

        public BackDropAdapter(Context context, ArrayList<MovieSeriesDataModelClass> movieserieDataList) {
            this.context = context;
            this.movieserieDataList = movieserieDataList;
            favoriteDataBase = new FavoriteDataBase(context);
            favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
        }

        /**
         * A null list yields zero pages.
         */
        @Override
        public int getCount() {
            int count = 0;

            if (movieserieDataList != null) {
                count = movieserieDataList.size();
            }
            return count;
        }

        /**
         * Each page is keyed by its own root view, which instantiateItem returns; the cast means
         * that root must be a RelativeLayout.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == (RelativeLayout) o;
        }

        /**
         * The click handlers read the list again when clicked, so they use whatever item is stored
         * at that index at click time.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.viewpagerswipe_layout, container, false);
            KenBurnsView imageView = itemView.findViewById(R.id.iv_videoimage_motion);

            final TextView tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            final LinearLayout ll_info = itemView.findViewById(R.id.ll_info);
            final LinearLayout ll_heart_favourite = itemView.findViewById(R.id.ll_heart_favourite);
            final LinearLayout ll_add_playlist = itemView.findViewById(R.id.ll_add_playlist);
            final ImageView iv_favourite_heart = itemView.findViewById(R.id.iv_favourite_heart);
            final TextView tv_favourite = itemView.findViewById(R.id.tv_favourite);

            String name = movieserieDataList.get(position).getName();
            // The title is hidden when the name is null or empty, instead of showing an empty
            // label.
            if (name != null && !name.isEmpty()) {
                tv_movie_name.setVisibility(View.VISIBLE);
                tv_movie_name.setText(name);
            } else {
                tv_movie_name.setVisibility(View.GONE);
            }

            ProgressBar progressBar = itemView.findViewById(R.id.progressbar);

            final String backDropUrl;
            // The backdrop field may hold several URLs joined by commas, and only the first is
            // loaded. For "a.jpg,b.jpg" the image is "a.jpg"; a null or empty field gives an empty
            // URL.
            String backdroparray = movieserieDataList.get(position).getBackdropPath();
            if (backdroparray != null && !backdroparray.isEmpty()) {
                String[] mylist = backdroparray.split(",");
                ArrayList<String> backlist = new ArrayList<>(Arrays.asList(mylist));
                if (backlist != null && backlist.size() > 0) {
                    backDropUrl = backlist.get(0);
                } else {
                    backDropUrl = "";
                }
            } else {
                backDropUrl = "";
            }

            // An empty URL is passed as null, because Picasso rejects an empty path string and
            // loads nothing for null. Both callbacks are empty, so a failed load just leaves the
            // view without an image.
            Picasso.with(context)
                    .load(backDropUrl.isEmpty() ? null : backDropUrl)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            // Opens the detail screen for the item's type. A null, empty or unrecognized stream
            // type does nothing.
            ll_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String streamtype = movieserieDataList.get(position).getStreamType();
                    if (streamtype != null && !streamtype.isEmpty() && streamtype.equalsIgnoreCase(AppConst.TypeMovie)) {
                        // The chosen item is stored in the fragment's fields before the intent is
                        // built.
                        stream_id = movieserieDataList.get(position).getMovie_series_id();
                        ContainerExtension = movieserieDataList.get(position).getContainerExtension();
                        stream_icon = movieserieDataList.get(position).getMovie_series_image();
                        movieName = movieserieDataList.get(position).getName();
                        String back_dropList = movieserieDataList.get(position).getBackdropPath();

                        ContainerExtension = movieserieDataList.get(position).getContainerExtension();
                        ArrayList<String> favList = new ArrayList<>();

                        Intent intent = new Intent(BackDropAdapter.this.context, MovieDetailActivity.class);
                        // The action and extras are what the movie detail screen receives;
                        // ImageUrl carries the whole comma-separated backdrop string, not just the
                        // first URL.
                        intent.setAction("backdrop");
                        intent.putExtra("streamId", stream_id);
                        intent.putExtra("MovieName", name);
                        intent.putExtra("stream_type", streamtype);
                        intent.putExtra("ContainerExtension", ContainerExtension);
                        intent.putExtra("ImageUrl", back_dropList);
                        context.startActivity(intent);

                    } else if (streamtype != null && !streamtype.isEmpty() && streamtype.equalsIgnoreCase(AppConst.TypeSeries)) {
                        int seriesid = movieserieDataList.get(position).getMovie_series_id();
                        String seriesname = movieserieDataList.get(position).getName();

                        // Series details are passed field by field as extras, including the raw
                        // backdrop string.
                        Intent intent = new Intent(BackDropAdapter.this.context, NewSeriesDetailActivity.class);
                        intent.putExtra("series_id", seriesid);
                        intent.putExtra("seriesname", seriesname);
                        intent.putExtra("plot", movieserieDataList.get(position).getPlot());
                        intent.putExtra("genre", movieserieDataList.get(position).getGenre());
                        intent.putExtra("cover", movieserieDataList.get(position).getMovie_series_image());
                        intent.putExtra("cast", movieserieDataList.get(position).getCast());
                        intent.putExtra("director", movieserieDataList.get(position).getDirector());
                        intent.putExtra("rating", movieserieDataList.get(position).getRating());
                        intent.putExtra("release_date", movieserieDataList.get(position).getReleaseDate());
                        intent.putExtra("back_drop", movieserieDataList.get(position).getBackdropPath());
                        intent.putExtra("youtube_trailer", movieserieDataList.get(position).getYoutubeTrailer());

                        context.startActivity(intent);

                    }

                }
            });

            // The starting heart state comes from the movie favorites table for movie items and
            // from the series table for every other type. The label set here is what the favorite
            // click handler later reads to choose between adding and removing.
            if (movieserieDataList.get(position).getStreamType().equalsIgnoreCase(AppConst.TypeMovie)) {
                Boolean isFav = false;
                if (favoriteDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {
                    tv_favourite.setText(context.getResources().getString(R.string.unfavorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);

                } else {
                    tv_favourite.setText(context.getResources().getString(R.string.favorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);

                }
            } else {
                Boolean isFav = false;
                if (favoriteSeriesDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {
                    tv_favourite.setText(context.getResources().getString(R.string.unfavorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                } else {
                    tv_favourite.setText(context.getResources().getString(R.string.favorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                }
            }

            // The label chooses the action and the table is then checked again, so a label out of
            // step with the table produces a toast instead of a duplicate insert or a delete of a
            // missing row.
            ll_heart_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String streamtype = movieserieDataList.get(position).getStreamType();
                    if (streamtype.equalsIgnoreCase(AppConst.TypeSeries)) {
                        // An unfavorite label means the item was favorite when the label was last
                        // set.
                        if (tv_favourite.getText().toString().equalsIgnoreCase(context.getString(R.string.unfavorite))) {
                            Boolean isFav = false;
                            if (favoriteSeriesDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {
                                unfavorite(favoriteDataBase, favoriteSeriesDataBase, movieserieDataList.get(position).getMovie_series_id(), tv_favourite, iv_favourite_heart, streamtype);

                            } else {
                                UtilClass.showtoast(context, "Already Removed From Favourite");
                            }
                        } else {
                            Boolean isFav = false;
                            // The series table is checked before inserting, so a series already
                            // stored only triggers a toast.
                            if (favoriteSeriesDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {
                                UtilClass.showtoast(context, "Already Favourite");
                            } else {
                                int seriesid = movieserieDataList.get(position).getMovie_series_id();
                                String name = movieserieDataList.get(position).getName();
                                String cover = movieserieDataList.get(position).getMovie_series_image();
                                String plot = movieserieDataList.get(position).getPlot();
                                String cast = movieserieDataList.get(position).getCast();
                                String director = movieserieDataList.get(position).getDirector();
                                String genre = movieserieDataList.get(position).getGenre();
                                String releaseDate = movieserieDataList.get(position).getReleaseDate();
                                String rating = movieserieDataList.get(position).getRating();
                                String backdropPath = movieserieDataList.get(position).getBackdropPath();
                                String youtubeTrailer = movieserieDataList.get(position).getYoutubeTrailer();

                                // Series favorites are stored with an empty container extension.
                                addtoFavseriesMethod(seriesid, name, cover, plot, cast, director, genre, releaseDate, "", rating, backdropPath,
                                        youtubeTrailer, favoriteSeriesDataBase, tv_favourite, iv_favourite_heart);
                            }
                        }
                    } else {

                        // Any type other than series goes through this branch and is stored with
                        // the movie type constant.
                        if (tv_favourite.getText().toString().equalsIgnoreCase(context.getString(R.string.unfavorite))) {
                            Boolean isFav = false;
                            if (favoriteDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {

                                unfavorite(favoriteDataBase, favoriteSeriesDataBase, movieserieDataList.get(position).getMovie_series_id(), tv_favourite, iv_favourite_heart, streamtype);

                            } else {
                                UtilClass.showtoast(context, "Already Removed From Favourite");
                            }
                        } else {

                            Boolean isFav = false;
                            if (favoriteDataBase.checkFavorites(movieserieDataList.get(position).getMovie_series_id())) {
                                UtilClass.showtoast(context, "Already Favourite");
                            } else {

                                // A movie favorite stores only the name, id, image and container
                                // extension.
                                String name = movieserieDataList.get(position).getName();
                                int streamid = movieserieDataList.get(position).getMovie_series_id();
                                String containerextension = movieserieDataList.get(position).getContainerExtension();
                                String streamicon = movieserieDataList.get(position).getMovie_series_image();
                                addtoFavMovieMethod(favoriteDataBase, name, AppConst.TypeMovie, streamid, streamicon, containerextension,
                                        tv_favourite, iv_favourite_heart);
                            }
                        }

                    }
                }
            });

            ll_add_playlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the item's fields and hands them to the shared playlist popup, with
                    // an empty string in the slot between rating and release date.
                    int seriesid = movieserieDataList.get(position).getMovie_series_id();

                    String containerextension = movieserieDataList.get(position).getContainerExtension();
                    String streamicon = movieserieDataList.get(position).getMovie_series_image();
                    String streamtype = movieserieDataList.get(position).getStreamType();
                    String seriesname = movieserieDataList.get(position).getName();
                    String cover = movieserieDataList.get(position).getMovie_series_image();
                    String plot = movieserieDataList.get(position).getPlot();
                    String cast = movieserieDataList.get(position).getCast();
                    String director = movieserieDataList.get(position).getDirector();
                    String genre = movieserieDataList.get(position).getGenre();
                    String releaseDate = movieserieDataList.get(position).getReleaseDate();
                    String rating = movieserieDataList.get(position).getRating();
                    String backdropPath = movieserieDataList.get(position).getBackdropPath();
                    String youtubeTrailer = movieserieDataList.get(position).getYoutubeTrailer();

                    UtilClass.showPlaylistpopup(context, seriesid, seriesname, streamtype, streamicon, containerextension, plot, genre, cast, director, rating,
                            "", releaseDate, backdropPath, youtubeTrailer);
                }
            });
            // The page must be attached to the container here; ViewPager does not add the returned
            // object itself.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the root view that instantiateItem added for this page.
            RelativeLayout relativeLayout = (RelativeLayout) object;
            container.removeView(relativeLayout);

        }
    }

    /**
     * Deletes from the table chosen by stream type and sets the label and heart to match the
     * result. A return above zero counts as removed: the label goes back to favorite, the heart is
     * cleared and the shared favorites list is set to null. Any other return shows an error toast
     * and restores the unfavorite state. Null views are skipped, and a type that is neither movie
     * nor series changes nothing.
     */
    public void unfavorite(final FavoriteDataBase favoriteDataBase, final FavoriteSeriesDataBase favoriteSeriesDataBase, final int streamid,
                           final TextView textView_favouriteTitle, final ImageView imageView_favourite, final String streamtype) {

        if (streamtype != null && streamtype.equalsIgnoreCase(AppConst.TypeMovie)) {
            long val = favoriteDataBase.removeFromFavourite(streamid);
            if (val > 0) {
                UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                if (textView_favouriteTitle != null) {
                    textView_favouriteTitle.setText(context.getResources().getString(R.string.favorite));
                }
                if (imageView_favourite != null) {
                    imageView_favourite.setImageResource(R.drawable.ic_heart_unselected);
                }
                FavMovieSinglton.getInstance().setFavMoviesList(null);
            } else {
                UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                if (textView_favouriteTitle != null) {
                    textView_favouriteTitle.setText(context.getResources().getString(R.string.unfavorite));
                }
                if (imageView_favourite != null) {
                    imageView_favourite.setImageResource(R.drawable.ic_heart_selected);
                }
            }

        } else if (streamtype != null && streamtype.equalsIgnoreCase(AppConst.TypeSeries)) {

            long val = favoriteSeriesDataBase.removeFromFavourite(streamid);
            if (val > 0) {
                UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                if (textView_favouriteTitle != null) {
                    textView_favouriteTitle.setText(context.getResources().getString(R.string.favorite));
                }
                if (imageView_favourite != null) {
                    imageView_favourite.setImageResource(R.drawable.ic_heart_unselected);
                }
                // The series branch clears the same shared list as the movie branch.
                FavMovieSinglton.getInstance().setFavMoviesList(null);

            } else {
                UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                if (textView_favouriteTitle != null) {
                    textView_favouriteTitle.setText(context.getResources().getString(R.string.unfavorite));
                }
                if (imageView_favourite != null) {
                    imageView_favourite.setImageResource(R.drawable.ic_heart_selected);
                }
            }
        }
    }

    /**
     * Inserts a series favorite. A return above zero counts as success: the shared list is set to
     * null, the label becomes unfavorite and the heart is filled. Any other return resets both
     * controls to the not-favorite state and shows an error toast. Null views are skipped.
     */
    private void addtoFavseriesMethod(int seriesID, String name, String cover, String plot, String cast, String director, String genre,
                                      String releaseDate, String containerextension, String rating, String backdropPath, String youtubeTrailer,
                                      final FavoriteSeriesDataBase favoriteSeriesDataBase, final TextView textView_favouriteTitle, final ImageView imageView_favourite) {

        long val = favoriteSeriesDataBase.addToSeriesFavourite(seriesID, name, cover, plot, cast, director, genre, releaseDate, containerextension,
                rating, backdropPath, youtubeTrailer);
        if (val > 0) {
            FavMovieSinglton.getInstance().setFavMoviesList(null);

            if (textView_favouriteTitle != null) {
                textView_favouriteTitle.setText(context.getResources().getString(R.string.unfavorite));
            }
            if (imageView_favourite != null) {
                imageView_favourite.setImageResource(R.drawable.ic_heart_selected);

            }
            UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));

        } else {
            if (textView_favouriteTitle != null) {
                textView_favouriteTitle.setText(context.getResources().getString(R.string.favorite));
            }
            if (imageView_favourite != null) {
                imageView_favourite.setImageResource(R.drawable.ic_heart_unselected);

            }
            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));

        }
    }

    /**
     * The movie version of addtoFavseriesMethod, with the same above-zero success test on the
     * returned row value and the same label, icon, shared-list and toast updates.
     */
    private void addtoFavMovieMethod(final FavoriteDataBase favoriteDataBase, String name, String streamtype, int streamid,
                                     String streamicon, String containerextension, final TextView textView_favouriteTitle, final ImageView imageView_favourite) {

        long val = favoriteDataBase.addToFavourite(name, streamtype, streamid, streamicon, containerextension);
        if (val > 0) {
            FavMovieSinglton.getInstance().setFavMoviesList(null);

            if (textView_favouriteTitle != null) {
                textView_favouriteTitle.setText(context.getResources().getString(R.string.unfavorite));
            }
            if (imageView_favourite != null) {
                imageView_favourite.setImageResource(R.drawable.ic_heart_selected);

            }
            UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));

        } else {
            if (textView_favouriteTitle != null) {
                textView_favouriteTitle.setText(context.getResources().getString(R.string.favorite));
            }
            if (imageView_favourite != null) {
                imageView_favourite.setImageResource(R.drawable.ic_heart_unselected);

            }
            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));

        }
    }


}
