package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import core.NoResult;

import functions.NoArgFunction;

import support.BaseLambda;

/**
 * Callback that restarts the activity it was built with each time it is invoked, and returns no
 * result.
 */
public final class ActivityRefreshAction extends BaseLambda implements NoArgFunction {
    public final FlipToolActivity activity;

    public ActivityRefreshAction(FlipToolActivity flipToolActivity) {
        super(0);
        this.activity = flipToolActivity;
    }

    @Override
    public Object invoke() {
        FlipToolActivity flipToolActivity = this.activity;
        FlipToolActivity.Companion companion = FlipToolActivity.Companion;
        flipToolActivity.restart();
        return NoResult.INSTANCE;
    }
}
