/*
 * Stores user-made playlists of movies and series in a local SQLite database with two tables:
 * PlayListCategory holds one row per playlist, and playlistdata holds one row per saved item, each
 * item row carrying copies of its playlist's name and ID. Each insert, query, rename and delete is
 * limited to the user ID returned by SharepreferenceDBHandler.getUserID, so several users can
 * share one database file. createPlaylist returns the generated playlist ID, and callers pass it
 * back as playListCatId to add, list, count, rename or delete items. The list queries take their
 * ORDER BY from a sort code read through SharepreferenceDBHandler and read cursor columns by
 * position, so the column order in the CREATE statements must match those indexes.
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
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper opens the file on the first getReadableDatabase or getWritableDatabase call and
 * runs onCreate or onUpgrade first when the file is new or older than DATABASE_VERSION.
 */
public class PlayListMoviesSeriesDataBase extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * and rebuilds both tables, so every saved playlist and item is lost.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Name of the file SQLiteOpenHelper creates in the app's database directory.
     */
    private static final String DATABASE_NAME = "playlistMoviesSeriesdb.db";

    private static final String TABLE_PLAYLIST_CATEGORY = "PlayListCategory";
    private static final String TABLE_PLAYLIST_DATA = "playlistdata";

    //playListCategory table colomns
    private static final String KEY_PLAYLIST_CAT_ID = "playlist_catid";
    /**
     * Used in both tables: playlistdata keeps its own copy of the name, which removeFromPlaylist
     * and checkInPlayListData match on and renamePlaylist rewrites.
     */
    private static final String KEY_PLAYLIST_NAME = "playlistname";
    /**
     * Present in both tables; every WHERE clause below compares it with the current value of
     * SharepreferenceDBHandler.getUserID.
     */
    private static final String KEY_USER_ID = "userID";

    //Movies playListData table colomns
    private static final String KEY_ID = "id";
    private static final String KEY_MOVIE_SERIES_NAME = "name";
    /**
     * Receives the movie or series ID passed in as an int; the list queries read it back with
     * getInt, and the remove and check methods match it as an unquoted number.
     */
    private static final String KEY_MOVIE_SERIES_ID = "movieseriesId";
    private static final String KEY_MOVIE_SERIES_IMAGE = "streamIcon";
    private static final String KEY_CONTAINER_EXT = "containerExtension";
    /**
     * Filled from each add method's streamType argument; getPlaylistMovieSeriesdataWithCatAndType
     * filters on it.
     */
    private static final String KEY_MOVIE_SERIES_TYPE = "streamType";

    //Series playListData table colomns
    private static final String KEY_SERIES_PLOT = "plot";
    /**
     * Series detail columns; addToMoviePlayList never sets them, so movie rows read them back as
     * null.
     */
    private static final String KEY_SERIES_CAST = "casts";
    private static final String KEY_SERIES_DIRECTOR = "director";
    private static final String KEY_SERIES_GENERE = "genre";
    private static final String KEY_SERIES_RELEASE_DATE = "releaseDate";
    private static final String KEY_SERIES_RATING = "rating";
    private static final String KEY_SERIES_BACKDROPE = "backdrop_path";
    private static final String KEY_SERIES_YOUTUBE_TRAILER = "youtube_trailer";

    /**
     * Assigned only by checkInPlayListCat and checkInPlayListData; the other methods open their
     * own local handle, and onCreate and onUpgrade use their parameter.
     */
    SQLiteDatabase db;
    /**
     * Kept so each method can pass it to SharepreferenceDBHandler to read the user ID and the sort
     * codes.
     */
    Context context;

    /**
     * Column order fixes the cursor indexes used in getAllPlaylistCategories and
     * checkInPlayListCat: 0 is the playlist ID and 1 the name. An INTEGER PRIMARY KEY column
     * aliases SQLite's rowid, so insert returns this ID.
     */
    private String CREATE_PLAYLIST_CATEGORY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_PLAYLIST_CATEGORY + "("
                    + KEY_PLAYLIST_CAT_ID + " INTEGER PRIMARY KEY,"
                    + KEY_PLAYLIST_NAME + " TEXT,"
                    + KEY_USER_ID + " TEXT" + " )";

     /**
      * Positions matter: the list queries read index 1 (name) through 15 (playlist_catid), so
      * inserting or reordering a column shifts every index. Here playlist_catid is TEXT, unlike
      * the INTEGER key in the category table, and is always compared with a bound string argument.
      */
     private String CREATE_PLAYLISTDATA_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_PLAYLIST_DATA + "("
                    + KEY_ID + " INTEGER PRIMARY KEY,"
                    + KEY_MOVIE_SERIES_NAME + " TEXT,"
                    + KEY_MOVIE_SERIES_ID + " TEXT,"
                    + KEY_MOVIE_SERIES_IMAGE + " TEXT,"
                    + KEY_CONTAINER_EXT + " TEXT,"
                    + KEY_MOVIE_SERIES_TYPE + "  TEXT ,"
                    + KEY_SERIES_PLOT + " TEXT,"
                    + KEY_SERIES_CAST + " TEXT,"
                    + KEY_SERIES_DIRECTOR + "  TEXT,"
                    + KEY_SERIES_GENERE + " TEXT,"
                    + KEY_SERIES_RELEASE_DATE + " TEXT ,"
                    + KEY_SERIES_RATING + " TEXT ,"
                    + KEY_SERIES_BACKDROPE + " TEXT ,"
                    + KEY_SERIES_YOUTUBE_TRAILER + " TEXT ,"
                    + KEY_PLAYLIST_NAME + " TEXT,"
                    + KEY_PLAYLIST_CAT_ID + " TEXT,"
                    + KEY_USER_ID + " TEXT" + " )";

    /**
     * Only stores the context; the file is not opened until a method asks for a readable or
     * writable handle.
     */
    public PlayListMoviesSeriesDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so when onUpgrade or DropALLPlaylistTAble calls
        // onCreate again, it creates only the tables that are missing.
        db.execSQL(CREATE_PLAYLIST_CATEGORY_TABLE);
        db.execSQL(CREATE_PLAYLISTDATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DATABASE_VERSION is 3, so every upgrade passes this test; both tables are dropped and
        // rebuilt empty, and no rows are carried over.
        if (newVersion > 1) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_DATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_CATEGORY);
            onCreate(db);
        }
    }

    /**
     * Empties the saved items of every user by dropping playlistdata and recreating it. The
     * category table stays because onCreate skips existing tables, so the playlists remain with no
     * items.
     */
    public void DropALLPlaylistTAble() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_DATA);
            onCreate(db);
            db.close();

        } catch (SQLiteException s) {
            Log.w("msg", "exception");
        }
    }

    /**
     * Inserts a playlist row for the current user and returns its generated ID, or -1 when the
     * insert fails or a SQLiteException is thrown. Name uniqueness is not checked here;
     * checkInPlayListCat answers that separately.
     */
    public Long createPlaylist(String playlistName) {
// -1 is also what SQLiteDatabase.insert returns on failure, so a failure before the insert and a
// failure during it give the same sentinel.
Long id=(long)-1;
        int userID = SharepreferenceDBHandler.getUserID(context);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(KEY_PLAYLIST_NAME, playlistName);
            values.put(KEY_USER_ID, userID);
            // insert row
            id = db.insert(TABLE_PLAYLIST_CATEGORY, null, values);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        } catch (SQLiteException s) {
            return id;
        }
        return id;
    }

    /**
     * Lists the current user's playlists as ID and name pairs in the order set by the playlist
     * sort code; returns null, not an empty list, when a SQLiteException occurs.
     */
    public ArrayList<MovieSeriesCategriesModelClass> getAllPlaylistCategories() {
        ArrayList<MovieSeriesCategriesModelClass> categories = new ArrayList<MovieSeriesCategriesModelClass>();
        String playListCatSort = SharepreferenceDBHandler.getPlayListCatSort(context);
        int userID = SharepreferenceDBHandler.getUserID(context);
        String selectQuery;

        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();

        // Sort code "2" orders names A to Z and "3" orders them Z to A; any other code lists the
        // newest playlist first by descending ID.
        if (playListCatSort.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY +
                    " WHERE " + KEY_USER_ID + "=" + userID +
                    " ORDER BY " + KEY_PLAYLIST_NAME + " ASC ";

        } else if (playListCatSort.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY +
                    " WHERE " + KEY_USER_ID + "=" + userID +
                    " ORDER BY " + KEY_PLAYLIST_NAME + " DESC ";
        } else {
            selectQuery = "SELECT * FROM " + TABLE_PLAYLIST_CATEGORY +
                    " WHERE " + KEY_USER_ID + "=" + userID +
                    " ORDER BY " + KEY_PLAYLIST_CAT_ID + " DESC ";
        }

        try {
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    MovieSeriesCategriesModelClass catList = new MovieSeriesCategriesModelClass();

                    // Indexes follow CREATE_PLAYLIST_CATEGORY_TABLE: column 0 is playlist_catid,
                    // read as text, and column 1 is playlistname.
                    catList.setCategoryId(c.getString(0));
                    catList.setCategoryName(c.getString(1));

                    categories.add(catList);

                } while (c.moveToNext());
            }
            c.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        } catch (SQLiteDatabaseLockedException d) {
            return null;
        } catch (SQLiteException s) {
            return null;
        }
        return categories;
    }

    /**
     * Saves one movie into a playlist for the current user and returns the new row's id, or -1 on
     * failure. The row stores both the playlist name and its ID, so later lookups can match on
     * either.
     */
    public Long addToMoviePlayList(String movieName, String streamType, int movieID, String movieImage, String containerExt, String playListName, String playListCatId) {
        Long id=(long)-1;
        int userID = SharepreferenceDBHandler.getUserID(context);

        try {

            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put(KEY_MOVIE_SERIES_NAME, movieName);
            values.put(KEY_MOVIE_SERIES_TYPE, streamType);
            // The int ID is stored in the movieseriesId column and read back with getInt in the
            // list queries.
            values.put(KEY_MOVIE_SERIES_ID, movieID);
            values.put(KEY_MOVIE_SERIES_IMAGE, movieImage);
            values.put(KEY_CONTAINER_EXT, containerExt);
            values.put(KEY_PLAYLIST_NAME, playListName);
            values.put(KEY_PLAYLIST_CAT_ID, playListCatId);
            values.put(KEY_USER_ID, userID);

            // insert row
            id = db.insert(TABLE_PLAYLIST_DATA, null, values);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        } catch (SQLiteDatabaseLockedException d) {
            Log.w("msg", "exception");
        } catch (SQLiteException s) {
            Log.w("msg", "exception");
        }
        return id;
    }

    /**
     * Works like addToMoviePlayList but also fills the series detail columns; its parameters come
     * in a different order, with the playlist name and ID first and streamType last.
     */
    public Long addToSeriesPlayList(String playListName, String playListCatId, int seriesId, String seriesName, String seriesImage, String plot, String cast, String director, String genre, String releaseDate, String rating, String backdropPath, String youtubeTrailer, String streamType) {
        Long id=(long)-1;
        int userID = SharepreferenceDBHandler.getUserID(context);

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();

            values.put(KEY_PLAYLIST_CAT_ID, playListCatId);
            values.put(KEY_PLAYLIST_NAME, playListName);
            values.put(KEY_MOVIE_SERIES_ID, seriesId);
            values.put(KEY_MOVIE_SERIES_NAME, seriesName);
            values.put(KEY_MOVIE_SERIES_IMAGE, seriesImage);
            values.put(KEY_MOVIE_SERIES_TYPE, streamType);
            values.put(KEY_SERIES_PLOT, plot);
            values.put(KEY_SERIES_CAST, cast);
            values.put(KEY_SERIES_DIRECTOR, director);
            values.put(KEY_SERIES_GENERE, genre);
            values.put(KEY_SERIES_RELEASE_DATE, releaseDate);
            values.put(KEY_SERIES_RATING, rating);
            values.put(KEY_SERIES_BACKDROPE, backdropPath);
            values.put(KEY_SERIES_YOUTUBE_TRAILER, youtubeTrailer);
            values.put(KEY_USER_ID, userID);

            // insert row
            id = db.insert(TABLE_PLAYLIST_DATA, null, values);

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        } catch (SQLiteException s) {
            Log.w("msg", "exception");
        }
        return id;
    }

    /**
     * Deletes a title from one playlist, matching its movie/series ID, the playlist name and the
     * user, and returns the number of rows removed; 0 means nothing matched or a SQLiteException
     * occurred. Because it matches on the name, not the playlist ID, it depends on renamePlaylist
     * keeping the name copies in playlistdata current.
     */
    public int removeFromPlaylist(int movieSeriesID, String playlistName) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        String MOVIE_SERIESID = String.valueOf(movieSeriesID);
        int id = 0;
        SQLiteDatabase db;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // The playlist name is bound as an argument while the numeric IDs are joined into the
            // text; if the same title was saved twice in that playlist, both rows are deleted.
            id = db.delete(TABLE_PLAYLIST_DATA,
                    KEY_MOVIE_SERIES_ID + "=" + MOVIE_SERIESID
                            + " AND " + KEY_PLAYLIST_NAME + "=?" +
                            " AND " + KEY_USER_ID + "=" + userID, new String[]{String.valueOf(playlistName)});
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteException s) {
            return id;
        }
        return id;

    }

    /**
     * Checks whether a playlist name is already used by this user.
     */
    public boolean checkInPlayListCat(String playlistName) {
        ArrayList<MovieCategriesModelClass> movieCategriesArrayList = new ArrayList<MovieCategriesModelClass>();
        int userID = SharepreferenceDBHandler.getUserID(context);
        // Starts true, so a SQLiteException reports the name as already taken.
        Boolean isPlaylistName = true;
        // LIMIT 1 caps the cursor at one row, so the list ends with size 0 or 1; under SQLite's
        // default BINARY collation the name must match exactly, case included.
        String selectQuery = "SELECT  *FROM " + TABLE_PLAYLIST_CATEGORY +
                " WHERE " + KEY_USER_ID + "=" + userID +
                " AND " +
                " " + KEY_PLAYLIST_NAME + "=?" + " LIMIT 1";

        try {
            db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistName)});

            if (c.moveToFirst()) {
                do {
                    MovieCategriesModelClass catList = new MovieCategriesModelClass();

                    catList.setCategoryName(c.getString(1));
                    movieCategriesArrayList.add(catList);

                } while (c.moveToNext());
            }
            c.close();
            db.close(); // Closing database connection

            // An empty result means the name is free, so the method returns false; a matching row
            // leaves the default true.
            if (movieCategriesArrayList != null && movieCategriesArrayList.size()==0) {
                isPlaylistName = false;
            }


        } catch (SQLiteException s) {
            return isPlaylistName;
        }
        return isPlaylistName;
    }

    /**
     * Tells whether a title is already in the named playlist for the current user. It returns true
     * on a match and also when a SQLiteException occurs, and false only when the query ran and
     * found nothing.
     */
    public boolean checkInPlayListData(String playlistName, int movieOrSeriesId) {
        ArrayList<MoviesDataModelClass> moviesDataModelClassList = new ArrayList<MoviesDataModelClass>();
        int userID = SharepreferenceDBHandler.getUserID(context);
        Boolean isPlaylistData = true;
        String selectQuery = "SELECT  * FROM " + TABLE_PLAYLIST_DATA +
                " WHERE " + KEY_USER_ID + "=" + userID +
                " AND " +
                " " + KEY_PLAYLIST_NAME + "=?" +
                " AND " +
                " " + KEY_MOVIE_SERIES_ID + "=" + movieOrSeriesId + " LIMIT 1";

        try {
            db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistName)});

            if (c.moveToFirst()) {
                do {
                    MoviesDataModelClass moviesDataModelClass = new MoviesDataModelClass();
                    // Only the list size is used afterwards, so the value read here does not
                    // change the result.
                    moviesDataModelClass.setPlaylist_name(c.getString(6));
                    moviesDataModelClassList.add(moviesDataModelClass);
                } while (c.moveToNext());
            }

            c.close();

            if (moviesDataModelClassList != null && moviesDataModelClassList.size() == 0) {
                isPlaylistData = false;
            }

        } catch (SQLiteException s) {
            return isPlaylistData;
        }
        return isPlaylistData;
    }

    /**
     * Lists every item in one playlist, chosen by playlist ID, in the order set by the
     * sub-category sort code: "2" sorts names ascending, "3" descending, and "1" or any other code
     * puts the newest row id first. Returns null when a SQLiteException is thrown.
     */
    public ArrayList<MovieSeriesDataModelClass> getPlaylistMovieSeriesdata(String playListCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        ArrayList<MovieSeriesDataModelClass> movieSeriesDataModelClasses = new ArrayList<MovieSeriesDataModelClass>();
        String playListSubCatSort = SharepreferenceDBHandler.getPlayListSubCatSort(context);
        String selectQuery;
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();

        if (playListSubCatSort.equalsIgnoreCase("1"))
            selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                    " WHERE "
                    + " " + KEY_USER_ID + "=" + userID
                    + " AND "
                    + " " + KEY_PLAYLIST_CAT_ID + "=?"
                    + " ORDER BY "
                    + " " + KEY_ID + " DESC ";
        else if (playListSubCatSort.equalsIgnoreCase("2"))
            selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                    " WHERE " + KEY_USER_ID + "=" + userID
                    + " AND "
                    + " " + KEY_PLAYLIST_CAT_ID + "=?"
                    + " ORDER BY "
                    + " " + KEY_MOVIE_SERIES_NAME + " ASC ";

        else if (playListSubCatSort.equalsIgnoreCase("3"))
            selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                    " WHERE "
                    + " " + KEY_USER_ID + "=" + userID
                    + " AND "
                    + " " + KEY_PLAYLIST_CAT_ID + "=?"
                    + " ORDER BY "
                    + " " + KEY_MOVIE_SERIES_NAME + " DESC ";
        else
            selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                    " WHERE " + KEY_USER_ID + "=" + userID
                    + " AND "
                    + " " + KEY_PLAYLIST_CAT_ID + "=?"
                    + " ORDER BY "
                    + " " + KEY_ID + " DESC ";

        try {
            // Only the playlist ID is bound; the user ID is already part of the query text.
            Cursor c = db.rawQuery(selectQuery, new String[]{playListCatId});

            if (c.moveToFirst()) {
                do {
                    MovieSeriesDataModelClass movieSeriesDataModelClass = new MovieSeriesDataModelClass();

                    // Indexes follow CREATE_PLAYLISTDATA_TABLE: 1 name, 2 movie/series ID, 3
                    // image, 4 container extension, 5 stream type, 6 to 13 series details, 14
                    // playlist name and 15 playlist ID. Index 0 (row id) and 16 (user ID) are not
                    // read.
                    movieSeriesDataModelClass.setName(c.getString(1));
                    movieSeriesDataModelClass.setMovie_series_id(c.getInt(2));
                    movieSeriesDataModelClass.setMovie_series_image(c.getString(3));
                    movieSeriesDataModelClass.setContainerExtension(c.getString(4));
                    movieSeriesDataModelClass.setStreamType(c.getString(5));
                    movieSeriesDataModelClass.setPlot(c.getString(6));
                    movieSeriesDataModelClass.setCast(c.getString(7));
                    movieSeriesDataModelClass.setDirector(c.getString(8));
                    movieSeriesDataModelClass.setGenre(c.getString(9));
                    movieSeriesDataModelClass.setReleaseDate(c.getString(10));
                    movieSeriesDataModelClass.setRating(c.getString(11));
                    movieSeriesDataModelClass.setBackdropPath(c.getString(12));
                    movieSeriesDataModelClass.setYoutubeTrailer(c.getString(13));
                    movieSeriesDataModelClass.setPlaylist_name(c.getString(14));
                    movieSeriesDataModelClass.setPlaylist_cat_id((c.getString(15)));
                    movieSeriesDataModelClasses.add(movieSeriesDataModelClass);


                } while (c.moveToNext());
            }

            c.close();

            db.setTransactionSuccessful();
            db.endTransaction();

        } catch (SQLiteException s) {
            return null;
        }
        return movieSeriesDataModelClasses;
    }

    /**
     * Counts the current user's items in one playlist; returns 0 when the playlist is empty or a
     * SQLiteException occurs.
     */
    public int getPlaylistCount(String playListCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        int count=0;
        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_PLAYLIST_DATA
                + " WHERE "
                + " " + KEY_USER_ID + "=" + userID
                + " " + "AND"
                + " " + KEY_PLAYLIST_CAT_ID + "=?";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, new String[]{playListCatId});
            // COUNT(*) always returns exactly one row, so moveToFirst needs no check.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();

        } catch (SQLiteException s) {
            return count;
        }
        return count;
    }

    /**
     * Renames a playlist in the category table and, only if a row there changed, rewrites the name
     * copies on its playlistdata rows. Returns the number of category rows updated, at most 1
     * since playlist_catid is the primary key, or 0 if the ID does not belong to this user or an
     * exception is thrown.
     */
    public int renamePlaylist(String newName, String playlistCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();
        int response = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_PLAYLIST_NAME, newName);
            response = db.update(TABLE_PLAYLIST_CATEGORY, values, KEY_USER_ID + "=" + userID
                    + " " + "AND"
                    + " " + KEY_PLAYLIST_CAT_ID + "=?", new String[]{playlistCatId});
            if (response > 0) {
                // The count of updated item rows is discarded; the caller sees only the category
                // result.
                renamePlayListname(newName, playlistCatId);
            } else {
                return 0;
            }
        } catch (Exception ex) {
            return 0;
        }
        return response;
    }

    /**
     * Updates the playlistname copy on every item row of the playlist, so name-based lookups such
     * as removeFromPlaylist and checkInPlayListData still match after a rename. Returns the number
     * of rows changed, or 0 on any exception.
     */
    private int renamePlayListname(String newName, String playlistCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();
        int response;
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_PLAYLIST_NAME, newName);
            response = db.update(TABLE_PLAYLIST_DATA, values, KEY_USER_ID + "=" + userID
                    + " " + "AND"
                    + " " + KEY_PLAYLIST_CAT_ID + "=?", new String[]{playlistCatId});
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (Exception ex) {
            return 0;
        }
        return response;
    }

    /**
     * Deletes a playlist and then its items. Returns the number of category rows deleted, at most
     * 1, and skips the item delete when no category row matched.
     */
    public int deletePlaylist(String playListCatId) {
        SQLiteDatabase db = this.getWritableDatabase();
        int userID = SharepreferenceDBHandler.getUserID(context);

         int response=0;
        try {
            response = db.delete(TABLE_PLAYLIST_CATEGORY, KEY_USER_ID + "=" + userID
                    + " " + "AND"
                    + " " + KEY_PLAYLIST_CAT_ID + "=?", new String[]{playListCatId});

            if (response > 0) {
                deletePlayListname(playListCatId);
                db.close();
            } else {
                return 0;
            }
        } catch (Exception ex) {
            return 0;
        }
        return response;
    }

    /**
     * Removes every item row with this playlist ID for the current user; exceptions are swallowed,
     * so the caller gets no sign of failure.
     */
    private void deletePlayListname(String playListCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userID
                    + " " + "AND"
                    + " " + KEY_PLAYLIST_CAT_ID + "=?", new String[]{playListCatId});
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Empties a playlist but keeps its category row; returns the number of item rows removed, or 0
     * on an exception.
     */
    public int deleteAllPlayListData(String playlistCatId) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();
        int response;
        try {
            response = db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userID
                    + " " + "AND"
                    + " " + KEY_PLAYLIST_CAT_ID + "=?", new String[]{playlistCatId});

        } catch (Exception ex) {
            return 0;
        }
        return response;
    }

    /**
     * Removes a title from all of the current user's playlists at once, matching on the
     * movie/series ID alone, and returns the number of rows removed.
     */
    public int deleteOneByOnePlayListData(int moviesSeriesId) {
        int userId = SharepreferenceDBHandler.getUserID(context);
        SQLiteDatabase db = this.getWritableDatabase();
        int response;
        try {
            response = db.delete(TABLE_PLAYLIST_DATA, KEY_USER_ID + "=" + userId
                    + " " + "AND"
                    + " " + KEY_MOVIE_SERIES_ID + "=" + moviesSeriesId, null);
            db.close();
        } catch (Exception ex) {
            return 0;
        }
        return response;
    }

    /**
     * Uses the same sort codes and row mapping as getPlaylistMovieSeriesdata but keeps only rows
     * whose streamType equals type; returns null when a SQLiteException is thrown.
     */
    public ArrayList<MovieSeriesDataModelClass> getPlaylistMovieSeriesdataWithCatAndType(String playListCatId,String type) {
        int userID = SharepreferenceDBHandler.getUserID(context);
        ArrayList<MovieSeriesDataModelClass> movieSeriesDataModelClasses = new ArrayList<MovieSeriesDataModelClass>();
        String playListSubCatSort = SharepreferenceDBHandler.getPlayListSubCatSort(context);
        String selectQuery;
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();

        // The order must match the placeholders in every query below: playlist ID first, then
        // type.
        String[] selectionArgs = new String[]{playListCatId, type};

             if (playListSubCatSort.equalsIgnoreCase("1"))
                selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                        " WHERE "
                        + " " + KEY_USER_ID + "=" + userID
                        + " AND "
                        + " " + KEY_PLAYLIST_CAT_ID + "=?"
                        +"  AND " +" " + KEY_MOVIE_SERIES_TYPE +   "=?"
                        + " ORDER BY "
                        + " " + KEY_ID + " DESC ";
            else if (playListSubCatSort.equalsIgnoreCase("2"))
                 selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                        " WHERE " + KEY_USER_ID + "=" + userID
                        + " AND "
                        + " " + KEY_PLAYLIST_CAT_ID + "=?"
                        + " AND " + " " + KEY_MOVIE_SERIES_TYPE + "=?"
                        + " ORDER BY "
                        + " " + KEY_MOVIE_SERIES_NAME + " ASC ";

            else if (playListSubCatSort.equalsIgnoreCase("3"))
                selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                        " WHERE "
                        + " " + KEY_USER_ID + "=" + userID
                        + " AND "
                        + " " + KEY_PLAYLIST_CAT_ID + "=?"
                        + " AND " + " " + KEY_MOVIE_SERIES_TYPE + "=?"
                        + " ORDER BY "
                        + " " + KEY_MOVIE_SERIES_NAME + " DESC ";
            else {
                // The default sort code ("0") and any other one: this playlist's items of the given
                // type, newest first.
                selectQuery = "SELECT " + " * " + " FROM " + TABLE_PLAYLIST_DATA +
                        " WHERE " + KEY_USER_ID + "=" + userID
                        + " AND "
                        + " " + KEY_PLAYLIST_CAT_ID + "=?"
                        + " AND "
                        + " " + KEY_MOVIE_SERIES_TYPE + "=?"
                        + " ORDER BY "
                        + " " + KEY_ID + " DESC ";
            }

        try {
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (cursor.moveToFirst()) {
                do {
                    MovieSeriesDataModelClass movieSeriesDataModelClass = new MovieSeriesDataModelClass();

                    // Uses the same column positions as getPlaylistMovieSeriesdata, so a column
                    // change in CREATE_PLAYLISTDATA_TABLE must be made in both places.
                    movieSeriesDataModelClass.setName(cursor.getString(1));
                    movieSeriesDataModelClass.setMovie_series_id(cursor.getInt(2));
                    movieSeriesDataModelClass.setMovie_series_image(cursor.getString(3));
                    movieSeriesDataModelClass.setContainerExtension(cursor.getString(4));
                    movieSeriesDataModelClass.setStreamType(cursor.getString(5));
                    movieSeriesDataModelClass.setPlot(cursor.getString(6));
                    movieSeriesDataModelClass.setCast(cursor.getString(7));
                    movieSeriesDataModelClass.setDirector(cursor.getString(8));
                    movieSeriesDataModelClass.setGenre(cursor.getString(9));
                    movieSeriesDataModelClass.setReleaseDate(cursor.getString(10));
                    movieSeriesDataModelClass.setRating(cursor.getString(11));
                    movieSeriesDataModelClass.setBackdropPath(cursor.getString(12));
                    movieSeriesDataModelClass.setYoutubeTrailer(cursor.getString(13));
                    movieSeriesDataModelClass.setPlaylist_name(cursor.getString(14));
                    movieSeriesDataModelClass.setPlaylist_cat_id((cursor.getString(15)));

                    movieSeriesDataModelClasses.add(movieSeriesDataModelClass);

                } while (cursor.moveToNext());
            }

            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (SQLiteException s) {
            return null;
        }
        return movieSeriesDataModelClasses;
    }


}
