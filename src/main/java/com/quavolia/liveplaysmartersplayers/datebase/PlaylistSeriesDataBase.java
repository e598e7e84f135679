/*
 * Stores per-user series playlists in a local SQLite database with two tables: one row per
 * playlist (its generated id, name and owning user) and one row per series entry, which carries
 * the playlist id, a copy of the playlist name and the series details. Every read and write
 * filters or tags rows with the user id read from SharepreferenceDBHandler, so one database holds
 * the playlists of several users. createPlaylist returns the id that addToPlayList and the count,
 * rename, delete and listing methods then take as playlistcatid. Renaming and deleting change the
 * category row first and touch the series rows only if that matched, while the listing methods
 * pick their ORDER BY from sort codes kept in preferences.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;

public class PlaylistSeriesDataBase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "PlaylistSeriesdb.db";
    // Table names
    private static final String TABLE_SERIES_PLAYLIST_CATEGORY = "SeriesPlayListCategory";
    /**
     * The CREATE statements spell both table names literally, so changing a name constant without
     * editing them would point the queries at a table that is never created.
     */
    private static final String TABLE_SERIS_PLAYLIST_DATA = "Seriesplaylistdata";
    // Column names
    private static final String KEY_ID = "id";
    /**
     * Primary key of the category table and the link column of the data table; in the data table
     * it is TEXT, filled from the String ids passed to addToPlayList.
     */
    private static final String KEY_PLAYLIST_CAT_ID = "playlist_catid";
    /**
     * Kept in both tables; the copy in the data table is updated by renamePlayListname and is the
     * value checkInPlayListData matches on.
     */
    private static final String KEY_PLAYLIST_NAME = "playlistname";
    private static final String KEY_SERIES_ID = "series_id";
    private static final String KEY_SERIES_NAME = "name";
    private static final String KEY_NUM_SERIES = "num";
    private static final String KEY_SERIES_COVER = "cover";
    private static final String KEY_SERIES_PLOT = "plot";
    private static final String KEY_SERIES_CAST = "casts";
    private static final String KEY_SERIES_DIRECTOR = "director";
    private static final String KEY_SERIES_GENERE = "genre";
    private static final String KEY_SERIES_CATEGORY_ID = "category_id";
    /**
     * Scope column in both tables; each query adds a userid condition so users of the same device
     * see only their own rows.
     */
    private static final String KEY_USER_ID = "userid";

    private static final String KEY_SERIES_RELEASE_DATE = "releaseDate";
    private static final String KEY_SERIES_LAST_MODIFIED = "last_modified";
    private static final String KEY_SERIES_RATING = "rating";
    private static final String KEY_SERIES_BACKDROPE = "backdrop_path";
    private static final String KEY_SERIES_YOUTUBE_TRAILER = "youtube_trailer";

    /**
     * Set only by checkInPlayListData; the other methods use local handles, and the onCreate
     * parameter of the same name hides this field.
     */
    SQLiteDatabase db;
    /**
     * Kept so each call can read the current user id and sort choices from
     * SharepreferenceDBHandler.
     */
    Context context;

    /**
     * playlist_catid is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and is generated on
     * insert; that generated value is what createPlaylist returns.
     */
    private String CREATE_SERIES_PLAYLIST_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS SeriesPlayListCategory("
    		+ KEY_PLAYLIST_CAT_ID + " INTEGER PRIMARY KEY,"
    		+ KEY_PLAYLIST_NAME + " TEXT,"
    		+ KEY_USER_ID + " TEXT" + " )";

    /**
     * Column order fixes the cursor indexes read in getPlaylistSeriesdata: 0 id, 1 playlist_catid,
     * 2 playlistname, 3 name, 4 series_id, cover through youtube_trailer at 5 to 14, and userid at
     * 15. Adding a column anywhere but the end shifts those indexes.
     */
    private String CREATE_SERIES_PLAYLISTDATA_TABLE = "CREATE TABLE IF NOT EXISTS Seriesplaylistdata("
    		+ KEY_ID + " INTEGER PRIMARY KEY ,"
    		+ KEY_PLAYLIST_CAT_ID + " TEXT ,"
    		+ KEY_PLAYLIST_NAME + " TEXT,"
    		+ KEY_SERIES_NAME + " TEXT,"
    		+ KEY_SERIES_ID + " TEXT,"
    		+ KEY_SERIES_COVER + " TEXT,"
    		+ KEY_SERIES_PLOT + " TEXT,"
    		+ KEY_SERIES_CAST + " TEXT," + KEY_SERIES_DIRECTOR + "  TEXT,"

    		+ KEY_SERIES_GENERE + " TEXT,"
    		+ KEY_SERIES_RELEASE_DATE + " TEXT ,"
    		+ KEY_SERIES_LAST_MODIFIED + " TEXT ,"
    		+ KEY_SERIES_RATING + " TEXT ,"
    		+ KEY_SERIES_BACKDROPE + " TEXT ,"
    		+ KEY_SERIES_YOUTUBE_TRAILER + " TEXT ,"
    		+ KEY_USER_ID + " TEXT" + " )";

    public PlaylistSeriesDataBase(Context context) {
        // Opening is lazy: the file is created and onCreate or onUpgrade run on the first
        // getWritableDatabase or getReadableDatabase call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets dropALLSeriesDataTable and onUpgrade reuse this method after
        // dropping, and keeps a repeated call from failing.
        db.execSQL(CREATE_SERIES_PLAYLIST_CATEGORY_TABLE);
        db.execSQL(CREATE_SERIES_PLAYLISTDATA_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIS_PLAYLIST_DATA);
        // No rows are migrated, so every playlist and entry is lost when the version rises, for
        // example from 1 to 2; the drop order does not matter because no foreign key links the
        // tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_PLAYLIST_CATEGORY);
        // create new tables
        onCreate(db);
    }

    // Drops and recreates both tables
    public void dropALLSeriesDataTable() {
        try {
            // The handle is closed after rebuilding and a later getWritableDatabase reopens it. An
            // SQLiteException is only logged, so the caller gets no signal that the reset failed.
            SQLiteDatabase sqd = this.getWritableDatabase();
            sqd.execSQL("DROP TABLE IF EXISTS "
                    + TABLE_SERIES_PLAYLIST_CATEGORY);
            sqd.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIS_PLAYLIST_DATA);
            onCreate(sqd);
            sqd.close();
        } catch (SQLiteException se) {
            Log.w("msg", "exception");
        }

    }

    // Creates a new playlist for the current user
    public Long createPlaylist(String playlistname) {
        // -1 is returned both when insert reports failure and when an exception is swallowed
        // below, so callers test for -1 rather than catching.
        Long playlistcatid = -1L;
        int useId = SharepreferenceDBHandler.getUserID(context);
        try {
            SQLiteDatabase sqd = this.getWritableDatabase();
            sqd.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put(KEY_PLAYLIST_NAME, playlistname);
            cv.put(KEY_USER_ID, useId);

            // insert returns the new rowid, which equals playlist_catid; with playlists 1 to 4
            // already present, the new one usually gets 5.
            playlistcatid = sqd.insert(TABLE_SERIES_PLAYLIST_CATEGORY, null, cv);
            // Marking success before endTransaction commits the insert; without it endTransaction
            // would roll it back.
            sqd.setTransactionSuccessful();
            sqd.endTransaction();
            sqd.close();
        } catch (SQLiteException se) {

        }

        return playlistcatid;

    }

    // Adds a series to a playlist
    public Long addToPlayList(String playlist_name, String playlistcatid,
                              int series_id, String name, String cover, String plot,
                              String cast, String director, String genere,
                              String releaseDate, String last_modified, String rating,
                              String backdropePath, String youtubeTrailer) {

        // The playlist name is copied into each entry alongside the id, so an entry can be found
        // either by playlist id or by playlist name.
        int userId = SharepreferenceDBHandler.getUserID(context);
        Long insertid = -1L;
        try {
            SQLiteDatabase sqd = this.getWritableDatabase();
            sqd.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put(KEY_PLAYLIST_CAT_ID, playlistcatid);
            cv.put(KEY_PLAYLIST_NAME, playlist_name);
            cv.put(KEY_SERIES_ID, series_id);
            cv.put(KEY_SERIES_NAME, name);
            cv.put(KEY_SERIES_COVER, cover);
            cv.put(KEY_SERIES_PLOT, plot);
            cv.put(KEY_SERIES_CAST, cast);
            cv.put(KEY_SERIES_DIRECTOR, director);
            cv.put(KEY_SERIES_GENERE, genere);
            cv.put(KEY_SERIES_RELEASE_DATE, releaseDate);
            cv.put(KEY_SERIES_LAST_MODIFIED, last_modified);
            cv.put(KEY_SERIES_RATING, rating);
            cv.put(KEY_SERIES_BACKDROPE, backdropePath);
            cv.put(KEY_SERIES_YOUTUBE_TRAILER, youtubeTrailer);
            cv.put(KEY_USER_ID, userId);

            // The data table has no unique constraint besides id, so adding the same series twice
            // yields two rows; checkInPlayListData lets callers test first.
            insertid = sqd.insert(TABLE_SERIS_PLAYLIST_DATA, null, cv);

            sqd.setTransactionSuccessful();
            sqd.endTransaction();
            sqd.close();
        } catch (SQLiteException se) {
            Log.w("msg", "exception");
        }
        return insertid;

    }

    // Removes a series from the playlists of the current user
    public int removeFromPlaylist(int series_id) {
        // The delete is not limited to one playlist: every row of this user with that series_id
        // goes, in all playlists. The count of removed rows is returned, 0 when none matched or on
        // error.
        int deletedrow = 0;

        int userId = SharepreferenceDBHandler.getUserID(context);

        try {
            SQLiteDatabase sqd = this.getWritableDatabase();
            deletedrow = sqd.delete(TABLE_SERIS_PLAYLIST_DATA, KEY_SERIES_ID
                    + "=" + series_id + " AND " + KEY_USER_ID + "=" + userId,
                    null);
            sqd.close();
        } catch (SQLiteException se) {

        }
        return deletedrow;
    }

    // Checks whether a series is present in the given playlist
    public boolean checkInPlayListData(String playlistname, int series_id) {
        boolean boolvalue = false;

        ArrayList<MoviesDataModelClass> isdatapresent = new ArrayList<>();

        MoviesDataModelClass strmotinfomodel = null;

        int userId = SharepreferenceDBHandler.getUserID(context);

        // Only playlistname is bound as a ? argument, so names containing quotes need no escaping;
        // the user and series ids are numbers written into the SQL text. LIMIT 1 caps the cursor
        // at one row.
        String selectQuery = "SELECT  * FROM " + TABLE_SERIS_PLAYLIST_DATA
                + " WHERE " + KEY_USER_ID + "=" + userId + " AND  "
                + KEY_PLAYLIST_NAME + "=? AND "
                + KEY_SERIES_ID + "=" + series_id + " LIMIT 1";
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistname)});
            if (cursor.moveToFirst()) {
                do {
                    strmotinfomodel = new MoviesDataModelClass();

                    strmotinfomodel.setPlaylist_name(cursor.getString(6));

                    isdatapresent.add(strmotinfomodel);
                } while (cursor.moveToNext());
            }
            // closing cursor
            cursor.close();
            // True when the query matched a row; a series saved in playlist A but not B gives true
            // for A and false for B. On SQLiteException the result stays false.
            boolvalue = !(isdatapresent.size() == 0);
        } catch (SQLiteException se) {
        }

        return boolvalue;
    }

    // Counts the series in a playlist
    public int getplaylistdataCount(String playlistcatid) {
        int count = 0;
        int userId = SharepreferenceDBHandler.getUserID(context);
        // COUNT(*) always yields exactly one row, so moveToFirst needs no check and an empty
        // playlist gives 0. playlistcatid is written into the SQL as given, so "12" becomes
        // playlist_catid=12.
        String countQuery = "SELECT  COUNT(*) FROM "
                + TABLE_SERIS_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "="
                + userId + " AND " + KEY_PLAYLIST_CAT_ID + "=" + playlistcatid;
        try {
            SQLiteDatabase sqd = this.getReadableDatabase();
            Cursor cursor = sqd.rawQuery(countQuery, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (SQLiteException se) {

        }

        return count;
    }

    // Renames a playlist
    public int renamePlaylist(String name, String playlistcatid) {

        int userId = SharepreferenceDBHandler.getUserID(context);

        // The category row is updated first and its count gates renamePlayListname, so an id that
        // is missing or owned by another user changes neither table and returns 0.
        SQLiteDatabase sqd = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_PLAYLIST_NAME, name);

            int updateRow = sqd.update(TABLE_SERIES_PLAYLIST_CATEGORY, cv,
                    KEY_USER_ID + "=" + userId + " AND "
                            + KEY_PLAYLIST_CAT_ID + "=" + playlistcatid, null);

            if (updateRow > 0) {

                // Copies the new name into the playlist's series rows so name-based lookups in
                // checkInPlayListData keep matching; the number of rows it changes is not used.
                renamePlayListname(name, playlistcatid);
                return updateRow;
            } else {

                return 0;
            }

        } catch (Exception e) {

            return 0;
        }

    }

    // Updates the playlist name stored with each series of a renamed playlist
    private int renamePlayListname(String name, String playlistcatid) {
        SQLiteDatabase sqd = this.getWritableDatabase();

        int userId = SharepreferenceDBHandler.getUserID(context);

        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_PLAYLIST_NAME, name);

            // Updates every series row of this user under that playlist id, returning their count,
            // or 0 on any exception.
            int updatedRow = sqd.update(TABLE_SERIS_PLAYLIST_DATA, cv,
                    KEY_USER_ID + "=" + userId + " AND "
                            + KEY_PLAYLIST_CAT_ID + "=" + playlistcatid, null);

            return updatedRow;
        } catch (Exception e) {
            return 0;
        }

    }

    // Deletes a playlist
    public int deletePlaylist(String playlistcatid) {
        // The category row is deleted first and its series rows only if that delete matched; the
        // returned count is normally 1, since playlist_catid is the primary key.
        SQLiteDatabase sqd = this.getWritableDatabase();

        int userId = SharepreferenceDBHandler.getUserID(context);

        try {
            int deleterow = sqd.delete(
                    TABLE_SERIES_PLAYLIST_CATEGORY,
                    KEY_USER_ID + "=" + userId + " AND " + KEY_PLAYLIST_CAT_ID
                            + "=" + playlistcatid, null);

            if (deleterow > 0) {
                deletePlayListname(playlistcatid);

                return deleterow;
            } else {
                return 0;
            }

        } catch (Exception e) {

            return 0;
        }

    }

    // Deletes the series of a deleted playlist
    private void deletePlayListname(String playlistcat) {
        SQLiteDatabase sqd = this.getWritableDatabase();

        int userId = SharepreferenceDBHandler.getUserID(context);

        try {
            // Failures here are only logged, so deletePlaylist still reports success when the
            // category row was deleted but the series rows stayed.
            sqd.delete(TABLE_SERIS_PLAYLIST_DATA, KEY_USER_ID + "=" + userId
                    + " AND " + KEY_PLAYLIST_CAT_ID + "=" + playlistcat, null);

        } catch (Exception e) {
            Log.w("msg", "exception");
        }

    }

    // Removes all series from a playlist
    public int deleteAllPlayListData(String playlistcat) {
        // Unlike deletePlaylist, this keeps the category row, leaving an empty playlist; it
        // returns the number of series rows removed.
        SQLiteDatabase sqd = this.getWritableDatabase();

        int userId = SharepreferenceDBHandler.getUserID(context);

        try {
            return sqd.delete(TABLE_SERIS_PLAYLIST_DATA, KEY_USER_ID + "="
                    + userId + " AND " + KEY_PLAYLIST_CAT_ID + "=" + playlistcat,
                    null);

        } catch (Exception e) {

            return 0;
        }

    }

    // All playlists of the current user, in the chosen sort order
    public ArrayList<SeriesCategoriesModelClass> getAllPlaylistCategories() {
        ArrayList<SeriesCategoriesModelClass> strcatinfomodel_array_list = new ArrayList<>();

        SeriesCategoriesModelClass strcatinfomodel = null;

        // Sort code from preferences: "2" orders by name A to Z, "3" Z to A, and any other value
        // newest first by descending id, because ids grow with each createPlaylist.
        String sortingtype = SharepreferenceDBHandler.getPlayListCatSort(context);

        int userId = SharepreferenceDBHandler.getUserID(context);

        // Select All Query
        SQLiteDatabase sqd = this.getReadableDatabase();
        // The read runs inside a transaction that is marked successful and ended only after the
        // cursor is closed.
        sqd.beginTransaction();
        String selectQuery = "";

        if (sortingtype.equalsIgnoreCase("2")) {

            selectQuery = "SELECT * FROM " + TABLE_SERIES_PLAYLIST_CATEGORY
                    + " WHERE " + KEY_USER_ID + "=" + userId + " ORDER BY "
                    + KEY_PLAYLIST_NAME + " ASC ";
        } else if (sortingtype.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_PLAYLIST_CATEGORY
                    + " WHERE " + KEY_USER_ID + "=" + userId + " ORDER BY "
                    + KEY_PLAYLIST_NAME + " DESC ";
        } else {

            selectQuery = "SELECT * FROM " + TABLE_SERIES_PLAYLIST_CATEGORY
                    + " WHERE " + KEY_USER_ID + "=" + userId + " ORDER BY "
                    + KEY_PLAYLIST_CAT_ID + " DESC ";
        }
        try {

            Cursor cursor = sqd.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {

                    strcatinfomodel = new SeriesCategoriesModelClass();
                    // Index 0 is playlist_catid and index 1 is playlistname, following the
                    // category table's column order.
                    strcatinfomodel.setCategoryId(cursor.getString(0));
                    strcatinfomodel.setCategoryName(cursor.getString(1));
                    strcatinfomodel_array_list.add(strcatinfomodel);
                } while (cursor.moveToNext());
            }
            // closing cursor
            cursor.close();
            sqd.setTransactionSuccessful();
            sqd.endTransaction();
        } catch (SQLiteException se) {
            // Null rather than an empty list signals a query error, so callers must tell an empty
            // result apart from a failure.
            strcatinfomodel_array_list = null;
        }

        return strcatinfomodel_array_list;
    }

    // All series in a playlist, in the chosen sort order
    public ArrayList<SeriesDataModelClass> getPlaylistSeriesdata(String playlistname,
                                                                 String playlistcatid) {
        ArrayList<SeriesDataModelClass> strcatinfomodel_array_list = new ArrayList<>();

        SeriesDataModelClass strcatinfomodel;

        int userId = SharepreferenceDBHandler.getUserID(context);

        // "2" and "3" sort by series name ascending or descending; "1" and any other value both
        // give the newest entries first by id.
        String sortingtype = SharepreferenceDBHandler
                .getPlayListSubCatSort(context);

        // Select All Query
        SQLiteDatabase sqd = this.getReadableDatabase();
        sqd.beginTransaction();
        String selectQuery = "";
        if (sortingtype.equalsIgnoreCase("1")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIS_PLAYLIST_DATA
                    + " WHERE  " + KEY_USER_ID + "=" + userId + " AND  " + KEY_PLAYLIST_CAT_ID
                    + "=" + playlistcatid + " ORDER BY  " + KEY_ID + " DESC ";

        } else if (sortingtype.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIS_PLAYLIST_DATA
                    + " WHERE " + KEY_USER_ID + "=" + userId + " AND  " + KEY_PLAYLIST_CAT_ID
                    + "=" + playlistcatid + " ORDER BY  " + KEY_SERIES_NAME + " ASC ";

        } else if (sortingtype.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_SERIS_PLAYLIST_DATA
                    + "  WHERE " + KEY_USER_ID + "=" + userId + " AND " + KEY_PLAYLIST_CAT_ID
                    + "=" + playlistcatid + " ORDER BY  " + KEY_SERIES_NAME + " DESC ";

        } else {
            selectQuery = "SELECT * FROM " + TABLE_SERIS_PLAYLIST_DATA
                    + " WHERE " + KEY_USER_ID + "=" + userId + " AND " + KEY_PLAYLIST_CAT_ID
                    + "=" + playlistcatid + " ORDER BY  " + KEY_ID + " DESC ";

        }
        // Declared outside the try so the catch block can close it if the query or a read fails.
        Cursor cursor = null;
        try {

            cursor = sqd.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {

                    strcatinfomodel = new SeriesDataModelClass();
                    strcatinfomodel.setPlaylist_cat_id(cursor.getString(1));
                    strcatinfomodel.setPlaylist_name(cursor.getString(2));

                    strcatinfomodel.setName(cursor.getString(3));
                    // series_id sits in a TEXT column and getInt converts the stored text back, so
                    // '1234' reads as 1234.
                    strcatinfomodel.setSeriesId(cursor.getInt(4));
                    strcatinfomodel.setCover(cursor.getString(5));
                    strcatinfomodel.setPlot(cursor.getString(6));
                    strcatinfomodel.setCast(cursor.getString(7));
                    strcatinfomodel.setDirector(cursor.getString(8));
                    strcatinfomodel.setGenre(cursor.getString(9));
                    strcatinfomodel.setReleaseDate(cursor.getString(10));
                    strcatinfomodel.setLastModified(cursor.getString(11));
                    strcatinfomodel.setRating(cursor.getString(12));
                    strcatinfomodel.setBackdropPath(cursor.getString(13));
                    strcatinfomodel.setYoutubeTrailer(cursor.getString(14));

                    strcatinfomodel_array_list.add(strcatinfomodel);

                } while (cursor.moveToNext());
            }
            // closing cursor
            cursor.close();
            sqd.setTransactionSuccessful();
            sqd.endTransaction();
        } catch (SQLiteException se) {
            // On error the cursor is closed and the transaction ended without being marked
            // successful, and null is returned instead of a partial list.
            if (cursor != null) {
                cursor.close();
            }
            sqd.endTransaction();
            strcatinfomodel_array_list = null;
        }

        return strcatinfomodel_array_list;
    }
}
