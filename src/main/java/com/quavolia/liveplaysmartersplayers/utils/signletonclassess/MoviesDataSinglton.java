package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;

import java.util.ArrayList;

/**
 * The movies the VOD player steps through.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class MoviesDataSinglton {
    private static MoviesDataSinglton instance;

    private ArrayList<MoviesDataModelClass> moviesList;

    private MoviesDataSinglton() {
    }

    /**
     * Synchronized so two threads calling first cannot each build an instance; only the creation
     * takes the lock, not the list.
     */
    public static synchronized MoviesDataSinglton getInstance() {
        if (instance == null) {
            instance = new MoviesDataSinglton();
        }
        return instance;
    }

    public ArrayList<MoviesDataModelClass> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(ArrayList<MoviesDataModelClass> moviesList) {
        this.moviesList = moviesList;
    }
}
