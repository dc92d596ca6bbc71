/*
 * Retry step posted when splash link resolution fails: invoking it calls proceedToNextScreen on
 * the held activity, starting another pass.
 */
package com.sydara.sydara.v2.ui.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SplashRetryAction extends Lambda<Object> implements Function0<Object> {
    public final SplashActivity activity;

    public SplashRetryAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.proceedToNextScreen();
        return Unit.INSTANCE;
    }
}
