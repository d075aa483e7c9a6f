/*
 * Opens the com.whatsapp package from the call screen on click, and shows a toast if launching
 * fails.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

class WhatsAppClickListener implements View.OnClickListener {

    final CallActivity activity;

    WhatsAppClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            // A missing package gives a null intent. Any exception from starting it ends in the
            // toast below.
            Intent appIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            activity.startActivity(appIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "WhatsApp not installed !", Toast.LENGTH_SHORT).show();
        }
    }
}
