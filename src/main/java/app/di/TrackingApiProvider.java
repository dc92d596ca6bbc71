/*
 * Creates the BrochureTrackingApi client through ServiceLocator.createService, giving it the
 * tracking service base URL and the interface class, then casts the result to BrochureTrackingApi.
 */
package app.di;

import app.tracking.BrochureTrackingApi;

public final class TrackingApiProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TrackingApiProvider INSTANCE = new TrackingApiProvider();

    public TrackingApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (BrochureTrackingApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://tracking.brochures.example/api/", BrochureTrackingApi.class, null, 4);
    }
}
