/*
 * Picasso callback that, once an image has loaded into the main activity's avatar badge, saves the
 * badge's bitmap via saveBitmap and stores the returned path under IMAGE_PATH. imageSelected
 * becomes true only after both steps; an IOException leaves it unchanged, and load errors are
 * ignored.
 */
package com.pelnelio.watafakecall;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.util.PrefsHelper;

import java.io.IOException;

class ImageSaveCallback implements com.squareup.picasso.Callback {
    final MainActivity activity;

    ImageSaveCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onSuccess() {
        Bitmap bitmap = ((BitmapDrawable) this.activity.avatarBadge.getDrawable()).getBitmap();
        try {
            String imagePath = this.activity.saveBitmap(bitmap);
            PrefsHelper.writeString(this.activity.getBaseContext(), "IMAGE_PATH", imagePath);
            this.activity.imageSelected = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onError() {
    }
}
