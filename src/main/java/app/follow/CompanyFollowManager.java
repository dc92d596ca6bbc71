/*
 * Follows or unfollows a publisher through the user API. Once the request succeeds, it writes the
 * new state to the company-follow and category tables, to the company view model's dao and to the
 * cached user's following count, then refreshes the followed companies in the background.
 * setFollowed returns a Single of an Either whose Left carries the failure. The constructor also
 * subscribes to the account's user id stream and exposes followedCompaniesList, which is the
 * repository's processor mapped through ListMappers.FOLLOWED_COMPANIES.
 */
package app.follow;

import app.account.AccountViewModel;
import app.account.CachedUserDetails;
import app.api.UserApi;
import app.brochure.db.SwitchConsumer;
import app.common.BackgroundExecutor;
import app.common.Either;
import app.common.Failure;
import app.common.ResultError;
import app.company3.CompanyViewModel;
import app.config.AppRemoteConfig;
import mapping.ListMappers;
import app.media2.MediaUtils;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.api.FollowPublisherBody;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class CompanyFollowManager extends app.update.InitOnce {
    public final AppDatabase database;
    public final FollowedCompanyRepository followedCompanies;
    public final Flowable<List<Company>> followedCompaniesList;
    public final AccountViewModel userDetailsInteractor;
    public final UserApi sydaraApi;
    public final AppRemoteConfig remoteConfig;
    public final CompanyViewModel companyRepository;

    public CompanyFollowManager(final AccountViewModel userDetailsInteractor, final UserApi sydaraApi, final AppRemoteConfig remoteConfig, final AppDatabase database, final FollowedCompanyRepository followedCompaniesRepository, final CompanyViewModel companyRepository) {
        Intrinsics.checkNotNullParameter(userDetailsInteractor, "userDetailsInteractor");
        Intrinsics.checkNotNullParameter(sydaraApi, "sydaraApi");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(followedCompaniesRepository, "followedCompaniesRepository");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        this.userDetailsInteractor = userDetailsInteractor;
        this.sydaraApi = sydaraApi;
        this.remoteConfig = remoteConfig;
        this.database = database;
        this.followedCompanies = followedCompaniesRepository;
        this.companyRepository = companyRepository;
        // Each user id goes to a SwitchConsumer built on this manager; the subscription requests
        // without limit and passes no error callback, so a stream error goes to RxJava's global
        // error handler.
        userDetailsInteractor.userId.subscribe(new SwitchConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        final io.reactivex.processors.BehaviorProcessor d1 = followedCompaniesRepository.subject;
        final ListMappers q1 = ListMappers.FOLLOWED_COMPANIES;
        Objects.requireNonNull(d1);
        // Every list the repository's processor emits passes through the mapper, so subscribers
        // see each stored change.
        this.followedCompaniesList = new FlowableMap<>(d1, q1);
    }

    public final Single<Either<Unit, Failure<ResultError>>> setFollowed(final long publisherId, final boolean followed) {
        // Only following sends a body, which carries the API type from this remote setting;
        // unfollowing sends none.
        final CompanyNotificationsSetting b1 = this.remoteConfig.getCompanyNotificationsSetting();
        retrofit2.Call follow;
        if (followed) {
            FollowPublisherBody body = new FollowPublisherBody(b1.getApiType());
            follow = this.sydaraApi.followPublisher(publisherId, body);
        } else {
            follow = this.sydaraApi.unfollowPublisher(publisherId);
        }
        FollowCallable callable = new FollowCallable<>(follow);
        // FollowCallable runs the call synchronously and already maps exceptions to
        // UnknownFailure; onErrorReturnItem gives the same Left for anything else the Single
        // signals.
        Single result = new io.reactivex.internal.operators.single.SingleFromCallable<>(callable).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>()));
        Scheduler io = Schedulers.io();
        final class FollowUpdate extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((Unit) p1, "it");
                CompanyFollowManager.this.database.companyFollowDao().setFollowed(publisherId, followed);
                CompanyFollowManager.this.database.categoryDao().updateFollowed(publisherId, followed);
                CompanyViewModel companyViewModel = CompanyFollowManager.this.companyRepository;
                long id = publisherId;
                boolean isFollowed = followed;
                // The same id and flag go to all three stores so they agree, and ensureReady runs
                // before the dao is used.
                companyViewModel.ensureReady();
                companyViewModel.dao.setFollowed(id, isFollowed);
                final AccountViewModel accountViewModel = CompanyFollowManager.this.userDetailsInteractor;
                int delta = followed ? 1 : -1;
                final CachedUserDetails cachedUserDetails = accountViewModel.repository;
                // The count changes only if user details are cached; with none, this step is
                // skipped. Example: a count of 3 becomes 4 on follow, while a count of 0 on
                // unfollow gives -1 and is saved as 0.
                cachedUserDetails.ensureLoaded();
                final UserDetails details = (UserDetails) cachedUserDetails.getValue();
                if (details != null) {
                    Intrinsics.checkNotNullParameter(details, "it");
                    int count = details.followingCount + delta;
                    // the following count never drops below zero
                    cachedUserDetails.save(details.copy(details.id, details.getUserName(), details.email, details.getName(), details.getSurname(), details.phoneNumber, details.getUserRole(), details.getUpdateDateString(), details.getAlertCounter(), details.lastLocation, details.logoPath, details.bannerPath, details.getPostCount(), count < 0 ? 0 : count, details.getFollowerCount(), details.getLikingCount(), details.numberOfFriends, details.preferences));
                }
                // The refresh is handed to a background thread, so the follow result does not wait
                // for it.
                CompanyFollowManager.this.refreshFollowed();
                return Unit.INSTANCE;
            }

            public FollowUpdate() {
                super(1);
            }
        }
        // subscribeOn moves the blocking network call onto the io scheduler, and observeOn
        // delivers the final result on io as well.
        return MediaUtils.mapWithErrorHandling(result.subscribeOn(io), new FollowUpdate()).observeOn(io);
    }

    public final void refreshFollowed() {
        final class FollowedRefresh extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                try {
                    // blockingAwait holds the background thread until the repository's refresh
                    // completes or fails.
                    CompanyFollowManager.this.followedCompanies.refresh().blockingAwait();
                } catch (Exception e) {
                    // a failed refresh is ignored
                }
                return Unit.INSTANCE;
            }

            public FollowedRefresh() {
                super(0);
            }
        }
        BackgroundExecutor.runInBackground(new FollowedRefresh());
    }
}
