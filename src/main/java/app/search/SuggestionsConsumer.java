/*
 * Single-argument callback that LoadSuggestionsTask passes to fk.a_2.g. It posts each received
 * list to the view model's suggestionList, replacing the previous value.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionsConsumer extends Lambda<Unit> implements Function1<List<? extends SearchSuggestion>, Unit> {
    public final SearchViewModel viewModel;

    @Override
    public Unit invoke(List<? extends SearchSuggestion> list) {
        List<? extends SearchSuggestion> list2 = list;
        // A null list fails this check before anything is posted.
        Intrinsics.checkNotNullParameter(list2, "suggestions");
        this.viewModel.suggestionList.postValue((List) list2);
        return Unit.INSTANCE;
    }

    public SuggestionsConsumer(SearchViewModel searchViewModel) {
        super(1);
        this.viewModel = searchViewModel;
    }
}
