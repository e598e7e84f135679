/*
 * Runs as a chain in which each load method either starts one CommonApi request or, when its flag
 * says the data is present, calls the next method straight away. The matching callback stores the
 * result and calls the next method, so the next request is sent only from the previous callback.
 * The backdrop step becomes a loop over recent movies driven by backdropIndex, with one detail
 * request per movie. Every path ends in openDashboard, through OnFinish on success or failed on an
 * error.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.ApiCallBackInterface;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.RecentMovieSeriesDataSinglton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Downloads the catalogue into the local databases, one request after the other: movie
 * categories, movies, series categories, series, then the details of the latest movies for the
 * home backdrops. A step whose status flag is already "1" is skipped. A failed step is reported
 * and the dashboard opens with what is stored.
 */
public class ImportActivity extends AppCompatActivity implements ApiCallBackInterface {

    /**
     * Progress runs from 0 to 4 as the five steps start and reaches this maximum only in OnFinish.
     */
    private static final int STEPS = 5;

    ProgressBar progressBar;
    TextView tv_status;
    private Context context;
    private CommonApi commonApi;
    private MoviesDataBase moviesDataBase;
    private SeriesDataBase seriesDataBase;
    private BackdropMoviesSeriesDataBase backdropMoviesSeriesDataBase;
    /**
     * True once a request has run, so that the loading date is only written for a download.
     */
    private boolean loaded = false;

    /**
     * Carousel entries collected during the backdrop step: series first, then movies in the order
     * their details arrive.
     */
    private ArrayList<MovieSeriesDataModelClass> backdropList;
    /**
     * Movies whose details are fetched one by one; never null during the loop, since an absent
     * list becomes an empty one.
     */
    private ArrayList<MoviesDataModelClass> backdropMovies;
    /**
     * Position of the movie whose detail request is outstanding; getAllBackdropData reads it to
     * know which movie a reply belongs to.
     */
    private int backdropIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_import);
        context = this;
        progressBar = findViewById(R.id.progressBar);
        tv_status = findViewById(R.id.tv_status);
        progressBar.setMax(STEPS);
        commonApi = new CommonApi(context, this);
        moviesDataBase = new MoviesDataBase(context);
        seriesDataBase = new SeriesDataBase(context);
        backdropMoviesSeriesDataBase = new BackdropMoviesSeriesDataBase(context);
        loadMovieCategories();
    }

    /**
     * Moves the bar to the step's number whether or not the step runs, so skipped steps still
     * advance it; returns true, marks loaded and shows the message only when the flag is not
     * exactly "1". Example: flags "1", "1", "0" for the first three steps give progress 0, 1, then
     * 2 with the series-category message shown.
     */
    private boolean needed(String status, int step, String message) {
        progressBar.setProgress(step);
        // The flag must be non-null here; any value other than "1" counts as not yet downloaded.
        if (status.equals("1")) {
            return false;
        }
        loaded = true;
        tv_status.setText(message);
        return true;
    }

    private void loadMovieCategories() {
        if (needed(SharepreferenceDBHandler.getMovieCategoryApiStatus(context), 0, "Loading movie categories...")) {
            // CommonApi sets the status flag itself after this callback
            commonApi.HitApiMovieCatagories();
        } else {
            loadMovies();
        }
    }

    private void loadMovies() {
        if (needed(SharepreferenceDBHandler.getMovieDataApiStatus(context), 1, "Loading movies...")) {
            commonApi.HitApiAllMoviesData();
        } else {
            loadSeriesCategories();
        }
    }

    private void loadSeriesCategories() {
        if (needed(SharepreferenceDBHandler.getSeriesCategoryApiStatus(context), 2, "Loading series categories...")) {
            commonApi.HitSeriesCategoryApi();
        } else {
            loadSeries();
        }
    }

    private void loadSeries() {
        if (needed(SharepreferenceDBHandler.getSeriesDataApiStatus(context), 3, "Loading series...")) {
            commonApi.HitSeriesDataAPiWithBackdrop();
        } else {
            loadBackdrops();
        }
    }

    /**
     * The home carousel shows the latest series and movies that have a backdrop. Series carry it
     * in their row; for movies the details are fetched one by one.
     */
    private void loadBackdrops() {
        // When the backdrop flag is "1" the stored carousel is kept untouched and the activity
        // finishes at once.
        if (!needed(SharepreferenceDBHandler.getBackdropDataApiStatus(context), 4, "Loading backdrops...")) {
            OnFinish();
            return;
        }
        backdropList = new ArrayList<>();
        // Series rows already carry their backdrop, so no request is needed for them; a null list
        // just adds no series.
        ArrayList<SeriesDataModelClass> seriesList = seriesDataBase.getRecentSeriesData();
        if (seriesList != null) {
            for (SeriesDataModelClass series : seriesList) {
                // Only entries with a non-empty backdrop path enter the carousel.
                if (series.getBackdropPath() == null || series.getBackdropPath().isEmpty()) {
                    continue;
                }
                MovieSeriesDataModelClass item = new MovieSeriesDataModelClass();
                item.setName(series.getName());
                item.setMovie_series_id(series.getSeriesId());
                item.setMovie_series_image(series.getCover());
                item.setStreamType(AppConst.TypeSeries);
                item.setPlot(series.getPlot());
                item.setCast(series.getCast());
                item.setDirector(series.getDirector());
                item.setGenre(series.getGenre());
                item.setReleaseDate(series.getReleaseDate());
                item.setRating(series.getRating());
                item.setBackdropPath(series.getBackdropPath());
                item.setYoutubeTrailer(series.getYoutubeTrailer());
                backdropList.add(item);
            }
        }
        // Movie rows lack a backdrop, so each one needs a detail request before it can be added.
        backdropMovies = moviesDataBase.getRecentAddedMoviedata();
        if (backdropMovies == null) {
            backdropMovies = new ArrayList<>();
        }
        // Reset so this step starts from the first movie; with an empty movie list the next call
        // saves straight away.
        backdropIndex = 0;
        nextBackdropMovie();
    }

    private void nextBackdropMovie() {
        // Stops after one request; the reply or failure callback advances the index and calls back
        // in. Example: three movies mean requests for index 0, 1 and 2, then the save branch when
        // the index is 3.
        if (backdropIndex < backdropMovies.size()) {
            commonApi.HitMovieDetailApiForBackDrop(backdropMovies.get(backdropIndex).getStreamId());
            return;
        }
        // The table is emptied before the new list is added, so the carousel is replaced, not
        // appended to.
        backdropMoviesSeriesDataBase.DropBackDropTAble();
        backdropMoviesSeriesDataBase.AddAllBackdropPlayList(backdropList);
        // Drops the list the singleton held so it no longer returns entries from before this
        // rebuild.
        RecentMovieSeriesDataSinglton.getInstance().setRecentMovieSeriesList(null);
        // Set only after the table is written, so an interruption during the loop leaves the flag
        // unset and the step runs again on the next start.
        SharepreferenceDBHandler.setBackdropDataApiStatus("1", context);
        OnFinish();
    }

    /**
     * Reports the failed request, then opens the dashboard; the flags left at "0" make the next
     * start try again.
     */
    private void failed(String error) {
        tv_status.setText(error);
        UtilClass.showtoast(context, error);
        openDashboard();
    }

    private void openDashboard() {
        startActivity(new Intent(context, NewDashboardActivity.class));
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return to the import.
        finish();
    }

    @Override
    public void getMovieStreamCategories(List<MovieCategriesModelClass> catList) {
        moviesDataBase.addMoviesCategories(catList);
        loadMovies();
    }

    @Override
    public void getMovieStreamCatFailed(String error) {
        failed(error);
    }

    @Override
    public void getAllMoviesDatas(ArrayList<MoviesDataModelClass> catList) {
        moviesDataBase.addAllMoviesData(catList);
        // The flag is written after the rows are stored, so a crash between the two causes a fresh
        // download rather than a missing catalogue.
        SharepreferenceDBHandler.setMovieDataApiStatus("1", context);
        loadSeriesCategories();
    }

    @Override
    public void getAllMoviesDataFailed(String error) {
        failed(error);
    }

    @Override
    public void getSeriesCategory(ArrayList<SeriesCategoriesModelClass> catList) {
        seriesDataBase.addSeriesCategories(catList);
        SharepreferenceDBHandler.setSeriesCategoryApiStatus("1", context);
        loadSeries();
    }

    @Override
    public void getSeriesCategoryFailed(String error) {
        failed(error);
    }

    @Override
    public void getAllSeriesDatas(ArrayList<SeriesDataModelClass> seriesDataModelClassArrayList) {
        seriesDataBase.addAllSeriesData(seriesDataModelClassArrayList);
        SharepreferenceDBHandler.setSeriesDataApiStatus("1", context);
        loadBackdrops();
    }

    @Override
    public void getAllSeriesDataFailed(String error) {
        failed(error);
    }

    @Override
    public void getAllBackdropData(ArrayList<MovieDetialModelClass> movieDetailsModelClasses) {
        // backdropIndex still points at the requested movie because the next request is sent only
        // after this callback advances it.
        MoviesDataModelClass movie = backdropMovies.get(backdropIndex);
        // Only the first detail object is used; a detail without a backdrop path leaves the movie
        // out but still advances the loop.
        MovieDetialModelClass detail = movieDetailsModelClasses.get(0);
        if (detail.getBackdropPath() != null && !detail.getBackdropPath().isEmpty()) {
            MovieSeriesDataModelClass item = new MovieSeriesDataModelClass();
            item.setName(movie.getName());
            item.setMovie_series_id(movie.getStreamId());
            item.setMovie_series_image(movie.getStreamIcon());
            item.setContainerExtension(movie.getContainerExtension());
            item.setStreamType(AppConst.TypeMovie);
            item.setPlot(detail.getPlot());
            item.setCast(detail.getCast());
            item.setDirector(detail.getDirector());
            item.setGenre(detail.getGenre());
            item.setReleaseDate(detail.getReleasedate());
            item.setBackdropPath(detail.getBackdropPath());
            item.setYoutubeTrailer(detail.getYoutube_trailer());
            backdropList.add(item);
        }
        backdropIndex++;
        nextBackdropMovie();
    }

    /**
     * A movie without details only leaves the carousel; the next one is asked for. Offline, the
     * step fails and is tried again on the next start.
     */
    @Override
    public void getBackdropDataFailed(String error) {
        if (!UtilClass.isNetworkConnected(context)) {
            failed(error);
            return;
        }
        // Advancing here keeps the loop going exactly as a reply without a backdrop would.
        backdropIndex++;
        nextBackdropMovie();
    }

    /**
     * Every step is done: the loading date is kept for SplashActivity's periodic refresh.
     */
    @Override
    public void OnFinish() {
        progressBar.setProgress(STEPS);
        // loaded is false when every flag was already "1", so a run that downloaded nothing keeps
        // the previous loading date.
        if (loaded) {
            SharepreferenceDBHandler.setDataLoadingDate(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), context);
        }
        openDashboard();
    }
}
