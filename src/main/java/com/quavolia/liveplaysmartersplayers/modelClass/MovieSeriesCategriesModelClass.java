package com.quavolia.liveplaysmartersplayers.modelClass;

/**
 * One playlist of the shared movie and series playlists: its row id as text and its name.
 */
public class MovieSeriesCategriesModelClass {

    /**
     * The playlist's row id held as text, the same type as the server's category ids.
     */
    private String categoryId;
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
}
