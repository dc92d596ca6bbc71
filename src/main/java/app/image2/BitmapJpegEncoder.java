/*
 * Turns a bitmap resource into a byte resource by compressing it as JPEG at quality 100 into
 * memory.
 */
package app.image2;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

public class BitmapJpegEncoder implements ResourceEncoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public final int quality = 100;

  public BitmapJpegEncoder() {
  }

  @Override
  public Resource<byte[]> encode(Resource<Bitmap> data, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = data.get();
    bitmap.compress(format, quality, os);
    // The source resource is recycled after compression, so callers must not use it after encode
    // returns.
    data.recycle();
    return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
  }

}
