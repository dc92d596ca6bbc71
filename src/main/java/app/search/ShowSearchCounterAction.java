/*
 * Runs a 200 ms fade of SearchFragment's search counter text, but only while the result list
 * exists and is not visible. Both views are looked up in the fragment's current view each time, so
 * nothing happens before the view exists or after it is gone.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewExtensionsKt;

import com.sydara.sydara.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSearchCounterAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public ShowSearchCounterAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        View rootView = fragment.getView();
        RecyclerView searchResults = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.rv_search_results));
        // the counter is only faded in while the result list is not visible
        if (searchResults != null && searchResults.getVisibility() != View.VISIBLE) {
            View view = this.fragment.getView();
            // The counter is looked up afresh; if no TextView is found, the fade is simply
            // skipped.
            TextView textView = view == null ? null : (TextView) view.findViewById(R.id.tv_search_counter);
            if (textView != null) {
                ViewExtensionsKt.fadeView(
                        textView,
                        200L,
                        true
                );
            }
        }
        return Unit.INSTANCE;
    }
}
