package app.friends;

import io.reactivex.processors.BehaviorProcessor;

import kotlin.Unit;

public final class FriendsRepository {
    public final FriendsApiHolder apiClient;
    public final BehaviorProcessor<Unit> stateStore;
    /** stateStore under the name the friends screen reads: each value reloads the friends. */
    public final io.reactivex.Flowable updateProcessor;

    /**
     * stateStore starts out holding l_2.a. A successful unfriend emits that same value again.
     */
    public FriendsRepository(
            FriendsApiHolder apiClient) {

        this.apiClient = apiClient;
        Unit unit = Unit.INSTANCE;
        BehaviorProcessor<Unit> subject = io.reactivex.processors.BehaviorProcessor.create();
        // Seed the subject with an initial value
        subject.onNext(unit);
        this.stateStore = subject;
        this.updateProcessor = subject;
    }
}
