package app.shopping.images;

import android.graphics.Bitmap;

import app.api.UrlBuilder;
import app.shoppinglist.db.CatalogImageCache;
import app.shoppinglist.db.ShoppingCatalogStore;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the shopping lists: catalog product pictures (by normalized name) and item
 * pictures (by local item id), and the paths of the stored ones on the items of loaded lists.
 */
public final class ShoppingImageManager extends app.update.InitOnce {
    public final CatalogImageCache catalogImageStorage;
    public final ShoppingItemImageLoader itemImageStorage;
    public final ShoppingCatalogStore productDao;
    public final AppDatabase database;

    public ShoppingImageManager(CatalogImageCache catalogImageStorage, ShoppingItemImageLoader itemImageStorage,
                                ShoppingCatalogStore productDao, AppDatabase database) {
        this.catalogImageStorage = catalogImageStorage;
        this.itemImageStorage = itemImageStorage;
        this.productDao = productDao;
        this.database = database;
    }

    /**
     * Gives each item of list that has a stored picture the path of that picture.
     */
    public final void resolveImagePaths(ShoppingList list) {
        if (list.items == null) {
            return;
        }
        for (ShoppingItem item : list.items) {
            File file = itemImageStorage.fileFor(item.getShoppingItemId());
            if (file.exists()) {
                item.setFullImageFilePath(file.getAbsolutePath());
            }
        }
    }

    public final void resolveImagePaths(List<ShoppingList> lists) {
        for (ShoppingList list : lists) {
            resolveImagePaths(list);
        }
    }

    /**
     * Deletes every cached catalog picture (the files of the catalog image folder).
     */
    public final void deleteImageFiles() {
        File folder = new File(catalogImageStorage.context.getFilesDir(), catalogImageStorage.folder);
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Downloads the picture of product and stores it in the catalog image cache under its normalized name.
     * With onlyIfMissing a picture that is stored already is kept. True when the picture is stored afterwards;
     * a product without a picture counts as done.
     */
    public final boolean cacheProductImage(ShoppingCatalogProduct product, boolean onlyIfMissing) {
        File file = catalogImageStorage.fileFor(product.getNormalizedName());
        if (onlyIfMissing && file.exists()) {
            return true;
        }
        String url = UrlBuilder.buildUrlOrNull(product.getImagePath());
        if (url == null) {
            return true;
        }
        Bitmap bitmap;
        try {
            bitmap = catalogImageStorage.loadBitmap(url);
        } catch (Exception e) {
            return false;
        }
        return bitmap != null && catalogImageStorage.saveSafely(bitmap, product.getNormalizedName()) != null;
    }

    /**
     * The file paths that the pictures of the stored catalog products have in the catalog image cache.
     */
    public final List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (ShoppingCatalogProduct product : productDao.observeAll().blockingFirst()) {
            if (UrlBuilder.buildUrlOrNull(product.getImagePath()) != null) {
                paths.add(catalogImageStorage.fileFor(product.getNormalizedName()).getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * resolveImagePaths under the name the list streams call: the items of list get the paths of
     * their stored pictures.
     */
    public final void updatePlaceholders(ShoppingList list) {
        resolveImagePaths(list);
    }
}
