/*
 * Sends a yes or no answer from a prompt shown in a BrochureOverviewAdapter2.BrochureViewHolder
 * back to that holder. Action 0 reports true, and any other code reports false.
 */
package app.brochure.overview2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FlagClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    public final BrochureOverviewAdapter2.BrochureViewHolder holder;

    /**
     * This listener keeps no adapter reference, because the answer is handled by the holder
     * itself.
     */
    public FlagClickListener(BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder, int action) {
        this.action = action;
        this.holder = brochureViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 means yes. Code 1, or any other value, is treated as no.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder = this.holder;
                // Throws NullPointerException if the holder is null, so onPromptResult is never
                // called on null.
                Intrinsics.checkNotNullParameter(brochureViewHolder, "this$0");
                brochureViewHolder.onPromptResult(true);
                return;
            default:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(brochureViewHolder2, "this$0");
                brochureViewHolder2.onPromptResult(false);
                return;
        }
    }
}
