package app.company;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.t_2;
import androidx.lifecycle.w_2;

import category.CategoryNames;
import app.chat.ChatFunctions;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import companies.CompanyRepository;
import app.di.ServiceLocator;
import app.shoppinglist2.BaseViewModel;

import java.util.List;
import java.util.Objects;

import tj.i0_2;

/**
 * CompanyViewModel is responsible for loading company data for a specific {@link CompanySort} type.
 */
public final class CompanyViewModel extends BaseViewModel {

    public final CompanyRepository repository;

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
    public final w_2<LiveData<List<Company>>> companies;

    public final w_2<Boolean> refreshing;

    /**
     * Null until a tab is chosen. loadCompanies does nothing while it is null.
     */
    public CompanySort selectedTab;

    public CompanyViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        ServiceLocator companion = ServiceLocator.INSTANCE;
        this.config = (CategoryNames) ((kk.h_2) ServiceLocator.keyProvider).getValue();
        this.repository = companion.getSearchIndex();
        ek.a_2 refreshFinished = this.repository.refreshFinished;
        ChatFunctions mapper = ChatFunctions.chatListSummary;
        Objects.requireNonNull(refreshFinished);
        t_2<Boolean> liveData = new t_2<>(new i0_2<>(refreshFinished, mapper));
        this.isLoading = liveData;
        ek.a_2 refreshFailed = this.repository.refreshFailed;
        t_2<Boolean> liveData2 = new t_2<>(refreshFailed);
        this.hasError = liveData2;
        this.companies = new w_2<>();
        this.refreshing = new w_2<>();
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing.j(Boolean.valueOf(refreshing));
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
        w_2<LiveData<List<Company>>> companies = this.companies;
        jj.g_2 companiesObs = this.repository.observeCompanies(companySort);
        // Every call wraps a fresh companies source for the current tab, even if the tab is
        // unchanged.
        companies.j(new t_2<>(companiesObs));
    }
}
