/*
 * Fills a ShoppingItem for a tagged brochure product. After applyBrochureTag copies the request's
 * data, the item is forced to PRODUCT type. It then takes its image URL, user-price flag and tag
 * id from the ProductInfo given to the constructor rather than from the request.
 */
package app.shoppinglist.actions;

import app.brochure.render.ProductInfo;

import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

public final class ProductItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShoppingItemRepository repository;
    public final ShoppingListAddRequest request;
    public final Company company;
    public final ProductInfo productInfo;

    public ProductItemUpdater(ShoppingItemRepository shoppingItemRepository, ShoppingListAddRequest requestItem, Company company, ProductInfo productInfo) {
        super(1);
        this.repository = shoppingItemRepository;
        this.request = requestItem;
        this.company = company;
        this.productInfo = productInfo;
    }

    @Override
    public Object invoke(Object o) {
        ShoppingItem item = (ShoppingItem) o;
        tf.b_2.h(item, "item");
        ShoppingItemRepository.applyBrochureTag(this.repository, item, this.request, this.company);
        // productInfo and its brochureTag are dereferenced without a check, so the constructor
        // must receive both non-null.
        item.setImageUrl(this.productInfo.brochureTag.getImageUrl());
        item.setItemType(BrochureTagType.PRODUCT);
        item.setUserPrice(this.productInfo.brochureTag.selected);
        // Only the tag id is set from the product here; every coordinate argument is 0.
        item.setOverlayInfo(new ShoppingItemOverlayInfo(this.productInfo.brochureTag.tagId, 0, 0, 0, 0, 0, 0, 126, null));
        return kotlin.Unit.INSTANCE;
    }
}
