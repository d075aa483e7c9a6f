/*
 * Reads and writes rows of the saved-calls table through the shared CallDatabaseHelper, using the
 * application context so callers need not pass one. loadCalls turns every row into a CallModel,
 * while saveCall flattens a CallModel into insertCall's arguments, which become one new row. Both
 * methods are static and keep no state between calls.
 */
package app.calldb;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.pelnelio.watafakecall.WatAFakeApp;

import app.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import model.CallModel;

public class CallRepository {
    public static List<CallModel> loadCalls() {
        List<CallModel> list = new ArrayList<>();
        CallModel callModel;

        // Each call runs a fresh query over the whole table, and the generated key column is never
        // copied into the models.
        Cursor cursor = CallDatabaseHelper.getInstance(WatAFakeApp.getAppContext()).getReadableDatabase()
                .rawQuery("select * from " + AppConstants.TABLE_NAME, null);

        // moveToFirst is false for an empty table, so the loop is skipped and an empty list is
        // returned, not null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                callModel = new CallModel();
                // Columns are looked up by name, so their declared order in createTable does not
                // matter here.
                callModel.setName(cursor.getString(cursor.getColumnIndex(AppConstants.COL_NAME)));
                callModel.setApp(cursor.getString(cursor.getColumnIndex(AppConstants.COL_APP)));
                callModel.setDuration(cursor.getString(cursor.getColumnIndex(AppConstants.COL_DURATION)));
                callModel.setEmail(cursor.getString(cursor.getColumnIndex(AppConstants.COL_EMAIL)));
                callModel.setPhone(cursor.getString(cursor.getColumnIndex(AppConstants.COL_PHONE)));
                callModel.setPhoto(cursor.getString(cursor.getColumnIndex(AppConstants.COL_PHOTO)));
                callModel.setIncludeLogs(cursor.getString(cursor.getColumnIndex(AppConstants.COL_INCLUDE_LOG)));
                callModel.setVoice(cursor.getString(cursor.getColumnIndex(AppConstants.COL_VOICE)));
                list.add(callModel);
                Log.e("Name: ", callModel.toString());
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    private static boolean insertCall(String name, String email, String phone, String photo, String app, String voice, String duration, String includeLogs) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(AppConstants.COL_APP, app);
        contentValues.put(AppConstants.COL_DURATION, duration);
        contentValues.put(AppConstants.COL_NAME, name);
        contentValues.put(AppConstants.COL_EMAIL, email);
        contentValues.put(AppConstants.COL_PHONE, phone);
        contentValues.put(AppConstants.COL_PHOTO, photo);
        contentValues.put(AppConstants.COL_VOICE, voice);
        contentValues.put(AppConstants.COL_INCLUDE_LOG, includeLogs);
        // insert returns the new row id, or -1 on failure, so this is true exactly when a row was
        // added.
        return CallDatabaseHelper.getInstance(WatAFakeApp.getAppContext()).getReadableDatabase().insert(AppConstants.TABLE_NAME,
                null,
                contentValues) != -1;
    }

    public static boolean saveCall(CallModel callModel) {
        // The arguments are positional and all Strings, so swapping two of them would store values
        // in the wrong columns; the include-logs flag also travels as a String.
        return insertCall(callModel.getName(),
                callModel.getEmail(),
                callModel.getPhone(),
                callModel.getPhoto(),
                callModel.getApp(),
                callModel.getVoice(),
                callModel.getDuration(),
                callModel.isIncludeLogs());
    }
}
