/*
 * Combines two lazily held services into a LocationRepository: the LocationManager from
 * logProvider and the AddressLocationService from dbProvider, forced in that order.
 */
package app.di;

import kotlin.Lazy;

import app.address.data.AddressLocationService;
import app.location.LocationRepository;
import app.location.LocationManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FavoritesRepositoryProvider extends Lambda implements Function0 {
    public static final FavoritesRepositoryProvider instance = new FavoritesRepositoryProvider();

    public FavoritesRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // PlaylistRepositoryProvider also forces logProvider, so once it is initialized, both
        // reuse one LocationManager.
        return new LocationRepository((LocationManager) ServiceLocator.logProvider.getValue(), (AddressLocationService) ServiceLocator.dbProvider.getValue());
    }
}
