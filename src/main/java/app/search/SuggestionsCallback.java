/*
 * Receives the suggestion list from reloadSuggestions' one-shot lookup and posts it to the view
 * model's suggestions wrapped in Resource.Success, replacing any earlier state; postValue allows a
 * background thread.
 */
package app.search;

import app.common.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionsCallback extends Lambda implements Function1 {
    public final SearchViewModel viewModel;

    public SuggestionsCallback(SearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        List suggestions = (List) p1;
        Intrinsics.checkNotNullParameter(suggestions, "it");
        viewModel.suggestions.postValue(new Resource.Success<>(suggestions));
        return Unit.INSTANCE;
    }
}
