package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes the file off the UI thread, then posts the bitmap to the UI thread, where views must be
 * touched.
 */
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
            File imageFile = new File(filePath);
            FileInputStream in = new FileInputStream(imageFile);
            final Bitmap b = BitmapFactory.decodeStream(in);
            in.close();

            activity.runOnUiThread(new ImageUiUpdater(this, b));

        } catch (IOException e) {
            // A missing file is only logged, and the view keeps its current image.
            e.printStackTrace();
        }
    }
}
