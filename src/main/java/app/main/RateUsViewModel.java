/*
 * Holds the state for the rate-us flow. Three ObservableStates sit in Lazy fields read through
 * their getters: one wraps the RateUsManager's BehaviorProcessor, one maps the repository's chat
 * stream through IdentityMapper, and one watches a boolean preference and maps it through
 * HomeMapper. rateUsDismissed and openFeedbackChat are one object. The button methods go through
 * onRateUsChoice into onRateUsAnswered, which either posts to that live data or runs a
 * DeferredAction on the IO scheduler.
 */
package app.main;

import android.app.Application;
import android.content.SharedPreferences;

import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;

import app.chat.ChatListViewModel;
import app.chat.DeferredAction;
import app.chat.HomeMapper;
import app.common.RxExtensionsKt;
import app.di.ServiceLocator;
import kotlin.LazyKt;
import app.prefs.AppPreferences;
import app.prefs.PrefsBooleanReader;
import app.prefs.PrefsObservable;
import app.rateus.RateUsManager;
import app.rx.IdentityMapper;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.LiveDataFactory;
import app.shoppinglist2.ListFactory;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RateUsViewModel extends BaseViewModel {

    public final ChatListViewModel repository;

    /**
     * The getters cast each Lazy's value to ObservableState without a check.
     */
    public final Lazy rateUsState$delegate;
    public final Lazy loginState$delegate;
    public final Lazy preferencesState$delegate;
    public final TrackedLiveData<Boolean> rateUsDismissed;
    /** The feedback chat opens with the posted value as its from-rate-us flag (the same live data). */
    public final TrackedLiveData<Boolean> openFeedbackChat;

    public RateUsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");

        ServiceLocator locator = ServiceLocator.INSTANCE;

        final RateUsManager offerManager = locator.getOfferRepository();
        this.repository = locator.getStoreLocator();

        io.reactivex.processors.BehaviorProcessor flowable = offerManager.stateSubject;
        Intrinsics.checkNotNullParameter(flowable, "flowable");
        ListFactory stateFactory = ListFactory.INSTANCE;
        // LiveDataFactory is the Lazy's initializer, so the processor is wrapped only when
        // getRateUsState first reads it.
        this.rateUsState$delegate = LazyKt.lazy(new LiveDataFactory((Function0) stateFactory, this, flowable, null));

        // The trailing 2 is a Kotlin default-argument mask: bit 1 set means the parameter passed
        // here as null takes its declared default.
        this.loginState$delegate = BaseViewModel.createStateLiveData$default(this, new io.reactivex.internal.operators.flowable.FlowableMap<>(this.repository.observeChats(), IdentityMapper.INSTANCE), null, 2, null);

        AppPreferences preferences = this.repository.preferences;
        SharedPreferences prefs = preferences.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        String key = preferences.rateUsKey;
        PrefsBooleanReader reader = PrefsBooleanReader.INSTANCE;
        Intrinsics.checkNotNullParameter(key, "key");
        // PrefsObservable reads the rateUsKey boolean through PrefsBooleanReader; turning it into
        // a Flowable lets it be mapped like the other sources.
        io.reactivex.Flowable preferenceFlow = RxExtensionsKt.toFlowable(null, new PrefsObservable(prefs, (Function2) reader, key), 1);
        this.preferencesState$delegate = BaseViewModel
            .createStateLiveData$default(this, new io.reactivex.internal.operators.flowable.FlowableMap<>(preferenceFlow, new HomeMapper(this.repository, 0)), null, 2, null);
        this.rateUsDismissed = new TrackedLiveData<>();
        // This aliases the field rather than copying it, so a value posted through either field
        // reaches observers of both.
        this.openFeedbackChat = this.rateUsDismissed;
    }

    public final ObservableState<RateUsState> getRateUsState() {
        return (ObservableState) this.rateUsState$delegate.getValue();
    }

    public final void onRateUsAnswered(boolean skip) {
        // true posts FALSE to rateUsDismissed, and so to openFeedbackChat. false runs the
        // repository's DeferredAction instead and posts nothing.
        if (skip) {
            this.rateUsDismissed.postValue(Boolean.FALSE);
        } else {
            ChatListViewModel repository = this.repository;
            Objects.requireNonNull(repository);
            DeferredAction action = new DeferredAction(repository);
            // Runs on Schedulers.io and is subscribed at once with no callbacks, so the caller
            // gets no completion or error signal.
            new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
    }

    /** The number of chats with unread messages. */
    public final ObservableState<Integer> getLoginState() {
        return (ObservableState) this.loginState$delegate.getValue();
    }

    /** Whether the feedback prompt banner shows (not yet answered and enabled remotely). */
    public final ObservableState<Boolean> getPreferencesState() {
        return (ObservableState) this.preferencesState$delegate.getValue();
    }

    /** The feedback banner's answer: yes opens the feedback chat, no resolves the banner (it no longer shows). */
    public final void onRateUsChoice(boolean positive) {
        // positive is passed straight through as skip, so true takes the posting branch.
        onRateUsAnswered(positive);
    }

    /** The feedback banner's "yes" button (the overview adapter's OverviewToggleClickListener 2). */
    public final void rateUsPositiveAction() {
        onRateUsChoice(true);
    }

    /** The feedback banner's "no" button (OverviewToggleClickListener 3). */
    public final void rateUsNegativeAction() {
        onRateUsChoice(false);
    }
}
