/*
 * Callback that opens the brochure overview content in the given FlipToolActivity. It passes the
 * overview's publisher name, type, page count and headline to launch$default; a null overview
 * makes it a no-op that returns Unit.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OverviewOpenAction extends Lambda implements Function0 {
    public final FlipToolActivity activity;
    public final BrochureOverview overview;

    public OverviewOpenAction(FlipToolActivity flipToolActivity, BrochureOverview brochureOverview) {
        super(0);
        this.activity = flipToolActivity;
        this.overview = brochureOverview;
    }

    @Override
    public Object invoke() {
        FlipToolActivity flipToolActivity = this.activity;
        BrochureOverview brochureOverview = this.overview;
        // The resumed state is read when the callback runs, not when it is built, and is handed to
        // launch with the overview.
        boolean resumed = flipToolActivity.isResumed();
        if (brochureOverview != null) {
            FlipToolActivity.launch$default(flipToolActivity, FlipToolActivity.ContentState.BROCHURE_OVERVIEW, brochureOverview.getPublisherName(), brochureOverview.getType(), null, null, brochureOverview.getPageCount(), true, null, brochureOverview.getHeadline(), resumed, brochureOverview, null, 2048, null);
        }
        return Unit.INSTANCE;
    }
}
