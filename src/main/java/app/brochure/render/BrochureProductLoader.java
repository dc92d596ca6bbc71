/*
 * Builds streams of ProductInfo for a brochure tag and keeps them updated while they are
 * subscribed. Both getProductInfo overloads wrap an emitter object in a Flowable that is
 * subscribed on the IO scheduler. The emitters load a preview, a circular tag logo and up to eight
 * external images through ExternalImageLoader, and they observe the shopping list so that
 * applyShoppingItem can link the tag to a matching item. Each change is pushed to the emitter
 * again. Cancelling the Flowable disposes the shopping list work and stops pending image loads.
 * The injected repositories are shared by every stream created from one loader.
 */
package app.brochure.render;

import android.content.Context;
import android.graphics.Bitmap;

import app.shoppinglist.db.CatalogRepository;

import com.bumptech.glide.request.FutureTarget;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;

import app.common.RxExtensionsKt;

import app.company3.CompanyViewModel;

import app.shopping.images.ShoppingImageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.brochure.loader.BrochureRepository;

import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;

/**
 * Loads details for a {@link ProductInfo} object.
 */
public final class BrochureProductLoader {

    public final Context context;
    /**
     * Resolves a brochure and tag together by their ids, or a tag alone by its id.
     */
    public final BrochureTagRepository brochureTagRepository;
    /**
     * Used by the emitters for tag logos, page bitmaps and product bitmaps, and by
     * ExternalImageLoader for each external image URL.
     */
    public final BrochureBitmapLoader productImageRepository;
    public final ShoppingImageManager shoppingItemImageRepository;
    /**
     * Looks up a brochure by the tag's item id when no brochure id is given.
     */
    public final BrochureRepository brochureRepository;
    /**
     * Supplies the company name when the brochure gives no publisher name.
     */
    public final CompanyViewModel companyRepository;
    /**
     * Supplies the shopping list Flowable that each emitter observes by list id and publisher id.
     */
    public final ShoppingListBuilder shoppingListInteractor;
    public final CatalogRepository shoppingCatalogRepository;

    public BrochureProductLoader(Context context,
        BrochureTagRepository brochureTagRepository,
        BrochureBitmapLoader productImageRepository,
        ShoppingImageManager shoppingItemImageRepository,
        BrochureRepository brochureRepository,
        CompanyViewModel companyRepository,
        ShoppingListBuilder shoppingListInteractor,
        CatalogRepository shoppingCatalogRepository) {
        this.context = context;
        this.brochureTagRepository = brochureTagRepository;
        this.productImageRepository = productImageRepository;
        this.shoppingItemImageRepository = shoppingItemImageRepository;
        this.brochureRepository = brochureRepository;
        this.companyRepository = companyRepository;
        this.shoppingListInteractor = shoppingListInteractor;
        this.shoppingCatalogRepository = shoppingCatalogRepository;
    }

    /**
     * Streams the info for a tag found by ids. A brochureId of 0 makes ProductInfoEmitter look the
     * brochure up through the tag instead. isHighlighted reaches ProductInfoEmitter as its
     * showSourceBrochure flag.
     */
    public final Flowable<ProductInfo> getProductInfo(long brochureId, long tagId, long shoppingListId,
        boolean isHighlighted) {
        return RxExtensionsKt.createFlowable(null, new ProductInfoEmitter(brochureId, this, tagId, isHighlighted, shoppingListId), 1)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Links the tag of the given info to the first matching item of the shopping list and
     * copies the item's info and a positive price into the tag.
     */
    public static final void applyShoppingItem(BrochureProductLoader loader, ProductInfo info, ShoppingList list) {
        // The tag is changed in place, so every holder of this ProductInfo sees the new link, info
        // and price.
        BrochureTag tag = info.brochureTag;
        ShoppingItem match = null;
        Iterator<ShoppingItem> iterator = list.items.iterator();
        while (iterator.hasNext()) {
            ShoppingItem item = iterator.next();
            // Items of another type are skipped before any field is compared, so a title match
            // across types never counts.
            if (tag.type != item.getItemType()) {
                continue;
            }
            boolean matches;
            switch (tag.type) {
                // A custom overlay matches only when the brochure id and the whole clipping
                // rectangle are equal, e.g. the same brochure with x 130, y 40 and a size of 200
                // by 90 on both sides.
                case CUSTOM_OVERLAY: {
                    ShoppingItemOverlayInfo overlayInfo = item.getOverlayInfo();
                    matches = tag.itemId == item.getBrochureId()
                        && tag.clippingWidth == overlayInfo.getClippingWidth()
                        && tag.clippingHeight == overlayInfo.getClippingHeight()
                        && tag.xPosition == overlayInfo.getXPosition()
                        && tag.yPosition == overlayInfo.getYPosition();
                    break;
                }
                case PRODUCT: {
                    // A product tag matches the item whose overlay id equals its tag id, e.g. tag
                    // id 42 matches overlay id 42. A tag id of 0 or below matches nothing, even an
                    // overlay id of 0.
                    long overlayId = item.getOverlayInfo().getOverlayId();
                    matches = overlayId == tag.tagId && tag.tagId > 0L;
                    break;
                }
                case CUSTOM_TEXT_ONLY:
                case CATALOG_PRODUCT:
                    // Text-only and catalog tags match by title through null-tolerant equality, so
                    // two null titles also match.
                    matches = Intrinsics.areEqual(tag.title, item.getTitle());
                    break;
                case UNKNOWN:
                    matches = false;
                    break;
                // Reached only by a tag type not listed above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The first match in list order wins; later items with equal keys are ignored.
            if (matches) {
                match = item;
                break;
            }
        }
        if (match != null) {
            // info is copied from the matched item whatever its value. The price only replaces the
            // tag's price when it is positive, so a null or 0 item price leaves e.g. a tag price
            // of 1.99 in place.
            tag.info = match.getInfo();
            Float price = match.getPrice();
            if (price != null && price.floatValue() > 0.0F) {
                tag.price = price.floatValue();
            }
        }
        // Also set when nothing matched, so an item removed from the list clears the link on the
        // next list emission.
        tag.shoppingItem = match;
    }

    /**
     * Loads up to eight external images of {@link ProductInfo#brochureTag} one after another
     * and calls the supplied callback after every step with the current image and the
     * external images loaded so far, with non-loaded or failed images being null.
     *
     * If there is no info, the callback is called once with null and an empty list.
     */
    public final class ExternalImageLoader {

        /**
         * Set by cancel under the instance lock; OneValDummy reads it under the same lock to
         * decide whether a new load is kept or cancelled.
         */
        public boolean cancelled;
        /**
         * Holds each FutureTarget handed to OneValDummy before cancel ran; cancel stops them all.
         */
        public final List<FutureTarget<Bitmap>> futures = new ArrayList();

        public final ProductInfo info;
        public final Function2<Bitmap,List<Bitmap>,Unit> onUpdate;

        public ExternalImageLoader(ProductInfo info,
            Function2<? super Bitmap,? super List<Bitmap>,Unit> onUpdate) {
            this.info = info;
            // The cast only narrows the generic wildcard types; the same function object is kept.
            this.onUpdate = (Function2<Bitmap,List<Bitmap>,Unit>) (Function2) onUpdate;
        }

        /**
         * Runs synchronously on the caller's thread and waits on each load, so the emitters call
         * it last, after the cancellable is set.
         */
        public final void loadImages() {
            final ProductInfo info = this.info;
            if (info == null) {
                onUpdate.invoke(null, EmptyList.INSTANCE);
                return;
            }

            final BrochureTag tag = info.brochureTag;
            Bitmap bitmap = info.previewImage;
            // Index 0 holds the preview, so external image i lands at index i + 1. The same list
            // instance is passed to every callback and is changed afterwards.
            final List<Bitmap> external = CollectionsKt.mutableListOf(new Bitmap[]{bitmap});
            final List<String> images = tag.images;

            final boolean hasExternalImages = images != null && !images.isEmpty();
            if (!hasExternalImages) {
                //Without external images the product image replaces the current one.
                onUpdate.invoke(bitmap, external);
                bitmap = productImageRepository.loadProductBitmap(info);
                onUpdate.invoke(bitmap, external);
                return;
            }

            final int maxExternal = 8;
            // E.g. 11 URLs give an externalCount of 8, so the list grows to 9 entries and URLs
            // after the eighth are never loaded.
            final int externalCount = Math.min(images.size(), maxExternal);
            for (int i = 0; i < externalCount; i++) {
                external.add(null);
            }
            // The first update shows the preview with null slots for all pending images.
            onUpdate.invoke(bitmap, external);

            final List<String> extImages = images.subList(0, externalCount);

            int index = 0;
            final Iterator iterator = extImages.iterator();
            while (iterator.hasNext()) {
                final Object item = iterator.next();
                final int imageIndex = index + 1;
                // index only goes negative after an int overflow, which throwIndexOverflow
                // reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final String url = (String)item;
                Bitmap image = null;
                try {
                    // A failed load leaves its slot null and the loop goes on with the next URL.
                    image = productImageRepository.loadBitmap(url, new OneValDummy());
                } catch (Exception ignored) {}

                external.set(imageIndex, image);
                onUpdate.invoke(bitmap, external);
                // The current bitmap is replaced by the product bitmap only once: after the first
                // external image, and only when the info has a brochure page.
                if (index == 0 && info.brochurePage != null) {
                    //After the first external image the product image replaces the current one.
                    bitmap = productImageRepository.loadProductBitmap(info);
                    onUpdate.invoke(bitmap, external);
                }
                index = imageIndex;
            }
        }

        /**
         * Synchronized with OneValDummy.invoke, so each future is either listed before this loop
         * runs or cancelled at once by invoke.
         */
        public final synchronized void cancel() {
            cancelled = true;
            Iterator iterator = futures.iterator();
            while (iterator.hasNext()) {
                ((FutureTarget<Bitmap>)iterator.next()).cancel(true);
            }
        }

        /**
         * Keeps a started image load for {@link #cancel()}, or cancels it right away if
         * loading was already cancelled.
         */
        private final class OneValDummy extends Lambda implements Function1 {

            OneValDummy() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                Future future = (FutureTarget)value;
                Intrinsics.checkNotNullParameter(future, "futureTarget");
                // Locks the outer loader instance, which is the same monitor that cancel holds.
                synchronized (ExternalImageLoader.this) {
                    if (cancelled) {
                        future.cancel(true);
                    } else {
                        ((List) futures).add(future);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Emits the product info and every later update for a tag picked on a brochure page whose bitmap is already
     * in hand (the preview is cropped from it, see {@link PageProductEmitter}); the work is subscribed on the IO
     * scheduler.
     */
    public final Flowable<ProductInfo> getProductInfo(BrochureTag tag, Bitmap bitmap,
        com.sydara.sydara.v2.brochure.Brochure brochure, com.sydara.sydara.v2.brochure.BrochurePage page,
        boolean isHighlighted, long shoppingListId) {
        return RxExtensionsKt.createFlowable(null,
            new PageProductEmitter(tag, bitmap, this, brochure, page, isHighlighted, shoppingListId), 1)
            .subscribeOn(Schedulers.io());
    }
}
