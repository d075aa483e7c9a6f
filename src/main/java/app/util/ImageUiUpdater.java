/*
 * Runs on the UI thread and puts the decoded bitmap, possibly null, into the loader's ImageView.
 */
package app.util;

import android.graphics.Bitmap;

class ImageUiUpdater implements Runnable {
    final ImageLoadTask loader;
    final Bitmap bitmap;

    ImageUiUpdater(ImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.imageView.setImageBitmap(bitmap);
    }
}
