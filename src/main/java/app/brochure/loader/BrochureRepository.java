/*
 * Loads brochure details through the API with a small in-memory cache. Both caches hold at most
 * three entries and evict the least recently used one.
 */
package app.brochure.loader;

import app.api.IoCalls;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.sydara.sydara.v2.brochure.Brochure;

import app.api.UserApi;
import tf.Intrinsics;

public final class BrochureRepository {
   public final UserApi api;
   public final LruCache<Long, Brochure> brochureCache;
   public final LruCache<Long, Bitmap> bitmapCache;

   public BrochureRepository(UserApi sydaraApi) {
      Intrinsics.h(sydaraApi, "sydaraApi");
      this.api = sydaraApi;
      this.brochureCache = new LruCache<>(3);
      this.bitmapCache = new LruCache<>(3);
   }

   public final Brochure getBrochure(long id) {
      Brochure brochure = null;
      // Non-positive ids return null without touching the cache or the network.
      if (id <= 0L) {
         return null;
      } else {
         brochure = this.brochureCache.get(id);
         if (brochure == null) {
            // A cache miss makes a synchronous API call on the caller's thread.
            Brochure loaded = (Brochure) IoCalls.execute(this.api.getMediaDetails(id)).body();
            // A null body is not cached, so the next request for that id tries the network again.
            if (loaded != null) {
               brochure = loaded;
               this.brochureCache.put(id, brochure);
            }
         }

         return brochure;
      }
   }
}
