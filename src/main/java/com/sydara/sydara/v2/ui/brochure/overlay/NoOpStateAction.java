/*
 * A single-argument listener that ignores its argument and returns Unit; its shared INSTANCE is
 * the default onStateChanged of BrochureTagOverlay.
 */
package com.sydara.sydara.v2.ui.brochure.overlay;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpStateAction extends Lambda implements Function1 {
    public static final NoOpStateAction INSTANCE = new NoOpStateAction();

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public NoOpStateAction() { super(1); }
}
