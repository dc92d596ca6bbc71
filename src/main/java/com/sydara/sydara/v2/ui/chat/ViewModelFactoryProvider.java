/*
 * Supplies the activity's default ViewModelProvider factory when invoked; ChatActivity gives it to
 * ViewModelLazy, which calls it on first access to the view model.
 */
package com.sydara.sydara.v2.ui.chat;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
