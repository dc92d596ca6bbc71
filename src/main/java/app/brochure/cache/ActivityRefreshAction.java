/*
 * Adapts FlipToolActivity.restart to a no-argument Kotlin function, so a restart of the held
 * activity can be passed wherever a Function0 callback is expected; invoking it restarts the
 * activity and returns Unit.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityRefreshAction extends Lambda implements Function0 {
    public final FlipToolActivity activity;

    public ActivityRefreshAction(FlipToolActivity flipToolActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = flipToolActivity;
    }

    @Override
    public Object invoke() {
        FlipToolActivity flipToolActivity = this.activity;
        FlipToolActivity.Companion companion = FlipToolActivity.Companion;
        flipToolActivity.restart();
        return Unit.INSTANCE;
    }
}
