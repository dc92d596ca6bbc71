/*
 * Zero-argument Kotlin function that saves the stored suggestion through the view model's search
 * repository and passes that result, together with an AddSuggestionTask built from the same view
 * model and suggestion, to fk.a_2.f, returning its value.
 */
package app.search;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuggestionLookupAction extends Lambda implements Function0 {
    public final SearchViewModel viewModel;

    public final SearchSuggestion suggestion;

    public SuggestionLookupAction(SearchViewModel searchViewModel, SearchSuggestion suggestion) {
        super(0);
        this.viewModel = searchViewModel;
        this.suggestion = suggestion;
    }

    @Override
    public Object invoke() {
        return fk.a_2.f(this.viewModel.searchRepository.save(this.suggestion), null,
                new AddSuggestionTask(this.viewModel, this.suggestion), 1);
    }
}
