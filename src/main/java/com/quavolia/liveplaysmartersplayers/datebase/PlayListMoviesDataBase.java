/*
 * Stores per-user movie playlists in a local SQLite file with two tables: one row per playlist,
 * and one row per movie placed in a playlist. Callers create a playlist, then add or remove movies
 * tagged with its name and id, and read lists back in an order chosen by saved sort preferences.
 * Most methods read the current user ID from SharepreferenceDBHandler through the stored context
 * and limit their SQL to that user's rows. Renaming or deleting a playlist first changes the
 * playlist row and only then applies the same change to its movie rows.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;

import java.util.ArrayList;

public class PlayListMoviesDataBase extends SQLiteOpenHelper {

    /**
     * Raising this number triggers onUpgrade on existing installs, which drops and rebuilds both
     * tables.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "playlistdb.db";

    /**
     * Playlist table: one row per playlist, holding its numeric id, its display name and the
     * owning user ID.
     */
    private static final String TABLE_PLAYLIST_CATEGORY = "PlayListCategory";
    private static final String KEY_PLAYLIST_CAT_ID = "playlist_catid";

    private static final String KEY_PLAYLIST_NAME = "playlistname";
    private static final String KEY_USER_ID = "userID";

    /**
     * Movie table: one row per movie in a playlist, copying the playlist's name and id so rows can
     * be found by either.
     */
    private static final String TABLE_PLAYLIST_DATA = "playlistdata";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME_MOVIE = "name";
    private static final String KEY_STREAMTYPE_MOVIE = "streamType";
    private static final String KEY_STREAM_ID = "streamId";
    private static final String KEY_STREAM_ICON = "streamIcon";
    private static final String KEY_CONTAINER_EXT = "containerExtension";

    /**
     * Column order here fixes the cursor indexes read elsewhere: 0 is the playlist id and 1 is the
     * name.
     */
    private String CREATE_PLAYLIST_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PLAYLIST_CATEGORY + "(" + KEY_PLAYLIST_CAT_ID + " INTEGER PRIMARY KEY,"
            + KEY_PLAYLIST_NAME + " TEXT," + KEY_USER_ID + " TEXT " + ")";
    /**
     * Set by the two checkInPlayList methods; the other methods open their own local handle.
     */
    SQLiteDatabase db;
    /**
     * Used to look up the current user ID and the saved sort orders on each call.
     */
    Context context;
    /**
     * Cursor indexes follow this order: 0 id, 1 name, 2 streamType, 3 streamId, 4 streamIcon, 5
     * containerExtension, 6 playlistname, 7 playlist_catid, 8 userID.
     */
    private String CREATE_PLAYLISTDATA_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PLAYLIST_DATA + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_NAME_MOVIE + " TEXT," + KEY_STREAMTYPE_MOVIE + " TEXT," + KEY_STREAM_ID + " TEXT," + KEY_STREAM_ICON + " TEXT," + KEY_CONTAINER_EXT + " TEXT,"
            + KEY_PLAYLIST_NAME + " TEXT," + KEY_PLAYLIST_CAT_ID + " TEXT," + KEY_USER_ID + " TEXT " + ")";

    public PlayListMoviesDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so the recreate paths below can call this method
        // again safely.
        db.execSQL(CREATE_PLAYLIST_CATEGORY_TABLE);
        db.execSQL(CREATE_PLAYLISTDATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With version 3 any upgrade passes this test, so every saved playlist and movie row is
        // discarded and the tables are rebuilt empty.
        if (newVersion > 1) {
            // Simple upgrade of drop table and re-create
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_DATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_CATEGORY);
            onCreate(db);
        }
    }

    /**
     * ********************************
     * DROP AND RECREATE PLAYLIST TABLES
     **********************************/

    public void DropALLPlaylistTAble() {
        try {

            // Wipes playlists for every user, because neither drop is limited by user ID.
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_DATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_CATEGORY);
            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    /**
     * ********************************
     * CREATE PLAYLIST
     **********************************/

    public Long createPlaylist(String playlist_name) {

        // Starts at -1, the same value SQLiteDatabase.insert returns on failure, so a caught
        // exception and a failed insert look alike to the caller.
        Long id_playlist_temp = (long) -1;

        // The new playlist is owned by the user who is current at the moment of creation.
        int userid = SharepreferenceDBHandler.getUserID(context);
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(KEY_PLAYLIST_NAME, playlist_name);
            values.put(KEY_USER_ID, userid);
            // The playlist_catid column is an INTEGER PRIMARY KEY, so SQLite assigns the value and
            // insert returns it as the new playlist's id.
            id_playlist_temp = db.insert(TABLE_PLAYLIST_CATEGORY, null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch(SQLiteException e){

        }

        return id_playlist_temp;
    }

    /**
     * ********************************
     * GET PLAYLIST CATEGORY
     **********************************/

    public ArrayList<MovieCategriesModelClass> getAllPlaylistCategories() {
        MovieCategriesModelClass playlistmodelClass = null;
        ArrayList<MovieCategriesModelClass> playlistNameArray = new ArrayList<>();
        // Preference value picks the order: "2" sorts by name A–Z, "3" by name Z–A, any other
        // value by highest playlist id first.
        String sort_order = SharepreferenceDBHandler.getPlayListCatSort(context);

        int userid = SharepreferenceDBHandler.getUserID(context);

        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        String selectquery = "";
        if (sort_order.equalsIgnoreCase("2")) {
            selectquery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY + " WHERE " + KEY_USER_ID + "=" + userid + " ORDER BY playlistname ASC ";
        } else if (sort_order.equalsIgnoreCase("3")) {
            selectquery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY + " WHERE " + KEY_USER_ID + "=" + userid + " ORDER BY playlistname DESC ";
        } else {
            // Fallback ordering by descending id puts the most recently inserted playlists first.
            selectquery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY + " WHERE " + KEY_USER_ID + "=" + userid + " ORDER BY playlist_catid DESC ";
        }
        try {
            Cursor c = db.rawQuery(selectquery, null);

            // An empty result skips the loop and returns an empty list, not null.
            if (c.moveToFirst()) {
                do {
                    playlistmodelClass = new MovieCategriesModelClass();
                    // Index 0 is the playlist id and index 1 is its name; the user ID column is
                    // not read.
                    playlistmodelClass.setCategoryId(c.getString(0));
                    playlistmodelClass.setCategoryName(c.getString(1));
                    playlistNameArray.add(playlistmodelClass);

                } while (c.moveToNext());

            }
            c.close();
            db.setTransactionSuccessful();
            db.endTransaction();

        } catch (SQLiteDatabaseLockedException e) {
            // Null, not an empty list, signals a database error, so callers must check for null
            // before reading the result.
            return null;
        } catch (SQLiteException e) {
            return null;
        }
        return playlistNameArray;
    }

    /**
     * ********************************
     * ADD TO PLAYLIST
     **********************************/

    public Long addToPlayList(String movie_name, String stream_type, int stream_id, String movie_icon, String container_ext, String playListName, String playListCatid) {
        int userid = SharepreferenceDBHandler.getUserID(context);

        Long id_valuetemp = (long) -1;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(KEY_NAME_MOVIE, movie_name);
            values.put(KEY_STREAMTYPE_MOVIE, stream_type);
            // The integer stream id is stored in a TEXT column and parsed back with
            // Integer.parseInt when the playlist is read.
            values.put(KEY_STREAM_ID, stream_id);
            values.put(KEY_STREAM_ICON, movie_icon);
            values.put(KEY_CONTAINER_EXT, container_ext);
            values.put(KEY_PLAYLIST_NAME, playListName);
            values.put(KEY_PLAYLIST_CAT_ID, playListCatid);
            values.put(KEY_USER_ID, userid);
            // Nothing stops duplicates; callers can check checkInPlayListData first if the same
            // stream must not be added twice.
            id_valuetemp = db.insert(TABLE_PLAYLIST_DATA, null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteDatabaseLockedException e) {
            Log.w("msg", "exception");
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
        return id_valuetemp;
    }

    /**
     * ********************************
     * REMOVE FROM PLAYLIST
     **********************************/

    public int removeFromPlaylist(int stream_id, String playListCatid) {
        int userid = SharepreferenceDBHandler.getUserID(context);


        String stream_id_new_temp = String.valueOf(stream_id);
        int id = 0;

        try{
            SQLiteDatabase db = this.getWritableDatabase();
            // The second argument is matched against the playlistname column, so the caller passes
            // the playlist's name; for example stream 42 with "Action" deletes only this user's
            // rows where streamId is 42 and playlistname is "Action".
            id = db.delete(TABLE_PLAYLIST_DATA, KEY_STREAM_ID + "=" + stream_id_new_temp + " AND " + KEY_PLAYLIST_NAME + "=?" + " AND " + KEY_USER_ID + "=" + userid, new String[]{String.valueOf(playListCatid)});
            db.close();
        } catch(SQLiteException e){
        }
        return id;
    }

    /**
     * **************************
     * CHECK IN PLAYLIST CATEGORY
     ******************************/
    public boolean checkInPlayListCat(String catID) {

        ArrayList<MovieCategriesModelClass> movieCatList = new ArrayList<>();
        int userid = SharepreferenceDBHandler.getUserID(context);
        // LIMIT 1 caps the scan at one row, so the list below holds zero or one item.
        String selectquery = "SELECT  *" + "FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_NAME + "=?" + " LIMIT 1";
        try {

            db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectquery, new String[]{String.valueOf(catID)});
            if (c.moveToFirst()) {
                do {

                    MovieCategriesModelClass movieCat = new MovieCategriesModelClass();
                    movieCat.setCategoryName(c.getString(1));
                    movieCatList.add(movieCat);
                } while (c.moveToNext());
            }
            c.close();

            // A match means the playlist already holds at least one movie.
            if (movieCatList != null && movieCatList.size() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException e) {
            // Errors report true, so a caller gets the same answer as when a movie exists.
            return true;
        }
    }

    /**
     * ******************************
     * CHECK IN PLAYLIST DATA
     ********************************/

    public boolean checkInPlayListData(String catname, int streamID) {
        ArrayList<MoviesDataModelClass> movielist = new ArrayList<>();


        int userid = SharepreferenceDBHandler.getUserID(context);
        // The unquoted stream id is compared with a TEXT column; SQLite gives the number the
        // column's text affinity, so 42 matches a stored "42".
        String selectquery = "SELECT  * FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + KEY_PLAYLIST_NAME + "=?" + " AND " +
                KEY_STREAM_ID + "=" + streamID + " LIMIT 1";

        try {
            db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectquery, new String[]{String.valueOf(catname)});

            if (c.moveToFirst()) {
                do {
                    MoviesDataModelClass moviedata = new MoviesDataModelClass();
                    moviedata.setPlaylist_name(c.getString(6));
                    movielist.add(moviedata);

                } while (c.moveToNext());

            }
            c.close();

            if (movielist != null && movielist.size() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException e) {
            // On a database error this reports the stream as present.
            return true;
        }
    }

    /**
     * *********************************
     * GET ALL MOVIES DATA OF PLAYLIST
     **********************************/

    public ArrayList<MoviesDataModelClass> getPlaylistMoviedata(String playlist_name, String playlist_cat_id) {
        int userid = SharepreferenceDBHandler.getUserID(context);


        ArrayList<MoviesDataModelClass> movlist = new ArrayList<>();
        String selectQuery;
        // Sub-category sort: "1" and any unknown value give newest row first, "2" name A–Z, "3"
        // name Z–A.
        String sort_order = SharepreferenceDBHandler.getPlayListSubCatSort(context);


        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();


        if (sort_order.equalsIgnoreCase("1")) {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_DATA + " WHERE " + " " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id + " ORDER BY  id DESC ";
        } else if (sort_order.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id + " ORDER BY  name ASC ";
        } else if (sort_order.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id + " ORDER BY  name DESC ";
        } else {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id + " ORDER BY  id DESC ";
        }

        try {
            Cursor c = db.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                do {

                    MoviesDataModelClass movdata = new MoviesDataModelClass();

                    movdata.setName(c.getString(1));
                    movdata.setStreamType(c.getString(2));
                    // Column 3 holds the stream id as text, and it is parsed back to an int for
                    // the model.
                    movdata.setStreamId(Integer.parseInt(c.getString(3)));
                    movdata.setStreamIcon(c.getString(4));
                    movdata.setContainerExtension(c.getString(5));
                    movdata.setPlaylist_name(c.getString(6));
                    movdata.setPlaylist_cat_id(c.getString(7));

                    movlist.add(movdata);
                } while (c.moveToNext());
            }
            c.close();
            db.setTransactionSuccessful();
            db.endTransaction();

        } catch (SQLiteException e) {
            // As with the playlist list, null means a database error and an empty list means no
            // movies.
            return null;
        }
        return movlist;
    }

    /**
     * ********************************
     * GET MOVIES COUNT OF PLAYLIST
     **********************************/

    public int getMoviesCount(String playlist_cat_id) {
        int userid = SharepreferenceDBHandler.getUserID(context);

        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_PLAYLIST_DATA + " WHERE " + KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id;

        int movCount = 0;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);

            // COUNT(*) always gives exactly one row, so moving to the first row needs no check.
            cursor.moveToFirst();
            movCount = cursor.getInt(0);

            cursor.close();
        } catch(SQLiteException e){
        }

        return movCount;

    }

    /**
     * ********************************
     * RENAME PLAYLIST
     **********************************/

    public int renamePlaylist(String playlist_name, String playlist_cat_id) {
        int id = 0;
        int userid = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();

            cv.put(KEY_PLAYLIST_NAME, playlist_name);
            // Only the current user's playlist with this id is renamed.
            int upd = db.update(TABLE_PLAYLIST_CATEGORY, cv, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id, null);
            if (upd > 0) {
                // Movie rows store their own copy of the playlist name, so they are updated only
                // when the playlist row itself changed; otherwise lookups by name would miss them.
                renamePlayListname(playlist_name, playlist_cat_id);
                id = upd;
            }
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * ********************************
     * RENAME PLAYLIST NAME
     **********************************/

    private int renamePlayListname(String playlist_name, String playlist_cat_id) {
        int id = 0;
        int userid = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();

            cv.put(KEY_PLAYLIST_NAME, playlist_name);
            int upd = db.update(TABLE_PLAYLIST_DATA, cv, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id, null);
            if (upd > 0) {
                id = upd;
            }
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * ********************************
     * DELETE PLAYLIST
     **********************************/

    public int deletePlaylist(String playlist_cat_id) {
        int id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        int userid = SharepreferenceDBHandler.getUserID(context);

        try {

            int del = db.delete(TABLE_PLAYLIST_CATEGORY, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id, null);

            if (del > 0) {
                // Movies are removed only after the playlist row is gone, so a missing playlist id
                // leaves its movie rows untouched.
                deletePlayListname(playlist_cat_id);
                id = del;
            }
        } catch (Exception e) {
        }
        return id;
    }


    /**
     * ********************************
     * DELETE PLAYLIST NAME
     **********************************/

    private void deletePlayListname(String playlist_cat_id) {
        int userid = SharepreferenceDBHandler.getUserID(context);

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id, null);

        } catch (Exception e) {
        }

    }

    /**
     * ********************************
     * DELETE ALL PLAYLIST DATA
     **********************************/

    public int deleteAllPlayListData(String playlist_cat_id) {
        int id = 0;
        int userid = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            int del = db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_PLAYLIST_CAT_ID + "=" + playlist_cat_id, null);

            if (del > 0) {
                id = del;
            }
        } catch (Exception e) {
        }
        return id;
    }


    /**
     * ********************************
     * DELETE ONE BY ONE PLAYLIST DATA
     **********************************/

    public int deleteOneByOnePlayListData(int stream_id) {
        int id = 0;
        int userid = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // For example, stream 42 in three of the user's playlists removes three rows and
            // returns 3.
            int del = db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userid + " AND " + " " + KEY_STREAM_ID + "=" + stream_id, null);

            if (del > 0) {
                id = del;
            }
        } catch (Exception e) {
        }
        return id;
    }


}
