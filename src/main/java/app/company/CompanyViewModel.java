package app.company;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import category.CategoryNames;
import app.chat.ChatFunctions;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import app.company3.CompanyRepository;
import app.di.ServiceLocator;
import app.shoppinglist2.BaseViewModel;

import java.util.List;
import java.util.Objects;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

/**
 * CompanyViewModel is responsible for loading company data for a specific {@link CompanySort} type.
 */
public final class CompanyViewModel extends BaseViewModel {

    public final app.company3.CompanyViewModel repository;

    public final LiveData<Boolean> isLoading;

    public final LiveData<Boolean> hasError;

    /**
     * Supplies the category names that CompanyListObserver uses for section headers.
     */
    public final CategoryNames config;

    /**
     * Each loadCompanies call stores a new source here instead of changing a list. Observers must
     * follow the newest one.
     */
    public final MutableLiveData<LiveData<List<Company>>> companies;

    public final MutableLiveData<Boolean> refreshing;

    /**
     * Null until a tab is chosen. loadCompanies does nothing while it is null.
     */
    public CompanySort selectedTab;

    public CompanyViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        ServiceLocator companion = ServiceLocator.INSTANCE;
        this.config = (CategoryNames) ServiceLocator.localeProvider.getValue();
        this.repository = companion.getSearchIndex();
        io.reactivex.processors.BehaviorProcessor refreshFinished = this.repository.refreshFinished;
        ChatFunctions mapper = ChatFunctions.chatListSummary;
        Objects.requireNonNull(refreshFinished);
        LiveData<Boolean> liveData = LiveDataReactiveStreams.fromPublisher(new FlowableOnErrorReturn<>(refreshFinished, mapper));
        this.isLoading = liveData;
        io.reactivex.processors.BehaviorProcessor refreshFailed = this.repository.refreshFailed;
        LiveData<Boolean> liveData2 = LiveDataReactiveStreams.fromPublisher(refreshFailed);
        this.hasError = liveData2;
        this.companies = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
        this.editMode = this.refreshing;
    }

    /**
     * Results of the follow changes made here (toggleFollow): the list screen shows a failure
     * (ObserverDispatcher through observeLiveData).
     */
    public final MutableLiveData<app.common.Either<kotlin.Unit, app.common.Failure<app.common.ResultError>>> loadEvents = new MutableLiveData<>();

    /** Reloads all companies from the server into the store (pull to refresh), off the main thread. */
    public final void loadCompaniesFromServer() {
        app.company3.CompanyViewModel repository = this.repository;
        addDisposable(new kotlin.jvm.functions.Function0<io.reactivex.disposables.Disposable>() {
            @Override
            public io.reactivex.disposables.Disposable invoke() {
                return io.reactivex.Completable.fromAction(repository::loadCompanies)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .onErrorComplete()
                        .subscribe();
            }
        });
    }

    /** Follows or unfollows the publisher; the result goes to loadEvents. */
    public final void toggleFollow(long publisherId, boolean followed) {
        app.follow.CompanyFollowManager followManager = ServiceLocator.INSTANCE.getPushClient();
        addDisposable(new kotlin.jvm.functions.Function0<io.reactivex.disposables.Disposable>() {
            @Override
            public io.reactivex.disposables.Disposable invoke() {
                return followManager.setFollowed(publisherId, followed).subscribe(loadEvents::postValue, error -> { });
            }
        });
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing.postValue(Boolean.valueOf(refreshing));
    }

    public final void setSelectedTab(CompanySort companySort) {
        // A null tab is ignored, and the current tab is not reloaded.
        if (this.selectedTab != companySort && companySort != null) {
            this.selectedTab = companySort;
            loadCompanies();
        }
    }

    public final void loadCompanies() {
        CompanySort companySort = this.selectedTab;
        if (companySort == null) {
            return;
        }
        MutableLiveData<LiveData<List<Company>>> companies = this.companies;
        io.reactivex.Flowable companiesObs = this.repository.observeCompanies(companySort);
        // Every call wraps a fresh companies source for the current tab, even if the tab is
        // unchanged.
        companies.postValue(LiveDataReactiveStreams.fromPublisher(companiesObs));
    }

    /**
     * Saves the user's company order (each company with its 1-based position) off the main thread;
     * afterwards the followed companies are fetched again, as the drag-and-drop list expects.
     */
    public final void saveOrder(List<kotlin.Pair<Company, Integer>> order) {
        app.follow.CompanyFollowManager followManager = ServiceLocator.INSTANCE.getPushClient();
        addDisposable(new kotlin.jvm.functions.Function0<io.reactivex.disposables.Disposable>() {
            @Override
            public io.reactivex.disposables.Disposable invoke() {
                return new io.reactivex.internal.operators.completable.CompletableFromAction(
                        new app.friends.DeferredTask(followManager, order))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(followManager::refreshFollowed, error -> followManager.refreshFollowed());
            }
        });
    }

    /**
     * Whether the followed list is in order-edit mode; the order adapter shows its drag controls
     * while it is true (alerts2.LambdaDispatcher kind 5 copies it into CompanyOrderAdapter.ordering).
     * The same flag as refreshing, which the order buttons (OrderButtonClickListener codes 0 and 1)
     * and the drawer's followed companies set.
     */
    public final MutableLiveData<Boolean> editMode;
}
