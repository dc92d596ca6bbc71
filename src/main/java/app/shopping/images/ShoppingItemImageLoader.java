package app.shopping.images;

import android.content.Context;
import android.graphics.Bitmap;

import app.bitmapcache.BitmapFileCache;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.io.File;

/**
 * Pictures of shopping items kept on the device, one file per local item id: pictures the user
 * took and the product pictures of items added from brochures.
 */
public final class ShoppingItemImageLoader extends BitmapFileCache<Long> {

    public ShoppingItemImageLoader(Context context) {
        // Item images share this directory; the file pattern has one %s placeholder.
        super(context, "shopping/items", "shopping_item_%s.png");
    }

    /**
     * Keeps bitmap as the picture of the item; null when it could not be written.
     */
    public final File saveBitmap(Bitmap bitmap, long shoppingItemId) {
        return saveSafely(bitmap, shoppingItemId);
    }

    /**
     * Downloads the product picture of item on the cache's executor and keeps it under the item's
     * id. Items without a picture, and items whose picture is already being fetched, are skipped.
     */
    public final void saveProductImage(ShoppingItem item) {
        final String url = item.getProductImageUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        final Long key = item.getShoppingItemId();
        if (!pendingKeys.add(key)) {
            return;
        }
        executor.execute(() -> {
            try {
                Bitmap bitmap = loadBitmap(url);
                if (bitmap != null) {
                    saveSafely(bitmap, key);
                }
            } finally {
                pendingKeys.remove(key);
            }
        });
    }
}
