/*
 * Runtime permission checks and requests for one activity. The activity is stored as a Context and
 * cast back to Activity for each request or settings launch. Results come back through that
 * activity's own callbacks. The codes are 101 for requestPermissions, 105 for contacts, the
 * caller's code for single requests, and 103 from the settings screen.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Helper class for handling permissions
 */
public class PermissionHelper {

    private Context context;

    public PermissionHelper(Activity context) {
        this.context = context;
    }

    private boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    private boolean isPermissionGranted(String permission) {

        int status = ContextCompat.checkSelfPermission(context, permission);

        return status == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either branch sends one request with the caller's code. No rationale UI is shown here.
     */
    public void ensurePermission(String permission, int requestCode) {
        // Should we show an explanation?
        if (shouldShowRationale(permission)) {
            requestPermission(permission, requestCode);
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{permission},
                    requestCode);
        }
    }

    /**
     * Every permission in the batch shares request code 101, so results are told apart by the
     * permissions array, not by the code.
     */
    public void requestPermissions(String... permissions) {

        ActivityCompat.requestPermissions((Activity) context,
                permissions,
                101);
    }

    public boolean hasStoragePermission() {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after "don't
     * ask again". This result is only meaningful after a denial.
     */
    public boolean isPermissionPermanentlyDenied(String permission) {
        Activity activity = (Activity) context;
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }


    public void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{permission},
                requestCode);
    }

    public boolean hasRecordAudioPermission() {
        return isPermissionGranted(Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasContactsPermission() {
        return isPermissionGranted(Manifest.permission.READ_CONTACTS);
    }

    public void requestContactsPermission() {
        ensurePermission(Manifest.permission.READ_CONTACTS, 105);
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand. On
     * return, the activity gets onActivityResult with code 103.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, 103);
    }
}
