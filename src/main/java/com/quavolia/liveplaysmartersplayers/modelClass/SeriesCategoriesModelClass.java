package com.quavolia.liveplaysmartersplayers.modelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One series category: an element of the get_series_categories response, and a row of the
 * series category tables.
 */
public class SeriesCategoriesModelClass {

    /**
     * Text as the server sends it; a missing key leaves it null.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * getSeriesCategoryName returns this same field, so a change here changes both.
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
    public String getSeriesCategoryName() {
        return categoryName;
    }
}
