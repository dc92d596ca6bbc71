package com.sydara.sydara.v2.ui.invitation;

import androidx.activity.ComponentActivity;

import uk.a_2;

import app.util.i_2;

/**
 * Supplies the activity's default ViewModel factory when ViewModelLazy first creates the view
 * model.
 */
public final class ViewModelFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
