package app.util;

import android.content.DialogInterface;

import callback.DialogCallback;

/**
 * Handles the Later button: dismisses the dialog before calling onNegative.
 */
final class LaterClickListener implements DialogInterface.OnClickListener {
    final DialogCallback callback;

    LaterClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onNegative();
    }
}
