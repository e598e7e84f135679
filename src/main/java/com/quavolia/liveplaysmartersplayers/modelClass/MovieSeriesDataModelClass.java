/*
 * Flat holder that gives a movie and a series one row shape in the local lists. Its fields cover
 * both the playback data of a movie, such as the container extension, and the descriptive data of
 * a series, and a caller reads streamType to know which of them matter. Each field is set one by
 * one: strings start null and movie_series_id starts at 0. playlist_name and playlist_cat_id tie
 * the item to the playlist row it was stored under.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

/**
 * One movie or series in the local backdrop, playlist and recent lists; streamType tells the two
 * apart. Never read from JSON.
 */
public class MovieSeriesDataModelClass {

    private String name;
    /**
     * One int serves either kind of item, and nothing in this class keeps a movie id from matching
     * a series id, so read streamType alongside it.
     */
    private int movie_series_id;
    private String movie_series_image;
    /**
     * Matters for movies, whose stream URL puts this extension after the id and a dot.
     */
    private String containerExtension;
    private String streamType;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    private String rating;
    private String backdropPath;
    private String youtubeTrailer;
    private String playlist_name;
    /**
     * Kept as text to match the string row id in MovieSeriesCategriesModelClass.
     */
    private String playlist_cat_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMovie_series_id() {
        return movie_series_id;
    }

    public void setMovie_series_id(int movie_series_id) {
        this.movie_series_id = movie_series_id;
    }

    public String getMovie_series_image() {
        return movie_series_image;
    }

    public void setMovie_series_image(String movie_series_image) {
        this.movie_series_image = movie_series_image;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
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

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public String getPlaylist_cat_id() {
        return playlist_cat_id;
    }

    public void setPlaylist_cat_id(String playlist_cat_id) {
        this.playlist_cat_id = playlist_cat_id;
    }
}
