/*
 * No-argument function that asks the captured activity for its default ViewModel factory each time
 * it is invoked. The onboarding view model's ViewModelLazy calls it when that model is first
 * created.
 */
package com.sydara.sydara.v2.ui.onboarding;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
