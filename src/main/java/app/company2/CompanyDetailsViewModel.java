package app.company2;

import android.app.Application;

import androidx.lifecycle.w_2;

import app.account.AccountViewModel;
import app.di.ServiceLocator;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.TrackedLiveData;
import category.CategoryNames;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;

/**
 * View model of the company details screen: the selected company id, user details and tab state,
 * fed by two subscriptions made in the constructor.
 */
public final class CompanyDetailsViewModel extends CompanyViewModel {
    /**
     * 0 when no id could be found; set only by selectCompany.
     */
    public long companyId;
    public final w_2<UserDetails> userDetails = new w_2<>();
    public final w_2<CompanyTab> selectedTab = new w_2<>();
    public final TrackedLiveData<kk.l_2> companyChanged = new TrackedLiveData<>();
    public final TrackedLiveData<Company> followedCompany = new TrackedLiveData<>();
    public final TrackedLiveData<kk.l_2> companyMissing = new TrackedLiveData<>();
    public final TrackedLiveData<kk.l_2> userChanged = new TrackedLiveData<>();
    public final TrackedLiveData<CompanyTab> tabSelected = new TrackedLiveData<>();
    public final AccountViewModel userDetailsInteractor = ServiceLocator.INSTANCE.getSecureStore();
    public final CategoryNames analytics = (CategoryNames) ((kk.h_2) ServiceLocator.keyProvider).getValue();

    /**
     * Both subscriptions are handed to addDisposable, which keeps them with this view model.
     */
    public CompanyDetailsViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        final class UserDetailsSubscription extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                CompanyDetailsViewModel viewModel = CompanyDetailsViewModel.this;
                return viewModel.userDetailsInteractor.userDetails.w(new CompanyDetailsDataObserver(viewModel, 0), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
            }

            public UserDetailsSubscription() {
                super(0);
            }
        }
        addDisposable(new UserDetailsSubscription());
        final class FollowedCompaniesSubscription extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                jj.g_2 followedCompanies = CompanyDetailsViewModel.this.companyRepository.followedCompanies.observe();
                CompanyDetailsViewModel viewModel = CompanyDetailsViewModel.this;
                return followedCompanies.w(new CompanyDetailsDataObserver(viewModel, 1), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
            }

            public FollowedCompaniesSubscription() {
                super(0);
            }
        }
        addDisposable(new FollowedCompaniesSubscription());
    }

    /**
     * A null id with no loaded company, or a loaded company without an id, gives companyId 0.
     */
    public final void selectCompany(Long id) {
        long longValue = 0L;
        // Without an id, fall back to the currently loaded company
        if (id == null) {
            Company currentCompany = this.company.d();
            if (currentCompany != null) {
                id = currentCompany.getId();
                if (id != null) {
                    longValue = id;
                }
            }
        } else {
            longValue = id;
        }
        this.companyId = longValue;
        // companyChanged is signalled before loadCompany starts, for the id already stored.
        this.companyChanged.j(kk.l_2.a);
        loadCompany(this.companyId);
    }
}
