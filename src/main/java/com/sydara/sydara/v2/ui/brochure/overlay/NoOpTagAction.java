/*
 * A single-argument listener that ignores its argument and returns Unit; its shared INSTANCE is
 * the default onDeleteTag of BrochureTagOverlay.
 */
package com.sydara.sydara.v2.ui.brochure.overlay;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpTagAction extends Lambda implements Function1 {
    public static final NoOpTagAction INSTANCE = new NoOpTagAction();
    public NoOpTagAction() { super(1); }
    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
