/*
 * Emitter body for a tag picked on a page whose bitmap the caller already holds. It crops the
 * preview from that bitmap, loads a circular logo, and puts the first ProductInfo in an ObjectRef.
 * That ref is shared by the shopping list callback and the image-loader callback, so both act on
 * the latest copy. The cancellable is set before loadImages runs, because that call waits until
 * all external images are loaded.
 */
package app.brochure.render;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;



import app.imaging.ImageUtils;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.FlowableEmitter;

public final class PageProductEmitter extends Lambda implements Function1 {

    public final BrochureTag tag;
    public final Bitmap bitmap;
    public final BrochureProductLoader loader;
    public final Brochure brochure;
    public final BrochurePage page;
    public final boolean highlighted;
    public final long shoppingListId;

    public PageProductEmitter(BrochureTag tag,
        Bitmap bitmap,
        BrochureProductLoader loader,
        Brochure brochure,
        BrochurePage page,
        boolean highlighted,
        long shoppingListId) {
        super(1);
        this.tag = tag;
        this.bitmap = bitmap;
        this.loader = loader;
        this.brochure = brochure;
        this.page = page;
        this.highlighted = highlighted;
        this.shoppingListId = shoppingListId;
    }

    @Override
    public Object invoke(Object value) {
        FlowableEmitter emitter = (FlowableEmitter)value;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Bitmap previewImage = tag.cropBitmap(bitmap);
        Bitmap logoCrop = loader.productImageRepository.loadTagBitmap(tag);
        Bitmap logoCropOut = logoCrop == null ? null : ImageUtils.cropToCircle(logoCrop, null, 0, null, null, 15);
        // The slot count is the number of external images capped at 8, plus one for the preview;
        // e.g. 11 URLs give 9, and none give 1.
        final int externalCount = (tag.images == null ? 0 : tag.images.size());
        final int maxExternal = 8;
        ObjectRef productRef = new ObjectRef();
        ProductInfo infoVal = new ProductInfo(brochure, page, tag, previewImage,
            logoCropOut, null, highlighted, null, (externalCount > maxExternal ? maxExternal : externalCount) + 1,
            brochure.publisherName, null, 1184);
        productRef.element = infoVal;
        // Shopping list updates go through ShoppingListUpdateCallback, which reads productRef
        // again on each emission.
        Disposable shoppingListJob = fk.a_2.g(
            loader.shoppingListInteractor.observeShoppingList(shoppingListId, brochure.publisherId),
            null, null, new ShoppingListUpdateCallback(loader, productRef, emitter), 3);
        ProductInfo infoValOut=(ProductInfo) productRef.element;
        BrochureProductLoader loaderHolder = loader;
        BrochureProductLoader.ExternalImageLoader callbackInfo = loaderHolder.new ExternalImageLoader(infoValOut,
            new ExternalBitmapSetter(productRef, emitter));
        // Kind 1 selects the second branch of CancelAction; both branches dispose the list work
        // and cancel the loader.
        emitter.setCancellable(new CancelAction(shoppingListJob, callbackInfo, 1));
        callbackInfo.loadImages();
        return Unit.INSTANCE;
    }

}
