/*
 * Runs an action once against the current user details. observe filters CachedUserDetails'
 * userDetailsStream through ChatFunctions.userDetailsFilter and takes the first value that passes.
 * ActionAdapter wraps the action as a Completable, and the result is subscribed on an io thread.
 * The preferenceRepository field is what SetPreferenceAction reads when it sends preference
 * changes.
 */
package app.tasks;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.Objects;

import app.account.CachedUserDetails;
import app.config.AppRemoteConfig;
import app.follow.FollowedCompanyRepository;
import app.chat.ChatFunctions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableFlatMapCompletableCompletable;

import kotlin.jvm.functions.Function1;

public final class UserDetailsObserver {
    public final CachedUserDetails userDetailsRepository;
    public final PreferenceRepository preferenceRepository;
    public final FollowedCompanyRepository followedCompaniesRepository;
    public final AppRemoteConfig remoteConfig;

    public final io.reactivex.Completable observe(final Function1<? super UserDetails, Unit> action) {
        // A BehaviorProcessor replays its latest value to a new subscriber, so details that are
        // already present are delivered at once.
        io.reactivex.processors.BehaviorProcessor userDetailsStream = userDetailsRepository.userDetailsStream;
        ChatFunctions mapper = ChatFunctions.userDetailsFilter;
        Objects.requireNonNull(userDetailsStream);
        // take(1) makes the action run at most once per subscription, after which the Completable
        // can complete.
        io.reactivex.Flowable userDetails = new FlowableFilter<>(userDetailsStream, mapper).take(1L);
        ActionAdapter adapter = new ActionAdapter(action, 0);

        Objects.requireNonNull(userDetails);
        // With take(1), at most one inner Completable ever exists, so the unbounded concurrency
        // limit has no effect.
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // Nothing runs until the Completable is subscribed. A value that is already present is
        // handled on the io thread, while one that arrives later is handled on the thread that
        // emits it.
        return new FlowableFlatMapCompletableCompletable<>(userDetails, adapter, false, Integer.MAX_VALUE).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public UserDetailsObserver(CachedUserDetails cachedUserDetails, PreferenceRepository prefRepository, FollowedCompanyRepository followedRepository, AppRemoteConfig appRemoteConfig) {
        Intrinsics.checkNotNullParameter(cachedUserDetails, "userDetailsRepository");
        Intrinsics.checkNotNullParameter(prefRepository, "preferenceRepository");
        Intrinsics.checkNotNullParameter(followedRepository, "followedCompaniesRepository");
        Intrinsics.checkNotNullParameter(appRemoteConfig, "remoteConfig");
        this.userDetailsRepository = cachedUserDetails;
        this.preferenceRepository = prefRepository;
        this.followedCompaniesRepository = followedRepository;
        this.remoteConfig = appRemoteConfig;
    }
}
