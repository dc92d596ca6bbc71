/*
 * Holds the state of the company details screen on top of CompanyViewModel: the id of the shown
 * company, the current user details, the selected tab and several events. The constructor
 * subscribes to two streams, the account's user details and the followed-companies repository,
 * each delivered to a CompanyDetailsDataObserver and registered through addDisposable.
 * selectCompany sets companyId, posts companyChanged and calls loadCompany. The followed-companies
 * observer compares each list against that companyId, so the id must be set before a match can be
 * found.
 */
package app.company2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountViewModel;
import app.di.ServiceLocator;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.TrackedLiveData;
import category.CategoryNames;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;

public final class CompanyDetailsViewModel extends CompanyViewModel {
    /**
     * Set only by selectCompany. It is 0 when no id was given and nothing was loaded.
     */
    public long companyId;
    public final MutableLiveData<UserDetails> userDetails = new MutableLiveData<>();
    public final MutableLiveData<CompanyTab> selectedTab = new MutableLiveData<>();
    /**
     * companyChanged, companyMissing and userChanged carry only Unit, so their observers react to
     * the post itself rather than to a value.
     */
    public final TrackedLiveData<kotlin.Unit> companyChanged = new TrackedLiveData<>();
    public final TrackedLiveData<Company> followedCompany = new TrackedLiveData<>();
    public final TrackedLiveData<kotlin.Unit> companyMissing = new TrackedLiveData<>();
    public final TrackedLiveData<kotlin.Unit> userChanged = new TrackedLiveData<>();
    public final TrackedLiveData<CompanyTab> tabSelected = new TrackedLiveData<>();
    public final AccountViewModel userDetailsInteractor = ServiceLocator.INSTANCE.getSecureStore();
    public final CategoryNames analytics = (CategoryNames) ServiceLocator.localeProvider.getValue();

    public CompanyDetailsViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        final class UserDetailsSubscription extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                CompanyDetailsViewModel viewModel = CompanyDetailsViewModel.this;
                // ON_ERROR_MISSING sends stream errors to RxJavaPlugins rather than to this view
                // model. The Disposable returned here is the result of invoke.
                return viewModel.userDetailsInteractor.userDetails.subscribe(new CompanyDetailsDataObserver(viewModel, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public UserDetailsSubscription() {
                super(0);
            }
        }
        addDisposable(new UserDetailsSubscription());
        final class FollowedCompaniesSubscription extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Kind 1 routes each emitted list of followed companies into the match against
                // companyId.
                io.reactivex.Flowable followedCompanies = ServiceLocator.INSTANCE.getSearchIndex().followedCompaniesRepository.observe();
                CompanyDetailsViewModel viewModel = CompanyDetailsViewModel.this;
                return followedCompanies.subscribe(new CompanyDetailsDataObserver(viewModel, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public FollowedCompaniesSubscription() {
                super(0);
            }
        }
        addDisposable(new FollowedCompaniesSubscription());
    }

    public final void selectCompany(Long id) {
        // Stays 0 when no id is given and no company, or no company id, is loaded.
        long longValue = 0L;
        // Without an id, fall back to the currently loaded company
        if (id == null) {
            Company currentCompany = this.company.getValue();
            if (currentCompany != null) {
                id = currentCompany.getId();
                if (id != null) {
                    longValue = id;
                }
            }
        } else {
            longValue = id;
        }
        // The id is stored before loadCompany, so the followed-companies observer and later
        // reloads use it. For example, selectCompany(null) with company 42 loaded stores 42 and
        // loads it again.
        this.companyId = longValue;
        this.companyChanged.postValue(kotlin.Unit.INSTANCE);
        loadCompany(this.companyId);
    }

    /** The shown company as found in the followed companies (followedCompany), each time that list changes. */
    public final TrackedLiveData<Company> getCompanyLoadedLive() {
        return this.followedCompany;
    }

    /** Loads the shown company again, so its follow state and counters follow a change of the followed list. */
    public final void onCompanyLoaded() {
        loadCompany(this.companyId);
    }

    /** The shown company (CompanyViewModel.company). */
    public final androidx.lifecycle.MutableLiveData<Company> getCompanyLiveData() {
        return this.company;
    }

    public final Application getApp() {
        return getApplication();
    }

    /** The category names of the remote config, by category id. */
    public final CategoryNames getCategoryNames() {
        return this.analytics;
    }

    public final TrackedLiveData<CompanyTab> getTabSelected() {
        return this.tabSelected;
    }
}
