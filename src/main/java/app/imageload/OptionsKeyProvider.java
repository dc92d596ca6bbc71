package app.imageload;

import a3.u_2;

public interface OptionsKeyProvider<T> extends ResourceLoader<u_2<T>> {

  /**
   * Maps the given options to a key object for this loader.
   */
  com.bumptech.glide.load.c_2 toKey(Options options);
}
