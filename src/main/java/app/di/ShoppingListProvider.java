/*
 * Builds a CompanyMediaRepository from the database's company-follow DAO, the location provider
 * and the search index.
 */
package app.di;

import app.media.CompanyMediaRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListProvider extends Lambda<CompanyMediaRepository> implements Function0<CompanyMediaRepository> {
    public static final ShoppingListProvider INSTANCE = new ShoppingListProvider();

    public ShoppingListProvider() {
        super(0);
    }

    @Override
    public CompanyMediaRepository invoke() {
        // getDatabase is called first and its DAO is taken at once, so building this repository
        // also requests the database.
        return new CompanyMediaRepository(
                        ServiceLocator.INSTANCE.getDatabase().companyFollowDao(),
                        ServiceLocator.INSTANCE.getLocationProvider(),
                        ServiceLocator.INSTANCE.getSearchIndex());
    }
}
