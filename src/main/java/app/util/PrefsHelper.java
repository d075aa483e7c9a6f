/*
 * Static accessors over one private preferences file, "PREF_Notifications". The file is opened on
 * first use and cached in a static field. Each write puts one value and commits it through
 * commitEditor. Boolean and long reads, and all writes, log the key and value at debug level.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class PrefsHelper {

    /**
     * After the first load, the same instance is returned, whatever context is passed later.
     */
    private static SharedPreferences prefs;

    private static final String TAG = PrefsHelper.class.toString();

    public static SharedPreferences getPrefs(Context context) {

        if (prefs == null) {
            prefs = context.getSharedPreferences("PREF_Notifications",
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static Boolean readBoolean(Context context, String key,
                                      Boolean defValue) {
        // The log message reads the stored value a second time, only for output.
        Log.d(TAG, "Read Key = " + key + " default value = " + defValue + " SharedPref Value = " + getPrefs(context).getBoolean(key, defValue));
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static String readString(Context context, String key, String defValue) {
        // Returns defValue when the key is absent. A non-string value stored under the key makes
        // getString throw ClassCastException.
        return getPrefs(context).getString(key, defValue);
    }

    @SuppressLint("CommitPrefEdits")
    public static void writeLong(Context context, String key, long value) {
        Log.d(TAG, "Write Key = " + key + " value = " + value);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }

    private static void commitEditor(SharedPreferences.Editor editor) {
        // commit() writes synchronously on the calling thread, so each write blocks until the file
        // is stored.
        editor.commit();
    }

    public static long readLong(Context context, String key, long defValue) {
        Log.d(TAG, "Read Key = " + key + " default value = " + defValue + " SharedPref Value = " + getPrefs(context).getLong(key, defValue));
        return getPrefs(context).getLong(key, defValue);
    }

    @SuppressLint("CommitPrefEdits")
    public static void writeBoolean(Context context, String key, Boolean value) {
        Log.d(TAG, "Write Key = " + key + " value = " + value);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    @SuppressLint("CommitPrefEdits")
    public static void writeString(Context context, String key, String value) {
        Log.d(TAG, "Write Key = " + key + " value = " + value);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        commitEditor(editor);
    }
}
