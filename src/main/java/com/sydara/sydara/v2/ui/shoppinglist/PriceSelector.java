/*
 * Stateless selector that returns the price of the shopping item held in a list entry as a Float,
 * through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceSelector extends Lambda<Float> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Float> {
    public static final PriceSelector INSTANCE = new PriceSelector();

    public PriceSelector() {
        super(1);
    }

    @Override
    public Float invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception before the price is read.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.item.getPrice();
    }
}
