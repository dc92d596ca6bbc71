/*
 * Text watcher for the search field. On every change it records the input time and restarts the
 * catalog search for the new query, scoped to the selected publisher. For one- or two-character
 * input it also schedules HideKeyboardIfIdle after 15 seconds. The shared LongRef links the two,
 * so each change pushes the idle deadline forward.
 */
package app.shoppinglist.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import kotlin.jvm.internal.Ref;

public final class SearchTextWatcher implements TextWatcher {

    public final Ref.LongRef lastInputTime;

    public final ShoppingListFragment fragment;

    public SearchTextWatcher(Ref.LongRef lastInputTime, ShoppingListFragment shoppingListFragment) {
        this.lastInputTime = lastInputTime;
        this.fragment = shoppingListFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastInputTime.element = System.currentTimeMillis();
        ShoppingCatalogSearchViewModel controller = this.fragment.getCatalogViewModel();
        String query = s == null ? null : s.toString();
        ShoppingListSummary summary = this.fragment.getViewModel().selectedSummary.getValue();
        // The publisher id defaults to 0 when nothing is selected or the summary has no
        // publisherId.
        long listId = 0L;
        if (summary != null) {
            Long publisherId = summary.publisherId;
            if (publisherId != null) {
                listId = publisherId;
            }
        }
        // Any pending search subscription is disposed before the new publisher and query are
        // pushed.
        io.reactivex.disposables.Disposable timeoutTask = controller.searchDisposable;
        if (timeoutTask != null) {
            timeoutTask.dispose();
        }
        controller.searching = true;
        controller.publisherIdSubject.onNext(listId);
        // A null text becomes an empty query.
        controller.queryRelay.onNext(query == null ? "" : query);
        int length = s == null ? 0 : s.length();
        // Only lengths 1 and 2 schedule the check; an empty field or a length of 3 or more
        // schedules nothing.
        if (1 <= length && length <= 2) {
            // Hide the keyboard if no further input arrives within 15 seconds.
            ShoppingListFragment shoppingListFragment = this.fragment;
            shoppingListFragment.runDelayed(15000L, new HideKeyboardIfIdle(this.lastInputTime, shoppingListFragment));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
