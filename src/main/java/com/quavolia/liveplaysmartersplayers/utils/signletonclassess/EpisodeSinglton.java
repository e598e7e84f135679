package com.quavolia.liveplaysmartersplayers.utils.signletonclassess;

import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;

import java.util.ArrayList;

/**
 * The episodes of the season on screen, which the series player steps through.
 * It keeps the caller's list itself, not a copy; null means nothing is cached.
 */
public class EpisodeSinglton {
    private static EpisodeSinglton instance;

    private ArrayList<EpisodeSessonModelClass> episodeList;

    private EpisodeSinglton() {
    }

    /**
     * Synchronized so that two first callers on different threads cannot each create an instance;
     * reads and writes of the list are unguarded.
     */
    public static synchronized EpisodeSinglton getInstance() {
        if (instance == null) {
            instance = new EpisodeSinglton();
        }
        return instance;
    }

    public ArrayList<EpisodeSessonModelClass> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(ArrayList<EpisodeSessonModelClass> episodeList) {
        this.episodeList = episodeList;
    }
}
