/*
 * For each product list from the catalog stream it builds a Publisher of SearchResult2 that first
 * emits a QueriedProductsResult at once and then the ProductsNewsResult computed by
 * SearchResultCallable. The company and its color scheme are resolved once per list and shared by
 * both results. The news result is held back by zipping it with a timer.
 */
package app.shopping.search;

import app.chat.feedback.ChatFunctions;
import app.imaging.AppUtils;
import app.common.ColorScheme;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SearchSuggestionsFunction implements io.reactivex.functions.Function<List<ShoppingCatalogProduct>, org.reactivestreams.Publisher<SearchResult2>> {

    public final ShoppingSearchUseCase owner;

    public final String query;

    public final boolean filterByPublisher;

    public final long publisherId;

    public SearchSuggestionsFunction(final ShoppingSearchUseCase owner, final String query, final boolean filterByPublisher, final long publisherId) {
        this.owner = owner;
        this.query = query;
        this.filterByPublisher = filterByPublisher;
        this.publisherId = publisherId;
    }

    @Override
    public final org.reactivestreams.Publisher<SearchResult2> apply(final List<ShoppingCatalogProduct> value) {
        final ShoppingSearchUseCase owner = this.owner;
        final String query = this.query;
        final boolean filterByPublisher = this.filterByPublisher;
        final long publisherId = this.publisherId;
        final List<ShoppingCatalogProduct> list = value;
        ColorScheme colorScheme = null;
        tf.b_2.h(owner, "this$0");
        tf.b_2.h(query, "$query");
        tf.b_2.h(list, "products");

        // Look up the company and build its color scheme
        final Company company = owner.companyRepository.getCompanyByPublisherId(publisherId);
        // colorScheme stays null unless the company, its color and the parsed color are all
        // non-null; both results then carry a null scheme.
        if (company != null) {
            final CompanyColor companyColor = company.getCompanyColor();
            if (companyColor != null) {
                final Integer parsedColor = companyColor.getParsedColor();
                if (parsedColor != null) {
                    colorScheme = AppUtils.buildColorScheme(parsedColor, owner.context, 0, 0, 6);
                }
            }
        }

        final SearchResult2.QueriedProductsResult queriedProductsResult = new SearchResult2.QueriedProductsResult(list, query, company, colorScheme);

        // Emit the search result no earlier than 300ms after the start,
        // starting with the queried products as the loading state.
        final io.reactivex.Flowable minLoading = io.reactivex.Flowable.timer(300L, TimeUnit.MILLISECONDS);
        // The callable runs only when the returned Publisher is subscribed; the shown code picks
        // no scheduler for it.
        final io.reactivex.internal.operators.flowable.FlowableFromCallable source = new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(new SearchResultCallable(list, query, owner, company, colorScheme, filterByPublisher, publisherId));
        final io.reactivex.Flowable searchFlowable = io.reactivex.plugins.RxJavaPlugins.onAssembly(source);
        tf.b_2.g(searchFlowable, "fromCallable<ShoppingSug\u2026y, colorScheme)\n        }");
        // zip pairs the single callable emission with the single timer tick, so the news result
        // arrives at the later of the two: a 50 ms search waits until 300 ms, a 2 s search arrives
        // at 2 s. startWith emits the products result first, before either source finishes.
        return io.reactivex.Flowable.zip(searchFlowable, minLoading, ChatFunctions.passThroughResult).startWith(queriedProductsResult);
    }
}
