/*
 * Wraps the BrochureTrackingApi held by tokenProvider in a BrochureOpenTracker; reading the Lazy
 * runs its initializer only the first time.
 */
package app.di;

import kotlin.Lazy;

import app.tracking.BrochureOpenTracker;
import app.tracking.BrochureTrackingApi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LocalStoreProvider3 extends Lambda implements Function0 {
    public static final LocalStoreProvider3 instance = new LocalStoreProvider3();

    public LocalStoreProvider3() {
        super(0);
    }

    @Override
    public Object invoke() {
        // This throws ClassCastException if tokenProvider yields another type.
        return new BrochureOpenTracker((BrochureTrackingApi) ServiceLocator.tokenProvider.getValue());
    }
}
