/*
 * Runs one blocking store query against the company repository's api and returns the response body
 * after passing it through getOrEmpty. Mode 0 calls getNearbyStores and any other mode calls
 * getCompanyStores, both with the same company id, centre, radius and a limit of 50.
 * StoreFetchAction wraps it as a Flowable's callable subscribed on the io scheduler, so execute()
 * runs on a background thread.
 */
package app.drariza;

import app.company3.CompanyViewModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyStoresCallable implements Callable {
    // 0: nearby stores, otherwise all company stores
    public final int mode;
    public final StoreRepositoryWrapper service;
    public final long companyId;
    public final double latitude;
    public final double longitude;
    public final Double radius;

    @Override
    public final Object call() throws Exception {
        // Used when radius is null: a null radius searches within 50000.0, while a radius of
        // 1200.0 is used as given.
        double defaultRadius = 50000.0D;
        switch (this.mode) {
            case 0: {
                StoreRepositoryWrapper service = this.service;
                Intrinsics.checkNotNullParameter(service, "this$0");
                CompanyViewModel companyRepository = service.companyRepository;
                double searchRadius = radius != null ? radius.doubleValue() : defaultRadius;
                // execute() is synchronous; its body is cast to List and handed to getOrEmpty, and
                // any exception thrown by execute() propagates out of call().
                return companyRepository.getOrEmpty((List) companyRepository.api.getNearbyStores(companyId, latitude, longitude, searchRadius, 50).execute().body());
            }
            default: {
                StoreRepositoryWrapper service = this.service;
                Intrinsics.checkNotNullParameter(service, "this$0");
                CompanyViewModel companyRepository = service.companyRepository;
                double searchRadius = radius != null ? radius.doubleValue() : defaultRadius;
                return companyRepository.getOrEmpty((List) companyRepository.api.getCompanyStores(companyId, latitude, longitude, searchRadius, 50).execute().body());
            }
        }
    }

    public CompanyStoresCallable(StoreRepositoryWrapper service,  long companyId, double latitude, double longitude,
                                 Double radius, int mode) {
        this.mode = mode;
        this.service = service;
        this.companyId = companyId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
}
