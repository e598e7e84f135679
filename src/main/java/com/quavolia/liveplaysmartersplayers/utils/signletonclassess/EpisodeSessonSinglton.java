package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;

import java.util.ArrayList;

/**
 * All episodes of the series last loaded with get_series_info.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class EpisodeSessonSinglton {
    private static EpisodeSessonSinglton instance;

    private ArrayList<EpisodeSessonModelClass> episodeList;

    private EpisodeSessonSinglton() {
    }

    /**
     * Synchronized so two threads asking first cannot each build an instance; only this creation
     * is guarded, not the list field.
     */
    public static synchronized EpisodeSessonSinglton getInstance() {
        if (instance == null) {
            instance = new EpisodeSessonSinglton();
        }
        return instance;
    }

    /**
     * Null until a list has been set.
     */
    public ArrayList<EpisodeSessonModelClass> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(ArrayList<EpisodeSessonModelClass> episodeList) {
        this.episodeList = episodeList;
    }
}
