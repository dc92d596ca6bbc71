/*
 * Jumps the search results list back to its first item.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTopHandler extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public ScrollToTopHandler(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The looked-up view is cast and used without a null check, so this needs the fragment's
        // root view to be present.
        View view = this.fragment.rootView;
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_search_results))).scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
