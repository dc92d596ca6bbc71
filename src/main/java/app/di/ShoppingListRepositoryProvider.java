/*
 * Wraps the CompanyMediaRepository held by companyMediaProvider in a new MediaRepositoryExecutor
 * on each invoke. The executor receives that repository directly and nothing else from the
 * locator.
 */
package app.di;

import app.media.CompanyMediaRepository;
import app.media.MediaRepositoryExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListRepositoryProvider extends Lambda<MediaRepositoryExecutor> implements Function0<MediaRepositoryExecutor> {
    /**
     * One shared, stateless instance of this factory.
     */
    public static final ShoppingListRepositoryProvider INSTANCE = new ShoppingListRepositoryProvider();

    public ShoppingListRepositoryProvider() {
        super(0);
    }

    @Override
    public MediaRepositoryExecutor invoke() {
        // companyMediaProvider's value must be a CompanyMediaRepository, the type ShoppingListProvider
        // builds. Otherwise the cast throws.
        return new MediaRepositoryExecutor(
                        ((CompanyMediaRepository)ServiceLocator.companyMediaProvider.getValue()));
    }
}
