/*
 * When the package-replaced broadcast arrives, stores the fixed value 218 as currentVersionCode in
 * the AppPreferences obtained from ServiceLocator. Other actions are ignored.
 */
package com.sydara.sydara.v2.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.ServiceLocator;
import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateEventReceiver extends BroadcastReceiver {

    public final AppPreferences appState = ServiceLocator.INSTANCE.getPriceProvider();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which fails the comparison, so nothing is written.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.MY_PACKAGE_REPLACED")) {
            AppPreferences preferences = this.appState;
            preferences.currentVersionCode.setValue(preferences, AppPreferences.PROPERTIES[13], 218);
        }
    }
}
