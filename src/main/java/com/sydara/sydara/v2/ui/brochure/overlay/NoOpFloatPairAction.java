/*
 * A do-nothing two-argument listener whose shared INSTANCE is the default onScrollChanged. invoke
 * reads both arguments as Numbers and returns Unit.
 */
package com.sydara.sydara.v2.ui.brochure.overlay;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpFloatPairAction extends Lambda implements Function2 {
    public static final NoOpFloatPairAction INSTANCE = new NoOpFloatPairAction();
    public NoOpFloatPairAction() { super(2); }
    @Override
    public Object invoke(Object o, Object o2) {
        ((Number)o).floatValue();
        ((Number)o2).floatValue();
        return Unit.INSTANCE;
    }
}
