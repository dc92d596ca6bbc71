/*
 * Stateless shopping-item function that returns Unit and ignores its argument. Callers share the
 * one INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNoOpSecond extends Lambda<Unit> implements Function1<ShoppingItem, Unit> {
    public static final ItemNoOpSecond INSTANCE = new ItemNoOpSecond();

    public ItemNoOpSecond() {
        super(1);
    }

    @Override
    public Unit invoke(ShoppingItem shoppingItem) {
        // The null check is the only effect: a null item throws, and any other item returns Unit.
        Intrinsics.checkNotNullParameter(shoppingItem, "it");
        return Unit.INSTANCE;
    }
}
