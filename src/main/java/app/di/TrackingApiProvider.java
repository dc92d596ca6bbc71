package app.di;

import app.tracking.BrochureTrackingApi;

/**
 * Creates BrochureTrackingApi on the tracking host, separate from the main and identity hosts.
 */
public final class TrackingApiProvider extends vk.i_2 implements uk.a_2 {
    public static final TrackingApiProvider INSTANCE = new TrackingApiProvider();

    public TrackingApiProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return (BrochureTrackingApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://tracking.brochures.example/api/", BrochureTrackingApi.class, null, 4);
    }
}
