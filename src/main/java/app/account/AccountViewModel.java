/*
 * Exposes the current user's details as reactive streams and starts account work against the user
 * API and local stores. The constructor first subscribes SwitchConsumer to filtered, mapped
 * auth-type events. It then maps the cached repository's BehaviorProcessor through
 * UserDetailsMapper kind 0 into userDetails, and derives a de-duplicated userId stream from that.
 * observeUserDetails and observeUserId take one value from that stream, refresh$default queues
 * FetchDetailsAction to reload the cache, and generateUsername probes the API until a name's
 * lookup fails. Helper actions in this package read its public fields directly.
 */
package app.account;

import app.api.IoCalls;

import android.app.Application;

import alerts.AlertRepository;

import app.identity.IdentityApi;
import app.api.UserApi;
import auth.AuthRepository;
import app.brochure.db.SharedFunction;
import app.brochure.db.SwitchConsumer;
import app.chat.ChatFunctions;
import app.common.BackgroundExecutor;
import app.common.RxExtensionsKt;
import app.company3.CompanyViewModel;
import app.functions.UserIdFilter;
import app.functions.UserIdMapper;
import app.mapping.AuthTypeMapper;
import app.update.InitOnce;

import category.RemoteMessageStore;

import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.v2.api.model.user.FindUserBody;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import io.reactivex.internal.operators.flowable.FlowableMap;

public final class AccountViewModel extends InitOnce {
    /**
     * Source of string resources for generated usernames; UserDetailsMapper also reads it through
     * its view model to format location names.
     */
    public final Application application;
    /**
     * Queried by generateUsername to test each candidate username.
     */
    public final UserApi api;
    /**
     * Holds the cached user details: its subject feeds userDetails, and FetchDetailsAction
     * refreshes it or re-emits its cached value.
     */
    public final CachedUserDetails repository;
    public final CompanyViewModel companyRepository;
    /**
     * Alert storage reached directly by ClearAlertsAction, DismissAlertAction and
     * PendingRegistrationTask kind 0.
     */
    public final AlertRepository userAlertsRepository;
    /**
     * Every value from the repository's subject after UserDetailsMapper kind 0 has filled in the
     * location display name.
     */
    public final io.reactivex.Flowable<UserDetails> userDetails;
    public final io.reactivex.Flowable<RemoteMessage> remoteMessages;
    /**
     * Ids derived from userDetails, filtered, with consecutive duplicates dropped.
     */
    public final io.reactivex.Flowable<Long> userId;
    public final IdentityApi accountApi;

    public AccountViewModel(final Application application, final UserApi api, final CachedUserDetails repository, final CompanyViewModel companyRepository, final AlertRepository userAlertsRepository, final RemoteMessageStore remoteMessageRepository, final AuthRepository authInteractor, final IdentityApi accountApi) {
        super();
        Intrinsics.checkNotNullParameter(api, "sydaraApi");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        Intrinsics.checkNotNullParameter(userAlertsRepository, "userAlertsRepository");
        Intrinsics.checkNotNullParameter(remoteMessageRepository, "remoteMessageRepository");
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(accountApi, "accountApi");
        this.application = application;
        this.api = api;
        this.repository = repository;
        this.companyRepository = companyRepository;
        this.userAlertsRepository = userAlertsRepository;
        this.accountApi = accountApi;
        // Subscribes to auth type changes: filtered, mapped, then handled by SwitchConsumer
        final io.reactivex.ObservableSource authTypeSubject = authInteractor.authTypeSubject;
        // Events from the auth subject must pass this predicate before AuthTypeMapper converts
        // them for SwitchConsumer.
        final ChatFunctions authTypeFilter = ChatFunctions.chatsFromCursor;
        Objects.requireNonNull(authTypeSubject);
        final AuthTypeMapper authTypeMapper = AuthTypeMapper.INSTANCE;
        final SwitchConsumer switchConsumer = new SwitchConsumer(this);
        // ON_ERROR_MISSING reports any stream error to RxJavaPlugins as an
        // OnErrorNotImplementedException instead of handling it here.
        final io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        final io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        final io.reactivex.functions.Consumer onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer();
        // LambdaObserver forwards each mapped auth type to SwitchConsumer, which holds this view
        // model.
        final io.reactivex.internal.observers.LambdaObserver obj = new io.reactivex.internal.observers.LambdaObserver<>(switchConsumer, onError, onComplete, onSubscribe);
        Objects.requireNonNull(obj, "observer is null");
        try {
            final io.reactivex.Observable mapObserver = new io.reactivex.internal.operators.observable.ObservableFilter<>(authTypeSubject, authTypeFilter).map(authTypeMapper);
            Objects.requireNonNull(mapObserver, "observer is null");
            try {
                mapObserver.subscribe(obj);
            }
            catch (NullPointerException ex) {
                // A NullPointerException passes through unchanged, because the Reactive Streams
                // rules allow subscribe to throw only that type.
                throw ex;
            }
            catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown as they are; others are
                // reported to RxJavaPlugins and then wrapped as the cause of a
                // NullPointerException.
                io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                io.reactivex.plugins.RxJavaPlugins.onError(t);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(t);
                throw npe;
            }
        }
        catch (NullPointerException ex2) {
            throw ex2;
        }
        catch (Throwable t) {
            // Same policy as the inner handlers, here covering failures while the filter and map
            // operators are being built.
            io.reactivex.exceptions.Exceptions.throwIfFatal(t);
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
        // A BehaviorProcessor replays its latest value, so each new subscriber to userDetails gets
        // the current details at once if any have been emitted.
        final io.reactivex.processors.BehaviorProcessor subject = repository.subject;
        final UserDetailsMapper userDetailsMapper = new UserDetailsMapper(this, 0);
        Objects.requireNonNull(subject);
        this.userDetails = new FlowableMap<>(subject, userDetailsMapper);
        this.remoteMessages = remoteMessageRepository.messages;
        final UserIdMapper userIdMapper = UserIdMapper.INSTANCE;
        final FlowableMap userIds = new FlowableMap<>(this.userDetails, userIdMapper);
        final UserIdFilter userIdFilter = UserIdFilter.INSTANCE;
        // Example: details with ids 7, 7, 9 yield 7 and 9; distinctUntilChanged drops only repeats
        // that arrive back to back, so 7, 9, 7 still yields all three.
        final io.reactivex.Flowable l = new io.reactivex.internal.operators.flowable.FlowableFilter<>(userIds, userIdFilter).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(l, "userDetails.map { it.id \u2026 }.distinctUntilChanged()");
        this.userId = l;
    }

    public static void refresh$default(final AccountViewModel accountViewModel, boolean b, final int n) {
        // Kotlin default-argument bridge: bit 0 of n set means the caller left b out, so it falls
        // back to false; OnRefreshRequested passes n = 1.
        if ((n & 0x1) != 0x0) {
            b = false;
        }
        Objects.requireNonNull(accountViewModel);
        // Hands FetchDetailsAction, which blocks until the repository refresh ends, to
        // BackgroundExecutor.runInBackground.
        BackgroundExecutor.runInBackground(new FetchDetailsAction(accountViewModel, b));
    }

    public final io.reactivex.Single<Long> observeUserId() {
        return this.observeUserDetails().map(SharedFunction.USER_DETAILS_FIELD);
    }

    public final io.reactivex.Single<UserDetails> observeUserDetails() {
        // firstOrError succeeds with the first details that pass userDetailsFilter and fails with
        // NoSuchElementException if the stream completes first; until a value passes, the Single
        // stays pending.
        return this.userDetails.filter(ChatFunctions.userDetailsFilter).firstOrError();
    }

    /** observeUserDetails under the name the push-token and sharing code use. */
    public final io.reactivex.Single<UserDetails> fetchUserDetails() {
        return observeUserDetails();
    }

    public final io.reactivex.Flowable<String> generateUsername(final String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        final class UsernameGenerator extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                final io.reactivex.FlowableEmitter emitter = (io.reactivex.FlowableEmitter) o;
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                // IntRange is inclusive, so the suffix is any four-digit number from 1000 to 9999.
                final IntRange range = new IntRange(1000, 9999);
                final Random.Default random = Random.Default;
                Intrinsics.checkNotNullParameter(range, "$this$random");
                Intrinsics.checkNotNullParameter(random, "random");
                int randomNumber;
                try {
                    randomNumber = RandomKt.nextInt(random, range);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                // Example: firstName and 4821 are passed as the two format arguments of
                // generated_username.
                final String string = AccountViewModel.this.application.getString(com.sydara.sydara.R.string.generated_username, firstName,
                        Integer.valueOf(randomNumber));
                Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.g\u2026 firstName, randomNumber)");
                // subscribeOn below places this whole search, the lookups included, on
                // Schedulers.io().
                if (IoCalls.execute(AccountViewModel.this.api.findUser(new FindUserBody(string))).isSuccessful()) {
                    // Name already taken: try another random number on the same emitter
                    invoke(emitter);
                } else {
                    // Because each retry calls invoke again, only a name whose lookup was
                    // unsuccessful reaches onNext.
                    emitter.onNext(string);
                }
                return Unit.INSTANCE;
            }

            public UsernameGenerator() {
                super(1);
            }
        }
        final io.reactivex.Flowable observable = RxExtensionsKt.createFlowable$default(null, new UsernameGenerator(), 1).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observable, "fun generateUsername(fir\u2026On(Schedulers.io())\n    }");
        return observable;
    }

    /** generateUsername under the name the register dialog's UserFetchAction calls. */
    public final io.reactivex.Flowable<String> fetchUser(final String firstName) {
        return generateUsername(firstName);
    }

    /** observeUserDetails under the name the shopping-list overview reads it by: the current details, once. */
    public final io.reactivex.Single<UserDetails> getUserDetails() {
        return observeUserDetails();
    }

    /**
     * The user details stream under the name the shopping-list overview combines it by: the
     * overview combiner (q.ActionDispatcher) takes this third input as the current UserDetails.
     * Deferred, because the field is set before the constructor assigns userDetails.
     */
    public final io.reactivex.Flowable<UserDetails> followedCompanyIds = io.reactivex.Flowable.defer(this::currentUserDetails);

    /**
     * Read on each subscription to followedCompanyIds, returning the same mapped stream every
     * other reader of userDetails sees.
     */
    private org.reactivestreams.Publisher<UserDetails> currentUserDetails() {
        return this.userDetails;
    }
}
