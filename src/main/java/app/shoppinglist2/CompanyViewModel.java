/*
 * View model for a company screen: it loads one company and sets whether it is followed,
 * publishing outcomes through LiveData. Both repositories come from ServiceLocator at
 * construction. loadCompany hands a SearchBrandRequest to addDisposable. observeOrders calls
 * setFollowed on the follow manager, and a local Function1 forwards each Either result into
 * results.
 */
package app.shoppinglist2;

import android.app.Application;

import com.sydara.sydara.v2.company.Company;

import app.common.Either;
import app.common.Failure;
import app.common.ResultError;

import app.company2.CompanyRepositoryHolder;

import app.di.ServiceLocator;

import app.follow.CompanyFollowManager;

public class CompanyViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData<Company> company;
    public final CompanyRepositoryHolder companyRepository;
    public final CompanyFollowManager orderRepository;
    /**
     * Receives each success (Unit) or failure Either produced by setFollowed.
     */
    public final ObservableState<Either<kotlin.Unit, Failure<ResultError>>> results;

    public CompanyViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.companyRepository = (CompanyRepositoryHolder) ServiceLocator.shareProvider.getValue();
        this.orderRepository = serviceLocator.getBrochureService();
        this.company = new androidx.lifecycle.MutableLiveData<>();
        this.results = new ObservableState<>();
    }

    /**
     * A null id is passed on as it is; SearchBrandRequest turns it into 0.
     */
    public final void loadCompany(Long l) {
        addDisposable(new SearchBrandRequest(this, l));
    }

    public final void observeOrders(long j, boolean z) {
        final class ResultForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object obj) {
                Either either = (Either) obj;
                tf.b_2.h(either, "it");
                // postValue lets the result arrive from any thread; LiveData delivers it to
                // observers on the main thread.
                CompanyViewModel.this.results.postValue(either);
                return kotlin.Unit.INSTANCE;
            }

            public ResultForwarder() {
                super(1);
            }
        }
        trackDisposable(fk.a_2.h(this.orderRepository.setFollowed(j, z), null, new ResultForwarder(), 1));
    }
}
