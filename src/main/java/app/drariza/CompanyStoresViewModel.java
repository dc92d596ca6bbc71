package app.drariza;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.di.ServiceLocator;
import app.shoppinglist2.BaseViewModel;

import com.sydara.sydara.v2.company.Store;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the store list for the company store screen. StoreFetchAction reads its repository.
 */
public final class CompanyStoresViewModel extends BaseViewModel {
  public final StoreRepositoryWrapper repository;

  public final MutableLiveData<List<Store>> stores = new MutableLiveData<>();

  public CompanyStoresViewModel(Application app) {
    super(app);
    Intrinsics.checkNotNullParameter(app, "app");

    // Taken from the service locator and cast. Construction fails if the registered value is not a
    // StoreRepositoryWrapper.
    repository = (StoreRepositoryWrapper) ServiceLocator.loyaltyProvider.getValue();
  }

  /**
   * Loads the stores of the company around center (within radius metres, 50 km when null) into stores: the nearby
   * stores when useNearby is set, else all stores of the company ordered from center. Without a center nothing is
   * loaded, as there is no point to search around.
   */
  public final void fetchStoresForCompanyWithinRadius(boolean useNearby, Long companyId, Double radius, com.google.android.gms.maps.model.LatLng center) {
    if (center == null) {
      return;
    }
    addDisposable(new StoreFetchAction(useNearby, this, companyId, center, radius));
  }
}
