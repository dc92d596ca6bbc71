/*
 * Wraps the SearchSuggestionViewModel held by catalogProvider in a new SuggestionInteractor on
 * each invoke.
 */
package app.di;

import app.search4.SearchSuggestionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import search2.SuggestionInteractor;

public final class ItemRepositoryProvider extends Lambda<SuggestionInteractor> implements Function0<SuggestionInteractor> {
    public static final ItemRepositoryProvider INSTANCE = new ItemRepositoryProvider();

    public ItemRepositoryProvider() {
        super(0);
    }

    @Override
    public SuggestionInteractor invoke() {
        // catalogProvider must yield a SearchSuggestionViewModel, or the cast throws.
        // ClientConfigProvider casts the same value the same way.
        return new SuggestionInteractor(
                        (SearchSuggestionViewModel)ServiceLocator.catalogProvider.getValue());
    }
}
