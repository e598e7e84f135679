/*
 * Plain holder for one movie's detail text, with no annotation tying a field to a JSON key, so
 * whatever fills it must copy each value across by hand. Every field is a String that stays null
 * until its setter runs. The getters hand back exactly what was set, with no parsing or default,
 * so a caller that shows these values must handle null and empty text itself.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

/**
 * The "info" object of a get_vod_info response, copied field by field in CommonApi. backdropPath
 * holds the backdrop URLs joined by commas.
 */
public class MovieDetialModelClass {

    /**
     * Director, cast and genre are kept as the single strings they arrive as; nothing here splits
     * them into lists.
     */
    private String director;
    private String plot;
    private String cast;
    private String rating;
    /**
     * Release date and duration stay text, so any date or time arithmetic is left to the caller
     * after it parses them.
     */
    private String releasedate;
    private String duration;
    private String description;
    private String movieImage;
    private String genre;
    private String coverBig;
    private String actors;
    private String youtube_trailer;
    private String backdropPath;

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }
}
