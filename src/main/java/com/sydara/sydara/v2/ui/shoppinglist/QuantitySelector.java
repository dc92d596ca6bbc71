/*
 * Stateless selector that returns the quantity of the shopping item held in a list entry as an
 * Integer, through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantitySelector extends Lambda<Integer> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Integer> {
    public static final QuantitySelector INSTANCE = new QuantitySelector();

    public QuantitySelector() {
        super(1);
    }

    @Override
    public Integer invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception before the quantity is read.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.item.getQuantity();
    }
}
