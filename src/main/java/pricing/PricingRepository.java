package pricing;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the image picker offers, on the application context: the device gallery's images
 * and the app's own default pictures (drawables named by ImagesType, see BackgroundTask mode 12).
 */
public final class PricingRepository {
    public final Context context;

    public PricingRepository(Context context) {
        this.context = context;
    }

    /** File paths of the gallery's images, newest first; empty when the gallery can't be read. */
    public final List<String> loadGalleryImagePaths() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    /** The drawable of this name, or 0 when the app has none. */
    public final int drawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
