/*
 * Supplies a new StoreRepositoryWrapper on each invoke, wrapping whatever search index
 * ServiceLocator returns at that moment.
 */
package app.di;

import app.drariza.StoreRepositoryWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountProvider extends Lambda<StoreRepositoryWrapper> implements Function0<StoreRepositoryWrapper> {
    public static final AccountProvider INSTANCE = new AccountProvider();

    public AccountProvider() {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }

    @Override
    public StoreRepositoryWrapper invoke() {
        return new StoreRepositoryWrapper(
                        ServiceLocator.INSTANCE.getSearchIndex());
    }
}
