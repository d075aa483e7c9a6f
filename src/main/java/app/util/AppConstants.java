/*
 * Static values shared across the app: a flag string, string item ids, an ads switch, time units,
 * and the favourites table name and its column names.
 */
package app.util;

public class AppConstants {

    public static String SUPPORT_EMAIL = "support@mail.example";
    public static String FLAG_ENABLED = "1";
    public static String ITEM_ID_SELECT_CELEB = "1111";
    public static String ITEM_ID_SELECT_VOICE = "1112";
    public static String ITEM_ID_RECORD_VOICE = "1113";
    public static String ITEM_ID_2001 = "2001";

    public static boolean ADS_ENABLED = true;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    public static long ONE_DAY_MILLIS = 86400000;

    public static int SECONDS_IN_MINUTE = 60;

    //Fav table name
    public static String TABLE_NAME = "table_fav";

    public static String COL_PK_ID = "col_pk_id";

    public static String COL_NAME = "col_name";
    public static String COL_PHONE = "col_phone";
    public static String COL_EMAIL = "col_email";

    public static String COL_APP = "col_app";
    public static String COL_PHOTO = "col_photo";
    public static String COL_VOICE = "col_voice";

    public static String COL_DURATION = "col_duration";
    public static String COL_INCLUDE_LOG = "col_include_log";
}
