/*
 * Builds an AddressLocationService from the application, secure store, the AddressRepository held
 * by pagerProvider and the LocationManager held by logProvider.
 */
package app.di;

import kotlin.Lazy;

import app.address.data.AddressLocationService;
import app.address.data.AddressRepository;
import app.location.LocationManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PlaylistRepositoryProvider extends Lambda implements Function0 {
    public static final PlaylistRepositoryProvider instance = new PlaylistRepositoryProvider();

    public PlaylistRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Left-to-right evaluation forces pagerProvider before logProvider; a provider of
        // mismatched type throws ClassCastException at this point.
        return new AddressLocationService(serviceLocator.getApplication(), (AddressRepository) ServiceLocator.pagerProvider.getValue(), (LocationManager) ServiceLocator.logProvider.getValue(), serviceLocator.getSecureStore());
    }
}
