/*
 * Fills a ShoppingItem for a user-drawn selection on a brochure page. It first applies the
 * request's brochure tag through ShoppingItemRepository.applyBrochureTag. Only when the request
 * carries customSelectionInfo does it turn the item into a CUSTOM_OVERLAY with a cropped-image
 * URL, the page index and overlay coordinates. The selection is expressed relative to the page
 * rectangle, so the same offsets appear in both the URL and the ShoppingItemOverlayInfo.
 */
package app.shoppinglist.actions;

import android.graphics.RectF;

import app.api.UrlBuilder;
import app.brochure.overlay.BrochureOverlayData;
import app.brochure.render.ProductInfo;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import ia.b0_2;

public final class OverlayItemUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShoppingItemRepository repository;
    public final ShoppingListAddRequest request;
    public final Company company;

    public OverlayItemUpdater(ShoppingItemRepository shoppingItemRepository, ShoppingListAddRequest requestItem, Company company) {
        super(1);
        this.repository = shoppingItemRepository;
        this.request = requestItem;
        this.company = company;
    }

    @Override
    public Object invoke(Object o) {
        ShoppingItem item = (ShoppingItem) o;
        tf.b_2.h(item, "item");
        ShoppingItemRepository.applyBrochureTag(this.repository, item, this.request, this.company);
        
        ProductInfo productInfo = this.request.productInfo;
        BrochureOverlayData overlayData = productInfo == null ? null : productInfo.customSelectionInfo;

        // If the overlay data is null, return immediately
        if (overlayData == null) {
            // Without selection data the item keeps exactly what applyBrochureTag set.
            return kotlin.Unit.INSTANCE;
        }

        // imagePosition holds the data's overlayBounds (checked below as selectionRect), and
        // overlayBounds holds its imageScreenPosition (checked as pageRect).
        RectF imagePosition = overlayData.overlayBounds;
        RectF overlayBounds = overlayData.imageScreenPosition;
        BrochureTag tag = productInfo.brochureTag;
        item.setItemType(BrochureTagType.CUSTOM_OVERLAY);
        tf.b_2.h(tag, "tag");
        tf.b_2.h(imagePosition, "selectionRect");
        // Example: a selection at left 150, top 300, sized 200 by 100, on a page at left 50, top
        // 100, sized 1000 by 1500, gives X=100.0&Y=200.0&W=200.0&H=100.0&PW=1000.0&PH=1500.0,
        // since concatenating floats keeps the .0.
        tf.b_2.h(overlayBounds, "pageRect");
        
        // Update item with new image URL and coordinates
        String path = "/images/Media/Cropped/001/" + tag.publisherId +
                "/" + tag.itemId +
                "/0/" + tag.pageNumber + ".jpg?X=" + (imagePosition.left - overlayBounds.left) +
                "&Y=" + (imagePosition.top - overlayBounds.top) +
                "&W=" + imagePosition.width() +
                "&H=" + imagePosition.height() +
                "&PW=" + overlayBounds.width() +
                "&PH=" + overlayBounds.height();
        // path always begins with a slash, so only the base URL's trailing slash decides whether
        // the leading one is dropped.
        String baseUrl;
        // Avoid a double slash between the base URL and the path
        if (kotlin.text.StringsKt.endsWith(UrlBuilder.baseUrl, "/", false) && kotlin.text.StringsKt.startsWith(path, "/", false)) {
            baseUrl = UrlBuilder.baseUrl;
            path = path.substring(1);
        } else {
            baseUrl = UrlBuilder.baseUrl;
        }
        item.setImageUrl(tf.b_2.n(baseUrl, path));
        item.setPage(overlayData.pageIndex);
        // Carries the same six offsets and sizes as the URL, in the same order.
        item.setOverlayInfo(new ShoppingItemOverlayInfo(0L,
                b0_2.x(imagePosition.left - overlayBounds.left),
                b0_2.x(imagePosition.top - overlayBounds.top),
                b0_2.x(imagePosition.width()),
                b0_2.x(imagePosition.height()),
                b0_2.x(overlayBounds.width()),
                b0_2.x(overlayBounds.height()),
                1,
                null));
        item.setUserPrice(true);
        
        return kotlin.Unit.INSTANCE;
    }
}
