/*
 * Decodes an image file into a Bitmap sized for a target width and height, packaged as a Callable
 * so it can run off the main thread. The call makes two passes: one reads only the bounds to
 * choose a power-of-two inSampleSize, and a second does the real decode at that sample size.
 * ExifRotation is then applied to the result.
 */
package app.ui.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.Callable;

import common.ExifRotation;

public final class BitmapDecoder implements Callable {
    public final File file;
    public final int reqWidth;
    public final int reqHeight;


    public BitmapDecoder(File file, int reqWidth, int reqHeight) {
        this.file = file;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    public final Object call() {
        File file = this.file;
        int reqWidth = this.reqWidth;
        int reqHeight = this.reqHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // largest power-of-two sample size that keeps both sides at least the requested size
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Example: a 1000x800 image with 100x100 requested gives halves 500 and 400; the loop
            // doubles to 2, 4 and 8, then stops because 400/8=50 is below 100, so decoding yields
            // about 125x100.
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        try {
            decodeFile = ExifRotation.rotateIfNeeded(decodeFile, file);
            return decodeFile;
        } catch (Exception unused) {
            return decodeFile;
        }
    }
}
