/*
 * Stateless selector that returns the full image file path string of the shopping item held in a
 * list entry, through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductImagePathSelector extends Lambda<String> implements Function1<ShoppingListAdapter.ShoppingItemEntry, String> {
    public static final ProductImagePathSelector INSTANCE = new ProductImagePathSelector();

    public ProductImagePathSelector() {
        super(1);
    }

    @Override
    public String invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception; the path is returned as the item provides
        // it.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.item.getFullImageFilePath();
    }
}
