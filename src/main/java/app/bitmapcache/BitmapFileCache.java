/*
 * Stores bitmaps as PNG files under the app's files directory, one file per key, with subclasses
 * choosing the key type. fileName turns a key into a relative path, and fileFor resolves that path
 * against getFilesDir. save writes the image through a temporary file before moving it to that
 * path, and saveSafely wraps save so callers get null instead of an exception.
 */
package app.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.common.ImageLoader;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tf.Intrinsics;

public abstract class BitmapFileCache<T> {
    public final Context context;
    public final String folder;
    public final String nameFormat;
    public final RequestManager requestManager;
    public final ExecutorService executor;
    public final Set<T> pendingKeys;

    /**
     * Returns the written file, or null when save throws any Exception, after reporting it to
     * Crashlytics. Errors that are not Exceptions still propagate to the caller.
     */
    public final File saveSafely(Bitmap bitmap, T key) {
        File file;
        try {
            file = save(bitmap, key);
        } catch (Exception e) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception e1) {
                // reporting must never break the caller
            }
            file = null;
        }
        return file;
    }

    public final File save(Bitmap bitmap, T key) throws IOException {
        File file = fileFor(key);
        File parentFile = file.getParentFile();
        // The target directory must exist or be creatable. Otherwise nothing is written and an
        // IOException is thrown, which saveSafely turns into null.
        if (parentFile == null || !parentFile.exists() && !parentFile.mkdirs()) {
            throw new IOException("Failed to create directories");
        }
        // Written to a temporary file first, then moved into place
        File tempFile = new File(this.context.getFilesDir(), Intrinsics.n(fileName(key), ".temp"));
        FileOutputStream stream = new FileOutputStream(tempFile);
        try {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            tempFile.renameTo(file);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the stream while keeping the original failure as the exception that is
                // thrown.
                CloseableKt.closeFinally(stream, e);
            }
        }
        // On the success path, a failure to close escapes save as an IOException.
        CloseableKt.closeFinally(stream, null);
        return file;
    }

    public BitmapFileCache(Context context, String folder, String nameFormat) {
        this.context = context;
        this.folder = folder;
        this.nameFormat = nameFormat;
        RequestManager manager = Glide.with(context);
        Intrinsics.g(manager, "with(context)");
        this.requestManager = manager;
        // Each cache gets its own pool of three threads and a set backed by ConcurrentHashMap,
        // which can be changed from several threads at once.
        this.executor = Executors.newFixedThreadPool(3);
        this.pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    public final String fileName(T t) {
        // The key is passed through String.valueOf, so a null key formats as "null". For example,
        // with "img_%s.png" and key 42 the formatted name is img_42.png. A conversion that cannot
        // take a string, such as %d, makes format throw.
        String format = String.format(this.nameFormat, Arrays.copyOf(new Object[]{String.valueOf(t)}, 1));
        Intrinsics.g(format, "java.lang.String.format(this, *args)");
        return Intrinsics.n(this.folder, Intrinsics.n("/", format));
    }

    public final File fileFor(T t) {
        return new File(this.context.getFilesDir(), fileName(t));
    }

    public final Bitmap loadBitmap(String str) {
        return ImageLoader.load(this.requestManager, str);
    }
}
