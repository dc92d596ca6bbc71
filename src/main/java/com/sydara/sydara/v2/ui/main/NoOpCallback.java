/*
 * A shared zero-argument function that does nothing and returns Unit, used as
 * HideViewOnScrollBehavior's default idle callback.
 */
package com.sydara.sydara.v2.ui.main;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
