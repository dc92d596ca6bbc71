/*
 * Fills a ShoppingItem from a catalog product, an optional company and an add request, as a
 * one-argument function applied to the item being created. User-created products become text-only
 * items with no product type names, while catalog products keep their normalized name and name.
 * Publisher ids fall back from the product to the company and then to 0. The company also supplies
 * the publisher name and colour.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

public final class CatalogProductItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShoppingCatalogProduct product;
    public final Company company;
    public final ShoppingListAddRequest request;

    public CatalogProductItemUpdater(ShoppingCatalogProduct shoppingCatalogProduct, Company company, ShoppingListAddRequest shoppingListAddRequest) {
        super(1);
        this.product = shoppingCatalogProduct;
        this.company = company;
        this.request = shoppingListAddRequest;
    }

    @Override
    public Object invoke(Object o) {
        ShoppingItem item = (ShoppingItem) o;
        tf.b_2.h(item, "item");
        // getUserCreated decides all three of these values together, so a user-created product
        // never carries product type names.
        item.setItemType(this.product.getUserCreated() ? BrochureTagType.CUSTOM_TEXT_ONLY : BrochureTagType.CATALOG_PRODUCT);
        item.setProductTypeNormalizedName(this.product.getUserCreated() ? null : this.product.getNormalizedName());
        item.setProductTypeName(this.product.getUserCreated() ? null : this.product.getName());
        item.setTitle(this.product.getName());
        item.setPrice(this.product.getPrice());
        Company company = this.company;
        // Fallback order is the product value, then company.getId(), then 0. For example, a null
        // product value with company id 42 gives 42, and no company gives 0.
        Long publisherRefId = this.product.getPublisherRefId();
        long fallbackPublisherId = 0;
        if (publisherRefId == null) {
            if (company != null) {
                publisherRefId = company.getId();
                if (publisherRefId == null) {
                    publisherRefId = 0L;
                }
            } else {
                publisherRefId = 0L;
            }
        }
        item.setPublisherRefId(publisherRefId);
        Long publisherId = this.product.getPublisherId();
        if (publisherId == null) {
            if (company != null) {
                // Only the company's publisherId is read here; without a company the value stays
                // 0.
                fallbackPublisherId = company.getPublisherId();
            }
            publisherId = Long.valueOf(fallbackPublisherId);
        }
        item.setPublisherId(publisherId);
        item.setInfo(this.request.comment);
        item.setPublisherName(company == null ? null : company.getName());
        CompanyColor companyColor;
        item.setCompanyColor((company == null || (companyColor = company.getCompanyColor()) == null) ? null : companyColor.getParsedColor());
        // Set to true on every path through this function, whatever price the product has.
        item.setUserPrice(true);
        return kotlin.Unit.INSTANCE;
    }
}
