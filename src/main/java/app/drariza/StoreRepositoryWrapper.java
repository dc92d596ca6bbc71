/*
 * Holds the CompanyViewModel whose api CompanyStoresCallable queries; a null value is rejected at
 * construction.
 */
package app.drariza;

import app.company3.CompanyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StoreRepositoryWrapper {
    public final CompanyViewModel companyRepository;

    public StoreRepositoryWrapper(CompanyViewModel companyRepository) {
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");

        this.companyRepository = companyRepository;
    }

}
