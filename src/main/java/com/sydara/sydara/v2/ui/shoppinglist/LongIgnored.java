/*
 * Stateless function that takes a Long, ignores it and returns Unit.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LongIgnored extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final LongIgnored INSTANCE = new LongIgnored();

    public LongIgnored() {
        super(1);
    }

    @Override
    public Unit invoke(Long l) {
        // Unboxing makes a null Long throw a NullPointerException.
        l.longValue();
        return Unit.INSTANCE;
    }
}
