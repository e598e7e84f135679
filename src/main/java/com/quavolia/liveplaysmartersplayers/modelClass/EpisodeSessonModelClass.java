/*
 * Plain holder for one episode, filled through its setters and read through its getters; it does
 * no parsing or checking, so each field stays null, or 0 for seasonNumber, until something sets
 * it.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

/**
 * One episode from the get_series_info response. The fields from movieimage on come from the
 * episode's "info" object. id is the episode's stream id as text.
 */
public class EpisodeSessonModelClass {

    /**
     * Callers that need a numeric stream id have to parse this value themselves.
     */
    private String id;
    private String title;
    private String containerExtension;
    /**
     * added has a setter but no getter, so nothing outside this class can read it back.
     */
    private String added;
    /**
     * The only int field; a season that was never set reads as 0, not null.
     */
    private int seasonNumber;
    private String movieimage;
    private String plot;
    private String releasedate;
    private String rating;
    private String name;
    /**
     * Kept as the given text; no unit conversion happens here.
     */
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getMovieimage() {
        return movieimage;
    }

    public void setMovieimage(String movieimage) {
        this.movieimage = movieimage;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
