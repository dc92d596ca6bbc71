package app.shopping.images;

import app.shoppinglist.db.CatalogImageCache;
import app.shoppinglist.db.ShoppingCatalogStore;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.io.File;
import java.util.List;

/**
 * The pictures of the shopping lists: catalog product pictures (by normalized name) and item
 * pictures (by local item id), and the paths of the stored ones on the items of loaded lists.
 */
public final class ShoppingImageManager {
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
}
