/*
 * Click handler that toggles one of two "no results" texts inside the SearchFragment's view. The
 * action given at construction picks the target: 0 selects tv_filter_no_results_text and any other
 * value selects tv_no_results_text. Either branch reads whether the target is visible now, inverts
 * that flag, and passes the flag, the bound TextView and the target view to
 * SearchFragment.updateNoResultsText.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import com.sydara.sydara.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoResultsClickListener implements View.OnClickListener {

    /**
     * Only 0 is handled specially, so every other value behaves the same as 1.
     */
    public final int action;
    public final SearchFragment fragment;
    public final TextView textView;

    public NoResultsClickListener(SearchFragment searchFragment, TextView textView2, int i) {
        this.action = i;
        this.fragment = searchFragment;
        this.textView = textView2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchFragment searchFragment = this.fragment;
                TextView textView2 = this.textView;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                View view2 = searchFragment.getView();
                // If the fragment has no view, this yields null and the check below throws, so a
                // click must arrive only while the view exists.
                View filterNoResultsText = view2 == null ? null : view2.findViewById(R.id.tv_filter_no_results_text);
                Intrinsics.checkNotNullExpressionValue(filterNoResultsText, "tv_filter_no_results_text");
                boolean z = true;
                // Visibility 0 is View.VISIBLE, so the flag is true only while the text is shown.
                // GONE or INVISIBLE gives false, which the next step inverts to true.
                if (!(filterNoResultsText.getVisibility() == 0)) {
                    z = false;
                }
                z = !z;
                Intrinsics.checkNotNullExpressionValue(textView2, "this");
                View view3 = searchFragment.getView();
                View filterNoResultsText2 = view3 != null ? view3.findViewById(R.id.tv_filter_no_results_text) : null;
                Intrinsics.checkNotNullExpressionValue(filterNoResultsText2, "tv_filter_no_results_text");
                // The first argument is the inverted visibility: a shown text passes false and a
                // hidden text passes true.
                searchFragment.updateNoResultsText(z, textView2, filterNoResultsText2);
                return;
            default:
                SearchFragment searchFragment2 = this.fragment;
                TextView textView5 = this.textView;
                SearchFragment.Companion companion2 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                View view4 = searchFragment2.getView();
                // Same toggle as case 0, but it reads and passes tv_no_results_text instead.
                View noResultsText = view4 == null ? null : view4.findViewById(R.id.tv_no_results_text);
                Intrinsics.checkNotNullExpressionValue(noResultsText, "tv_no_results_text");
                boolean z2 = true;
                if (!(noResultsText.getVisibility() == 0)) {
                    z2 = false;
                }
                z2 = !z2;
                Intrinsics.checkNotNullExpressionValue(textView5, "this");
                View view5 = searchFragment2.getView();
                View noResultsText2 = view5 != null ? view5.findViewById(R.id.tv_no_results_text) : null;
                Intrinsics.checkNotNullExpressionValue(noResultsText2, "tv_no_results_text");
                searchFragment2.updateNoResultsText(z2, textView5, noResultsText2);
                return;
        }
    }
}
