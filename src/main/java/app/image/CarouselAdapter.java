package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Fetches the pictures of a carousel's items one after the other: the caller starts the first
 * {@link CarouselImageTask} at currentIndex, each loaded picture is saved under the app's cache directory and its
 * path put on the item, and the next item with an imageUrl follows. After the last one the listener is told.
 */
public final class CarouselAdapter {
    /** The index of the item whose picture is being fetched. */
    public int currentIndex;

    public final Context context;
    public final ArrayList<CarouselItem> items;
    /** How many items have a picture to fetch. */
    public final int imageCount;
    public final CarouselImagesListener listener;
    public CarouselItem currentItem;
    public int loadedCount;

    public CarouselAdapter(Context context, ArrayList<CarouselItem> items, int imageCount, CarouselImagesListener listener) {
        this.context = context;
        this.items = items;
        this.imageCount = imageCount;
        this.listener = listener;
    }

    /** Called on the main thread with the picture of currentItem, or null when it could not be fetched. */
    public void onImageLoaded(Bitmap bitmap) {
        CarouselItem item = currentItem;
        if (item != null && bitmap != null) {
            item.imagePath = save(item, bitmap);
        }
        loadedCount++;
        for (int i = currentIndex + 1; i < items.size(); i++) {
            CarouselItem next = items.get(i);
            if (!TextUtils.isEmpty(next.imageUrl)) {
                currentIndex = i;
                currentItem = next;
                new CarouselImageTask(this, next.imageUrl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
        }
        currentItem = null;
        listener.onImagesLoaded();
    }

    /** Writes the picture to cache/carousel/&lt;item id&gt;.png and gives its path, or null when it can't be written. */
    private String save(CarouselItem item, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "carousel");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, item.id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
