package app.friends;

import ek.a_2;

import kk.l_2;

public final class FriendsRepository {
    public final FriendsApiHolder apiClient;
    public final a_2<l_2> stateStore;

    /**
     * stateStore starts out holding l_2.a. A successful unfriend emits that same value again.
     */
    public FriendsRepository(
            FriendsApiHolder apiClient) {

        this.apiClient = apiClient;
        Object unit = l_2.a;
        a_2<l_2> subject = new a_2<>();
        // Seed the subject with an initial value
        subject.r.lazySet(unit);
        this.stateStore = subject;
    }
}
