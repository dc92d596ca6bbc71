/*
 * Emitter body for a product that the user marks as a custom area on a brochure page. It needs the
 * brochure and selection info of the QuickAddSuggestion. It builds a CUSTOM_OVERLAY tag from the
 * selected rectangle relative to the page image, crops a preview and a circular logo, and emits
 * one ProductInfo at once. After that, every shopping list emission is applied to that same
 * ProductInfo by ShoppingListCallback and emitted again, until the stream's cancellable disposes
 * the list work. No external images are loaded here.
 */
package app.brochure.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.brochure.product.ProductCurrency;
import com.sydara.sydara.v2.brochure.overview.ContentCategory;



import app.imaging.ImageUtils;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import kotlin.math.MathKt;

import app.brochure.overlay.BrochureOverlayData;
import app.brochure.overlay.QuickAddSuggestion;

import io.reactivex.FlowableEmitter;

public final class CustomOverlayInfoFunction extends Lambda implements Function1 {

    public final QuickAddSuggestion overlayData;
    public final BrochureProductLoader loader;
    public final long shoppingListId;

    public CustomOverlayInfoFunction(QuickAddSuggestion overlayData,
        BrochureProductLoader loader,
        long shoppingListId) {
        super(1);
        this.overlayData = overlayData;
        this.loader = loader;
        this.shoppingListId = shoppingListId;
    }

    @Override
    public Object invoke(Object value) {
        FlowableEmitter emitter = (FlowableEmitter)value;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Brochure brochure = overlayData.brochure;
        // Both the brochure and the selection info are required; if either is missing, the stream
        // fails with IllegalStateException before anything is emitted.
        if (brochure == null) {
            throw new IllegalStateException();
        }

        BrochureOverlayData overlayData1 = this.overlayData.selectionInfo;
        if (overlayData1 == null) {
            throw new IllegalStateException();
        }

        // Tag coordinates are taken relative to the page image. E.g. an overlay left of 150.4 with
        // an image left of 20 gives x 130, and a top of 60.6 with an image top of 20 gives y 41
        // after rounding.
        RectF overlayBounds = overlayData1.overlayBounds;
        // The tag's page number is pageIndex + 1, its currency is always EUR, and its clipping
        // size is the rounded overlay width and height.
        RectF imageScreenPosition = overlayData1.imageScreenPosition;
        //Builds a custom overlay tag from the selected area and the brochure.
        BrochureTag brochureTag = new BrochureTag((long)0, 0, brochure.getId(),
            (ContentCategory)null, 0, BrochureTagType.CUSTOM_OVERLAY, Long.valueOf(brochure.ownerId),
            Long.valueOf(brochure.publisherId), this.overlayData.title,
            (String)null, (String)null, (String)null, (String)null,
            MathKt.roundToInt(overlayBounds.left - imageScreenPosition.left),
            this.overlayData.price, ProductCurrency.EUR, null,
            false, (Float)null, false,
            MathKt.roundToInt(overlayBounds.top - imageScreenPosition.top),
            MathKt.roundToInt(overlayBounds.width()),
            MathKt.roundToInt(overlayBounds.height()),
            MathKt.roundToInt(imageScreenPosition.width()),
            MathKt.roundToInt(imageScreenPosition.height()),
            overlayData1.pageIndex + 1,
            brochure.validFrom, (String)null, (String)null,
            (java.util.List)null, brochure.companyColor, brochure.companyLogoPath, 0.0F,
            (com.sydara.sydara.v2.shoppinglist.item.ShoppingItem)null, this.overlayData.info, false,
            940514843, 11, (Object)null);

        // The logo is loaded for the new tag and cropped to a circle; without a logo the info has
        // none.
        Bitmap logoBitmap = loader.productImageRepository.loadTagBitmap(brochureTag);
        Bitmap logoBitmapCircular = logoBitmap == null ? null : ImageUtils.cropToCircle(logoBitmap, null, 0, null, null, 15);
        // The preview is cut by the new tag from the selection's bitmap. listOfNotNull makes the
        // image list empty if the crop gives null.
        Bitmap tagPreviewImage = brochureTag.cropBitmap(overlayData1.bitmap);
        ProductInfo v2productInfo = new ProductInfo(brochure, overlayData.page, brochureTag,
            tagPreviewImage, logoBitmapCircular, CollectionsKt.listOfNotNull(
            tagPreviewImage), false, overlayData1, 1, brochure.publisherName,
            null, 1088);
        ProductInfo v2productInfoForSending = v2productInfo;
        final ProductInfo productInfo = v2productInfo;
        // Emitted before the list is observed, so the overlay appears even if no shopping list
        // update ever arrives.
        emitter.onNext(v2productInfoForSending);
        // This ProductInfo object is never replaced: ShoppingListCallback changes its tag in place
        // and emits it again.
        Disposable shoppingListJob = fk.a_2.g(loader.shoppingListInteractor.observeShoppingList(shoppingListId, brochure.publisherId),
            null, null, new ShoppingListCallback(loader, productInfo, emitter), 3);
        // Cancelling the stream releases the shopping list Disposable held by this cancel action;
        // no image loader takes part here.
        emitter.setCancellable(new app.brochure.loader.CancelAction(shoppingListJob, 1));
        return Unit.INSTANCE;
    }

}
