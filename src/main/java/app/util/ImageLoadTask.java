/*
 * Decodes an image file off the main thread and hands the bitmap to ImageUiUpdater on the
 * activity's UI thread, because views may only be changed there. If the file is missing, it prints
 * a stack trace and the view stays unchanged.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.FileNotFoundException;

final class ImageLoadTask implements Runnable {
    final String filePath;
    final Activity activity;
    final ImageView imageView;

    ImageLoadTask(String filePath, Activity activity, ImageView image) {
        this.filePath = filePath;
        this.activity = activity;
        this.imageView = image;
    }

    @Override
    public void run() {
        try {
            final Bitmap b = AppUtils.loadBitmapFromFile(activity, filePath);

            activity.runOnUiThread(new ImageUiUpdater(this, b));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
