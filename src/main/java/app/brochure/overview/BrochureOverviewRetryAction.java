/*
 * No-argument callback that signals a retry by posting Unit to the overview view model's
 * reloadEvent, so observers of that event run their reload each time it fires.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.shoppinglist2.TrackedLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrochureOverviewRetryAction extends Lambda implements Function0 {
    public final BrochureOverviewFragment fragment;

    @Override
    public Object invoke() {
        BrochureOverviewFragment fragment = this.fragment;
        TrackedLiveData<Unit> retryEvent = fragment.getOverviewViewModel().reloadEvent;
        Unit unit = Unit.INSTANCE;
        // The payload carries nothing; setting a value on each call is the retry signal itself.
        retryEvent.setValue(unit);
        return unit;
    }

    public BrochureOverviewRetryAction(BrochureOverviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
