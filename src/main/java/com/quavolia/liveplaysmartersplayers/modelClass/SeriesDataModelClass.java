/*
 * Plain holder with no Gson annotations: the series parser copies each key in by hand, and the
 * local tables refill it from their columns. num and seriesId are ints that stay 0 until set, and
 * every other field is a string that stays null. categoryId is text, so it matches
 * SeriesCategoriesModelClass.categoryId as it is.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

/**
 * One series: an element of the get_series response (read field by field in CommonApi), and a row
 * of the series, favourite and playlist tables. backdropPath holds the backdrop URLs joined by
 * commas. The playlist fields are local only.
 */
public class SeriesDataModelClass {

    /**
     * num is kept apart from seriesId, and neither int is derived from the other here.
     */
    private int num;
    private String name;
    private int seriesId;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    /**
     * lastModified stays as the server's text; nothing here compares or parses it.
     */
    private String lastModified;
    /**
     * rating is text as received and parsing it is left to the reader; UtilClass.parseIntZero, for
     * one, would give 0 for a decimal such as "7.5".
     */
    private String rating;
    /**
     * Held as given, whether a bare id or a full link; nothing here builds a URL from it.
     */
    private String youtubeTrailer;
    private String categoryId;
    /**
     * Stays one string; a reader that needs single URLs splits it on commas.
     */
    private String backdropPath;
    private String playlist_name;
    private String playlist_cat_id;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public void setPlaylist_cat_id(String playlist_cat_id) {
        this.playlist_cat_id = playlist_cat_id;
    }
}
