/*
 * A two-argument listener that ignores both arguments and returns Unit; its shared INSTANCE is the
 * default onTagSelected of BrochureTagOverlay.
 */
package com.sydara.sydara.v2.ui.brochure.overlay;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpTagIntAction extends Lambda implements Function2 {
    public static final NoOpTagIntAction INSTANCE = new NoOpTagIntAction();
    public NoOpTagIntAction() { super(2); }
    @Override
    public Object invoke(Object o, Object o2) {
        return Unit.INSTANCE;
    }
}
