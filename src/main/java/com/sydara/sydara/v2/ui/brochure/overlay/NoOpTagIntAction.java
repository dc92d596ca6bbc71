package com.sydara.sydara.v2.ui.brochure.overlay;

import app.util.FunctionReference;

import functions.PageOpenCallback;

import lang.Unit;

/**
 * Default onTagSelected listener; it ignores the tag and id and accepts nulls.
 */
public final class NoOpTagIntAction extends FunctionReference implements PageOpenCallback {
    public static final NoOpTagIntAction INSTANCE = new NoOpTagIntAction();
    public NoOpTagIntAction() { super(2); }
    @Override
    public Object invoke(Object o, Object o2) {
        return Unit.INSTANCE;
    }
}
