package com.sydara.sydara.v2.ui.brochure.overlay;

import app.util.FunctionReference;

import functions.PageOpenCallback;

import lang.Unit;

/**
 * Default onScrollChanged listener. It does nothing, but the casts throw unless both arguments are
 * non-null Numbers.
 */
public final class NoOpFloatPairAction extends FunctionReference implements PageOpenCallback {
    public static final NoOpFloatPairAction INSTANCE = new NoOpFloatPairAction();
    public NoOpFloatPairAction() { super(2); }
    @Override
    public Object invoke(Object o, Object o2) {
        ((Number)o).floatValue();
        ((Number)o2).floatValue();
        return Unit.INSTANCE;
    }
}
