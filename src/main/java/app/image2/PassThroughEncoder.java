/*
 * Encoder that returns its input resource unchanged and ignores options, so one shared INSTANCE
 * serves any type.
 */
package app.image2;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public class PassThroughEncoder<Z> implements ResourceEncoder<Z, Z> {
  public static final PassThroughEncoder<?> INSTANCE = new PassThroughEncoder<Object>();


  @Override
  public Resource<Z> encode(Resource<Z> data, Options options) {
    return data;
  }

}
