/*
 * Handles editor actions on the search input and consumes only the Done action (id 6,
 * EditorInfo.IME_ACTION_DONE). On Done it clears focus, trims the text and, for queries of two or
 * more characters, searches the loaded suggestions for an exactly equal title. A match is selected
 * by launching a SelectSuggestionTask through SearchViewModel.launchTask.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.common.Resource;
import app.common.ViewExtensionsKt;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchFragment fragment;
    public final EditText searchInput;

    public SearchEditorActionListener(EditText editText, SearchFragment searchFragment) {
        this.searchInput = editText;
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.searchInput;
        SearchFragment searchFragment = this.fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // Any other action returns false, so the platform's default handling still applies.
        if (i != 6) {
            return false;
        }
        editText.clearFocus();
        String trimmedText = ViewExtensionsKt.getTrimmedText(editText);
        // A shorter query such as "a" is consumed without any lookup.
        if (trimmedText.length() >= 2) {
            // Only a Resource.Success value carries data; any other state, or no value, leaves the
            // list null and nothing is selected.
            Object value = searchFragment.getSearchViewModel().suggestions.getValue();
            Resource.Success success;
            if (value instanceof Resource.Success) {
                success = (Resource.Success) value;
            } else {
                success = null;
            }
            List list;
            if (success == null) {
                list = null;
            } else {
                list = (List) success.data;
            }
            SearchSuggestion next = null;
            if (list != null) {
                Iterator it2 = list.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next2 = it2.next();
                        // The comparison uses equals, so it is exact and case-sensitive against
                        // the trimmed text, and the first equal title wins. For example, "milk"
                        // does not match a suggestion titled "Milk".
                        if (Intrinsics.areEqual(((SearchSuggestion) next2).getTitle(), trimmedText)) {
                            next = (SearchSuggestion) next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (next != null) {
                SearchViewModel searchViewModel = searchFragment.getSearchViewModel();
                Objects.requireNonNull(searchViewModel);
                Intrinsics.checkNotNullParameter(next, "searchSuggestion");
                Intrinsics.checkNotNullParameter(next, "suggestion");
                searchViewModel.launchTask(new SelectSuggestionTask(searchViewModel, next));
            }
        }
        // Returns true for Done even when nothing matched, so the event always counts as consumed.
        return true;
    }
}
