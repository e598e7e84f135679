package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;

import java.util.ArrayList;

/**
 * The cached list of favourite movies.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class FavMovieSinglton {
    private static FavMovieSinglton instance;

    private ArrayList<MoviesDataModelClass> favMoviesList;

    private FavMovieSinglton() {
    }

    /**
     * Synchronized so two threads calling first cannot each create one; only this creation is
     * guarded, never the list itself.
     */
    public static synchronized FavMovieSinglton getInstance() {
        if (instance == null) {
            instance = new FavMovieSinglton();
        }
        return instance;
    }

    /**
     * Null until a list is set.
     */
    public ArrayList<MoviesDataModelClass> getFavMoviesList() {
        return favMoviesList;
    }

    public void setFavMoviesList(ArrayList<MoviesDataModelClass> favMoviesList) {
        this.favMoviesList = favMoviesList;
    }
}
