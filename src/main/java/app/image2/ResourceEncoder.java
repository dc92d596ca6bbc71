package app.image2;

import com.bumptech.glide.load.engine.Resource;

import app.imageload.e_2;

/**
 * Turns a resource of type Z into one of type R.
 */
public interface ResourceEncoder<Z, R> {

  Resource<R> encode(Resource<Z> data, e_2 options);
}
