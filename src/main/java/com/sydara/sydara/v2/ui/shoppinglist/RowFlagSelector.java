/*
 * Stateless selector that returns a list entry's commentsExpanded flag as a Boolean. The flag is
 * read from the entry itself rather than from its shopping item.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowFlagSelector extends Lambda<Boolean> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Boolean> {
    public static final RowFlagSelector INSTANCE = new RowFlagSelector();

    public RowFlagSelector() {
        super(1);
    }

    @Override
    public Boolean invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return Boolean.valueOf(shoppingItemEntry2.commentsExpanded);
    }
}
