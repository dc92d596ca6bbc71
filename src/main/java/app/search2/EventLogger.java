/*
 * Sends a named analytics event through DateUtils2.analytics, optionally with a Bundle of
 * parameters that the caller's callback fills.
 */
package app.search2;

import dates.DateUtils2;

import android.os.Bundle;

import app.callback.ValueCallback2;

import app.callbacks.ActionDispatcher;

public class EventLogger {
    public static void logEvent(String event, ValueCallback2<Bundle> bundleFiller) {
        Bundle bundle;
        if (bundleFiller != null) {
            // The callback must be an ActionDispatcher, because it is cast to one to write its
            // parameters into the new Bundle. A null callback logs the event with a null Bundle.
            bundle = new Bundle();
            ((ActionDispatcher) bundleFiller).saveState(bundle);
        } else {
            bundle = null;
        }
        DateUtils2.analytics.logEvent(event, bundle);
    }
}
