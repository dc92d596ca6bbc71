package com.sydara.sydara.v2.ui.brochure.overlay;

import app.util.FunctionReference;

import functions.Function1;

import lang.Unit;

/**
 * Default onDeleteTag listener; it ignores the tag and returns Unit.
 */
public final class NoOpTagAction extends FunctionReference implements Function1 {
    public static final NoOpTagAction INSTANCE = new NoOpTagAction();
    public NoOpTagAction() { super(1); }
    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
