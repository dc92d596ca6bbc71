/*
 * Stateless function that receives a shopping item, ignores it and returns Unit. The shared
 * INSTANCE carries no state.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemLongClickIgnored extends Lambda<Unit> implements Function1<ShoppingItem, Unit> {
    public static final ItemLongClickIgnored INSTANCE = new ItemLongClickIgnored();

    public ItemLongClickIgnored() {
        super(1);
    }

    @Override
    public Unit invoke(ShoppingItem shoppingItem) {
        // Passing null still throws, so callers must always supply an item.
        Intrinsics.checkNotNullParameter(shoppingItem, "it");
        return Unit.INSTANCE;
    }
}
