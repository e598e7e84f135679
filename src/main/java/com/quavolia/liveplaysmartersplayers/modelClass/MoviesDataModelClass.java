/*
 * Gson fills each annotated field from the key named in its SerializedName, so a missing key
 * leaves a string null and num or streamId at 0. The database code then reuses the same object as
 * a row and sets the two playlist fields by hand. streamId together with containerExtension is
 * what a playback URL needs.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One VOD stream: an element of the get_vod_streams response, and a row of the movie, favourite
 * and playlist tables. The playlist fields are local only and never come from the server.
 */
public class MoviesDataModelClass {

    @SerializedName("num")
    @Expose
    private int num;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("stream_type")
    @Expose
    private String streamType;

    /**
     * The id that goes into a movie stream URL before the dot and containerExtension, and the int
     * passed as streamId to the players.
     */
    @SerializedName("stream_id")
    @Expose
    private int streamId;

    @SerializedName("stream_icon")
    @Expose
    private String streamIcon;

    @SerializedName("rating")
    @Expose
    private String rating;

    /**
     * added is kept as the server's text; no conversion to a date happens here.
     */
    @SerializedName("added")
    @Expose
    private String added;

    /**
     * A string, so it can be matched against MovieCategriesModelClass.categoryId without any
     * conversion.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("container_extension")
    @Expose
    private String containerExtension;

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

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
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
