package com.sydara.sydara.v2.ui.chat;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import tf.b_2;

import uk.a_2;

import app.util.i_2;

/**
 * Supplies the activity's ViewModelStore to ViewModelLazy. The view model is kept there, so it
 * outlives configuration changes.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        ViewModelStore store = activity.getViewModelStore();
        b_2.g(store, "viewModelStore");
        return store;
    }
}
