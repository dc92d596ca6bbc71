/*
 * Builds a SearchSuggestionViewModel from the request interceptor, Moshi, the app database and the
 * application, all taken from ServiceLocator's typed getters.
 */
package app.di;

import com.sydara.sydara.v2.db.AppDatabase;

import app.api.UserApi;
import app.search4.SearchSuggestionViewModel;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemStoreProvider extends Lambda<SearchSuggestionViewModel> implements Function0<SearchSuggestionViewModel> {
    public static final ItemStoreProvider INSTANCE = new ItemStoreProvider();

    public ItemStoreProvider() {
        super(0);
    }

    @Override
    public SearchSuggestionViewModel invoke() {
        // getRequestInterceptor returns a UserApi. The first three dependencies are read into
        // locals in this order, before getApplication is called during construction.
        UserApi requestInterceptor = ServiceLocator.INSTANCE.getRequestInterceptor();
        Moshi moshi = ServiceLocator.INSTANCE.getMoshi();
        AppDatabase appDb = ServiceLocator.INSTANCE.getDatabase();
        return new SearchSuggestionViewModel(
                requestInterceptor,
                moshi,
                appDb,
                ServiceLocator.INSTANCE.getApplication());
    }
}
