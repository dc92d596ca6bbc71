/*
 * Stateless function that accepts a shopping list summary, does nothing with it and returns Unit.
 * Every caller shares the one INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListClickIgnored extends Lambda<Unit> implements Function1<ShoppingListSummary, Unit> {
    public static final ShoppingListClickIgnored INSTANCE = new ShoppingListClickIgnored();

    public ShoppingListClickIgnored() {
        super(1);
    }

    @Override
    public Unit invoke(ShoppingListSummary shoppingListSummary) {
        // A null summary still throws even though it is unused.
        Intrinsics.checkNotNullParameter(shoppingListSummary, "it");
        return Unit.INSTANCE;
    }
}
