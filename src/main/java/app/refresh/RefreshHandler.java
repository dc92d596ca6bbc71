package app.refresh;

import io.reactivex.processors.BehaviorProcessor;

/**
 * A source that loads its data from the API and tells whether the last refresh finished and whether it
 * failed. A subscriber may retry through {@link #refreshFromApi()} when {@link #refreshFailed} holds true
 * (see the kind-2 branch of {@code app.brochure.db.SwitchConsumer}).
 */
public abstract class RefreshHandler {

    /** True once the last refresh has ended, with or without success. */
    public final BehaviorProcessor<Boolean> refreshFinished = BehaviorProcessor.createDefault(Boolean.FALSE);

    /** True when the last refresh ended with an error; set back to false when a new one starts. */
    public final BehaviorProcessor<Boolean> refreshFailed = BehaviorProcessor.createDefault(Boolean.FALSE);

    /** Starts a new load from the API; implementations report its end through {@link #onRefreshEnded(boolean)}. */
    public abstract void refreshFromApi();

    /** Marks a refresh as started: neither finished nor failed. */
    protected final void onRefreshStarted() {
        this.refreshFailed.onNext(Boolean.FALSE);
        this.refreshFinished.onNext(Boolean.FALSE);
    }

    /** Marks the running refresh as ended, [failed] telling whether it ended with an error. */
    protected final void onRefreshEnded(boolean failed) {
        this.refreshFailed.onNext(Boolean.valueOf(failed));
        this.refreshFinished.onNext(Boolean.TRUE);
    }
}
