/*
 * Holds the offers screen's paging parts: a holder for the current paged-list LiveData, the offer
 * DAO from the app database, and the OffersPagingSource from the service locator.
 */
package app.company.offers;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.db.AppDatabase;

import app.di.ServiceLocator;
import app.shoppinglist2.PagedViewModel;

public final class CompanyOffersViewModel extends PagedViewModel {
    public final CompanyOfferDao offerDao;
    public final MutableLiveData<LiveData<PagedList<CompanyOffer>>> offersLiveData;
    public final OffersPagingSource offersSource;

    public CompanyOffersViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        this.offersLiveData = new MutableLiveData<>();
        AppDatabase database = ServiceLocator.INSTANCE.getDatabase();
        tf.b_2.g(database, "Locator.appDb");
        // userDao is assigned to a CompanyOfferDao field, so it must return that type.
        this.offerDao = database.userDao();
        // The cast requires the locator's lazy to yield an OffersPagingSource; anything else
        // throws ClassCastException during construction.
        this.offersSource = (OffersPagingSource) ServiceLocator.offersSource$delegate.getValue();
    }
}
