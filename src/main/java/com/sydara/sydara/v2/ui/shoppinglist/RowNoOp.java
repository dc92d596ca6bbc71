/*
 * Stateless function that accepts a list entry, ignores it and returns Unit. One shared INSTANCE
 * serves all callers.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowNoOp extends Lambda<Unit> implements Function1<ShoppingListAdapter.ShoppingItemEntry, Unit> {
    public static final RowNoOp INSTANCE = new RowNoOp();

    public RowNoOp() {
        super(1);
    }

    @Override
    public Unit invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        // A null entry still throws despite being unused.
        Intrinsics.checkNotNullParameter(shoppingItemEntry, "it");
        return Unit.INSTANCE;
    }
}
