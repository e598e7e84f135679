/*
 * Keeps a local SQLite cache of movie and series detail records: backdrop path, plot, cast,
 * rating, trailer and so on. AddAllBackdropPlayList writes a whole list of
 * MovieSeriesDataModelClass items in one transaction. getBackdropMovieSeriesdata reads every row
 * back into new model objects. DropBackDropTAble empties the cache by dropping and recreating the
 * table. Reads pick columns by position, so they depend on the column order in
 * CREATE_BACKDROP_TABLE.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;

import java.util.ArrayList;

public class BackdropMoviesSeriesDataBase extends SQLiteOpenHelper {

    Context context;
    SQLiteDatabase db;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * here discards every cached row.
     */
    private final static int DATABASE_VERSION = 3;
    private final static String DATABASE_NAME = "BackdropMoviesSeriesdb.db";

    private final static String TABLE_BACKDROP = "BackdropTable";
    private final static String KEY_ID = "id";
    private final static String KEY_MOVIE_SERIES_ID = "movieseriesId";
    private final static String KEY_MOVIE_SERIES_NAME = "name";
    private final static String KEY_MOVIE_SERIES_IMAGE = "streamIcon";
    private static final String KEY_USER_ID = "userID";
    private static final String KEY_PLAYLIST_CAT_ID= "playlist_catid";
    private static final String KEY_PLAYLIST_NAME= "playlistname";
    private final static String KEY_MOVIE_SERIES_TYPE = "streamType";
    private final static String KEY_SERIES_PLOT = "plot";
    private final static String KEY_SERIES_CAST = "casts";
    private final static String KEY_SERIES_DIRECTOR = "director";
    private final static String KEY_SERIES_GENERE = "genre";
    private final static String KEY_SERIES_RELEASE_DATE = "releaseDate";
    private final static String KEY_SERIES_RATING = "rating";
    private final static String KEY_SERIES_BACKDROPE = "backdrop_path";
    private static final String KEY_CONTAINER_EXT = "containerExtension";
    private final static String KEY_SERIES_YOUTUBE_TRAILER = "youtube_trailer";


    /**
     * Column order sets the cursor indices used by getBackdropMovieSeriesdata: id 0, name 1,
     * movieseriesId 2, streamIcon 3, containerExtension 4, streamType 5, plot 6 through
     * youtube_trailer 13; reordering columns here means changing those indices too.
     */
    private String CREATE_BACKDROP_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_BACKDROP + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_MOVIE_SERIES_NAME + " TEXT,"
            + KEY_MOVIE_SERIES_ID + " TEXT,"
            + KEY_MOVIE_SERIES_IMAGE + " TEXT," + KEY_CONTAINER_EXT + " TEXT,"+ KEY_MOVIE_SERIES_TYPE + "  TEXT ,"
            + KEY_SERIES_PLOT + " TEXT,"+ KEY_SERIES_CAST + " TEXT," + KEY_SERIES_DIRECTOR + "  TEXT,"
            + KEY_SERIES_GENERE + " TEXT," + KEY_SERIES_RELEASE_DATE + " TEXT ,"+ KEY_SERIES_RATING + " TEXT ,"
            + KEY_SERIES_BACKDROPE+ " TEXT ," + KEY_SERIES_YOUTUBE_TRAILER  + " TEXT )";
    public BackdropMoviesSeriesDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_BACKDROP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DATABASE_VERSION is 3, so this test holds on every upgrade, and any upgrade drops the
        // table with its rows and recreates it empty.
        if (newVersion > 1) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BACKDROP);
            onCreate(db);
        }
    }


    /**
     * Clears the cache by dropping the table rather than deleting rows; an SQLiteException is only
     * logged, so the caller is not told of a failure.
     */
    public void DropBackDropTAble() {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BACKDROP);
            // The table is recreated at once so that later inserts and reads find it.
            onCreate(db);
            db.close();
        } catch (SQLiteException sqe) {
            Log.w("msg", "exception");
        }
    }


    public ArrayList<MovieSeriesDataModelClass> getBackdropMovieSeriesdata() {
        ArrayList<MovieSeriesDataModelClass> movieList = new ArrayList<MovieSeriesDataModelClass>();
        // There is no WHERE or ORDER BY, so every row comes back in SQLite's default order.
        String selectQuery = "SELECT * FROM " + TABLE_BACKDROP + " ";
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    MovieSeriesDataModelClass movieSeriesData = new MovieSeriesDataModelClass();
                    movieSeriesData.setName(cursor.getString(1));
                    // movieseriesId is stored as TEXT, and getInt converts numeric text such as
                    // "42" back to 42.
                    movieSeriesData.setMovie_series_id(cursor.getInt(2));
                    movieSeriesData.setMovie_series_image(cursor.getString(3));
                    movieSeriesData.setContainerExtension(cursor.getString(4));
                    movieSeriesData.setStreamType(cursor.getString(5));
                    movieSeriesData.setPlot(cursor.getString(6));
                    movieSeriesData.setCast(cursor.getString(7));
                    movieSeriesData.setDirector(cursor.getString(8));
                    movieSeriesData.setGenre(cursor.getString(9));
                    movieSeriesData.setReleaseDate(cursor.getString(10));
                    movieSeriesData.setRating(cursor.getString(11));
                    movieSeriesData.setBackdropPath(cursor.getString(12));
                    movieSeriesData.setYoutubeTrailer( cursor.getString(13));

                    movieList.add(movieSeriesData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException sqe) {
            return null;
        }
        return movieList;
    }


    /**
     * Appends one row per list element and never removes earlier rows, so clearing the cache is
     * left to DropBackDropTAble; an empty list commits an empty transaction.
     */
    public void AddAllBackdropPlayList(ArrayList<MovieSeriesDataModelClass> arrayList) {

        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        // A single transaction commits the whole list together instead of committing once per
        // insert.
        db.beginTransaction();
        try {

            for (int i = 0; i < arrayList.size(); i++) {

                ContentValues values = new ContentValues();
                // An int put into this TEXT column is stored as text, for example 42 becomes "42".
                values.put(KEY_MOVIE_SERIES_ID, arrayList.get(i).getMovie_series_id());
                values.put(KEY_MOVIE_SERIES_NAME, arrayList.get(i).getName());
                values.put(KEY_MOVIE_SERIES_IMAGE, arrayList.get(i).getMovie_series_image());
                values.put(KEY_MOVIE_SERIES_TYPE, arrayList.get(i).getStreamType());
                values.put(KEY_SERIES_PLOT, arrayList.get(i).getPlot());
                values.put(KEY_SERIES_CAST, arrayList.get(i).getCast());
                values.put(KEY_SERIES_DIRECTOR, arrayList.get(i).getDirector());
                values.put(KEY_SERIES_GENERE, arrayList.get(i).getGenre());
                values.put(KEY_SERIES_RELEASE_DATE, arrayList.get(i).getReleaseDate());
                values.put(KEY_SERIES_RATING, arrayList.get(i).getRating());
                values.put(KEY_SERIES_BACKDROPE, arrayList.get(i).getBackdropPath());
                values.put(KEY_CONTAINER_EXT, arrayList.get(i).getContainerExtension());
                values.put(KEY_SERIES_YOUTUBE_TRAILER, arrayList.get(i).getYoutubeTrailer());
                // Inserting Row
                id = db.insert(TABLE_BACKDROP, null, values);

            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (SQLiteException sqe) {
            Log.w("msg", "exception");
        }
    }

}
