/*
 * Describes one catalog section, with its kind, display name, position, product list and an
 * optional tint built from a colour int.
 */
package com.sydara.sydara.v2.shoppinglist.catalog;

import android.content.res.ColorStateList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingCatalogSection {

    public enum ShoppingCatalogSectionType {

        LAST_USED,
        MOST_POPULAR,
        USER_CREATED,
        PREDEFINED;

        /**
         * True for every constant except PREDEFINED, that is for LAST_USED, MOST_POPULAR and
         * USER_CREATED.
         */
        public final boolean isNotPredefined() {
            return this != PREDEFINED;
        }
    }

    public final ShoppingCatalogSectionType type;
    public final String name;
    public final int position;
    public final List<ShoppingCatalogProduct> products;
    public final ColorStateList color;

    public ShoppingCatalogSection(ShoppingCatalogSectionType type, String name, int position, Integer color, List<ShoppingCatalogProduct> products) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(products, "products");
        this.type = type;
        this.name = name;
        this.position = position;
        this.products = products;
        // A null color leaves the field null; otherwise the int is wrapped in a single-colour
        // ColorStateList, so 0xFFFF0000 gives a list that is opaque red in every state.
        this.color = color != null ? ColorStateList.valueOf(color) : null;
    }

    public final List<ShoppingCatalogProduct> getProducts() {
        return products;
    }
}
