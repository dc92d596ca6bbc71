/*
 * Converts a Glide resource of one type into a resource of another, given load options.
 */
package app.image2;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public interface ResourceEncoder<Z, R> {

  Resource<R> encode(Resource<Z> data, Options options);
}
