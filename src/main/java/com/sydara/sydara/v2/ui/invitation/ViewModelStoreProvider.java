/*
 * Returns the activity's ViewModelStore to ViewModelLazy, so ValraNixActivity's view model is kept
 * in that store and outlives recreation of the activity on configuration changes.
 */
package com.sydara.sydara.v2.ui.invitation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import tf.b_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        b_2.g(store, "viewModelStore");
        return store;
    }
}
