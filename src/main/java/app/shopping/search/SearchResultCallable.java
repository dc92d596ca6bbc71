/*
 * Runs one news search for a shopping query and packs the outcome into a ProductsNewsResult. It
 * picks the search text, reads the SearchDataSource cache or calls the backend on a miss, then
 * either keeps only the publisher's messages or sorts them to the front. SearchSuggestionsFunction
 * wraps it in a Flowable, so call runs when that stream is subscribed. Backend failures never
 * propagate and end as an empty message list.
 */
package app.shopping.search;

import app.common.ColorScheme;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SearchResultCallable implements Callable {

    public final List<? extends ShoppingCatalogProduct> queriedProducts;

    public final String query;

    public final ShoppingSearchUseCase owner;

    public final Company company;

    public final ColorScheme colorScheme;

    public final boolean filterByPublisher;

    public final long publisherId;

    public SearchResultCallable(final List<? extends ShoppingCatalogProduct> queriedProducts, final String query, final ShoppingSearchUseCase owner, final Company company, final ColorScheme colorScheme, final boolean filterByPublisher, final long publisherId) {
        this.queriedProducts = queriedProducts;
        this.query = query;
        this.owner = owner;
        this.company = company;
        this.colorScheme = colorScheme;
        this.filterByPublisher = filterByPublisher;
        this.publisherId = publisherId;
    }

    @Override
    public final Object call() {
        final List queriedProducts = this.queriedProducts;
        final String query = this.query;
        final ShoppingSearchUseCase owner = this.owner;
        final Company company = this.company;
        final ColorScheme colorScheme = this.colorScheme;
        final boolean filterByPublisher = this.filterByPublisher;
        final long publisherId = this.publisherId;
        tf.b_2.h(queriedProducts, "$queriedProducts");
        tf.b_2.h(query, "$query");
        tf.b_2.h(owner, "this$0");

        // Search for the normalized name of the first product, or for the
        // query text itself if there is no product or the name is empty.
        final ShoppingCatalogProduct firstProduct = (ShoppingCatalogProduct) kotlin.collections.CollectionsKt.firstOrNull(queriedProducts);
        String searchQuery = firstProduct == null ? null : firstProduct.getNormalizedName();
        // Example: with no products and query "mil" the search text is "mil"; a first product
        // whose normalized name is "milk" makes it "milk" instead. Only the first product is
        // looked at.
        if (searchQuery == null || searchQuery.length() == 0) {
            searchQuery = query;
        }
        final SearchDataSource dataSource = owner.searchRepository;
        Objects.requireNonNull(dataSource);
        tf.b_2.h(searchQuery, "searchQuery");
        List list;

        // An empty cached list is treated like a miss and fetched again, so an empty result is
        // never served from the cache.
        if ((list = dataSource.searchCache.get(searchQuery)) == null || list.isEmpty()) {
            try {
                // Blocking call on the calling thread; any exception it throws, including from
                // execute, lands in the catch below.
                final List<NewsMessage> foundMessages = ((List<NewsMessage>) dataSource.backendApi.getNewsForQuery(searchQuery)
                        .execute()
                        .body());
                // A null body is not cached and yields an empty list, so the next call with the
                // same text asks the backend again; the cache keeps at most three queries.
                if (foundMessages != null) {
                    dataSource.searchCache.put(searchQuery, foundMessages);
                }
                list = foundMessages != null ? foundMessages : kotlin.collections.CollectionsKt.emptyList();
            } catch (final Exception e) {
                // The error is swallowed here, so the caller still gets a result, just with no
                // messages.
                list = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            tf.b_2.g(list, "{\n            fromCache\n        }");
        }

        final List<? extends NewsMessage> list2 = list;
        final List messages;
        // Either keep only the publisher's messages or sort them to the front
        if (filterByPublisher) {
            final ArrayList<NewsMessage> publisherMessages = new ArrayList<>();
            for (final NewsMessage message : list2) {
                if (message.getPublisherId() == publisherId) {
                    publisherMessages.add(message);
                }
            }
            messages = publisherMessages;
        } else {
            // sortedWith returns a new list and is stable, so the backend order remains within the
            // matching and the non-matching group.
            messages = kotlin.collections.CollectionsKt.sortedWith(list2, new PublisherComparator<>(publisherId));
        }
        // The original query is passed on, not searchQuery, together with the unmodified product
        // list.
        return new SearchResult2.ProductsNewsResult(queriedProducts, query, messages, company, colorScheme);
    }
}
