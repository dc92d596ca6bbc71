/*
 * Holds the position, size, texts and target rectangles of one tagged brochure item as it is
 * drawn, along with a hasComment flag worked out once at construction. The single constructor
 * takes a bit mask that swaps chosen trailing arguments for fresh empty rectangles or zero
 * offsets. The three rectangles are kept by reference, and the four offsets stay writable so a
 * later layout step can move the quantity badge and the note.
 */
package app.animation;

import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import text.matching.StringContainsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureItemLayout {
    public final BrochureTag tag;
    public final float posX;
    public final float posY;
    public final float sizeW;
    public final float sizeH;
    public final String label;
    public final float textSize;
    public final String comment;
    public final float commentSize;
    public final RectF destRect;
    public final RectF quantityBackgroundRect;
    public final RectF commentBackgroundRect;
    public final boolean hasComment;
    /**
     * Offsets start at the passed value, or at zero when their mask bit is set, and are the only
     * fields that can be reassigned.
     */
    public float quantityOffsetX;
    public float quantityOffsetY;
    public float commentOffsetX;
    public float commentOffsetY;

    // Bits set in defaultsMask replace the matching trailing arguments with their defaults.
    public BrochureItemLayout(BrochureTag tag,
                              ShoppingItem shoppingItem,
                              float posX,
                              float posY,
                              float sizeW,
                              float sizeH,
                              String label,
                              float textSize,
                              String comment,
                              float commentSize,
                              RectF destRect,
                              RectF quantityBackgroundRect,
                              float quantityOffsetX,
                              float quantityOffsetY,
                              RectF commentBackgroundRect,
                              float commentOffsetX,
                              float commentOffsetY,
                              int defaultsMask) {
        // Bit n of the mask matches the n-th parameter counted from zero at tag, so 0x400 is bit
        // 10, destRect. With mask 0x1C00 the item gets new empty destination and quantity
        // rectangles and a zero quantityOffsetX, and keeps every other argument.
        RectF resolvedDestRect = (defaultsMask & 0x400) != 0 ? new RectF() : destRect;
        RectF resolvedQuantityRect = (defaultsMask & 0x800) != 0 ? new RectF() : quantityBackgroundRect;
        RectF resolvedCommentRect = (defaultsMask & 0x4000) != 0 ? new RectF() : commentBackgroundRect;
        // These null checks run after substitution, so a null rectangle passes only when its mask
        // bit is set.
        Intrinsics.checkNotNullParameter(resolvedDestRect, "destRect");
        Intrinsics.checkNotNullParameter(resolvedQuantityRect, "quantityBackgroundRect");
        Intrinsics.checkNotNullParameter(resolvedCommentRect, "commentBackgroundRect");
        this.tag = tag;
        this.posX = posX;
        this.posY = posY;
        this.sizeW = sizeW;
        this.sizeH = sizeH;
        this.label = label;
        this.textSize = textSize;
        this.comment = comment;
        this.commentSize = commentSize;
        this.destRect = resolvedDestRect;
        this.quantityBackgroundRect = resolvedQuantityRect;
        this.commentBackgroundRect = resolvedCommentRect;
        this.quantityOffsetX = (defaultsMask & 0x1000) != 0 ? 0.0f : quantityOffsetX;
        this.quantityOffsetY = (defaultsMask & 0x2000) != 0 ? 0.0f : quantityOffsetY;
        this.commentOffsetX = (defaultsMask & 0x8000) != 0 ? 0.0f : commentOffsetX;
        this.commentOffsetY = (defaultsMask & 0x10000) != 0 ? 0.0f : commentOffsetY;
        // A comment of only whitespace, such as "  ", counts as no comment, as does null.
        this.hasComment = !(comment == null || StringContainsKt.isBlank(comment));
    }
}
