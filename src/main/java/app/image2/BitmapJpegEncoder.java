package app.image2;

import a3.u_2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.imageload.e_2;

/**
 * Writes the whole bitmap as JPEG at quality 100 into memory; options are not read.
 */
public class BitmapJpegEncoder implements ResourceEncoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public final int quality = 100;

  public BitmapJpegEncoder() {
  }

  @Override
  public u_2<byte[]> encode(u_2<Bitmap> data, e_2 options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = data.get();
    bitmap.compress(format, quality, os);
    // Runs only after compress has finished reading the bitmap.
    data.d();
    return new i3.b_2(os.toByteArray());
  }

}
