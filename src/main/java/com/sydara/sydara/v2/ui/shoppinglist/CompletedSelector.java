/*
 * Stateless selector that returns the completed flag of the shopping item held in a list entry,
 * through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedSelector extends Lambda<Boolean> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Boolean> {
    public static final CompletedSelector INSTANCE = new CompletedSelector();

    public CompletedSelector() {
        super(1);
    }

    @Override
    public Boolean invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception rather than yielding a value.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.item.getCompleted();
    }
}
