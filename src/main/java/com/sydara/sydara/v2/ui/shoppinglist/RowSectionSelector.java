/*
 * Stateless selector that returns the editMode value stored on a list entry itself, through one
 * shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowSectionSelector extends Lambda<Boolean> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Boolean> {
    public static final RowSectionSelector INSTANCE = new RowSectionSelector();

    public RowSectionSelector() {
        super(1);
    }

    @Override
    public Boolean invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception before editMode is read.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.editMode;
    }
}
