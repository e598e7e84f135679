package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;

/**
 * The cached list of favourite series.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class FavSeriesSinglton {
    private static FavSeriesSinglton instance;

    private ArrayList<SeriesDataModelClass> favSeriesList;

    private FavSeriesSinglton() {
    }

    /**
     * Synchronized so two threads calling first cannot each build an instance; the getter and
     * setter below take no lock.
     */
    public static synchronized FavSeriesSinglton getInstance() {
        if (instance == null) {
            instance = new FavSeriesSinglton();
        }
        return instance;
    }

    public ArrayList<SeriesDataModelClass> getFavSeriesList() {
        return favSeriesList;
    }

    public void setFavSeriesList(ArrayList<SeriesDataModelClass> favSeriesList) {
        this.favSeriesList = favSeriesList;
    }
}
