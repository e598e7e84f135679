package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;

import java.util.ArrayList;

/**
 * The cached list of movie categories.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class MoviesCatSinglton {
    private static MoviesCatSinglton instance;

    private ArrayList<MovieCategriesModelClass> moviescatList;

    private MoviesCatSinglton() {
    }

    /**
     * Synchronized so two first callers on different threads cannot each build an instance; the
     * list is read and written without a lock.
     */
    public static synchronized MoviesCatSinglton getInstance() {
        if (instance == null) {
            instance = new MoviesCatSinglton();
        }
        return instance;
    }

    public ArrayList<MovieCategriesModelClass> getMoviescatList() {
        return moviescatList;
    }

    public void setMoviescatList(ArrayList<MovieCategriesModelClass> moviescatList) {
        this.moviescatList = moviescatList;
    }
}
