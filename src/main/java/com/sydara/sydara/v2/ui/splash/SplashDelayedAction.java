/*
 * Adapts a Unit-returning callback to Function0<Object> so it can go to runDelayed; invoking it
 * runs the callback and returns Unit.
 */
package com.sydara.sydara.v2.ui.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashDelayedAction extends Lambda<Object> implements Function0<Object> {
    public final Function0<Unit> callback;

    public SplashDelayedAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
