/*
 * Reports that a brochure was opened. trackBrochureOpen builds the event model from the brochure
 * id, offer start/end and brochure type, then posts it through BrochureTrackingApi in a task
 * handed to BackgroundExecutor. Any failure of the request is swallowed, so callers get no result
 * or error.
 */
package app.tracking;

import app.common.BackgroundExecutor;

import com.sydara.sydara.v2.api.tracking.BrochureOpenEventModel;

import kotlin.Unit;

public final class BrochureOpenTracker {

    public final BrochureTrackingApi api;

    public BrochureOpenTracker(BrochureTrackingApi trackingApi) {
        this.api = trackingApi;
    }

    public final void trackBrochureOpen(int brochureId, long offerStart, long offerEnd, String brochureType) {
        final BrochureOpenEventModel event =
                BrochureOpenEvents.brochureOpenEvent(brochureId, offerStart, offerEnd, brochureType);

        final class SendEvent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            @Override
            public Object invoke() {
                try {
                    // execute() blocks until the response arrives, so the request runs inside the
                    // background task and not on the caller's thread.
                    api.postEvent(event).execute();
                } catch (Exception e) {
                    // ignore
                }
                return Unit.INSTANCE;
            }

            public SendEvent() {
                super(0);
            }

        }
        BackgroundExecutor.runInBackground(new SendEvent());
    }
}
