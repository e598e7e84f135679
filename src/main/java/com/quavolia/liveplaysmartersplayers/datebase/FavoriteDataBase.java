/*
 * Stores favorite movies in SQLite, one table shared by all users. Each row is tagged with the
 * user id from SharepreferenceDBHandler.getUserID, and the add, remove, check and list methods all
 * filter by that id, so each user sees only their own favorites. getAllFavMoviedata orders results
 * by a sort preference that is also read from SharepreferenceDBHandler. dropFavTable and
 * deleteAndRecreatefavoriteTables clear every user's rows at once.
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

import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;

import java.util.ArrayList;

public class FavoriteDataBase extends SQLiteOpenHelper {

    Context context;
    SQLiteDatabase db;
    private final static int DATABASE_VERSION = 3;
    private final static String DATABASE_NAME = "favdatabase.db";

    private final static String TABLE_FAVORITES = "favouritesdb";
    private final static String KEY_ID = "id";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_NAME_MOVIE = "name";
    private static final String KEY_STREAMTYPE_MOVIE = "streamtype";
    private static final String KEY_STREAM_ID = "streamid";
    private static final String KEY_STREAM_ICON = "streamicon";
    private static final String KEY_CONTAINER_EXT = "containerextension";

    /**
     * Column order sets the indices read in getAllFavMoviedata: name 1, streamtype 2, streamid 3,
     * streamicon 4, containerextension 5, userid 6.
     */
    private String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITES + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME_MOVIE + " TEXT,"
            + KEY_STREAMTYPE_MOVIE + " TEXT,"
            + KEY_STREAM_ID + " TEXT," + KEY_STREAM_ICON + " TEXT,"
            + KEY_CONTAINER_EXT + " TEXT,"
            + KEY_USER_ID + " TEXT )";

    public FavoriteDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DATABASE_VERSION is 3, so every upgrade drops all users' favorites.
        if (newVersion > 1) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
            onCreate(db);
        }
    }

    /**
     * Drops the favorites of every user, not just the current one; the locked-database exception
     * is caught before the general SQLiteException because it is a subclass of it.
     */
    public void dropFavTable() {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
            onCreate(db);
            db.close();
        } catch (SQLiteDatabaseLockedException sdle) {

            Log.w("msg", "exception");
        } catch (SQLiteException se) {

            Log.w("msg", "exception");
        }
    }


    //add movies to favorite table
    public Long addToFavourite(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
        // Stays -1 when an SQLiteException is caught; db.insert also returns -1 on failure and
        // otherwise returns the new row id.
        long id = -1;
        int userId = SharepreferenceDBHandler.getUserID(context);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(KEY_NAME_MOVIE, name);
            values.put(KEY_STREAMTYPE_MOVIE, streamType);
            // The int stream id goes into a TEXT column, so 42 is stored as "42". Under SQLite's
            // TEXT affinity the unquoted comparisons in removeFromFavourite and checkFavorites
            // still match it.
            values.put(KEY_STREAM_ID, streamId);
            values.put(KEY_STREAM_ICON, streamIcon);
            values.put(KEY_CONTAINER_EXT, containerExtension);
            values.put(KEY_USER_ID, userId);
            // Inserting Row
            id = db.insert(TABLE_FAVORITES, null, values);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteException sqe) {
            Log.w("msg", "exception");
        }

        return id;
    }


    //remove selected movies from favorite table

    public int removeFromFavourite(int channelnum) {
        // Ends up holding the number of rows deleted, not an id; it is 0 when nothing matched or
        // when an SQLiteException was swallowed.
        int removedId = 0;
        int userId = SharepreferenceDBHandler.getUserID(context);
        String channelNum_str = String.valueOf(channelnum);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Both values are ints joined into the clause, for example "streamid=42 AND userid=7",
            // so only the current user's row for that stream is removed.
            removedId = db.delete(TABLE_FAVORITES, KEY_STREAM_ID + "=" + channelNum_str + " AND " + KEY_USER_ID + "=" + userId, null);
            db.close();
        } catch (SQLiteException sqe) {

        }
        return removedId;
    }

    //check movies in favorite
    public Boolean checkFavorites(int channelnum) {
        ArrayList<MoviesDataModelClass> movieList = new ArrayList<MoviesDataModelClass>();
        // LIMIT 1 means at most one row is read, so the result is true exactly when the current
        // user has this stream id saved.
        String selectQuery = "SELECT  * FROM " + TABLE_FAVORITES + " WHERE " + KEY_STREAM_ID + "=" + channelnum + " AND " + KEY_USER_ID + "=" + SharepreferenceDBHandler.getUserID(context) + " LIMIT 1";
        try {
            // This assigns the shared db field instead of a local variable.
            db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    MoviesDataModelClass movieData = new MoviesDataModelClass();
                    movieData.setName(cursor.getString(1));
                    movieList.add(movieData);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException sqe) {
            // A database error is reported as "not a favorite".
            return false;
        }
        if (movieList != null && movieList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike dropFavTable this has no try/catch, so an SQLiteException propagates to the caller.
     */
    public void deleteAndRecreatefavoriteTables() {
        db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        onCreate(db);
        db.close();
    }

    // Getting All available  Movies
    public ArrayList<MoviesDataModelClass> getAllFavMoviedata() {
        int userId=SharepreferenceDBHandler.getUserID(context);
        ArrayList<MoviesDataModelClass> movieList = new ArrayList<MoviesDataModelClass>();

        String selectQuery ="";
        String sorting   =SharepreferenceDBHandler.getFavoriteSort(context);
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        // Sort preference "2" orders by name A to Z and "3" Z to A, both with binary collation, so
        // "Zed" sorts before "alpha". Both "1" and any unrecognised value list the highest id, the
        // most recently inserted, first.
        if (sorting.equalsIgnoreCase("1")) {
             selectQuery = "SELECT * FROM " + TABLE_FAVORITES + " WHERE "+KEY_USER_ID+"=" + userId+ " ORDER BY  " +KEY_ID+"  "+"DESC ";

        } else if (sorting.equalsIgnoreCase("2")) {
             selectQuery = "SELECT * FROM " + TABLE_FAVORITES + " WHERE "+KEY_USER_ID+"=" + userId +" ORDER BY  " +KEY_NAME_MOVIE+"  "+"ASC ";

        } else if (sorting.equalsIgnoreCase("3")) {
             selectQuery = "SELECT * FROM " + TABLE_FAVORITES + " WHERE "+KEY_USER_ID+"=" + userId +" ORDER BY  " +KEY_NAME_MOVIE+"  "+"DESC ";

        }else{
             selectQuery = "SELECT * FROM " + TABLE_FAVORITES + " WHERE "+KEY_USER_ID+"=" + userId+ " ORDER BY  " +KEY_ID+"  "+"DESC ";
        }
        try {

            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    MoviesDataModelClass movieData = new MoviesDataModelClass();
                    movieData.setName(cursor.getString(1));
                    movieData.setStreamType(cursor.getString(2));
                    // The stream id is stored as text and is parsed back to an int here.
                    movieData.setStreamId(Integer.parseInt(cursor.getString(3)));
                    movieData.setStreamIcon(cursor.getString(4));
                    movieData.setContainerExtension(cursor.getString(5));

                    movieList.add(movieData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException sqe) {
            // null signals a database error, which is different from an empty list meaning no
            // favorites.
            return null;
        }
        return movieList;
    }


}
