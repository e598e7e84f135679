package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;

import java.util.ArrayList;

/**
 * The cached recent list of the home screen.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class RecentMovieSeriesDataSinglton {
    private static RecentMovieSeriesDataSinglton instance;

    private ArrayList<MovieSeriesDataModelClass> recentMovieSeriesList;

    private RecentMovieSeriesDataSinglton() {
    }

    /**
     * Synchronized so two threads calling first cannot each build an instance; reading and
     * replacing the list below take no lock at all.
     */
    public static synchronized RecentMovieSeriesDataSinglton getInstance() {
        if (instance == null) {
            instance = new RecentMovieSeriesDataSinglton();
        }
        return instance;
    }

    public ArrayList<MovieSeriesDataModelClass> getRecentMovieSeriesList() {
        return recentMovieSeriesList;
    }

    public void setRecentMovieSeriesList(ArrayList<MovieSeriesDataModelClass> recentMovieSeriesList) {
        this.recentMovieSeriesList = recentMovieSeriesList;
    }
}
