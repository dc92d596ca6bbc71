/*
 * One-argument function returning Unit, used as ShoppingItemQuantityView's default quantity-change
 * callback.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpQuantityChangeRequest extends Lambda implements Function1 {
    public static final NoOpQuantityChangeRequest INSTANCE;

    static {
        INSTANCE = new NoOpQuantityChangeRequest();
    }

    public NoOpQuantityChangeRequest() {
        super(1);
    }

    /**
     * The argument is still unboxed as a Number, so null or non-numeric input throws.
     */
    @Override
    public Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
