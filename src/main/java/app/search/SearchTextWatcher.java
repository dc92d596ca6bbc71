/*
 * Debounces typing in the search box. Each text change cancels whatever is pending on the
 * fragment's handler2 and schedules a SearchUpdateTask 500 ms later, so the update only runs once
 * typing pauses for that long.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final EditText editText;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence query, int i, int i2, int i3) {
        // Passing null removes every callback and message queued on handler2, including ones
        // posted by other code such as the focus-keyboard runnable.
        fragment.handler2.removeCallbacksAndMessages(null);
        fragment.handler2.postDelayed(new SearchUpdateTask(editText, query, fragment), 500L);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public SearchTextWatcher(SearchFragment searchFragment, EditText editText) {
        this.fragment = searchFragment;
        this.editText = editText;
    }
}
