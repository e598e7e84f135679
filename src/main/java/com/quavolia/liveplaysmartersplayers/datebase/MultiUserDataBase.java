/*
 * Stores saved accounts as username and URL pairs in a one-table SQLite database and checks
 * whether a pair is already stored. addmultiusers inserts a row, and checkregistration looks a
 * pair up and returns its auto id; both assign the shared db field on each call.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MultiUserDataBase extends SQLiteOpenHelper {
    /**
     * onUpgrade is empty, so raising this version would leave the existing table and rows as they
     * are.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "MultiUserInfo.db";

    //database  Table
    private static final String TABLE_MULTI_USER = "multi_user";

    //database colum
    private static final String KEY_NAME = "name";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_URL = "url";
    private static final String KEY_AUTO_ID = "auto_id";



    Context context;
    /**
     * auto_id is an INTEGER PRIMARY KEY, so SQLite fills it with the rowid on insert;
     * checkregistration reads it as column 0.
     */
    String CREATE_MULTIUSER_TABLE="CREATE TABLE IF NOT EXISTS "+TABLE_MULTI_USER+"("+KEY_AUTO_ID+" INTEGER PRIMARY KEY,"+KEY_NAME+" TEXT,"+KEY_USERNAME+" TEXT,"+KEY_URL+" TEXT"+")";
    SQLiteDatabase db;


    public MultiUserDataBase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_MULTIUSER_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * No uniqueness check: storing the same pair twice keeps two rows, and name stays NULL because
     * it is never put.
     */
    public void addmultiusers(String username, String url) {
        db = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put(KEY_USERNAME, username);
        values.put(KEY_URL, url);



        // Inserting Row
        db.insert(TABLE_MULTI_USER, null, values);
        db.close();
    }


    // returns the auto id of the matching user, or -1 if none
    public int checkregistration(String username, String url) {

        String selectQuery = "SELECT  * FROM " + TABLE_MULTI_USER+" "+"WHERE  "+KEY_USERNAME+" "+"=?"+" "+"AND "+KEY_URL+" "+"=?";
        try {

            db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(username), String.valueOf(url)});
            int id =-1;
            // With duplicate pairs the loop keeps the id of the last row the cursor visits; null
            // arguments become the text "null" through String.valueOf.
            if (cursor.moveToFirst()) {
                do {

                    id=cursor.getInt(0);

                } while (cursor.moveToNext());
            }
            cursor.close();
            cursor.close();



            return id;
        }catch (SQLException e){ return -1;}

    }

}
