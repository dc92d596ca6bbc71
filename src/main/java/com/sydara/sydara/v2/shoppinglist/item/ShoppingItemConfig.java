/*
 * Immutable value holding one display configuration for shopping items, mapped to JSON through the
 * snake_case names in the @Json annotations. The constructor and copy reject a null type or null
 * ratios through Kotlin's parameter checks, while the two int fields accept any value, including
 * zero and negatives. equals, hashCode and toString all cover the same five fields, so two configs
 * read from identical JSON compare equal and hash alike.
 */
package com.sydara.sydara.v2.shoppinglist.item;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi pairs this annotation with ShoppingItemConfigJsonAdapter, which reads and writes the five
 * fields and calls the constructor directly.
 */
@JsonClass(generateAdapter = true)
public final class ShoppingItemConfig {

    public final ProductElementType type;

    public final int elementsPerLine;

    public final ShoppingItemRatio ratioFrom;

    public final ShoppingItemRatio ratioTo;

    public final int displayHeight;

    public ShoppingItemConfig(@Json(name = "type") ProductElementType type, @Json(name = "elements_per_line") int elementsPerLine, @Json(name = "ratio_from") ShoppingItemRatio ratioFrom, @Json(name = "ratio_to") ShoppingItemRatio ratioTo, @Json(name = "display_height") int displayHeight) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(ratioFrom, "ratioFrom");
        Intrinsics.checkNotNullParameter(ratioTo, "ratioTo");
        this.type = type;
        this.elementsPerLine = elementsPerLine;
        this.ratioFrom = ratioFrom;
        this.ratioTo = ratioTo;
        this.displayHeight = displayHeight;
    }

    /**
     * Builds a new instance from the arguments alone; the receiver's fields are neither read nor
     * changed, so every value must be passed in.
     */
    public final ShoppingItemConfig copy(@Json(name = "type") ProductElementType type, @Json(name = "elements_per_line") int elementsPerLine, @Json(name = "ratio_from") ShoppingItemRatio ratioFrom, @Json(name = "ratio_to") ShoppingItemRatio ratioTo, @Json(name = "display_height") int displayHeight) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(ratioFrom, "ratioFrom");
        Intrinsics.checkNotNullParameter(ratioTo, "ratioTo");
        return new ShoppingItemConfig(type, elementsPerLine, ratioFrom, ratioTo, displayHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShoppingItemConfig)) {
            return false;
        }
        ShoppingItemConfig shoppingItemConfig = (ShoppingItemConfig) o;
        // type is compared by reference, not with equals().
        if (this.type != shoppingItemConfig.type) {
            return false;
        }
        if (this.elementsPerLine != shoppingItemConfig.elementsPerLine) {
            return false;
        }
        // areEqual compares with equals(), so ratio equality depends on ShoppingItemRatio's own
        // equals.
        if (!Intrinsics.areEqual(this.ratioFrom, shoppingItemConfig.ratioFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratioTo, shoppingItemConfig.ratioTo)) {
            return false;
        }
        return this.displayHeight == shoppingItemConfig.displayHeight;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order as result = result * 31 + next, with silent int
        // wraparound on overflow; reordering the fields changes every hash but keeps it consistent
        // with equals.
        int result = ((((((this.type.hashCode() * 31) + this.elementsPerLine) * 31) + this.ratioFrom.hashCode()) * 31) + this.ratioTo.hashCode()) * 31;
        return result + this.displayHeight;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShoppingItemConfig(type=");
        sb.append(this.type);
        sb.append(", elementsPerLine=");
        sb.append(this.elementsPerLine);
        sb.append(", ratioFrom=");
        sb.append(this.ratioFrom);
        sb.append(", ratioTo=");
        sb.append(this.ratioTo);
        sb.append(", displayHeight=");
        sb.append(this.displayHeight);
        sb.append(')');
        return sb.toString();
    }
}
