/*
 * Fills a Flowable emitter with search suggestions for one query, then completes it. Queries that
 * are null or shorter than two characters get an empty success at once; longer ones first get an
 * Empty resource, then a success built from the suggestions API. The returned list stays as is
 * when a suggestion title equals the query ignoring case; otherwise an entry made from the query
 * itself is added after it.
 */
package search2;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionResult;

import app.common.Resource;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.FlowableEmitter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search4.SearchSuggestionViewModel;

public final class SearchResultsEmitter extends Lambda implements Function1 {
    public final SuggestionInteractor interactor;
    public final String query;

    public SearchResultsEmitter(SuggestionInteractor suggestionInteractor, String str) {
        super(1);
        this.interactor = suggestionInteractor;
        this.query = str;
    }

    @Override
    public Object invoke(Object obj) {
        FlowableEmitter emitter = (FlowableEmitter) obj;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String str = this.query;
        // Example: "a" emits Success with no items and completes; "ab" goes on to the API.
        if (str == null || str.length() < 2) {
            emitter.onNext(new Resource.Success<>(EmptyList.INSTANCE));
        } else {
            emitter.onNext(new Resource.Empty<>());
            SearchSuggestionResult searchSuggestionResult;
            try {
                SearchSuggestionViewModel searchSuggestionViewModel = this.interactor.repository;
                String str2 = this.query;
                Objects.requireNonNull(searchSuggestionViewModel);
                Intrinsics.checkNotNullParameter(str2, "query");
                // execute() runs the request synchronously on the subscribing thread; a missing
                // body, like any exception thrown in this block, falls back to a result built with
                // default arguments.
                searchSuggestionResult = (SearchSuggestionResult) searchSuggestionViewModel.api.getSearchSuggestions(str2).execute().body();
                if (searchSuggestionResult == null) {
                    searchSuggestionResult = new SearchSuggestionResult(null, null, null, 7, null);
                }
            } catch (Exception unused) {
                searchSuggestionResult = new SearchSuggestionResult(null, null, null, 7, null);
            }
            List<SearchSuggestion> all = searchSuggestionResult.all;
            String str3 = this.query;
            // Whether a returned suggestion already matches the query.
            boolean z10 = false;
            // An empty result skips the scan, leaving the flag false, so the query entry is then
            // added.
            if (!(all instanceof Collection) || !all.isEmpty()) {
                Iterator<SearchSuggestion> it = all.iterator();
                while (it.hasNext()) {
                    if (kotlin.text.StringsKt.equals(it.next().getTitle(), str3, true)) {
                        z10 = true;
                        break;
                    }
                }
            }
            // Example: query "milk" with results Milk and milk bread keeps the list unchanged;
            // query "mil" with the same results gets, after them, db.t4_2.q applied to a new
            // suggestion with id 0 and title "mil".
            List i10 = CollectionsKt.plus(searchSuggestionResult.all, z10 ? EmptyList.INSTANCE : db.t4_2.q(new SearchSuggestion(0L, this.query, null, null, null, false, 0, null, 253, null)));
            emitter.onNext(new Resource.Success<>(i10));
        }
        emitter.onComplete();
        return Unit.INSTANCE;
    }
}
