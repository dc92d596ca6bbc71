/*
 * A resource loader that can also turn an Options set into a Glide Key.
 */
package app.imageload;

import com.bumptech.glide.load.engine.Resource;

public interface OptionsKeyProvider<T> extends ResourceLoader<Resource<T>> {

  com.bumptech.glide.load.Key toKey(Options options);
}
