/*
 * Passes rate-us answers from a BrochureOverviewAdapter3 row to one of two view models, chosen by
 * the action code. Codes 0 and 1 report a true or false choice to rateUsViewModel.onRateUsChoice.
 * Code 2 and every other code report true or false to brochureOverviewViewModel.onRateUsResult.
 * The adapter is the only state, and both view models are read from it at click time.
 */
package app.brochure.overview2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewToggleClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Adapter holding both view models reached by the branches.
     */
    public final BrochureOverviewAdapter3 adapter;

    public OverviewToggleClickListener(BrochureOverviewAdapter3 brochureOverviewAdapter3, int action) {
        this.action = action;
        this.adapter = brochureOverviewAdapter3;
    }

    @Override
    public final void onClick(View view) {
        // Any code above 2 behaves like 3 and reports false to onRateUsResult.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter3 brochureOverviewAdapter3 = this.adapter;
                // Throws NullPointerException if the adapter is null.
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter3, "this$0");
                brochureOverviewAdapter3.rateUsViewModel.onRateUsChoice(true);
                return;
            case 1:
                BrochureOverviewAdapter3 brochureOverviewAdapter32 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter32, "this$0");
                brochureOverviewAdapter32.rateUsViewModel.onRateUsChoice(false);
                return;
            case 2:
                BrochureOverviewAdapter3 brochureOverviewAdapter33 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter33, "this$0");
                // Goes to the overview view model instead of rateUsViewModel, so codes 2 and 3
                // update a different model than 0 and 1.
                brochureOverviewAdapter33.brochureOverviewViewModel.onRateUsResult(true);
                return;
            default:
                BrochureOverviewAdapter3 brochureOverviewAdapter34 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter34, "this$0");
                brochureOverviewAdapter34.brochureOverviewViewModel.onRateUsResult(false);
                return;
        }
    }
}
