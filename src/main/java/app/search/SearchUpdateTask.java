/*
 * Applies a debounced query to the search screen. It sets the clear and voice buttons from the
 * query, hides the search results container, and switches the view model to the suggestions tab
 * while remembering the previous tab. It then passes the query to the view model. A non-blank
 * query also shows the results container, hides the catalog and no-results views, and cancels the
 * pending keyboard-focus runnable.
 */
package app.search;

import android.view.View;
import android.widget.EditText;

import app.shoppinglist2.BaseSpeechFragment;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUpdateTask implements Runnable {
    public final EditText searchInput;
    public final CharSequence query;
    public final SearchFragment fragment;

    @Override
    public final void run() {
        // If the input has lost focus by the time the task fires, nothing changes: no views are
        // touched and no query is sent.
        if (this.searchInput.hasFocus()) {
            CharSequence charSequence = this.query;
            boolean showVoiceButton = false;
            // Null and empty both count as blank, but whitespace-only text does not, so "  " still
            // shows the clear button.
            boolean isQueryBlank = charSequence == null || charSequence.length() == 0;
            View clearButton = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.btn_clear_search);
            // Each of these lookups throws if the root view is null or lacks the id, so the task
            // must run while the fragment's view exists.
            Intrinsics.checkNotNullExpressionValue(clearButton, "btn_clear_search");
            clearButton.setVisibility(!isQueryBlank ? View.VISIBLE : View.GONE);
            View voiceButton = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.btn_voice_search);
            Intrinsics.checkNotNullExpressionValue(voiceButton, "btn_voice_search");
            if (isQueryBlank) {
                BaseSpeechFragment speechFragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                // The voice button shows only when the query is blank and speech is active. For
                // example, empty text with speech inactive hides both buttons.
                if (speechFragment.isSpeechActive()) {
                    showVoiceButton = true;
                }
            }
            voiceButton.setVisibility(showVoiceButton ? View.VISIBLE : View.GONE);
            View resultsContainer = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.cl_search_results_container);
            Intrinsics.checkNotNullExpressionValue(resultsContainer, "cl_search_results_container");
            resultsContainer.setVisibility(View.GONE);
            SearchViewModel searchViewModel = this.fragment.getSearchViewModel();
            SearchTab tab = SearchTab.SEARCH_SUGGESTIONS;
            Objects.requireNonNull(searchViewModel);
            Intrinsics.checkNotNullParameter(tab, "searchTab");
            // Remember the tab shown before switching, unless it is already the requested one.
            SearchTab currentTab = searchViewModel.currentTab;
            searchViewModel.previousTab = currentTab == tab ? searchViewModel.previousTab : currentTab;
            searchViewModel.currentTab = tab;
            if (!isQueryBlank) {
                View resultsContainer2 = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.cl_results_container);
                Intrinsics.checkNotNullExpressionValue(resultsContainer2, "cl_results_container");
                resultsContainer2.setVisibility(View.VISIBLE);
                View catalog = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.rv_catalog);
                Intrinsics.checkNotNullExpressionValue(catalog, "rv_catalog");
                catalog.setVisibility(View.GONE);
                View noResults = this.fragment.rootView == null ? null : this.fragment.rootView.findViewById(R.id.cl_no_results);
                Intrinsics.checkNotNullExpressionValue(noResults, "cl_no_results");
                noResults.setVisibility(View.GONE);
                this.fragment.getSearchViewModel().setQuery(this.query);
                // Only a non-blank query cancels focusKeyboardRunnable; a blank one leaves it
                // queued on handler2.
                this.fragment.handler2.removeCallbacks(this.fragment.focusKeyboardRunnable);
            } else {
                // The blank query is still sent, so the view model also sees cleared text.
                this.fragment.getSearchViewModel().setQuery(this.query);
            }
        }
    }

    public SearchUpdateTask(EditText editText, CharSequence charSequence, SearchFragment searchFragment) {
        this.searchInput = editText;
        this.query = charSequence;
        this.fragment = searchFragment;
    }
}
