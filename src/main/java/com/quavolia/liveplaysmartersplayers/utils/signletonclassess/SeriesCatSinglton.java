package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;

import java.util.ArrayList;

/**
 * The cached list of series categories.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class SeriesCatSinglton {
    private static SeriesCatSinglton instance;

    private ArrayList<SeriesCategoriesModelClass> seriescatList;

    private SeriesCatSinglton() {
    }

    /**
     * Synchronized so two threads calling first cannot each build an instance; the list getter and
     * setter are not synchronized.
     */
    public static synchronized SeriesCatSinglton getInstance() {
        if (instance == null) {
            instance = new SeriesCatSinglton();
        }
        return instance;
    }

    public ArrayList<SeriesCategoriesModelClass> getseriescatList() {
        return seriescatList;
    }

    public void setseriescatList(ArrayList<SeriesCategoriesModelClass> seriescatList) {
        this.seriescatList = seriescatList;
    }
}
