/*
 * Click handler for the image-source dialog: it dismisses the dialog if one exists, then routes by
 * the clicked view id. Camera, contact and gallery options call handlePickOption with 2, 0 and 1;
 * the celebrity option starts SelectFamousActivity for a result under request code 202. Any other
 * id only dismisses.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class PickSourceDialogListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PickSourceDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(View v) {
        if (this.mainActivity.pickImageDialog != null) {
            this.mainActivity.pickImageDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.dialog_click_image:
                this.mainActivity.handlePickOption(2);
                return;
            case R.id.dialog_contact:
                this.mainActivity.handlePickOption(0);
                return;
            case R.id.dialog_pick_celeb:
                this.mainActivity.startActivityForResult(new Intent(this.mainActivity, SelectFamousActivity.class), 202);
                return;
            case R.id.dialog_pick_image:
                this.mainActivity.handlePickOption(1);
                return;
            default:
                return;
        }
    }
}
