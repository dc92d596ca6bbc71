package actions;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.List;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import search2.SuggestionInteractor;

/**
 * The title search behind a selected suggestion: re-reads the stored suggestions and, when the title is
 * followed, moves it behind the other followed ones so the favourites list shows it last. Runs on a
 * background thread (it queries Room).
 */
public final class SearchTitleAction implements Action {
    public final SuggestionInteractor repository;
    public final String title;

    public SearchTitleAction(SuggestionInteractor repository, String title) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.title = title;
    }

    @Override
    public void run() {
        List<SearchSuggestion> followed = repository.repository.dao.getFollowed();
        int maxOrder = -1;
        boolean isFollowed = false;
        for (SearchSuggestion suggestion : followed) {
            if (Intrinsics.areEqual(suggestion.getTitle(), title)) {
                isFollowed = true;
            } else if (suggestion.getOrder() > maxOrder) {
                maxOrder = suggestion.getOrder();
            }
        }
        if (isFollowed) {
            repository.repository.dao.updateOrder(title, maxOrder + 1);
        }
        repository.repository.refreshSuggestions();
    }
}
