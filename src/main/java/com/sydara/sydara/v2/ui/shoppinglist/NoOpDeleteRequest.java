/*
 * Zero-argument function that does nothing and returns Unit. Its shared INSTANCE is
 * ShoppingItemQuantityView's delete callback until setOnDeleteRequest replaces it.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpDeleteRequest extends Lambda implements Function0 {
    public static final NoOpDeleteRequest INSTANCE;

    static {
        INSTANCE = new NoOpDeleteRequest();
    }

    public NoOpDeleteRequest() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
