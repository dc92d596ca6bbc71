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

/**
 * Main screen state, resolved from the activity's store, so the activity and
 * LocalOffersDialogFragment see the same instance.
 */
public final class MainViewModel extends CompanyViewModel {
    public final AccountViewModel appRepository;
    public final DynamicLinkInteractor appState;
    public final LiveData<DynamicLinkInfo> appInfo;
    public final LiveData<AppUpdateState> appStatus;
    public final TrackedLiveData<kk.l_2> dismissEvents = new TrackedLiveData<>();
    public lj.c_2 disposable;
    public final LocationRepository locationRepository;
    public final OnboardingFlow dataRepository;
    public final TrackedLiveData<kk.l_2> loginRequests = new TrackedLiveData<>();
    public final SettingsStore settingsStore;
    /**
     * Starts on MAIN, so observers get a page before any selection is made.
     */
    public final androidx.lifecycle.w_2<MainScreen> currentPage = new androidx.lifecycle.w_2<>(MainScreen.MAIN);
    public final TrackedLiveData<MainNavigationPage> navigationEvents = new TrackedLiveData<>();
    public final androidx.lifecycle.w_2<Boolean> loading = new androidx.lifecycle.w_2<>();
    public final TrackedLiveData<kk.l_2> refreshEvents = new TrackedLiveData<>();
    public final TrackedLiveData<kk.l_2> reloadEvents = new TrackedLiveData<>();
    public final androidx.lifecycle.w_2<UserDetails> userDetails = new androidx.lifecycle.w_2<>();
    public final androidx.lifecycle.w_2<List<Company>> companies = new androidx.lifecycle.w_2<>();
    public final androidx.lifecycle.w_2<RegisterData> registerData = new androidx.lifecycle.w_2<>();
    public final TrackedLiveData<kk.l_2> accountNameChangedEvents = new TrackedLiveData<>();
    public final TrackedLiveData<kk.l_2> refreshRequests = new TrackedLiveData<>();
    public final TrackedLiveData<OpenCompanyEvent> companySelectEvents = new TrackedLiveData<>();
    public final TrackedLiveData<CompanySort> sortOrderEvents = new TrackedLiveData<>();
    public final androidx.lifecycle.w_2<LocationSearchState> locationState = new androidx.lifecycle.w_2<>();
    public final ObservableState<Boolean> inProgress = new ObservableState<>();
    public final TrackedLiveData<UserDetails> userDetailsEvents = new TrackedLiveData<>();
    public final AppUpdateManager userSession;

    public MainViewModel(Application app) {
        super(app);
        tf.b_2.h(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.appRepository = serviceLocator.getSecureStore();
        this.settingsStore = serviceLocator.getCartStore();
        this.locationRepository = serviceLocator.getCacheManager();
        this.dataRepository = serviceLocator.getWeekRepository();
        this.userSession = (AppUpdateManager) ((kk.h_2) ServiceLocator.appUpdateManagerLazy).getValue();
        this.appState = (DynamicLinkInteractor) ((kk.h_2) ServiceLocator.dynamicLinkInteractorLazy).getValue();
        this.appStatus = new androidx.lifecycle.t_2<>(this.userSession.events);
        this.appInfo = new androidx.lifecycle.t_2<>(this.appState.pendingLinkInfo);
        final class UserDetailsObserver extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                MainViewModel mainViewModel = MainViewModel.this;
                return mainViewModel.appRepository.userDetails.w(new MainViewModelEventHandler(mainViewModel, 0), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
            }

            public UserDetailsObserver() {
                super(0);
            }
        }
        // Three subscriptions are added in order: user details, the company list, then the loader
        // that feeds registerData.
        addDisposable(new UserDetailsObserver());
        final class CompaniesObserver extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                MainViewModel mainViewModel = MainViewModel.this;
                return mainViewModel.orderRepository.companyRepository.w(new MainViewModelEventHandler(mainViewModel, 1), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
            }

            public CompaniesObserver() {
                super(0);
            }
        }
        addDisposable(new CompaniesObserver());
        final class LocationsLoader extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                AccountViewModel accountViewModel = MainViewModel.this.appRepository;
                // Mapped user details are delivered to event kind 2, which writes registerData.
                xj.h_2 mapped = new xj.h_2<>(accountViewModel.observeUserDetails(), new UserDetailsMapper(accountViewModel, 1));
                jj.q_2 scheduler = gk.a_2.c;
                // Fails fast with a clear message if the scheduler is missing, before any
                // subscription is built.
                Objects.requireNonNull(scheduler, "scheduler is null");
                MainViewModel mainViewModel = MainViewModel.this;
                uj.b_2 observer = new uj.b_2<>(new MainViewModelEventHandler(mainViewModel, 2), pj.a_2.e_4, pj.a_2.c);
                try {
                    uj.j_2 parent = new uj.j_2<>(observer);
                    observer.d(parent);
                    oj.c_2.h(parent.n, scheduler.b(new uj.k_2<>(parent, mapped)));
                    return observer;
                } catch (NullPointerException e2) {
                    throw e2;
                } catch (Throwable th) {
                    db.t6_2.t(th);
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
    public void b() {
        // The location search subscription is kept apart from the shared disposables, so both must
        // be disposed here.
        this.disposables.f();
        lj.c_2 currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.f();
        }
    }

    public final StartPageChoice getStartPage() {
        SettingsStore settingsStore = this.settingsStore;
        // The store must be initialized before the start page preference is read.
        settingsStore.checkInitialized();
        return (StartPageChoice) settingsStore.getStartPagePref().a();
    }

    public final void hideLoading() {
        this.loading.j(Boolean.FALSE);
    }

    public final void openCompany(Company company) {
        this.companySelectEvents.j(new OpenCompanyEvent(company.getId().longValue(), null, false, 6));
    }

    public final void openCompanyById(long id, CompanyTab tab) {
        this.companySelectEvents.j(new OpenCompanyEvent(id, null, true));
    }

    public final void openNewsCompany(NewsMessage news) {
        Long id;
        TrackedLiveData<OpenCompanyEvent> trackedLiveData = this.companySelectEvents;
        Company company = news.getCompany();
        // A news message with no company or no company id opens company 0.
        long companyId = 0;
        if (company != null && (id = company.getId()) != null) {
            companyId = id.longValue();
        }
        trackedLiveData.j(new OpenCompanyEvent(companyId, null, false, 6));
    }

    /**
     * Only user-triggered refreshes emit refreshRequests. The account refresh runs either way.
     */
    public final void refresh(boolean fromUser) {
        if (fromUser) {
            this.refreshRequests.j(kk.l_2.a);
        }
        AccountViewModel.refresh$default(this.appRepository, false, 1);
    }

    public final void searchLocations(String query) {
        // Each new search disposes the previous one, so only the latest query can update
        // locationState.
        lj.c_2 currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.f();
        }
        LocationRepository locationRepository = this.locationRepository;
        Objects.requireNonNull(locationRepository);
        LocationSearchCallable searchCallable = new LocationSearchCallable(locationRepository, query);
        final class SearchResultHandler extends vk.i_2 implements uk.l_2 {
            public SearchResultHandler() {
                super(1);
            }

            @Override
            public Object g(Object value) {
                LocationSearchState locationSearchState = (LocationSearchState) value;
                tf.b_2.h(locationSearchState, "it");
                MainViewModel.this.locationState.j(locationSearchState);
                return kk.l_2.a;
            }
        }
        // Held in disposable rather than the shared set, so the next search or b() can dispose it
        // alone.
        this.disposable = fk.a_2.h(new xj.e_2<>(searchCallable, 1).k(gk.a_2.c), null, new SearchResultHandler(), 1);
    }

    public final void selectLocation(AvailableLocation location) {
        LocationRepository locationRepository = this.locationRepository;
        Objects.requireNonNull(locationRepository);
        // Unlike searches, saves join the shared disposables, so selecting again does not cancel
        // an earlier save.
        jj.b_2 completable = new sj.e_2(new SaveLocationCallable(locationRepository, location)).h(gk.a_2.c);
        addDisposable(new CollectWithCallbacks(completable, this));
    }

    public final void setCurrentPage(MainScreen page) {
        // Requesting the page already shown is a no-op, so observers get no repeat emission for
        // the same screen.
        if (this.currentPage.d() == page) {
            return;
        }
        this.currentPage.m(page);
    }

    public final void setSortOrder(CompanySort sortOrder) {
        tf.b_2.h(sortOrder, "sortOrder");
        // Every call emits, even when the sort order equals the last one sent.
        this.sortOrderEvents.j(sortOrder);
    }
}
