package com.quavolia.liveplaysmartersplayers.modelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One movie category: an element of the get_vod_categories response, and a row of the movie
 * category and playlist category tables.
 */
public class MovieCategriesModelClass {

    /**
     * Kept as the text the server sends; nothing here parses it into a number.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * A response without this key leaves it null, and getMovieCategoryName then returns null too.
     */
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The same value as getCategoryName; the category adapter sorts by this name.
     */
    public String getMovieCategoryName() {
        return categoryName;
    }
}
