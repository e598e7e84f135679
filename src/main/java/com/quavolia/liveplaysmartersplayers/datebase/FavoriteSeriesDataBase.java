/*
 * Stores favorite TV series in SQLite with their detail fields, one table shared by all users.
 * Each row carries the user id from SharepreferenceDBHandler.getUserID, and insert, delete,
 * existence check and listing all filter on it. getAllFavSeriesdata rebuilds SeriesDataModelClass
 * objects by column position, ordered by the favorite-sort preference. dropALLSeriesDataTable and
 * onUpgrade wipe all users' rows by recreating the table.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;

public class FavoriteSeriesDataBase extends SQLiteOpenHelper {
    Context context;
    SQLiteDatabase db;
    /**
     * Raising this number makes onUpgrade run, and onUpgrade drops every stored favorite series.
     */
    private final static int DATABASE_VERSION = 2;
    private final static String DATABASE_NAME = "Favseriesdatabase.db";

    private final static String TABLE_SERIES_FAVORITE = "seriesfavoritetable";
    private final static String KEY_ID = "id";
    private final static String KEY_SERIES_ID = "series_id";
    private final static String KEY_NUM_SERIES = "num";
    private static final String KEY_SERIES_NAME = "name";
    private static final String KEY_SERIES_COVER= "cover";
    private static final String KEY_SERIES_PLOT= "plot";
    private static final String KEY_SERIES_CAST= "casts";
    private static final String KEY_SERIES_DIRECTOR= "director";
    private static final String KEY_SERIES_GENERE= "genre";
    private static final String KEY_SERIES_RELEASE_DATE= "releaseDate";
    private static final String KEY_SERIES_LAST_MODIFIED= "last_modified";
    private final static String KEY_SERIES_RATING = "rating";
    private static final String KEY_SERIES_BACKDROPE= "backdrop_path";
    private final static String KEY_SERIES_YOUTUBE_TRAILER = "youtube_trailer";
    private static final String KEY_SERIES_CATEGORY_ID = "category_id";
    private static final String KEY_USER_ID = "userid";

    /**
     * Column order sets the indices in getAllFavSeriesdata: name 1, series_id 2, cover 3, plot 4,
     * casts 5, director 6, genre 7, releaseDate 8, last_modified 9, rating 10, backdrop_path 11,
     * youtube_trailer 12, userid 13.
     */
    private String CREATE_SERIES_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SERIES_FAVORITE + "("
            + KEY_ID + " INTEGER PRIMARY KEY ,"+ KEY_SERIES_NAME + " TEXT,"
            + KEY_SERIES_ID + " TEXT,"+ KEY_SERIES_COVER+ " TEXT,"
            + KEY_SERIES_PLOT + " TEXT," + KEY_SERIES_CAST + " TEXT,"+ KEY_SERIES_DIRECTOR + "  TEXT,"
            + KEY_SERIES_GENERE + " TEXT,"+ KEY_SERIES_RELEASE_DATE + " TEXT,"+ KEY_SERIES_LAST_MODIFIED + " TEXT,"
            + KEY_SERIES_RATING + " TEXT ,"+ KEY_SERIES_BACKDROPE + " TEXT ," + KEY_SERIES_YOUTUBE_TRAILER  + " TEXT," + KEY_USER_ID + " TEXT )";


    public FavoriteSeriesDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SERIES_FAVORITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // There is no version check here, so any upgrade discards all users' favorite series.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_FAVORITE);
        onCreate(db);
    }


    /**
     * Empties the table for every user; failures are only logged.
     */
    public void dropALLSeriesDataTable() {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_FAVORITE);
            onCreate(db);
            db.close();
        } catch (SQLiteException sqe) {
            Log.w("msg", "exception");
        }
    }


    //add series to favorite table
    public Long addToSeriesFavourite(int series_id, String series_name, String cover, String plot, String cast, String director,
                                     String genre, String releaseDate, String last_modified, String rating, String backdrop_path, String youtube_trailer) {
        // Returned unchanged as -1 if an SQLiteException is caught; otherwise it takes db.insert's
        // result, which is the new row id or -1.
        long id = -1;
        int userId = SharepreferenceDBHandler.getUserID(context);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            // series_id is an int stored in a TEXT column, for example 1203 becomes "1203".
            values.put(KEY_SERIES_ID, series_id);
            values.put(KEY_SERIES_NAME, series_name);
            values.put(KEY_SERIES_COVER, cover);
            values.put(KEY_SERIES_PLOT, plot);
            values.put(KEY_SERIES_CAST, cast);
            values.put(KEY_SERIES_DIRECTOR, director);
            values.put(KEY_SERIES_GENERE, genre);
            values.put(KEY_SERIES_RELEASE_DATE, releaseDate);
            values.put(KEY_SERIES_LAST_MODIFIED, last_modified);
            values.put(KEY_SERIES_RATING, rating);
            values.put(KEY_SERIES_BACKDROPE, backdrop_path);
            values.put(KEY_SERIES_YOUTUBE_TRAILER, youtube_trailer);
            // Tagging the row with the current user keeps favorites separate per user in the
            // shared table.
            values.put(KEY_USER_ID, userId);
            // Inserting Row
            id = db.insert(TABLE_SERIES_FAVORITE, null, values);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteException sqe) {
            Log.w("msg", "exception");
        }

        return id;
    }


    //remove selected series from favorite table

    public int removeFromFavourite(int series_id) {
        // Holds the count of deleted rows; it stays 0 when no row matched or an exception was
        // swallowed.
        int removedId = 0;
        int userId = SharepreferenceDBHandler.getUserID(context);
        String series_id_str = String.valueOf(series_id);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Unquoted ints are compared against TEXT columns; SQLite applies TEXT affinity, so
            // series_id=1203 matches the stored "1203", limited to the current user.
            removedId = db.delete(TABLE_SERIES_FAVORITE, KEY_SERIES_ID + "=" + series_id_str + " AND " + KEY_USER_ID + "=" + userId, null);
            db.close();
        } catch (SQLiteException sqe) {

        }
        return removedId;
    }


    //check series in favorite
    public Boolean checkFavorites(int series_id) {
        ArrayList<SeriesDataModelClass> seriesList = new ArrayList<SeriesDataModelClass>();
        // LIMIT 1 caps the result at one row; the check is true only if this user saved this
        // series.
        String selectQuery = "SELECT  * FROM " + TABLE_SERIES_FAVORITE + " WHERE " + KEY_SERIES_ID + "=" + series_id + " AND " + KEY_USER_ID + "=" + SharepreferenceDBHandler.getUserID(context) + " LIMIT 1";
        try {
            db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SeriesDataModelClass seriesData = new SeriesDataModelClass();
                    seriesData.setName(cursor.getString(1));
                    seriesList.add(seriesData);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException sqe) {
            // Any SQLiteException makes the series look not favorited.
            return false;
        }
        if (seriesList != null && seriesList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    // Getting All available  series details
    public ArrayList<SeriesDataModelClass> getAllFavSeriesdata() {
        int userId = SharepreferenceDBHandler.getUserID(context);
        ArrayList<SeriesDataModelClass> seriesList = new ArrayList<SeriesDataModelClass>();
        String sort= SharepreferenceDBHandler.getFavoriteSort(context);
        String selectQuery ="";
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();

        // "2" sorts names case-insensitively A to Z, so "alpha" comes before "Zed"; "3" sorts Z to
        // A. Any other value orders by ascending id, oldest first, which is the reverse of the
        // movie favorites' default.
        if (sort.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_FAVORITE + " WHERE " + KEY_USER_ID + "=" + userId + "  ORDER BY " + KEY_SERIES_NAME + " COLLATE NOCASE ASC ";
        } else if (sort.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_FAVORITE + " WHERE " + KEY_USER_ID + "=" + userId + "  ORDER BY " + KEY_SERIES_NAME + " COLLATE NOCASE DESC ";
        }else{
            selectQuery = "SELECT * FROM " + TABLE_SERIES_FAVORITE + " WHERE " + KEY_USER_ID + "=" + userId + "  ORDER BY " + KEY_ID + " COLLATE NOCASE "+" ";
        }
        try {

            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SeriesDataModelClass seriesData = new SeriesDataModelClass();
                    seriesData.setName(cursor.getString(1));
                    // getInt turns the stored numeric text back into the int series id.
                    seriesData.setSeriesId(cursor.getInt(2));
                    seriesData.setCover(cursor.getString(3));
                    seriesData.setPlot(cursor.getString(4));
                    seriesData.setCast(cursor.getString(5));
                    seriesData.setDirector(cursor.getString(6));
                    seriesData.setGenre(cursor.getString(7));
                    seriesData.setReleaseDate(cursor.getString(8));
                    seriesData.setLastModified(cursor.getString(9));
                    seriesData.setRating(cursor.getString(10));
                    seriesData.setBackdropPath(cursor.getString(11));
                    seriesData.setYoutubeTrailer(cursor.getString(12));
                    seriesData.setCategoryId(cursor.getString(13));

                    seriesList.add(seriesData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException sqe) {
            // null marks a database error, unlike an empty list, which means the user has no
            // favorite series.
            return null;
        }
        return seriesList;
    }



}
