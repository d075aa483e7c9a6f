/*
 * Opens the app's SQLite database through one shared helper and defines its single table of saved
 * calls. getInstance builds the helper once and then hands back that same object, onCreate creates
 * the table, and onUpgrade passes version increases on to migrate.
 */
package app.calldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppConstants;

public class CallDatabaseHelper extends SQLiteOpenHelper {
    public static String databaseName = "WhatAFakeCall";
    public static int databaseVersion = 1;

    private static CallDatabaseHelper instance;

    private CallDatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a helper; the Context
     * from the first call is kept and later ones are ignored.
     */
    public static synchronized CallDatabaseHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new CallDatabaseHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            migrate(db, oldVersion);
        }
    }

    void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing; every column except the auto-increment key is stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + AppConstants.TABLE_NAME + " (" + AppConstants.COL_PK_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL ,"
                + AppConstants.COL_NAME + " VARCHAR, "
                + AppConstants.COL_EMAIL + " VARCHAR, "
                + AppConstants.COL_PHONE + "  VARCHAR, "
                + AppConstants.COL_APP + " VARCHAR, "
                + AppConstants.COL_VOICE + " VARCHAR, "
                + AppConstants.COL_PHOTO + " VARCHAR, "
                + AppConstants.COL_INCLUDE_LOG + " VARCHAR, "
                + AppConstants.COL_DURATION + " VARCHAR) ");
    }

    private void migrate(SQLiteDatabase db, int oldVersion) {
    }
}
