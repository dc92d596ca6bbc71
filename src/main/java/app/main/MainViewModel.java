/*
 * Holds the main screen's shared state and one-shot events for the activity and its fragments. The
 * constructor takes repositories and the update and dynamic-link managers from the service locator
 * and turns their reactive streams into LiveData. It also subscribes to user details, followed
 * companies and registration data, passing each subscription to addDisposable. Requests for
 * navigation, opening companies, sorting and refreshing are posted as LiveData values for the
 * activity to observe. The location search keeps its own single disposable, so a new query
 * replaces the running one.
 */
package app.main;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.account.AccountViewModel;
import app.account.UserDetailsMapper;
import app.company2.CompanyTab;
import app.di.ServiceLocator;
import app.location.LocationRepository;
import app.location.LocationSearchCallable;
import app.location.SaveLocationCallable;
import app.location2.LocationSearchState;
import onboarding.OnboardingFlow;
import app.settings2.SettingsStore;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import app.update.AppUpdateManager;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.app.AppUpdateState;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.sydara.sydara.v2.ui.settings.StartPageChoice;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import java.util.List;
import java.util.Objects;

public final class MainViewModel extends CompanyViewModel {
    /**
     * Comes from serviceLocator.getSecureStore(); it is the source of the userDetails stream, the
     * registration data load and refresh.
     */
    public final AccountViewModel appRepository;
    /**
     * Its pendingLinkInfo stream backs appInfo.
     */
    public final DynamicLinkInteractor appState;
    public final LiveData<DynamicLinkInfo> appInfo;
    public final LiveData<AppUpdateState> appStatus;
    public final TrackedLiveData<kotlin.Unit> dismissEvents = new TrackedLiveData<>();
    /**
     * Holds only the running location search; searchLocations replaces it, and onCleared disposes
     * it separately because it is not among the shared disposables.
     */
    public io.reactivex.disposables.Disposable disposable;
    public final LocationRepository locationRepository;
    public final OnboardingFlow dataRepository;
    public final TrackedLiveData<kotlin.Unit> loginRequests = new TrackedLiveData<>();
    public final SettingsStore settingsStore;
    /**
     * Starts at MAIN, so observers get a screen as soon as they attach.
     */
    public final androidx.lifecycle.MutableLiveData<MainScreen> currentPage = new androidx.lifecycle.MutableLiveData<>(MainScreen.MAIN);
    public final TrackedLiveData<MainNavigationPage> navigationEvents = new TrackedLiveData<>();
    /**
     * Written with postValue, so hideLoading and setLoading can be called from any thread.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();
    public final TrackedLiveData<kotlin.Unit> refreshEvents = new TrackedLiveData<>();
    public final TrackedLiveData<kotlin.Unit> reloadEvents = new TrackedLiveData<>();
    /**
     * Latest user details; MainViewModelEventHandler compares each new value with this one, before
     * replacing it, to decide which events to post.
     */
    public final androidx.lifecycle.MutableLiveData<UserDetails> userDetails = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<Company>> companies = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<RegisterData> registerData = new androidx.lifecycle.MutableLiveData<>();
    public final TrackedLiveData<kotlin.Unit> accountNameChangedEvents = new TrackedLiveData<>();
    public final TrackedLiveData<kotlin.Unit> refreshRequests = new TrackedLiveData<>();
    /**
     * Each open* call posts a new OpenCompanyEvent, even when the company is the same as the last
     * one.
     */
    public final TrackedLiveData<OpenCompanyEvent> companySelectEvents = new TrackedLiveData<>();
    public final TrackedLiveData<CompanySort> sortOrderEvents = new TrackedLiveData<>();
    /**
     * Posted from the search subscription on an io thread.
     */
    public final androidx.lifecycle.MutableLiveData<LocationSearchState> locationState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Observed by LocalOffersDialogFragment through ObserverDispatcher.
     */
    public final TrackedLiveData<Boolean> inProgress = new TrackedLiveData<>();
    public final TrackedLiveData<UserDetails> userDetailsEvents = new TrackedLiveData<>();
    /**
     * Holds the AppUpdateManager; its events become appStatus, and the flexible update action
     * completes updates through it.
     */
    public final AppUpdateManager userSession;

    public MainViewModel(Application app) {
        super(app);
        tf.b_2.h(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.appRepository = serviceLocator.getSecureStore();
        this.settingsStore = serviceLocator.getCartStore();
        this.locationRepository = serviceLocator.getCacheManager();
        this.dataRepository = serviceLocator.getWeekRepository();
        // Both come from kotlin.Lazy values, so every MainViewModel gets the same instances.
        this.userSession = (AppUpdateManager) ServiceLocator.appUpdateManagerLazy.getValue();
        this.appState = (DynamicLinkInteractor) ServiceLocator.dynamicLinkInteractorLazy.getValue();
        // fromPublisher subscribes only while the LiveData has active observers and subscribes
        // again when observers return.
        this.appStatus = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(this.userSession.events);
        this.appInfo = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(this.appState.pendingLinkInfo);
        // Subscribes to the account's user details with handler kind 0; errors go to
        // ON_ERROR_MISSING, and RequestMax requests without bound.
        final class UserDetailsObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                MainViewModel mainViewModel = MainViewModel.this;
                return mainViewModel.appRepository.userDetails.subscribe(new MainViewModelEventHandler(mainViewModel, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public UserDetailsObserver() {
                super(0);
            }
        }
        addDisposable(new UserDetailsObserver());
        // Same pattern for the inherited orderRepository's followed companies list, handled as
        // kind 1.
        final class CompaniesObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                MainViewModel mainViewModel = MainViewModel.this;
                return mainViewModel.orderRepository.followedCompaniesList.subscribe(new MainViewModelEventHandler(mainViewModel, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public CompaniesObserver() {
                super(0);
            }
        }
        addDisposable(new CompaniesObserver());
        // A one-time load: it takes the current user details, maps them to a Maybe with
        // UserDetailsMapper, runs on the io scheduler, and posts the result to registerData
        // through handler kind 2. If the Maybe completes empty, nothing is posted.
        final class LocationsLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AccountViewModel accountViewModel = MainViewModel.this.appRepository;
                io.reactivex.internal.operators.single.SingleFlatMapMaybe mapped = new io.reactivex.internal.operators.single.SingleFlatMapMaybe<>(accountViewModel.observeUserDetails(), new UserDetailsMapper(accountViewModel, 1));
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                MainViewModel mainViewModel = MainViewModel.this;
                io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(new MainViewModelEventHandler(mainViewModel, 2), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                // A NullPointerException passes through unchanged; throwIfFatal rethrows fatal
                // errors, and any other error is wrapped in a NullPointerException with the
                // original as its cause.
                try {
                    new io.reactivex.internal.operators.maybe.MaybeSubscribeOn<>(mapped, scheduler).subscribe(observer);
                    // MaybeCallbackObserver is itself a Disposable, so it is returned as the
                    // handle for this load.
                    return observer;
                } catch (NullPointerException e2) {
                    throw e2;
                } catch (Throwable th) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
            }

            public LocationsLoader() {
                super(0);
            }
        }
        addDisposable(new LocationsLoader());
    }

    @Override
    public void onCleared() {
        // The shared disposables go first, then the search subscription that lives outside them; a
        // null disposable means no search has run.
        this.disposables.dispose();
        io.reactivex.disposables.Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    public final StartPageChoice getStartPage() {
        SettingsStore settingsStore = this.settingsStore;
        // ensureReady is called on every read, before the start page preference value is taken.
        settingsStore.ensureReady();
        return (StartPageChoice) settingsStore.getStartPagePref().getValue();
    }

    public final void hideLoading() {
        this.loading.postValue(Boolean.FALSE);
    }

    public final void openCompany(Company company) {
        // getId must be non-null here, or longValue throws; openNewsCompany instead falls back to
        // id 0.
        this.companySelectEvents.postValue(new OpenCompanyEvent(company.getId().longValue(), null, false, 6));
    }

    public final void openCompanyById(long id, CompanyTab tab) {
        // Unlike openCompany, this passes the tab and true as the third argument.
        this.companySelectEvents.postValue(new OpenCompanyEvent(id, tab, true));
    }

    public final void openNewsCompany(NewsMessage news) {
        Long id;
        TrackedLiveData<OpenCompanyEvent> trackedLiveData = this.companySelectEvents;
        Company company = news.getCompany();
        long companyId = 0;
        // A news message without a company, or whose company has a null id, still posts an event,
        // with id 0.
        if (company != null && (id = company.getId()) != null) {
            companyId = id.longValue();
        }
        trackedLiveData.postValue(new OpenCompanyEvent(companyId, null, false, 6));
    }

    public final void refresh(boolean fromUser) {
        // Only refreshes started by the user post refreshRequests; refresh(false) skips the event
        // but still refreshes the account.
        if (fromUser) {
            this.refreshRequests.postValue(kotlin.Unit.INSTANCE);
        }
        AccountViewModel.refresh$default(this.appRepository, false, 1);
    }

    public final void searchLocations(String query) {
        // Disposing the previous search first means only the latest query can post to
        // locationState; a late result from an older query is dropped.
        io.reactivex.disposables.Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        LocationRepository locationRepository = this.locationRepository;
        Objects.requireNonNull(locationRepository);
        LocationSearchCallable searchCallable = new LocationSearchCallable(locationRepository, query);
        final class SearchResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public SearchResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                LocationSearchState locationSearchState = (LocationSearchState) value;
                tf.b_2.h(locationSearchState, "it");
                MainViewModel.this.locationState.postValue(locationSearchState);
                return kotlin.Unit.INSTANCE;
            }
        }
        // No observeOn is set, so the handler runs on an io thread, which is why it uses
        // postValue.
        this.disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(searchCallable).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new SearchResultHandler(), 1);
    }

    public final void selectLocation(AvailableLocation location) {
        LocationRepository locationRepository = this.locationRepository;
        Objects.requireNonNull(locationRepository);
        // Saves on the io scheduler and observes completion on the main thread; the subscription,
        // wrapped in CollectWithCallbacks with this view model, goes into the shared disposables.
        io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableFromAction(new SaveLocationCallable(locationRepository, location)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        addDisposable(new CollectWithCallbacks(completable, this));
    }

    public final void setCurrentPage(MainScreen page) {
        // Skips re-emitting the current screen; because it uses setValue, this must be called on
        // the main thread.
        if (this.currentPage.getValue() == page) {
            return;
        }
        this.currentPage.setValue(page);
    }

    /** The screen shown in the main area, under the name the main activity reads it by. */
    public final androidx.lifecycle.MutableLiveData<MainScreen> getScreenState() {
        return this.currentPage;
    }

    /** setCurrentPage under the name the main activity calls it by. */
    public final void setScreenState(MainScreen page) {
        setCurrentPage(page);
    }

    public final void setSortOrder(CompanySort sortOrder) {
        // sortOrder must be non-null; openCompanyList and sortCompanies both route through here,
        // so all three post to sortOrderEvents.
        tf.b_2.h(sortOrder, "sortOrder");
        this.sortOrderEvents.postValue(sortOrder);
    }

    /** The drawer's "order companies": the followed companies open in the company list. */
    public final TrackedLiveData<kotlin.Unit> orderCompaniesEvent = new TrackedLiveData<>();
    /** The push settings open once the alerts page is shown (asked for from another page). */
    public final TrackedLiveData<kotlin.Unit> openPushSettingsAfterSwitchEvent = new TrackedLiveData<>();
    /** The alerts page opens its push notification settings. */
    public final TrackedLiveData<kotlin.Unit> pushNotificationsDialogEvent = new TrackedLiveData<>();
    /** The same event under the name the drawer posts it by. */
    public final TrackedLiveData<kotlin.Unit> openPushSettingsEvent = pushNotificationsDialogEvent;

    /** The start page the user chose in the settings. */
    public final StartPageChoice startPageChoice() {
        return getStartPage();
    }

    /** Opens the company list sorted by sortOrder. */
    public final void openCompanyList(CompanySort sortOrder) {
        setSortOrder(sortOrder);
    }

    /**
     * Whether the search page is open: the same live data as {@link #loading}, which the main screen's observer of
     * the SEARCH state sets and whose observer shows the search container (the main activity reads and
     * observes it as searchActive, closes it through closeSearch).
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> searchActive = loading;

    /** Leaves the search: its input is no longer active and the search container hides. */
    public final void closeSearch() {
        // searchActive and loading are one object, so both posts go to one LiveData, and postValue
        // keeps only the latest value still pending.
        this.searchActive.postValue(Boolean.FALSE);
        this.loading.postValue(Boolean.FALSE);
    }

    /** Shows or hides the main loading indicator (the web view's pull-to-refresh sets it). */
    public final void setLoading(boolean isLoading) {
        // Quick true and false calls made before the main thread runs may deliver only the last
        // value.
        this.loading.postValue(Boolean.valueOf(isLoading));
    }

    /** Opens the company list in the given order (the account screen's followed companies). */
    public final void sortCompanies(CompanySort sortOrder) {
        setSortOrder(sortOrder);
    }

    /** Opens the company with this id (the search screen's company suggestions); tab as in {@link #openCompanyById}. */
    public final void openCompany(long id, CompanyTab tab) {
        openCompanyById(id, tab);
    }

    /** The main activity empties its fragment back stack (the screens opened over the main page) on each event. */
    public final TrackedLiveData<kotlin.Unit> clearBackStackEvents = new TrackedLiveData<>();

    /** Drops the screens opened over the main page, e.g. before the search goes back to MAIN. */
    public final void clearBackStack() {
        // Posted with postValue, so the activity empties the stack on a later main-thread pass,
        // not during this call.
        this.clearBackStackEvents.postValue(kotlin.Unit.INSTANCE);
    }
}
