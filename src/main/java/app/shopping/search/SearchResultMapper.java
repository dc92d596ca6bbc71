/*
 * Maps a pair of queried and found product lists into a CompanyProductsResult for the stored
 * query. The company is looked up by publisherId on each call to apply, not when the mapper is
 * built.
 */
package app.shopping.search;

import com.sydara.sydara.v2.company.Company;

import java.util.List;

public final class SearchResultMapper implements io.reactivex.functions.Function {

    public final ShoppingSearchUseCase owner;

    public final long publisherId;

    public final String query;

    public SearchResultMapper(final ShoppingSearchUseCase owner, final long publisherId, final String query) {
        this.owner = owner;
        this.publisherId = publisherId;
        this.query = query;
    }

    @Override
    public final Object apply(final Object o) {
        final ShoppingSearchUseCase owner = this.owner;
        final long publisherId = this.publisherId;
        final String query = this.query;
        final kotlin.Pair keyValuePair = (kotlin.Pair) o;
        tf.b_2.h(owner, "this$0");
        tf.b_2.h(query, "$query");
        tf.b_2.h(keyValuePair, "$dstr$queried$found");
        // The Pair's first element is taken as the queried list and its second as the found list;
        // swapping them upstream would swap the two fields of the result.
        final List list = (List) keyValuePair.getFirst();
        final List list2 = (List) keyValuePair.getSecond();
        final Company company = owner.companyRepository.getCompanyByPublisherId(publisherId);
        tf.b_2.g(list, "queried");
        tf.b_2.g(list2, "found");
        return new SearchResult2.CompanyProductsResult(query, list, list2, company);
    }
}
