package app.image2;

import com.bumptech.glide.load.engine.Resource;

import app.imageload.e_2;

public class PassThroughEncoder<Z> implements ResourceEncoder<Z, Z> {
  /**
   * One shared instance serves every Z, since encode keeps no state.
   */
  public static final PassThroughEncoder<?> INSTANCE = new PassThroughEncoder<Object>();


  @Override
  public Resource<Z> encode(Resource<Z> data, e_2 options) {
    return data;
  }

}
