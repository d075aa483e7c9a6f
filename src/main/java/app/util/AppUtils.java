/*
 * Static helpers used by the app's screens. They cover network and email checks, a device-info
 * block, image loading, dp and date formatting, analytics and ad requests, a store link, a confirm
 * dialog, swipe handling, and scheduling a call job from the app key saved in preferences. Image
 * loading hands a path to ImageLoadTask, which decodes the file on a new thread and posts the
 * bitmap to the view through ImageUiUpdater. Dialog buttons and swipes go to separate listener
 * classes, which forward to callbacks the caller supplies.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.pelnelio.watafakecall.R;
import com.pelnelio.watafakecall.FbCallJob;
import com.pelnelio.watafakecall.HangoutCallJob;
import com.pelnelio.watafakecall.CallJob;
import com.pelnelio.watafakecall.SkypeCallJob;
import com.pelnelio.watafakecall.ViberCallJob;
import com.pelnelio.watafakecall.HikeCallJob;
import com.pelnelio.watafakecall.ImoCallJob;
import com.pelnelio.watafakecall.LineCallJob;
import com.pelnelio.watafakecall.MotoCallJob;
import com.pelnelio.watafakecall.OnePlusCallJob;
import com.pelnelio.watafakecall.SamsungCallJob;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import callback.DialogCallback;
import callback.SwipeCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Eight entries: index 0 and index 7 both give "Sun", and indexes 1 to 6 give Monday through
     * Saturday.
     */
    public static String[] DAY_NAMES = new String[]{"Sun",
            "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager mgrConn = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo() returns null when no network is active, so the null check must
        // come first. Each later call queries the manager again.
        return mgrConn.getActiveNetworkInfo() != null
                && mgrConn.getActiveNetworkInfo().isAvailable()
                && mgrConn.getActiveNetworkInfo().isConnected();
    }

    /**
     * Yields the package's versionName, or the empty string if the package manager cannot find
     * this package.
     */
    private static String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isValidEmail(String target) {
        // Empty input returns false before any pattern is built. A null target throws
        // NullPointerException from length().
        if (target.length() > 0) {
            Pattern VALID_EMAIL_ADDRESS_REGEX =
                    Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(target);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static String buildDeviceInfo(Context context) {

        // SDK_INT is the numeric API level, so this line shows a number, not a release name.
        return "\n============================" +
                "\nDevice: " + Build.MODEL +
                "\nAPP Version: " + getAppVersion(context) +
                "\nOS Version: " + Build.VERSION.SDK_INT +
                "\n============================\n";
    }

    public static void loadImageAsync(Activity activity, ImageView image, String filePath) {
        // Each call starts a new thread and returns at once. The bitmap reaches the view later, on
        // the UI thread.
        new Thread(new ImageLoadTask(filePath, activity, image)).start();
    }

    public static int dpToPx(int sizeDp) {
        // Uses the system display density, not a given context's. The cast truncates, so 5 dp at
        // density 1.5 gives 7.5, which becomes 7.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (sizeDp * scale);
    }

    public static String formatDayTime(long timeStamp) {
        // Uses the default locale and time zone. The output is abbreviated weekday, abbreviated
        // month, day of month and 24-hour time, with the long read as epoch milliseconds.
        SimpleDateFormat sf = new SimpleDateFormat("EEE, MMM d HH:mm");
        return sf.format(timeStamp);
    }

    /**
     * A missing file throws FileNotFoundException before decoding. Data that BitmapFactory cannot
     * decode gives null, and that null is returned.
     */
    public static Bitmap loadBitmapFromFile(Activity context, String filePath) throws FileNotFoundException {

        File imageFile = new File(filePath);
        FileInputStream in = new FileInputStream(imageFile);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Picks the job class from the key saved under "KEY_APP" and passes a delay of minutes × 1000
     * × 60 ms, so 5 minutes gives 300000. Matching ignores case, and an empty or unknown key
     * schedules nothing. The product is int arithmetic, so more than 35791 minutes overflows.
     */
    public static void scheduleCallForApp(Context context, int minutes) {

        String appName = PrefsHelper.readString(context, "KEY_APP", "");

        // Keys are package names or three plain device keys. getAppIconRes matches the same eleven
        // keys.
        if (appName.equalsIgnoreCase("com.skype.android")) {
            //Skype
            SkypeCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.whatsapp")) {
            //Whatsapp
            CallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.facebook.orca")) {
            //FB
            FbCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.google.android.talk")) {
            //Hangout
            HangoutCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.viber.voip")) {
            //Viber
            ViberCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.imo.android.imoim")) {
            //imo
            ImoCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("com.bsb.hike")) {
            //hike
            HikeCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("jp.naver.line.android")) {
            //line
            LineCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("moto")) {
            //moto
            MotoCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("samsung")) {
            //samsung
            SamsungCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        } else if (appName.equalsIgnoreCase("one_plus")) {
            //one plus
            OnePlusCallJob.schedule(minutes * 1000 * AppConstants.SECONDS_IN_MINUTE);
        }
    }

    public static void logSelectContent(Context context, String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        // Sends the select_content event with item_id and item_name parameters to Firebase
        // Analytics.
        FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
    }

    public static void loadAd(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
    }

    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and NO_HISTORY drops it
        // from the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no activity handles this URL either, the ActivityNotFoundException propagates to
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Back and outside taps
     * do not close it, so the user leaves through Yes (onPositive) or Later (onNegative). Each
     * listener dismisses the dialog first.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, DialogCallback callback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new YesClickListener(callback))
                .setNegativeButton("Later", new LaterClickListener(callback));
        return alertDialogBuilder.create();
    }

    public static void attachSwipeListener(View view, SwipeDirection direction, int threshold, SwipeCallback callback) {
        // Replaces any touch listener already on the view. The threshold is compared with
        // differences in MotionEvent coordinates, so it is in pixels, not dp.
        view.setOnTouchListener(new SwipeTouchListener(callback, direction, threshold, view));
    }

    /**
     * Matching ignores case. An unknown key returns -1, which is not a drawable id, so callers
     * must check before use. A null name throws.
     */
    public static int getAppIconRes(String appName) {
        if (appName.equalsIgnoreCase("com.google.android.talk")) {
            return R.drawable.hg_icn;
        } else if (appName.equalsIgnoreCase("com.viber.voip")) {
            return R.drawable.viber_logo;
        } else if (appName.equalsIgnoreCase("com.skype.android")) {
            return R.drawable.skaype_icon;
        } else if (appName.equalsIgnoreCase("com.imo.android.imoim")) {
            return R.drawable.imo;
        } else if (appName.equalsIgnoreCase("com.facebook.orca")) {
            return R.drawable.fb_msgnr;
        } else if (appName.equalsIgnoreCase("com.whatsapp")) {
            return R.drawable.watsapp_icon;
        } else if (appName.equalsIgnoreCase("jp.naver.line.android")) {
            return R.drawable.line_icn;
        } else if (appName.equalsIgnoreCase("com.bsb.hike")) {
            return R.drawable.hike_icn;
        } else if (appName.equalsIgnoreCase("one_plus")) {
            return R.drawable.one_plus_logo;
        } else if (appName.equalsIgnoreCase("samsung")) {
            return R.drawable.samsung_logo;
        } else if (appName.equalsIgnoreCase("moto")) {
            return R.drawable.moto_icn;
        } else {
            return -1;
        }
    }
}
