package shoppinglist;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

/**
 * What a shopping list add is built from: the arguments of ShoppingListSyncManager.createItemRequest (target list,
 * catalog product, news message, brochure tag, name, image, its on-screen rectangle, the history flag and the
 * publisher name). ShoppingListItemViewModel keeps an empty one (itemRequest) that callers copy with their tag.
 */
public final class ItemRequest {
    public final long shoppingListId;
    public final ShoppingCatalogProduct catalogProduct;
    public final NewsMessage newsMessage;
    public final BrochureTag brochureTag;
    public final String name;
    public final Drawable image;
    public final RectF imageScreenPosition;
    public final boolean addToHistory;
    public final String publisherName;

    public ItemRequest(long shoppingListId, ShoppingCatalogProduct catalogProduct, NewsMessage newsMessage, BrochureTag brochureTag,
            String name, Drawable image, RectF imageScreenPosition, boolean addToHistory, String publisherName) {
        this.shoppingListId = shoppingListId;
        this.catalogProduct = catalogProduct;
        this.newsMessage = newsMessage;
        this.brochureTag = brochureTag;
        this.name = name;
        this.image = image;
        this.imageScreenPosition = imageScreenPosition;
        this.addToHistory = addToHistory;
        this.publisherName = publisherName;
    }

    /** An empty request: the default list (0), nothing else set. */
    public ItemRequest() {
        this(0L, null, null, null, null, null, null, false, null);
    }

    /** Copy of a request; each set bit of mask (1 = list id ... 256 = publisher name) keeps the request's own field. */
    public static ItemRequest copy$default(ItemRequest request, long shoppingListId, ShoppingCatalogProduct catalogProduct,
            NewsMessage newsMessage, BrochureTag brochureTag, String name, Drawable image, RectF imageScreenPosition,
            boolean addToHistory, String publisherName, int mask) {
        return new ItemRequest(
                (mask & 1) != 0 ? request.shoppingListId : shoppingListId,
                (mask & 2) != 0 ? request.catalogProduct : catalogProduct,
                (mask & 4) != 0 ? request.newsMessage : newsMessage,
                (mask & 8) != 0 ? request.brochureTag : brochureTag,
                (mask & 16) != 0 ? request.name : name,
                (mask & 32) != 0 ? request.image : image,
                (mask & 64) != 0 ? request.imageScreenPosition : imageScreenPosition,
                (mask & 128) != 0 ? request.addToHistory : addToHistory,
                (mask & 256) != 0 ? request.publisherName : publisherName);
    }
}
