package app.util;

import android.content.DialogInterface;

import callback.DialogCallback;

/**
 * Handles the Yes button: dismisses the dialog before calling onPositive.
 */
final class YesClickListener implements DialogInterface.OnClickListener {
    final DialogCallback callback;

    YesClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onPositive();
    }
}
