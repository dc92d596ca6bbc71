/*
 * Function that returns the captured activity's ViewModelStore when invoked. It is the store
 * producer for the onboarding view model's ViewModelLazy, which scopes that model to this
 * activity.
 */
package com.sydara.sydara.v2.ui.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class StoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store fails here with an exception naming viewModelStore, so ViewModelLazy never
        // receives null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public StoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
