/*
 * Emitter body for a tag found by ids. It resolves the brochure and tag, and takes the publisher
 * id and company name from the brochure or from fallbacks. It tries to load the page screenshot
 * and stores the first ProductInfo in an ObjectRef shared by the shopping list callback and the
 * image-loader callback. Nothing is emitted directly here: every emission comes from those two
 * callbacks, and loadImages calls its callback at least once for a non-null info. Cancelling the
 * stream disposes the list work and stops pending image loads.
 */
package app.brochure.render;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.company.Company;



import app.imaging.ImageUtils;

import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.FlowableEmitter;

public final class ProductInfoEmitter extends Lambda implements Function1 {

    public final long brochureId;
    public final BrochureProductLoader loader;
    public final long tagId;
    public final boolean showSourceBrochure;
    public final long shoppingListId;

    public ProductInfoEmitter(long brochureId,
        BrochureProductLoader loader,
        long tagId,
        boolean showSourceBrochure,
        long shoppingListId) {
        super(1);
        this.brochureId = brochureId;
        this.loader = loader;
        this.tagId = tagId;
        this.showSourceBrochure = showSourceBrochure;
        this.shoppingListId = shoppingListId;
    }

    @Override
    public Object invoke(Object value) {
        FlowableEmitter emitter = (FlowableEmitter)value;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Brochure brochure;
        BrochureTag brochureTag;
        // With a brochure id, brochure and tag are read together. If that lookup throws, the tag
        // is read alone and the info is shown without a brochure.
        if (this.brochureId != 0L) {
            try {
                Pair brochureAndTag = loader.brochureTagRepository.findBrochureAndTag(brochureId, tagId);
                brochure = (Brochure)brochureAndTag.getFirst();
                brochureTag = (BrochureTag)brochureAndTag.getSecond();
            } catch (Exception ignored) {
                brochureTag = loader.brochureTagRepository.getTag(tagId);
                brochure = null;
            }
        } else {
            // Without a brochure id, the brochure is looked up through the tag's item id.
            BrochureTag tag = loader.brochureTagRepository.getTag(tagId);
            brochureTag = tag;
            Brochure passedBrochure = this.loader.brochureRepository.getBrochure(tag.itemId);
            brochure = passedBrochure;
            if (passedBrochure != null) {
                //The brochure is only used if it contains the tag.
                Iterable tagsPassed = passedBrochure.tags;
                BrochureTag safeTag = null;
                if (tagsPassed != null) {
                    Iterator iterator = tagsPassed.iterator();
                    while (iterator.hasNext()) {
                        BrochureTag it = (BrochureTag)iterator.next();
                        // Tags are compared by tagId, and the brochure's own tag object then
                        // replaces the one read by id.
                        if (it.tagId == tag.tagId) {
                            safeTag = it;
                            break;
                        }
                    }
                }
                if (safeTag != null) {
                    brochureTag = safeTag;
                } else {
                    // A brochure that lacks the tag is dropped, so the publisher, name and page
                    // lookups below fall back as if no brochure was found.
                    brochure = null;
                }
            }
        }
        Brochure passedBrochure2 = brochure;
        // The brochure's publisher id wins, e.g. a brochure publisher of 7 over a tag publisher of
        // 9; without a brochure, the tag's id is used.
        Long publisherIdPassed = (Long)(passedBrochure2 == null ? null : passedBrochure2.publisherId);
        if (publisherIdPassed == null) {
            publisherIdPassed = brochureTag.publisherId;
        }
        String companyNamePassed = passedBrochure2 == null ? null : passedBrochure2.publisherName;
        if (companyNamePassed == null) {
            // The company lookup runs only when the brochure gives no name; if no company is
            // found, the name stays null.
            Company passedCompany = loader.companyRepository.findCompanyByPublisherId(publisherIdPassed);
            companyNamePassed = (String)(passedCompany == null ? null : passedCompany.getName());
        }
        // Without a brochure there is no page.
        BrochurePage passedPage = (BrochurePage)(passedBrochure2 == null ? null : passedBrochure2.findPageByTag(brochureTag));
        ObjectRef infoRef = new ObjectRef();

        Bitmap logoPassed = loader.productImageRepository.loadTagBitmap(brochureTag);
        Bitmap logoPassedCircled = logoPassed == null ? null : ImageUtils.cropToCircle(logoPassed, null, 0, null, null, 15);
        Bitmap screenshot = null;
        try {
            // loadPageBitmap also receives a null brochure when none was resolved.
            screenshot = loader.productImageRepository.loadPageBitmap(passedBrochure2, brochureTag);
        } catch (Exception ignored) {
            //Without a page image the info is shown without a screenshot.
        }
        // Same slot count as in PageProductEmitter: external images capped at 8, plus one; e.g. 3
        // URLs give 4.
        final int externalCount = (brochureTag.images == null ? 0 : brochureTag.images.size());
        final int maxExternal = 8;
        BrochureTag infoTag = brochureTag;
        Brochure infoBrochure = passedBrochure2;
        // The info starts with an empty external list; the image loader supplies the images
        // through copies.
        List noExternalImages = EmptyList.INSTANCE;

        infoRef.element = new ProductInfo(infoBrochure, passedPage, infoTag, screenshot, logoPassedCircled,
            noExternalImages, showSourceBrochure, null, (externalCount > maxExternal ? maxExternal : externalCount) + 1,
            companyNamePassed, null, 1152);

        // The list is observed with the resolved publisher id, so a tag without a brochure still
        // uses the tag's publisher.
        Disposable blockAdapter = fk.a_2.g(loader.shoppingListInteractor.observeShoppingList(shoppingListId, publisherIdPassed),
            null, null, new ShoppingListLoadCallback((ObjectRef<ProductInfo>)infoRef, loader, emitter), 3);

        ProductInfo productInfo = (ProductInfo) infoRef.element;
        BrochureProductLoader loaderLocal = loader;
        BrochureProductLoader.ExternalImageLoader externalImageLoader = loaderLocal.new ExternalImageLoader(productInfo, new ExternalBitmapCallback((ObjectRef<ProductInfo>)infoRef, emitter));
        // Set before loadImages, so a cancel during the waiting loads reaches the image loader.
        emitter.setCancellable(new CancelAction(blockAdapter, externalImageLoader, 0));
        externalImageLoader.loadImages();
        return Unit.INSTANCE;
    }

}
