/*
 * Runs one of three suggestion loads on whatever thread calls it, picked by the action code given
 * at construction. Code 0 parses the bundled predefined favorites and copies the followed flag
 * from stored suggestions with the same title. Code 1 has the repository load its suggestions and
 * returns its suggestions field, and any other code returns what the repository dao's loadAll
 * gives.
 */
package search2;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.squareup.moshi.Types;

import app.common.ContextUtilsKt;

import app.di.ServiceLocator;

import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.search4.SearchSuggestionViewModel;

public final class SearchSuggestionsCallable implements Callable {
    /**
     * 0 for predefined favorites, 1 for repository suggestions, anything else for the stored list.
     */
    public final int action;
    public final SuggestionInteractor interactor;

    public SearchSuggestionsCallable(SuggestionInteractor suggestionInteractor, int i10) {
        this.action = i10;
        this.interactor = suggestionInteractor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.action) {
            case 0: {
                SuggestionInteractor suggestionInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(suggestionInteractor, "this$0");
                SearchSuggestionViewModel searchSuggestionViewModel = suggestionInteractor.repository;
                Objects.requireNonNull(searchSuggestionViewModel);
                // Moshi parses the raw JSON into a List of SearchSuggestion; malformed JSON throws
                // out of call(), while a JSON null yields a null list.
                String readRawResource = ContextUtilsKt.readRawResource(ServiceLocator.Companion.getApplication(), R.raw.predefined_search_favorites);
                ParameterizedType type = Types.newParameterizedType(List.class, SearchSuggestion.class);
                List list = (List) searchSuggestionViewModel.moshi.adapter(type).fromJson(readRawResource);
                // Read once, then scanned again for each predefined suggestion, so the work grows
                // with the product of both list sizes.
                Iterable saved = searchSuggestionViewModel.dao.getAll();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SearchSuggestion suggestion = (SearchSuggestion) it.next();
                        // Take over the followed state of a stored suggestion with the same title.
                        Object obj = null;
                        Iterator it2 = saved.iterator();
                        while (it2.hasNext()) {
                            Object candidate = it2.next();
                            // Titles must match exactly, case included, and only the first match
                            // counts: a stored followed "Coffee" marks predefined "Coffee"
                            // followed but not "coffee"; with no match the parsed flag stays.
                            if (Intrinsics.areEqual(((SearchSuggestion) candidate).getTitle(), suggestion.getTitle())) {
                                obj = candidate;
                                break;
                            }
                        }
                        SearchSuggestion searchSuggestion = (SearchSuggestion) obj;
                        if (searchSuggestion != null) {
                            suggestion.setFollowed(searchSuggestion.isFollowed());
                        }
                    }
                }
                // A null parse result becomes an empty list, so this branch never returns null.
                return list == null ? EmptyList.INSTANCE : list;
            }
            case 1: {
                SuggestionInteractor suggestionInteractor2 = this.interactor;
                Intrinsics.checkNotNullParameter(suggestionInteractor2, "this$0");
                SearchSuggestionViewModel searchSuggestionViewModel2 = suggestionInteractor2.repository;
                searchSuggestionViewModel2.loadSuggestions();
                return searchSuggestionViewModel2.suggestions;
            }
            default: {
                SuggestionInteractor suggestionInteractor3 = this.interactor;
                Intrinsics.checkNotNullParameter(suggestionInteractor3, "this$0");
                return suggestionInteractor3.repository.dao.loadAll();
            }
        }
    }
}
