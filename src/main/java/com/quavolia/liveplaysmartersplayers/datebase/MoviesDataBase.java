/*
 * Caches movie categories and movie stream rows in a local SQLite database. Bulk add methods write
 * a whole list inside one transaction, and the drop methods empty the cache by dropping tables and
 * calling onCreate again. Query methods read a sort preference through SharepreferenceDBHandler
 * using the stored Context, build a matching SELECT, and map each cursor row into a model by
 * column position, so the column order in the CREATE statements and the cursor indexes must stay
 * in step. Most readers return null rather than a list when they catch an exception, which callers
 * must tell apart from an empty list.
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
import java.util.List;

public class MoviesDataBase extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs the next time
     * the database opens, and onUpgrade discards every cached category and stream row.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_NAME = "moviesdb.db";

    /**
     * Both table names are concatenated unquoted into the SQL text of every create, drop, query
     * and update here, so they must remain plain SQLite identifiers.
     */
    private static final String TABLE_MOVIE_CATEGORY = "Nonuu_tv_movie_category";
    private static final String TABLE_MOVIE_STREAMS = "Nonnu_tv_Movie_streams";


    /**
     * Column shared by both tables: the category table stores the category id here, and each
     * stream row stores its category here, which is what the catId filters and getMoviesCount
     * compare against.
     */
    private static final String KEY_CATEGORY_ID_Movie = "categoryId";
    private static final String KEY_NUM_VOD = "num_";
    private static final String KEY_ID_AUTO_VOD = "id_auto_vod";
    /**
     * Also shared: it holds the category name in the category table and the movie title in the
     * stream table, and the name sorts order by it.
     */
    private static final String KEY_NAME_MOVIE = "name";
    private static final String KEY_STREAMTYPE_VOD = "streamType";
    private static final String KEY_STREAM_ID_VOD = "streamId";
    private static final String KEY_STREAM_ICON_VOD = "streamIcon";
    private static final String KEY_SERIAL_NO_VOD = "seriesNo";
    private static final String KEY_ADDED_VOD = "added";
    private static final String KEY_CONTAINER_EXT_VOD = "containerExtension";
    private static final String KEY_CATEGORY_NAME = "categoryname";
    /**
     * Favorite reads compare this column with the text '1', and both update methods write their
     * value into it.
     */
    private static final String KEY_FAVORITE = "favorite";
    private static final String KEY_RECENT_WATCH = "recentwatch";




    /**
     * After construction it is used only to read the sort preference in the query methods.
     */
    Context context;
    /**
     * Two TEXT columns and no key or unique constraint, so adding the same category twice stores
     * it twice; getMovieCategories reads column 0 as the id and 1 as the name, matching this
     * order.
     */
    private String CREATE_MOVIE_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MOVIE_CATEGORY + "(" +
            KEY_CATEGORY_ID_Movie + " TEXT," + KEY_NAME_MOVIE + " TEXT" + ")";

    /**
     * Column order here fixes the cursor indexes 0 to 7 used by every stream reader: num, name,
     * streamType, streamId, streamIcon, added, categoryId, containerExtension. All columns have
     * TEXT affinity, so ORDER BY added compares strings: '9' ranks above '10' under DESC, while
     * values of equal length sort as numbers would.
     */
    private String CREATE_MOVIES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MOVIE_STREAMS + "(" +
            KEY_NUM_VOD + " TEXT," + KEY_NAME_MOVIE + " TEXT," + KEY_STREAMTYPE_VOD + " TEXT," + KEY_STREAM_ID_VOD + " TEXT,"
            + KEY_STREAM_ICON_VOD + " TEXT," + KEY_ADDED_VOD + " TEXT," + KEY_CATEGORY_ID_Movie + " TEXT,"+ KEY_CONTAINER_EXT_VOD + " TEXT" + ")";

    /**
     * Only records the settings; SQLiteOpenHelper opens or creates moviesdb.db lazily on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public MoviesDataBase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs on first open and is also called directly by onUpgrade and the drop methods; IF NOT
     * EXISTS lets it recreate only the dropped table while skipping one that still exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_MOVIE_CATEGORY_TABLE);
        db.execSQL(CREATE_MOVIES_TABLE);

    }

    /**
     * The helper passes the old version as i and the new one as i1; since i1 is DATABASE_VERSION,
     * which is 2, the condition holds on every upgrade, so no cached data survives a version
     * change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // This drops both tables and creates them again, empty.
        if (i1 > 1) {
            // Delete if table exists
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_STREAMS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_CATEGORY);
            onCreate(db);

        }
    }

    // drop All movies Data Table
    public void dropALLMoviesDataTable(){

        // Any SQLiteException is only logged, so the caller cannot tell whether the tables were
        // reset.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_STREAMS); // drop move data table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_CATEGORY); // drop movie cate table
            // onCreate runs before close so both empty tables exist when the next add method opens
            // the database.
            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }
    public void dropMoviesCatData(){

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // Only the category table is reset; onCreate then skips the still existing stream
            // table, so stream rows are kept.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_CATEGORY); // drop movie cate table
            onCreate(db);
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    // drop all movies stream data table
    public void dropMoviesstreamData(){
        // Counterpart for the stream table: categories remain, and every stream row, including any
        // favorite value written on it, is lost.
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIE_STREAMS); // drop move data table
            onCreate(db);
            db.close();
        } catch (SQLiteException e) {
            Log.w("msg", "exception");
        }
    }

    /**
     * Inserts every category inside a single transaction and closes the connection. An empty list
     * commits nothing, and a null list throws from size(), which the last catch handles by ending
     * the transaction and closing.
     */
    public void addMoviesCategories(List<MovieCategriesModelClass> listcategoties) {
        Long id = -1l;

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // One ContentValues is reused for all rows; both keys are overwritten each iteration,
            // so no value from a previous item leaks into the next insert.
            ContentValues values = new ContentValues();

            int count = listcategoties.size();

            if (count != 0) {

                for (int i = 0; i < count; i++) {

                    values.put(KEY_CATEGORY_ID_Movie, listcategoties.get(i).getCategoryId());
                    values.put(KEY_NAME_MOVIE, listcategoties.get(i).getCategoryName());
                    // SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so a
                    // single bad row is skipped and the loop continues.
                    id = db.insert(TABLE_MOVIE_CATEGORY, null, values);

                }


            }
            // Marking the transaction successful before endTransaction is what commits the batch;
            // if an exception skips this line, endTransaction in a catch rolls back every row of
            // the list.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        }catch (SQLiteDatabaseLockedException e){
            if(db!=null){
                db.endTransaction();
                db.close();}
            Log.w("msg", "exception");
        }
        catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
                Log.w("msg", "exception");
            }}catch (Exception e){
            if(db!=null){
                db.endTransaction();
                db.close();}

        }
    }


    /**
     * Returns every stored category in table order, an empty list when the table is empty, and
     * null when an exception was caught.
     */
    public ArrayList<MovieCategriesModelClass> getMovieCategories() {

        ArrayList<MovieCategriesModelClass> listCategories = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // The read runs inside a transaction that is committed on success and ended without commit
        // in the catch blocks; each exit path calls endTransaction before close.
        db.beginTransaction();
        try {
            String selectQuery = "SELECT * FROM " + TABLE_MOVIE_CATEGORY;

            Cursor cursor = db.rawQuery(selectQuery, null);

            MovieCategriesModelClass categoriesModel;
            if (cursor.moveToFirst()) {
                do {
                    categoriesModel = new MovieCategriesModelClass();
                    // Indexes rely on SELECT * returning columns in CREATE order: 0 is categoryId
                    // and 1 is the name.
                    categoriesModel.setCategoryId((cursor.getString(0)));
                    categoriesModel.setCategoryName(cursor.getString(1));

                    listCategories.add(categoriesModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }
        return listCategories;
    }


    /**
     * Inserts every movie in one transaction and returns the row id of the last insert; -1 means
     * the list was empty or that insert failed. On a caught exception the value returned is the
     * last id reached before the failure, while ending the transaction without success rolls the
     * batch back.
     */
    public Long addAllMoviesData(ArrayList<MoviesDataModelClass> modelClassArrayList) {
        Long id = -1l;

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {
            // The same ContentValues is reused, but all eight keys are put on each iteration, so
            // earlier items never leave values behind.
            ContentValues values = new ContentValues();

            int count = modelClassArrayList.size();

            if (count != 0) {

                for (int i = 0; i < count; i++) {

                    values.put(KEY_NUM_VOD, modelClassArrayList.get(i).getNum());

                    values.put(KEY_NAME_MOVIE, modelClassArrayList.get(i).getName());
                    values.put(KEY_STREAMTYPE_VOD, modelClassArrayList.get(i).getStreamType());
                    values.put(KEY_STREAM_ID_VOD, modelClassArrayList.get(i).getStreamId());
                    values.put(KEY_STREAM_ICON_VOD, modelClassArrayList.get(i).getStreamIcon());
                    values.put(KEY_ADDED_VOD, modelClassArrayList.get(i).getAdded());


                    // Missing category ids are stored as "-2" rather than NULL, so those rows are
                    // returned by the "-1" all-category queries and by filtering on "-2".
                    if (modelClassArrayList.get(i).getCategoryId() != null) {
                        values.put(KEY_CATEGORY_ID_Movie, modelClassArrayList.get(i).getCategoryId());
                    } else {
                        values.put(KEY_CATEGORY_ID_Movie, "-2");
                    }

                    values.put(KEY_CONTAINER_EXT_VOD, modelClassArrayList.get(i).getContainerExtension());
                    id = db.insert(TABLE_MOVIE_STREAMS, null, values);

                }

            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            Log.w("msg", "exception");


        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();}


        }
        return id;
    }

    /**
     * Lists up to 100 stream rows. Sort preference "1" orders by added descending, "2" by name A
     * to Z, "3" by name Z to A, and anything else keeps table order.
     */
    public ArrayList<MoviesDataModelClass> getAllMoviedataswithLimt(String catId) {
        ArrayList<MoviesDataModelClass> mediaArrayList = new ArrayList<>();

        MoviesDataModelClass mdmc;
        String episodesortType = SharepreferenceDBHandler.getVODSubCatSort(context);
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();

        db.beginTransaction();
        String selectQuery;
        String[] selectionArgs = null;
        // catId is checked for null first so equalsIgnoreCase cannot throw; "-1" means all
        // categories, so the query has no placeholder and selectionArgs stays null to match zero ?
        // marks.
        if (catId != null && catId.equalsIgnoreCase("-1")) {
            if (episodesortType.equalsIgnoreCase("1")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + " ORDER BY  " + KEY_ADDED_VOD + " " + "DESC LIMIT 100";
            } else if (episodesortType.equalsIgnoreCase("2")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + " ORDER BY  " + KEY_NAME_MOVIE + " ASC LIMIT 100";
            } else if (episodesortType.equalsIgnoreCase("3")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + "ORDER BY  " + KEY_NAME_MOVIE + " DESC LIMIT 100";
            } else {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " LIMIT 100";
            }
        } else {
            // String.valueOf returns a String unchanged and turns null into "null", so a null
            // catId searches for that literal text.
            selectionArgs = new String[]{String.valueOf(catId)};
            if (episodesortType.equalsIgnoreCase("1")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_ADDED_VOD + " " + "DESC LIMIT 100";
            } else if (episodesortType.equalsIgnoreCase("2")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " ASC LIMIT 100";
            } else if (episodesortType.equalsIgnoreCase("3")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " DESC LIMIT 100";
            } else {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=?" + " LIMIT 100";
            }

        }

        try {
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    mdmc = new MoviesDataModelClass();
                    // num and streamId are parsed back to int; text that is not a number, or NULL,
                    // throws, the generic catch ends the transaction, and the caller gets null
                    // rather than the rows read so far.
                    mdmc.setNum(Integer.parseInt(cursor.getString(0)));
                    mdmc.setName(cursor.getString(1));
                    mdmc.setStreamType(cursor.getString(2));
                    mdmc.setStreamId(Integer.parseInt(cursor.getString(3)));
                    mdmc.setStreamIcon(cursor.getString(4));
                    mdmc.setAdded(cursor.getString(5));
                    mdmc.setCategoryId(cursor.getString(6));
                    mdmc.setContainerExtension(cursor.getString(7));

                    mediaArrayList.add(mdmc);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }


        return mediaArrayList;
    }

    /**
     * Same selection and sort rules as getAllMoviedatasWithLimt without the 100 row cap, so a "-1"
     * call returns the whole table.
     */
    public ArrayList<MoviesDataModelClass> getAllMoviedatas(String catId) {
        ArrayList<MoviesDataModelClass> mediaArrayList = new ArrayList<>();


        MoviesDataModelClass mdmc;
        String episodesortType = SharepreferenceDBHandler.getVODSubCatSort(context);
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        String selectQuery;
        String[] selectionArgs = null;
        if (catId != null && catId.equalsIgnoreCase("-1")) {
            if (episodesortType.equalsIgnoreCase("1")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + " ORDER BY  " + KEY_ADDED_VOD + " " + "DESC ";
            } else if (episodesortType.equalsIgnoreCase("2")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + " ORDER BY  " + KEY_NAME_MOVIE + " ASC ";
            } else if (episodesortType.equalsIgnoreCase("3")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " " + "ORDER BY  " + KEY_NAME_MOVIE + " DESC ";
            } else {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " ";
            }
        } else {
            selectionArgs = new String[]{String.valueOf(catId)};
            if (episodesortType.equalsIgnoreCase("1")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_ADDED_VOD + " " + "DESC ";
            } else if (episodesortType.equalsIgnoreCase("2")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " ASC ";
            } else if (episodesortType.equalsIgnoreCase("3")) {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " DESC ";
            } else {
                selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=?";
            }

        }

        try {
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    mdmc = new MoviesDataModelClass();
                    mdmc.setNum(Integer.parseInt(cursor.getString(0)));
                    mdmc.setName(cursor.getString(1));
                    mdmc.setStreamType(cursor.getString(2));
                    mdmc.setStreamId(Integer.parseInt(cursor.getString(3)));
                    mdmc.setStreamIcon(cursor.getString(4));
                    mdmc.setAdded(cursor.getString(5));
                    mdmc.setCategoryId(cursor.getString(6));
                    mdmc.setContainerExtension(cursor.getString(7));

                    mediaArrayList.add(mdmc);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }


        return mediaArrayList;
    }

    /**
     * Counts stream rows whose category equals catId. Unlike the list queries, "-1" gets no
     * special meaning and is compared literally. COUNT(*) always yields one row, so moveToFirst
     * succeeds even for an unknown category; any exception returns 0, which looks the same as an
     * empty category.
     */
    public int getMoviesCount(String catId) {

        String countQuery = "SELECT  COUNT(*) FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=?";


        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(catId)});
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();

        } catch (SQLiteException e) {
            return 0;
        } catch (Exception e) {
            return 0;

        }

        return count;

    }

    // sets the favorite flag of the stream with the given id
    public int addOrRemoveFavoriteUpdate(int num, int fav) {
        // Returns the number of rows changed: 0 when no stream id matches or an exception was
        // swallowed, and more than 1 when the same stream id was inserted several times. The int
        // is written into the where text, and the TEXT affinity of the column makes 42 compare
        // equal to a stored "42".
        int re=0;
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_FAVORITE, fav);

            re = sqLiteDatabase.update(TABLE_MOVIE_STREAMS, values, KEY_STREAM_ID_VOD + "=" + num, null);

            sqLiteDatabase.close();
        } catch (SQLiteException e) {

        } catch (Exception e) {



        }
        return re;

    }

    // recent watch update, stored in the favorite column
    public int addOrRemoveRecentWatchUpdate(int num, int rw) {
        int re = 0;
        try {

            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            ContentValues values = new ContentValues();
            // Because rw goes into that same column, a call here overwrites whatever
            // addOrRemoveFavoriteUpdate last wrote for the stream id, and it is this value that
            // getAllFavoriteMoviedata compares.
            values.put(KEY_FAVORITE, rw);

            re = sqLiteDatabase.update(TABLE_MOVIE_STREAMS, values, KEY_STREAM_ID_VOD + "=" + num, null);

            sqLiteDatabase.close();
        } catch (SQLiteException e) {

        } catch (Exception e) {

        }
        return re;

    }

    // get All Favorite Movies  Which is Stored in Local Data Base
    public ArrayList<MoviesDataModelClass> getAllFavoriteMoviedata() {
        // Only preferences "2" and "3" change the order here; "1" falls into the unsorted branch,
        // unlike the category listings where it sorts by added. Returns null on a caught
        // exception.
        ArrayList<MoviesDataModelClass> mediaArrayList = new ArrayList<>();


        MoviesDataModelClass mdmc;
        String vodsortType = SharepreferenceDBHandler.getVODSubCatSort(context);
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        String selectQuery;

        if (vodsortType.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_FAVORITE + "='1' ORDER BY  " + KEY_NAME_MOVIE + " ASC ";
        } else if (vodsortType.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_FAVORITE + "='1' ORDER BY  " + KEY_NAME_MOVIE + " DESC ";
        } else {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_FAVORITE + "='1'";
        }


        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    mdmc = new MoviesDataModelClass();
                    mdmc.setNum(Integer.parseInt(cursor.getString(0)));
                    mdmc.setName(cursor.getString(1));
                    mdmc.setStreamType(cursor.getString(2));
                    mdmc.setStreamId(Integer.parseInt(cursor.getString(3)));
                    mdmc.setStreamIcon(cursor.getString(4));
                    mdmc.setAdded(cursor.getString(5));
                    mdmc.setCategoryId(cursor.getString(6));
                    mdmc.setContainerExtension(cursor.getString(7));

                    mediaArrayList.add(mdmc);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }


        return mediaArrayList;
    }

    // first 17 movies of a category
    public ArrayList<MoviesDataModelClass> getAllMoviedataByLimit(String catId) {
        // Same sort rules as getAllMoviedatas, but it always filters by catId with no "-1"
        // all-category branch and stops at 17 rows; a null catId is bound as the text "null".
        ArrayList<MoviesDataModelClass> mediaArrayList = new ArrayList<>();


        MoviesDataModelClass mdmc;
        String episodesortType = SharepreferenceDBHandler.getVODSubCatSort(context);
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        String selectQuery;

        if (episodesortType.equalsIgnoreCase("1")) {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_ADDED_VOD + " " + "DESC LIMIT 17";
        } else if (episodesortType.equalsIgnoreCase("2")) {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " ASC LIMIT 17";
        } else if (episodesortType.equalsIgnoreCase("3")) {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? ORDER BY  " + KEY_NAME_MOVIE + " DESC LIMIT 17";
        } else {
            selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " WHERE " + KEY_CATEGORY_ID_Movie + "=? LIMIT 17";
        }


        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(catId)});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    mdmc = new MoviesDataModelClass();
                    mdmc.setNum(Integer.parseInt(cursor.getString(0)));
                    mdmc.setName(cursor.getString(1));
                    mdmc.setStreamType(cursor.getString(2));
                    mdmc.setStreamId(Integer.parseInt(cursor.getString(3)));
                    mdmc.setStreamIcon(cursor.getString(4));
                    mdmc.setAdded(cursor.getString(5));
                    mdmc.setCategoryId(cursor.getString(6));
                    mdmc.setContainerExtension(cursor.getString(7));

                    mediaArrayList.add(mdmc);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }


        return mediaArrayList;
    }

    /**
     * Ignores the sort preference: returns the ten rows whose added text ranks highest under
     * string comparison, across all categories.
     */
    public ArrayList<MoviesDataModelClass> getRecentAddedMoviedata() {
        ArrayList<MoviesDataModelClass> mediaArrayList = new ArrayList<>();


        MoviesDataModelClass mdmc;

        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        db.beginTransaction();
        String selectQuery;

        selectQuery = "SELECT * FROM " + TABLE_MOVIE_STREAMS + " ORDER BY  " + KEY_ADDED_VOD + " " + "DESC LIMIT 10";


        try {
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    mdmc = new MoviesDataModelClass();
                    mdmc.setNum(Integer.parseInt(cursor.getString(0)));
                    mdmc.setName(cursor.getString(1));
                    mdmc.setStreamType(cursor.getString(2));
                    mdmc.setStreamId(Integer.parseInt(cursor.getString(3)));
                    mdmc.setStreamIcon(cursor.getString(4));
                    mdmc.setAdded(cursor.getString(5));
                    mdmc.setCategoryId(cursor.getString(6));
                    mdmc.setContainerExtension(cursor.getString(7));

                    mediaArrayList.add(mdmc);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }  catch (SQLiteException e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;
        } catch (Exception e) {
            if(db!=null){
                db.endTransaction();
                db.close();
            }
            return null;

        }

        return mediaArrayList;
    }

}
