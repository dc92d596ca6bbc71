package com.sydara.sydara.v2.shoppinglist.item;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import alerts.IntHasher;
import alerts.LongHasher;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.brochure.render.ProductInfo;

import app.shoppinglist.ShoppingListOverview;

/**
 * This contains all information needed to add an item to a shopping list.
 * Besides the product itself it carries hints on the publisher the product
 * comes from and on the shopping list it should be added to.
 */
public final class ShoppingListAddRequest {

    /**
     * The masked constructor falls back to UNDEFINED when bit 0x1 is set, so a request built with
     * the no-argument constructor starts in this state.
     */
    public enum RequestState {
        UNDEFINED,
        ASK_WHICH_SHOPPING_LIST,
        READY,
        ERROR,
        STOP,
        SUCCESS,
        // States of the list screen's add animation: the item flies into the list, the item
        // bursts as it is taken off the list, the item was taken off without animation. They come
        // last: the observers of the product and flip-tool screens switch on the ordinals above.
        ADD,
        ANIMATE_REMOVE,
        REMOVE
    }

    public final RequestState state;

    /**
     * Information to display the product in the shopping list
     */
    public final ProductInfo productInfo;

    /**
     * Quantity of the product in the shopping list
     */
    public final int quantity;

    /**
     * Object for the product from the shopping catalog
     */
    public final ShoppingCatalogProduct catalogProduct;

    /**
     * Comment associated to the product in the shopping list
     */
    public final String comment;

    public final Drawable image;

    /**
     * Screen position of the image of the product
     */
    public final RectF imageScreenPosition;

    /**
     * Color taken from the image
     */
    public final int imageColor;

    /**
     * Shopping lists that can be selected
     */
    public final List<ShoppingListOverview> availableShoppingLists;

    /**
     * Name of the shopping list that was requested
     */
    public final String requestedListName;

    /**
     * Falls back to CompanyMode.UNDEFINED when bit 0x400 of the masked constructor is set.
     */
    public final CompanyMode requestedListType;

    /**
     * Id of the shopping list that was requested
     */
    public final long requestedShoppingListId;

    /**
     * Id of the shopping list the product gets added to
     */
    public final long resolvedShoppingListId;

    /**
     * Name (or id) of the publisher
     */
    public final String publisherName;

    /**
     * If set, the added product also appears in history
     */
    public final boolean addToHistory;

    /**
     * Publisher id of the catalog product, or else of the brochure tag of the product info
     */
    public final Long publisherId;

    /**
     * Publisher reference id of the catalog product, or else of the brochure tag of the product info
     */
    public final Long publisherRefId;

    /**
     * The publisher ids are derived here and never passed in. Each one separately prefers the
     * catalog product and falls back to the brochure tag of the product info. Both stay null when
     * neither source has a value.
     */
    public ShoppingListAddRequest(RequestState state, ProductInfo productInfo, int quantity,
            ShoppingCatalogProduct catalogProduct, String comment, Drawable image, RectF imageScreenPosition,
            int imageColor, List<ShoppingListOverview> availableShoppingLists, String requestedListName,
            CompanyMode requestedListType, long requestedShoppingListId, long resolvedShoppingListId,
            String publisherName, boolean addToHistory) {
        this.state = state;
        this.productInfo = productInfo;
        this.quantity = quantity;
        this.catalogProduct = catalogProduct;
        this.comment = comment;
        this.image = image;
        this.imageScreenPosition = imageScreenPosition;
        this.imageColor = imageColor;
        this.availableShoppingLists = availableShoppingLists;
        this.requestedListName = requestedListName;
        this.requestedListType = requestedListType;
        this.requestedShoppingListId = requestedShoppingListId;
        this.resolvedShoppingListId = resolvedShoppingListId;
        this.publisherName = publisherName;
        this.addToHistory = addToHistory;
        this.status = state;
        this.sourceRect = imageScreenPosition;

        Long pubId = catalogProduct == null ? null : catalogProduct.getPublisherId();
        if (pubId == null && productInfo != null) {
            BrochureTag brochureTag = productInfo.brochureTag;
            if (brochureTag != null) {
                pubId = brochureTag.getPublisherId();
            }
        }
        publisherId = pubId;

        // This is looked up apart from pubId. A catalog product with a publisher id but no
        // reference id still takes its reference id from the brochure tag, so the two ids can come
        // from different sources.
        Long pubRefId = catalogProduct == null ? null : catalogProduct.getPublisherRefId();
        if (pubRefId == null && productInfo != null) {
            BrochureTag brochureTag = productInfo.brochureTag;
            if (brochureTag != null) {
                pubRefId = brochureTag.getPublisherRefId();
            }
        }
        publisherRefId = pubRefId;
    }

    /**
     * Copies the request. A set bit in mask takes the field from request; a clear bit takes it from
     * the argument.
     */
    public static ShoppingListAddRequest copy(ShoppingListAddRequest request, RequestState state,
            ProductInfo productInfo, int quantity, ShoppingCatalogProduct catalogProduct, String comment,
            Drawable image, RectF imageScreenPosition, int imageColor,
            List<ShoppingListOverview> availableShoppingLists, String requestedListName,
            CompanyMode requestedListType, long requestedShoppingListId, long resolvedShoppingListId,
            String publisherName, boolean addToHistory, int mask) {
        // Mask bits follow parameter order: 0x1 state, 0x2 productInfo, 0x4 quantity, and so on up
        // to 0x4000 addToHistory.
        RequestState newState = (mask & 1) != 0 ? request.state : state;
        ProductInfo newProductInfo = (mask & 2) != 0 ? request.productInfo : productInfo;
        int newQuantity = (mask & 4) != 0 ? request.quantity : quantity;
        ShoppingCatalogProduct newCatalogProduct = (mask & 8) != 0 ? request.catalogProduct : catalogProduct;
        String newComment = (mask & 0x10) != 0 ? request.comment : comment;
        Drawable newImage = (mask & 0x20) != 0 ? request.image : image;
        RectF newImageScreenPosition = (mask & 0x40) != 0 ? request.imageScreenPosition : imageScreenPosition;
        int newImageColor = (mask & 0x80) != 0 ? request.imageColor : imageColor;
        List<ShoppingListOverview> newAvailableShoppingLists =
                (mask & 0x100) != 0 ? request.availableShoppingLists : availableShoppingLists;
        String newRequestedListName = (mask & 0x200) != 0 ? request.requestedListName : requestedListName;
        CompanyMode newRequestedListType = (mask & 0x400) != 0 ? request.requestedListType : requestedListType;
        long newRequestedShoppingListId =
                (mask & 0x800) != 0 ? request.requestedShoppingListId : requestedShoppingListId;
        long newResolvedShoppingListId =
                (mask & 0x1000) != 0 ? request.resolvedShoppingListId : resolvedShoppingListId;
        String newPublisherName = (mask & 0x2000) != 0 ? request.publisherName : publisherName;
        boolean newAddToHistory = (mask & 0x4000) != 0 ? request.addToHistory : addToHistory;
        // publisherId and publisherRefId are not copied. The constructor derives them again from
        // the chosen catalog product and product info.
        return new ShoppingListAddRequest(newState, newProductInfo, newQuantity, newCatalogProduct, newComment,
                newImage, newImageScreenPosition, newImageColor, newAvailableShoppingLists, newRequestedListName,
                newRequestedListType, newRequestedShoppingListId, newResolvedShoppingListId, newPublisherName,
                newAddToHistory);
    }

    /** The name Kotlin callers' compiled form uses for {@link #copy}: same arguments, same mask. */
    public static ShoppingListAddRequest copy$default(ShoppingListAddRequest request, RequestState state,
            ProductInfo productInfo, int quantity, ShoppingCatalogProduct catalogProduct, String comment,
            Drawable image, RectF imageScreenPosition, int imageColor,
            List<ShoppingListOverview> availableShoppingLists, String requestedListName,
            CompanyMode requestedListType, long requestedShoppingListId, long resolvedShoppingListId,
            String publisherName, boolean addToHistory, int mask) {
        return copy(request, state, productInfo, quantity, catalogProduct, comment, image, imageScreenPosition,
                imageColor, availableShoppingLists, requestedListName, requestedListType, requestedShoppingListId,
                resolvedShoppingListId, publisherName, addToHistory, mask);
    }

    /**
     * 32767 is 0x7FFF, so all fifteen mask bits are set and every field takes its default. That
     * gives state UNDEFINED, quantity 1, an empty list of shopping lists, list type
     * CompanyMode.UNDEFINED, both ids 0 and addToHistory true; the rest are null or 0.
     */
    public ShoppingListAddRequest() {
        this(null, null, 0, null, null, null, null, 0, null, null, null, 0L, 0L, null, false, 32767);
    }

    /**
     * A set bit in mask replaces the matching argument by its default value.
     */
    public ShoppingListAddRequest(RequestState state, ProductInfo productInfo, int quantity,
            ShoppingCatalogProduct catalogProduct, String comment, Drawable image, RectF imageScreenPosition,
            int imageColor, List<ShoppingListOverview> availableShoppingLists, String requestedListName,
            CompanyMode requestedListType, long requestedShoppingListId, long resolvedShoppingListId,
            String publisherName, boolean addToHistory, int mask) {
        // Quantity defaults to 1 and addToHistory to true, not 0 and false. Bit 0x100 supplies an
        // empty list.
        this((mask & 1) != 0 ? RequestState.UNDEFINED : state, (mask & 2) != 0 ? null : productInfo,
                (mask & 4) != 0 ? 1 : quantity, (mask & 8) != 0 ? null : catalogProduct,
                (mask & 0x10) != 0 ? null : comment, (mask & 0x20) != 0 ? null : image,
                (mask & 0x40) != 0 ? null : imageScreenPosition, (mask & 0x80) != 0 ? 0 : imageColor,
                (mask & 0x100) != 0 ? CollectionsKt.<ShoppingListOverview>emptyList() : availableShoppingLists,
                (mask & 0x200) != 0 ? null : requestedListName,
                (mask & 0x400) != 0 ? CompanyMode.UNDEFINED : requestedListType,
                (mask & 0x800) != 0 ? 0L : requestedShoppingListId,
                (mask & 0x1000) == 0 ? resolvedShoppingListId : 0L, (mask & 0x2000) == 0 ? publisherName : null,
                (mask & 0x4000) == 0 ? addToHistory : true);
    }

    /**
     * publisherId and publisherRefId are left out, since they are derived from catalogProduct and
     * productInfo, which are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShoppingListAddRequest)) {
            return false;
        }
        ShoppingListAddRequest other = (ShoppingListAddRequest) o;
        if (state != other.state) {
            return false;
        }
        if (!Intrinsics.areEqual(productInfo, other.productInfo)) {
            return false;
        }
        if (quantity != other.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogProduct, other.catalogProduct)) {
            return false;
        }
        if (!Intrinsics.areEqual(comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageScreenPosition, other.imageScreenPosition)) {
            return false;
        }
        if (imageColor != other.imageColor) {
            return false;
        }
        if (!Intrinsics.areEqual(availableShoppingLists, other.availableShoppingLists)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestedListName, other.requestedListName)) {
            return false;
        }
        if (requestedListType != other.requestedListType) {
            return false;
        }
        if (requestedShoppingListId != other.requestedShoppingListId) {
            return false;
        }
        if (resolvedShoppingListId != other.resolvedShoppingListId) {
            return false;
        }
        if (!Intrinsics.areEqual(publisherName, other.publisherName)) {
            return false;
        }
        return addToHistory == other.addToHistory;
    }

    /**
     * Fields are mixed in the same order equals compares them. state, availableShoppingLists and
     * requestedListType are dereferenced without a null check, so any of them being null here
     * throws a NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = state.hashCode() * 31;
        result = (result + (productInfo == null ? 0 : productInfo.hashCode())) * 31;
        result = IntHasher.combine(quantity, result, 31);
        result = (result + (catalogProduct == null ? 0 : catalogProduct.hashCode())) * 31;
        result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        result = (result + (imageScreenPosition == null ? 0 : imageScreenPosition.hashCode())) * 31;
        result = IntHasher.combine(imageColor, result, 31);
        result = (availableShoppingLists.hashCode() + result) * 31;
        result = (result + (requestedListName == null ? 0 : requestedListName.hashCode())) * 31;
        result = (requestedListType.hashCode() + result) * 31;
        result = LongHasher.combine(requestedShoppingListId, result, 31);
        result = LongHasher.combine(resolvedShoppingListId, result, 31);
        result = (result + (publisherName == null ? 0 : publisherName.hashCode())) * 31;
        return result + (addToHistory ? 1 : 0);
    }

    /**
     * publisherId and publisherRefId are not printed.
     */
    @Override
    public String toString() {
        return android.support.v4.media.d_2.a("ShoppingListAddRequest(state=").append(state)
                .append(", productInfo=").append(productInfo).append(", quantity=").append(quantity)
                .append(", catalogProduct=").append(catalogProduct).append(", comment=").append(comment)
                .append(", image=").append(image).append(", imageScreenPosition=").append(imageScreenPosition)
                .append(", imageColor=").append(imageColor).append(", availableShoppingLists=")
                .append(availableShoppingLists).append(", requestedListName=").append(requestedListName)
                .append(", requestedListType=").append(requestedListType).append(", requestedShoppingListId=")
                .append(requestedShoppingListId).append(", resolvedShoppingListId=").append(resolvedShoppingListId)
                .append(", publisherName=").append(publisherName).append(", addToHistory=").append(addToHistory)
                .append(')').toString();
    }

    /** {@link #state} under the name the product and flip-tool observers read it by. */
    public final RequestState status;

    /** {@link #imageScreenPosition} under the name the brochure chooser's observer reads it by. */
    public final RectF sourceRect;

    /** The request states under the name the brochure chooser's observer compares them by. */
    public interface State {
        RequestState READY = RequestState.READY;
    }
}
