/*
 * Converts drawables to bitmaps and saves and loads bitmaps as files in a private app directory.
 * saveBitmap returns the directory that loadBitmap then takes as its path, and both methods add
 * ".jpg" to the given name.
 */
package app.image;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.imaging.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap toBitmap(final Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap has that same bitmap returned, without
        // drawing.
        if (drawable instanceof BitmapDrawable
                && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        // Drawables with no positive intrinsic size, such as ones reporting -1, get a 1x1 bitmap
        // instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Single color bitmap will be created of 1x1 pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the drawable is scaled to fill the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static Bitmap loadBitmap(String path, String name) {
        Bitmap bitmap = null;

        // Any IOException, including a missing file, is logged and null is returned; decodeStream
        // may also return null for data it cannot decode.
        try {
            File f = new File(path, name + ".jpg");
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static String saveBitmap(Context wrapper, Bitmap bitmap, String name) {
        FileOutputStream fos = null;
        ContextWrapper cw = new ContextWrapper(wrapper.getApplicationContext());

        // Private directory "app_imageDir" inside the app's data folder
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // Target file for the image inside that directory
        File path = new File(directory, StringUtils.concat(name, ".jpg"));

        boolean success = true;
        try {
            // If opening or compressing throws, success is cleared and the method returns null.
            fos = new FileOutputStream(path);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            // fos stays null when opening failed, so close runs only on a stream that was opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns the directory path rather than the file path, for use as loadBitmap's path
        // argument.
        return success ? directory.getAbsolutePath() : null;
    }
}
