package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;

import common.ExifRotation;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Cuts the part of a taken photo that lies inside the focus frame, as the photo is shown (zoomed and moved) in the
 * photo view, saves it as a JPEG next to the photo and ends the picker activity with it: RESULT_OK with the file
 * under "file" and its path under "file_name", as the other picker results. Runs off the main thread; the
 * activity is finished on the main thread.
 */
public final class TransitionCallback implements CompletableOnSubscribe {
    public final Activity activity;
    public final PhotoView photoView;
    public final Rect rect;
    public final String imagePath;

    public TransitionCallback(Activity activity, PhotoView photoView, Rect rect, String imagePath) {
        this.activity = activity;
        this.photoView = photoView;
        this.rect = rect;
        this.imagePath = imagePath;
        // The frame comes in window coordinates (the focus view's global visible rect), the image matrix maps the photo
        // view's own: its origin in the window is taken off here, on the main thread at the OK tap, as the frame is.
        Point origin = new Point();
        photoView.getGlobalVisibleRect(new Rect(), origin);
        rect.offset(-origin.x, -origin.y);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        File source = new File(this.imagePath);
        Bitmap photo = ExifRotation.rotateIfNeeded(BitmapFactory.decodeFile(source.getAbsolutePath()), source);
        // The frame in the photo view's coordinates, taken back through its image matrix to the shown drawable, then
        // scaled to the decoded photo.
        RectF frame = new RectF(this.rect);
        Matrix inverse = new Matrix();
        this.photoView.getImageMatrix().invert(inverse);
        inverse.mapRect(frame);
        Drawable drawable = this.photoView.getDrawable();
        float scale = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1f
                : photo.getWidth() / (float) drawable.getIntrinsicWidth();
        int left = clamp(Math.round(frame.left * scale), photo.getWidth() - 1);
        int top = clamp(Math.round(frame.top * scale), photo.getHeight() - 1);
        int right = clamp(Math.round(frame.right * scale), photo.getWidth());
        int bottom = clamp(Math.round(frame.bottom * scale), photo.getHeight());
        Bitmap cropped = Bitmap.createBitmap(photo, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
        File output = new File(source.getParentFile(), "cropped_" + source.getName());
        try (FileOutputStream stream = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        this.activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.putExtra("file", output);
            intent.putExtra("file_name", output.getPath());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        });
        emitter.onComplete();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
