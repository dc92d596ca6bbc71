/*
 * Holds the onboarding screen state. At construction it reads remote config and local preferences
 * to choose an OnboardingType, and takes that type's page list. It then exposes LiveData events
 * that the activity observers react to. Page changes go through selectPage into selectedPage.
 * completeOnboarding chooses between running ResetOnboardingAction with skipEvent and raising
 * guestInviteEvent, based on timestamp and its allowInvite argument.
 */
package app.onboarding;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountViewModel;
import app.common.BackgroundExecutor;
import app.config.AppRemoteConfig;
import app.di.ServiceLocator;
import app.location.LocationRepository;
import app.prefs.AppPreferences;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.TrackedLiveData;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.onboarding.OnboardingType;
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import onboarding.OnboardingFlow;
import onboarding.ResetOnboardingAction;

public final class OnboardingViewModel extends CompanyViewModel {
    public final DynamicLinkInteractor accountSession;
    public final TrackedLiveData<Unit> guestInviteEvent;
    public final LocationRepository locationRepository;
    public final TrackedLiveData<Unit> permissionEvent;
    public final List<OnboardingPage> pages;
    public final OnboardingFlow onboardingPrefs;
    public final TrackedLiveData<OnboardingPage> selectedPage;
    public final TrackedLiveData<Unit> skipEvent;
    public final TrackedLiveData<Unit> startEvent;
    public final TrackedLiveData<Boolean> loading;
    public final AccountViewModel sessionRepository;
    public final AppRemoteConfig settings;
    /**
     * Seeded from the remote config's getMinFavorites; completeOnboarding treats null or a value
     * of zero or less as a reason to skip rather than invite.
     */
    public final MutableLiveData<Long> timestamp;

    public OnboardingViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.sessionRepository = serviceLocator.getSecureStore();
        this.locationRepository = serviceLocator.getCacheManager();
        this.onboardingPrefs = serviceLocator.getWeekRepository();
        this.accountSession = (DynamicLinkInteractor) ((Lazy) ServiceLocator.cacheStoreProvider).getValue();
        this.settings = serviceLocator.getLocaleHelper();
        this.permissionEvent = new TrackedLiveData<>();
        this.startEvent = new TrackedLiveData<>();
        this.skipEvent = new TrackedLiveData<>();
        this.loading = new TrackedLiveData<>();
        this.selectedPage = new TrackedLiveData<>();
        this.timestamp = new MutableLiveData<>(Long.valueOf(this.settings.getMinFavorites()));
        this.guestInviteEvent = new TrackedLiveData<>();
        AppPreferences prefs = this.onboardingPrefs.prefs;
        // Whether a location is already saved; used below to drop or switch the chosen flow.
        boolean cityParsed = (Boolean) prefs.locationSet$delegate.getValue(prefs, AppPreferences.$$delegatedProperties[10]);
        List value = (List) this.onboardingPrefs.followedCompanies.followedCompanies.get();
        // A null followed-companies list counts as empty, so companiesSelected is true only with
        // at least one entry.
        boolean companiesSelected = (value == null ? 0 : value.size()) > 0;
        AppRemoteConfig remoteConfig = this.onboardingPrefs.remoteConfig;
        Objects.requireNonNull(remoteConfig);
        OnboardingType.Companion companion = OnboardingType.Companion;
        String value2 = remoteConfig.values.getString("onBoarding_firstRun_120");
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(value2, "value");
        OnboardingType type = null;
        // A config string that matches no OnboardingType constant leaves type null, which then
        // maps to NO.
        try {
            type = OnboardingType.valueOf(value2);
        } catch (Exception unused) {
        }
        // Collapses the type into a branch key: -1 when unparsed, 6 for NO, otherwise the ordinal.
        // For example an unparsed string gives -1 and ends on NO, and ordinal 2 with a saved
        // location also ends on NO.
        int i = type == null ? -1 : (type == OnboardingType.NO ? 6 : type.ordinal());
        if (i == -1 || i == 6) {
            type = OnboardingType.NO;
        } else if (i == 1) {
            if (companiesSelected) {
                type = OnboardingType.NO;
            }
        } else if (i == 2) {
            if (cityParsed) {
                type = OnboardingType.NO;
            }
        } else if (i == 3 || i == 4 || i == 5) {
            if (cityParsed) {
                type = OnboardingType.FAVORITES;
            }
        } else {
            // Any key outside -1 and 1 to 6 lands here and makes construction fail.
            throw new NoWhenBranchMatchedException();
        }
        // pages is fixed for the lifetime of this view model; OnboardingViewModelObserver looks
        // pages up in it by value and by pager index.
        this.pages = type.getPages();
    }

    public final TrackedLiveData<Unit> getStartEvent() {
        return this.startEvent;
    }

    public final TrackedLiveData<Unit> getPermissionEvent() {
        return this.permissionEvent;
    }

    public final TrackedLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final TrackedLiveData<Unit> getSkipEvent() {
        return this.skipEvent;
    }

    public final TrackedLiveData<Unit> getGuestInviteEvent() {
        return this.guestInviteEvent;
    }

    public final TrackedLiveData<OnboardingPage> getSelectedPage() {
        return this.selectedPage;
    }

    public final List<OnboardingPage> getPages() {
        return this.pages;
    }

    public final void completeOnboarding(boolean allowInvite) {
        Number number = (Long) this.timestamp.getValue();
        // Example: timestamp 5 with allowInvite true raises guestInviteEvent; timestamp 0 or null,
        // or allowInvite false, runs ResetOnboardingAction through BackgroundExecutor and posts
        // skipEvent.
        if ((number == null ? 0L : number).longValue() <= 0 || !allowInvite) {
            OnboardingFlow onboardingFlow = this.onboardingPrefs;
            Objects.requireNonNull(onboardingFlow);
            BackgroundExecutor.runInBackground(new ResetOnboardingAction(onboardingFlow));
            this.skipEvent.postValue(Unit.INSTANCE);
            return;
        }
        this.guestInviteEvent.setValue(Unit.INSTANCE);
    }

    public final void selectPage(OnboardingPage page) {
        Intrinsics.checkNotNullParameter(page, "page");
        // Observers of selectedPage advance the pager only when the posted page is the one
        // currently shown.
        this.selectedPage.postValue(page);
    }

    /** selectPage under the name the favorites page's done button calls. */
    public final void showPage(OnboardingPage page) {
        selectPage(page);
    }
}
