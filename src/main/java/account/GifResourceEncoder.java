/*
 * Glide ResourceEncoder that writes the raw bytes of a GIF resource to a file. encode unwraps the
 * Resource to a GifDrawable and copies its buffer with ByteBufferUtil.toFile. It returns true on
 * success and false when an IOException occurs.
 */
package account;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public class GifResourceEncoder implements com.bumptech.glide.load.ResourceEncoder {
    public GifResourceEncoder(int i) {}

    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((com.bumptech.glide.load.engine.Resource) obj).get();
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            // Priority 5 is Log.WARN, so the warning is written only when the GifEncoder tag
            // allows that level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return EncodeStrategy.SOURCE;
    }
}
