/*
 * Stores IPTV series catalogue data in a local SQLite database and reads it back as model objects.
 * The Android helper builds the series_category and series_streams tables on first open, and the
 * drop methods rebuild them empty before fresh data is loaded. addSeriesCategories and
 * addAllSeriesData write whole lists in one transaction each. The query methods rebuild
 * SeriesCategoriesModelClass and SeriesDataModelClass lists, filtered by category and sorted by a
 * code read from shared preferences. A favourites insert records a series id against the current
 * user id from the same preferences store.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper subclass, the framework calls onCreate the first time the file is opened
 * and onUpgrade when the stored schema version is lower than DATABASE_VERSION.
 */
public class SeriesDataBase extends SQLiteOpenHelper{

    /**
     * Raising this number makes the framework call onUpgrade on existing installs, but onUpgrade
     * rebuilds tables only when the old version is below 2.
     */
    private static final int DATABASE_VERSION = 4;

    //   db name
    private static final String DATABASE_NAME = "seriesdatabase.db";


    // tables name
    private static final String TABLE_SERIES_CATEGORY = "series_category";
    private static final String TABLE_SERIES_STREAMS = "series_streams";
    private static final String TABLE_SERIS_PLAYLIST_DATA = "Seriesplaylistdata";
    private static final String TABLE_SERIES_PLAYLIST_CATEGORY = "SeriesPlayListCategory";
    /**
     * Rows here carry a series_id and a userid column, written by addToSeriesFavourite; onCreate
     * builds only the category and streams tables.
     */
    private static final String TABLE_SERIES_FAVORITE = "seriesfavoritetable";


    //   key id for table
    private static final String KEY_ID = "id";
    //   series category and series table fields

    private static final String KEY_SERIES_CATEGORY_ID = "category_id";
    /**
     * Declared TEXT like every other column, but the readers pull it with cursor.getInt, so SQLite
     * converts the text: "12" comes back as 12 and non-numeric text as 0.
     */
    private static final String KEY_NUM_SERIES = "num";
    private static final String KEY_SERIES_CAST = "casts";
    private static final String KEY_SERIES_COVER = "cover";
    private static final String KEY_SERIES_PLOT = "plot";
    private static final String KEY_SERIES_DIRECTOR = "director";
    private static final String KEY_SERIES_GENERE = "genre";
    private static final String KEY_SERIES_ID = "series_id";
    private static final String KEY_SERIES_BACKDROPE = "backdrop_path";
    private static final String KEY_SERIES_YOUTUBE_TRAILER = "youtube_trailer";
    private static final String KEY_SERIES_RELEASE_DATE = "releaseDate";
    private static final String KEY_SERIES_NAME = "name";
    /**
     * The ORDER BY clauses below spell out last_modified and name as literal text, so renaming
     * these constants alone would not change the sort columns.
     */
    private static final String KEY_SERIES_LAST_MODIFIED = "last_modified";
    private static final String KEY_SERIES_RATING = "rating";

    //   playlist and favourite fields
    private static final String KEY_PLAYLIST_CAT_ID = "playlist_catid";
    /**
     * Filled from SharepreferenceDBHandler.getUserID, so each favourite row belongs to whichever
     * user is stored in preferences at insert time.
     */
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_PLAYLIST_NAME = "playlistname";

    SQLiteDatabase db;

    /**
     * The table has no primary key or unique constraint, so inserting the same category list twice
     * without dropping the table first leaves every category in it twice.
     */
    private String CREATE_SERIES_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SERIES_CATEGORY + "(" + KEY_SERIES_CATEGORY_ID + " TEXT,"
            + KEY_SERIES_NAME + " TEXT" + ")";

    /**
     * Every column is TEXT and there is no key, so duplicate series rows are kept; category_id is
     * the only column the queries filter on.
     */
    private String CREATE_SERIES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SERIES_STREAMS + "(" + KEY_NUM_SERIES + " TEXT,"
            + KEY_SERIES_NAME + " TEXT," + KEY_SERIES_ID + " TEXT,"
            + KEY_SERIES_COVER + " TEXT," + KEY_SERIES_PLOT + " TEXT,"
            + KEY_SERIES_CAST + " TEXT,"+KEY_SERIES_DIRECTOR+"  TEXT,"+KEY_SERIES_GENERE +" TEXT,"
            +KEY_SERIES_RELEASE_DATE +" TEXT,"+KEY_SERIES_LAST_MODIFIED+" TEXT,"+KEY_SERIES_RATING+" TEXT,"
            +KEY_SERIES_BACKDROPE+" TEXT,"+KEY_SERIES_YOUTUBE_TRAILER+" TEXT,"
            +KEY_SERIES_CATEGORY_ID +" TEXT "+")";

    /**
     * Kept so the query methods can read the current sort code and user id from
     * SharepreferenceDBHandler on each call.
     */
    Context context;

    public SeriesDataBase(Context context)
    {
        // Passing null as the cursor factory uses the default cursor; the file name and version
        // passed here are what the framework compares against the stored schema version.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // Both statements use IF NOT EXISTS, so the drop methods can drop one table and call
        // onCreate without failing on the table that still exists.
        db.execSQL(CREATE_SERIES_CATEGORY_TABLE);
        db.execSQL(CREATE_SERIES_TABLE);

    }



    /**
     * i is the version stored on the device and i1 the new version, which is DATABASE_VERSION.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {

        // Upgrading from version 1 to 4 drops and rebuilds both tables, while upgrading from 3 to
        // 4 skips this block and keeps every stored row.
        if(i<2)
        {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_CATEGORY);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_STREAMS);
            // Recreates the dropped tables with the current schema so later inserts and queries
            // find them.
            onCreate(sqLiteDatabase);
        }
    }




    //    drops both series tables and recreates them empty
    public void dropALLSeriesDataTable()
    {
        // A SQLiteException is only logged, so callers get no signal that the tables were not
        // rebuilt.
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_CATEGORY);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_STREAMS);
            // onCreate brings both tables back empty with the current columns, ready for
            // addSeriesCategories and addAllSeriesData.
            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    //    drops the series category table and recreates it empty
    public void dropSeriesCatTable()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Only the category table is dropped; onCreate then creates it again, and the IF NOT
            // EXISTS guard leaves series_streams and its rows in place.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_CATEGORY);

            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }



    //    drops the series streams table and recreates it empty
    public void dropSeriesDataTable()
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // Only the streams table is dropped; the category table survives because onCreate
            // skips tables that already exist.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERIES_STREAMS);

            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }




    /**
     * Writes every category in the list inside one transaction, so either the whole batch is
     * committed at setTransactionSuccessful or none of it is.
     */
    public void addSeriesCategories(ArrayList<SeriesCategoriesModelClass> categoriesModelClass) {
        // Holds the row id of the latest insert, but the method returns nothing, so callers cannot
        // see it.
        Long inserted = -1L;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // One transaction for the whole loop means a single commit instead of one per row.
            db.beginTransaction();

            ContentValues values;
            // A single ContentValues is reused for every row; this works because both columns are
            // put again on each pass, overwriting the previous row's values.
            values = new ContentValues();

            int limit = categoriesModelClass.size();
            // An empty list skips the loop, but the transaction is still marked successful and
            // committed with no rows written.
            if (limit != 0)
            {
                for (int i = 0; i < limit; i++) {
                    values.put(KEY_SERIES_CATEGORY_ID, categoriesModelClass.get(i).getCategoryId());
                    values.put(KEY_SERIES_NAME, categoriesModelClass.get(i).getCategoryName());

                    // SQLiteDatabase.insert returns -1 for a row it fails to write rather than
                    // throwing, so the loop carries on with the next category.
                    inserted = db.insert(TABLE_SERIES_CATEGORY, null, values);
                }
            }
            // Must run before endTransaction; without it endTransaction rolls back every insert
            // made in the loop.
            db.setTransactionSuccessful();

            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            Log.e("msg", "exception" + e);
        } catch (Exception e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }


    /**
     * Inserts the whole series list into series_streams in one transaction and returns the row id
     * of the last insert, or -1L when the list is empty.
     */
    public Long addAllSeriesData(ArrayList<SeriesDataModelClass> seriesModelClasses) {
        // The database is opened and the transaction begun outside the try, so a failure to open
        // reaches the caller as an exception.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        Long inserted = -1L;
        try {

            ContentValues values;
            // Reused for every series; each column below is put on every pass, so nothing from the
            // previous series stays behind.
            values = new ContentValues();
            int limit = seriesModelClasses.size();
            if (limit != 0) {
                for (int i = 0; i < limit; i++) {

                    // num and series id go in as returned by the model, while the text fields that
                    // follow replace null with an empty string.
                    values.put(KEY_NUM_SERIES, seriesModelClasses.get(i).getNum());
                    values.put(KEY_SERIES_ID, seriesModelClasses.get(i).getSeriesId());
                    // Storing "" instead of null means the readers get empty strings back for
                    // missing names, covers and other text fields.
                    if(seriesModelClasses.get(i).getName()!=null)
                    {
                        values.put(KEY_SERIES_NAME, seriesModelClasses.get(i).getName());

                    }
                    else
                    {
                        values.put(KEY_SERIES_NAME, "");
                    }

                    if(seriesModelClasses.get(i).getCover()!=null) {
                        values.put(KEY_SERIES_COVER, seriesModelClasses.get(i).getCover());
                    }
                    else
                    {
                        values.put(KEY_SERIES_COVER, "");
                    }
                    if(seriesModelClasses.get(i).getPlot()!=null)
                    {
                        values.put(KEY_SERIES_PLOT, seriesModelClasses.get(i).getPlot());
                    }
                    else
                    {
                        values.put(KEY_SERIES_PLOT, "");
                    }
                    if(seriesModelClasses.get(i).getCast()!=null)
                    {
                        values.put(KEY_SERIES_CAST, seriesModelClasses.get(i).getCast());
                    }
                    else
                    {
                        values.put(KEY_SERIES_CAST, "");
                    }
                    if(seriesModelClasses.get(i).getDirector()!=null)
                    {
                        values.put(KEY_SERIES_DIRECTOR, seriesModelClasses.get(i).getDirector());
                    }
                    else
                    {
                        values.put(KEY_SERIES_DIRECTOR, "");
                    }if(seriesModelClasses.get(i).getGenre()!=null)
                    {
                        values.put(KEY_SERIES_GENERE, seriesModelClasses.get(i).getGenre());
                    }
                    else
                    {
                        values.put(KEY_SERIES_GENERE, "");
                    }

                    if(seriesModelClasses.get(i).getReleaseDate()!=null)
                    {
                        values.put(KEY_SERIES_RELEASE_DATE, seriesModelClasses.get(i).getReleaseDate());
                    }
                    else
                    {
                        values.put(KEY_SERIES_RELEASE_DATE, "");
                    }if(seriesModelClasses.get(i).getLastModified()!=null)
                    {
                        values.put(KEY_SERIES_LAST_MODIFIED, seriesModelClasses.get(i).getLastModified());
                    }
                    else
                    {
                        values.put(KEY_SERIES_LAST_MODIFIED, "");
                    }
                    if(seriesModelClasses.get(i).getRating()!=null)
                    {
                        values.put(KEY_SERIES_RATING, seriesModelClasses.get(i).getRating());
                    }
                    else
                    {
                        values.put(KEY_SERIES_RATING, "");
                    }
                    if(seriesModelClasses.get(i).getBackdropPath()!=null)
                    {
                        values.put(KEY_SERIES_BACKDROPE, seriesModelClasses.get(i).getBackdropPath());
                    }else{
                        values.put(KEY_SERIES_BACKDROPE, "");
                    }if(seriesModelClasses.get(i).getYoutubeTrailer()!=null)
                    {
                        values.put(KEY_SERIES_YOUTUBE_TRAILER, seriesModelClasses.get(i).getYoutubeTrailer());
                    }
                    else
                    {
                        values.put(KEY_SERIES_YOUTUBE_TRAILER, "");
                    }


                    // series without a category are stored under "-2"
                    if(seriesModelClasses.get(i).getCategoryId()!=null&&!seriesModelClasses.get(i).getCategoryId().isEmpty())
                    {
                        values.put(KEY_SERIES_CATEGORY_ID, seriesModelClasses.get(i).getCategoryId());
                    }
                    else
                    {
                        // For example, a series whose category id is null or "" is stored with
                        // category_id "-2", while one with "7" keeps "7".
                        values.put(KEY_SERIES_CATEGORY_ID, "-2");
                    }


                    // Each call overwrites inserted, so after the loop it holds only the last
                    // row's id, or -1 if that insert failed.
                    inserted = db.insert(TABLE_SERIES_STREAMS, null, values);
                }

            }
            // Marks the batch for commit; endTransaction on the next line then writes every row at
            // once.
            db.setTransactionSuccessful();

            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            Log.e("msg", "exception" + e);
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
        }
        // Still -1L when the list was empty, since the loop never ran.
        return inserted;
    }





    //    number of series in a category

    public int getSeriesCount(String category_id)
    {
        // With category "5" the statement becomes SELECT COUNT(*) FROM series_streams WHERE
        // category_id=? with "5" bound to the placeholder.
        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_SERIES_STREAMS +" WHERE " + KEY_SERIES_CATEGORY_ID + "=? ";

        SQLiteDatabase db = this.getReadableDatabase();
        int count =0;
        try
        {
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(category_id)});
            // COUNT(*) always returns exactly one row, even for an unknown category, so
            // moveToFirst succeeds and the count is 0 there.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
            db.close();
        }catch (SQLiteException e)
        {
            if (db != null) {
                db.close();
            }
            // Errors also give 0, so a caller cannot tell a failed query from an empty category.
            return 0;
        }catch (Exception e)
        {
            if (db != null) {
                db.close();
            }
            return 0;
        }

        return count;
    }



    //    all series categories



    public ArrayList<SeriesCategoriesModelClass> getSeriesCategories()
    {
        ArrayList<SeriesCategoriesModelClass> seriesCategoriesModelClasses = new ArrayList<>();
        // SQLite reads "*FROM" as two tokens, so the missing space still gives a valid SELECT over
        // the whole table.
        String selectQuery = "SELECT *FROM " + TABLE_SERIES_CATEGORY;
        SQLiteDatabase db = this.getReadableDatabase();
        // The read runs inside a transaction, which is marked successful and ended before the
        // database is closed.
        db.beginTransaction();

            try
            {
                Cursor cursor = db.rawQuery(selectQuery, null);
                // An empty table makes moveToFirst false, so the method returns an empty list
                // rather than null.
                if (cursor.moveToFirst())
                {
                    do
                    {
                        SeriesCategoriesModelClass categoriesModelClass = new SeriesCategoriesModelClass();

                        // Columns are looked up by name, so the order of columns in the CREATE
                        // statement does not matter here.
                        categoriesModelClass.setCategoryId(cursor.getString(cursor.getColumnIndex(KEY_SERIES_CATEGORY_ID)));
                        categoriesModelClass.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_SERIES_NAME)));

                        seriesCategoriesModelClasses.add(categoriesModelClass);

                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();

            } catch (SQLiteException e)
            {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
                // Callers must handle null on failure, as distinct from the empty list returned
                // when there are no categories.
                return null;
            } catch (Exception e) {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
                return null;
            }

        return seriesCategoriesModelClasses;
    }


    /**
     * Returns every series of a category, or of all categories when the id is "-1", sorted by the
     * preference code; unlike the capped variant below it has no LIMIT.
     */
    public ArrayList<SeriesDataModelClass> getAllSeriesdata(String category_id)
    {
        ArrayList<SeriesDataModelClass> seriesModelClasses = new ArrayList<>();

        String selectQueryWithLimit;
        String[] selectionArgs = null;
        // The sort code is read again on every call, so a changed preference takes effect the next
        // time the list is loaded.
        String sort = SharepreferenceDBHandler.getSeriesSubCatSort(context);
        // "-1" selects every series regardless of category and binds no arguments; any other id,
        // including "-2" for uncategorised series, is matched exactly.
        if(category_id!=null&&category_id.equalsIgnoreCase("-1"))
        {

            String sort11;
            // Sort code "1" orders by last_modified newest first, "2" by name A to Z, "3" by name
            // Z to A, and any other code keeps the table's stored order.
            if(sort.equalsIgnoreCase("1"))
            {
                // last_modified is TEXT, so rows are ordered by comparing the stored strings
                // character by character rather than as numbers.
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  last_modified DESC ";
            }else if(sort.equalsIgnoreCase("2"))
            {
                // name uses SQLite's default binary collation, so uppercase letters sort before
                // lowercase: "Zed" comes before "alpha".
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  name ASC ";
            }
            else if(sort.equalsIgnoreCase("3"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  name DESC ";
            }
            else
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " ";
            }
            selectQueryWithLimit = sort11;

        }
        else
        {
            String sort11;
            if(sort.equalsIgnoreCase("1"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  last_modified DESC ";
            }else if(sort.equalsIgnoreCase("2"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name ASC ";
            }else if(sort.equalsIgnoreCase("3"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name DESC ";
            }else
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=?";

            }
            selectQueryWithLimit = sort11;
            // Only this branch creates selection arguments; the "-1" queries have no placeholder,
            // so null arguments match them.
            selectionArgs = new String[]{String.valueOf(category_id)};

        }




        // Starts as null so the catch blocks can tell whether the database was opened before
        // ending the transaction and closing it.
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            db.beginTransaction();
            Cursor cursor = db.rawQuery(selectQueryWithLimit, selectionArgs);
            if (cursor.moveToFirst()) {
                do {

                    SeriesDataModelClass streamsModel = new SeriesDataModelClass();
                    // The TEXT values are read with getInt; a stored num of "42" becomes 42.
                    streamsModel.setNum(cursor.getInt(cursor.getColumnIndex(KEY_NUM_SERIES)));
                    streamsModel.setName((cursor.getString(cursor.getColumnIndex(KEY_SERIES_NAME))));
                    // series_id is also converted from text, so an id stored as "1001" comes back
                    // as the int 1001.
                    streamsModel.setSeriesId(cursor.getInt(cursor.getColumnIndex(KEY_SERIES_ID)));
                    streamsModel.setCover((cursor.getString(cursor.getColumnIndex(KEY_SERIES_COVER))));
                    streamsModel.setPlot((cursor.getString(cursor.getColumnIndex(KEY_SERIES_PLOT))));
                    streamsModel.setCast(cursor.getString(cursor.getColumnIndex(KEY_SERIES_CAST)));
                    streamsModel.setDirector(cursor.getString(cursor.getColumnIndex(KEY_SERIES_DIRECTOR)));
                    streamsModel.setGenre((cursor.getString(cursor.getColumnIndex(KEY_SERIES_GENERE))));
                    streamsModel.setReleaseDate((cursor.getString(cursor.getColumnIndex(KEY_SERIES_RELEASE_DATE))));
                    streamsModel.setLastModified((cursor.getString(cursor.getColumnIndex(KEY_SERIES_LAST_MODIFIED))));
                    streamsModel.setRating(cursor.getString(cursor.getColumnIndex(KEY_SERIES_RATING)));
                    streamsModel.setBackdropPath((cursor.getString(cursor.getColumnIndex(KEY_SERIES_BACKDROPE))));
                    streamsModel.setYoutubeTrailer(cursor.getString(cursor.getColumnIndex(KEY_SERIES_YOUTUBE_TRAILER)));
                    streamsModel.setCategoryId((cursor.getString(cursor.getColumnIndex(KEY_SERIES_CATEGORY_ID))));



                    seriesModelClasses.add(streamsModel);

                }
                while (cursor.moveToNext());
            }
            // The cursor is closed before the transaction ends and the database is closed, so no
            // cursor outlives the connection.
            cursor.close();


            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            // null signals a failed query; an empty result set returns an empty list instead.
            return null;
        } catch (Exception e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            return null;
        }
        return seriesModelClasses;
    }


    /**
     * Same selection and sort rules as getAllSeriesdata, but capped at 200 rows for the "-1"
     * all-series case and 100 rows for a single category.
     */
    public ArrayList<SeriesDataModelClass> getAllSeriesdataWithLimit(String category_id)
    {
        ArrayList<SeriesDataModelClass> seriesModelClasses = new ArrayList<>();

        String selectQueryWithLimit;
        String[] selectionArgs = null;
        String sort = SharepreferenceDBHandler.getSeriesSubCatSort(context);
        if(category_id!=null&&category_id.equalsIgnoreCase("-1"))
        {

            String sort11;
            if(sort.equalsIgnoreCase("1"))
            {
                // Applies ORDER BY before LIMIT, so with sort "1" these are the 200 series that
                // sort first by last_modified, not the first 200 stored.
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  last_modified DESC LIMIT 200";
            }else if(sort.equalsIgnoreCase("2"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  name ASC LIMIT 200 ";
            }
            else if(sort.equalsIgnoreCase("3"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS +"  ORDER BY  name DESC LIMIT 200 ";
            }
            else
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS+" LIMIT 200 ";
            }
            selectQueryWithLimit = sort11;

        }
        else
        {
            String sort11;
            if(sort.equalsIgnoreCase("1"))
            {
                // The cap is 100 per category; a category with 250 series yields the first 100 in
                // the chosen order.
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  last_modified DESC LIMIT 100 ";
            }else if(sort.equalsIgnoreCase("2"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name ASC LIMIT 100 ";
            }else if(sort.equalsIgnoreCase("3"))
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name DESC LIMIT 100 ";
            }else
            {
                sort11= "SELECT *FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? LIMIT 100 ";

            }
            selectQueryWithLimit = sort11;
            selectionArgs = new String[]{String.valueOf(category_id)};

        }


        // Opened outside the try, so a failure to open the database is thrown to the caller
        // instead of returning null.
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery(selectQueryWithLimit, selectionArgs);
            if (cursor.moveToFirst()) {
                do {

                    SeriesDataModelClass streamsModel = new SeriesDataModelClass();

                    streamsModel.setNum(cursor.getInt(cursor.getColumnIndex(KEY_NUM_SERIES)));
                    streamsModel.setName((cursor.getString(cursor.getColumnIndex(KEY_SERIES_NAME))));
                    streamsModel.setSeriesId(cursor.getInt(cursor.getColumnIndex(KEY_SERIES_ID)));
                    streamsModel.setCover((cursor.getString(cursor.getColumnIndex(KEY_SERIES_COVER))));
                    streamsModel.setPlot((cursor.getString(cursor.getColumnIndex(KEY_SERIES_PLOT))));
                    streamsModel.setCast(cursor.getString(cursor.getColumnIndex(KEY_SERIES_CAST)));
                    streamsModel.setDirector(cursor.getString(cursor.getColumnIndex(KEY_SERIES_DIRECTOR)));
                    streamsModel.setGenre((cursor.getString(cursor.getColumnIndex(KEY_SERIES_GENERE))));
                    streamsModel.setReleaseDate((cursor.getString(cursor.getColumnIndex(KEY_SERIES_RELEASE_DATE))));
                    streamsModel.setLastModified((cursor.getString(cursor.getColumnIndex(KEY_SERIES_LAST_MODIFIED))));
                    streamsModel.setRating(cursor.getString(cursor.getColumnIndex(KEY_SERIES_RATING)));
                    streamsModel.setBackdropPath((cursor.getString(cursor.getColumnIndex(KEY_SERIES_BACKDROPE))));
                    streamsModel.setYoutubeTrailer(cursor.getString(cursor.getColumnIndex(KEY_SERIES_YOUTUBE_TRAILER)));
                    streamsModel.setCategoryId((cursor.getString(cursor.getColumnIndex(KEY_SERIES_CATEGORY_ID))));



                    seriesModelClasses.add(streamsModel);

                }
                while (cursor.moveToNext());
            }
            cursor.close();


            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            return null;
        }
        return seriesModelClasses;
    }


//    first 14 series of a category, in the chosen sort order

    public ArrayList<SeriesDataModelClass> getSeriesdatawithLimit(String category_id)
    {
        // Builds a short preview of up to 14 series for one category; there is no "-1" all-series
        // case here, so "-1" is matched as a literal category id.
        ArrayList<SeriesDataModelClass> seriesModelClasses = new ArrayList<>();
        String selectQuery;
        String[] selectionArgs = {String.valueOf(category_id)};

        String sort = SharepreferenceDBHandler.getSeriesSubCatSort(context);

        // The transaction begins before the query is chosen; the sort branches below cannot throw
        // for a non-null code, so it always reaches the try.
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();

        // Uses the same sort codes as the other readers: "1" newest last_modified, "2" name
        // ascending, "3" name descending, else stored order.
        if(sort.equalsIgnoreCase("1"))
        {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  last_modified DESC  LIMIT 14";
        }
        else if(sort.equalsIgnoreCase("2"))
        {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name ASC LIMIT 14 ";
        }else if(sort.equalsIgnoreCase("3"))
        {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? ORDER BY  name DESC LIMIT 14 ";
        }else
        {
            selectQuery = "SELECT * FROM " + TABLE_SERIES_STREAMS + " WHERE " + KEY_SERIES_CATEGORY_ID + "=? LIMIT 14 ";
        }


        try {
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {

                    SeriesDataModelClass streamsModel = new SeriesDataModelClass();

                    streamsModel.setNum(cursor.getInt(cursor.getColumnIndex(KEY_NUM_SERIES)));
                    streamsModel.setName((cursor.getString(cursor.getColumnIndex(KEY_SERIES_NAME))));
                    streamsModel.setSeriesId(cursor.getInt(cursor.getColumnIndex(KEY_SERIES_ID)));
                    streamsModel.setCover((cursor.getString(cursor.getColumnIndex(KEY_SERIES_COVER))));
                    streamsModel.setPlot((cursor.getString(cursor.getColumnIndex(KEY_SERIES_PLOT))));
                    streamsModel.setDirector(cursor.getString(cursor.getColumnIndex(KEY_SERIES_DIRECTOR)));
                    streamsModel.setGenre((cursor.getString(cursor.getColumnIndex(KEY_SERIES_GENERE))));
                    streamsModel.setReleaseDate((cursor.getString(cursor.getColumnIndex(KEY_SERIES_RELEASE_DATE))));
                    streamsModel.setLastModified((cursor.getString(cursor.getColumnIndex(KEY_SERIES_LAST_MODIFIED))));
                    streamsModel.setRating(cursor.getString(cursor.getColumnIndex(KEY_SERIES_RATING)));
                    streamsModel.setBackdropPath((cursor.getString(cursor.getColumnIndex(KEY_SERIES_BACKDROPE))));
                    streamsModel.setYoutubeTrailer(cursor.getString(cursor.getColumnIndex(KEY_SERIES_YOUTUBE_TRAILER)));
                    streamsModel.setCategoryId((cursor.getString(cursor.getColumnIndex(KEY_SERIES_CATEGORY_ID))));





                    seriesModelClasses.add(streamsModel);

                }
                while (cursor.moveToNext());
            }
            cursor.close();


            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            // Returns null on any error; an empty category gives an empty list.
            return null;
        } catch (Exception e) {
            return null;
        }
        return seriesModelClasses;
    }






    //    adds a series to the current user's favourites
    public Long addToSeriesFavourite(int series_id)
    {
        // Adds one favourite row for the given series under the current user, inside a
        // transaction, and returns the new row id.
        ContentValues values;
        SQLiteDatabase db ;
        Long aLong = -1L;
        // The user id is read before the try, so the row stores the user who is current when the
        // method is called.
        int userid = SharepreferenceDBHandler.getUserID(context);

        try {
            db= this.getWritableDatabase();
            db.beginTransaction();
            values = new ContentValues();

            // series_id is stored as an integer value here, even though the streams table keeps
            // series_id as TEXT.
            values.put(KEY_SERIES_ID, series_id);
            values.put(KEY_USER_ID, userid);


            // insert returns the new row id, or -1 if SQLite rejects the row without throwing.
            aLong = db.insert(TABLE_SERIES_FAVORITE, null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (SQLiteException e) {
            // A SQLiteException leaves aLong at -1L, while any other exception returns null, so
            // callers can see three outcomes: a row id, -1L or null.
            Log.w("msg", "exception");
        } catch (Exception e) {
            return null;
        }


        return aLong;
    }


    /**
     * Returns the ten series with the greatest last_modified text across all categories, ignoring
     * the sort preference.
     */
    public ArrayList<SeriesDataModelClass> getRecentSeriesData()
    {
        ArrayList<SeriesDataModelClass> seriesModelClasses = new ArrayList<>();

        SQLiteDatabase db = null;
        try {
            // No WHERE clause, so uncategorised series stored under "-2" are included alongside
            // every other category.
            String selectQueryWithLimit = "SELECT * FROM " + TABLE_SERIES_STREAMS +" ORDER BY  last_modified DESC LIMIT 10 ";
            db = this.getReadableDatabase();
            db.beginTransaction();
            Cursor cursor = db.rawQuery(selectQueryWithLimit, null);
            if (cursor.moveToFirst()) {
                do {

                    SeriesDataModelClass streamsModel = new SeriesDataModelClass();
                    streamsModel.setNum(cursor.getInt(cursor.getColumnIndex(KEY_NUM_SERIES)));
                    streamsModel.setName((cursor.getString(cursor.getColumnIndex(KEY_SERIES_NAME))));
                    streamsModel.setSeriesId(cursor.getInt(cursor.getColumnIndex(KEY_SERIES_ID)));
                    streamsModel.setCover((cursor.getString(cursor.getColumnIndex(KEY_SERIES_COVER))));
                    streamsModel.setPlot((cursor.getString(cursor.getColumnIndex(KEY_SERIES_PLOT))));
                    streamsModel.setCast(cursor.getString(cursor.getColumnIndex(KEY_SERIES_CAST)));
                    streamsModel.setDirector(cursor.getString(cursor.getColumnIndex(KEY_SERIES_DIRECTOR)));
                    streamsModel.setGenre((cursor.getString(cursor.getColumnIndex(KEY_SERIES_GENERE))));
                    streamsModel.setReleaseDate((cursor.getString(cursor.getColumnIndex(KEY_SERIES_RELEASE_DATE))));
                    streamsModel.setLastModified((cursor.getString(cursor.getColumnIndex(KEY_SERIES_LAST_MODIFIED))));
                    streamsModel.setRating(cursor.getString(cursor.getColumnIndex(KEY_SERIES_RATING)));
                    streamsModel.setBackdropPath((cursor.getString(cursor.getColumnIndex(KEY_SERIES_BACKDROPE))));
                    streamsModel.setYoutubeTrailer(cursor.getString(cursor.getColumnIndex(KEY_SERIES_YOUTUBE_TRAILER)));
                    streamsModel.setCategoryId((cursor.getString(cursor.getColumnIndex(KEY_SERIES_CATEGORY_ID))));



                    seriesModelClasses.add(streamsModel);

                }
                while (cursor.moveToNext());
            }
            cursor.close();


            // Marks the read transaction successful before ending it, matching the order used by
            // the other readers.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

        } catch (SQLiteException e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            // null here means the query failed; a table with no rows returns an empty list.
            return null;
        } catch (Exception e) {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
            return null;
        }
        return seriesModelClasses;
    }


}
