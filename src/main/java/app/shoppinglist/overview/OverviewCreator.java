/*
 * When invoked, takes the shopping list stored for one company and maps it through OverviewMapper
 * into an overview with the given name and pin flag. The chain runs on the io scheduler, and the
 * result is handed to fk.a_2.h. The view model and arguments are captured at construction, and
 * nothing runs until invoke.
 */
package app.shoppinglist.overview;

import app.shoppinglist.OverviewMapper;
import app.shoppinglist.ShoppingListOverviewInteractor;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;

public final class OverviewCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ShoppingListOverviewViewModel $viewModel;
   public final long $companyId;
   public final String $overviewName;
   public final boolean $pinned;

   public OverviewCreator(ShoppingListOverviewViewModel viewModel, long companyId, String overviewName, boolean pinned) {
      super(0);
      this.$viewModel = viewModel;
      this.$companyId = companyId;
      this.$overviewName = overviewName;
      this.$pinned = pinned;
   }

   @Override
   public Object invoke() {
      ShoppingListOverviewInteractor interactor = this.$viewModel.overviewRepository;
      long companyId = this.$companyId;
      String overviewName = this.$overviewName;
      // The mode is not taken from the caller, so every overview built here gets
      // CompanyMode.UNDEFINED.
      CompanyMode mode = CompanyMode.UNDEFINED;
      boolean pinned = this.$pinned;
      // firstOrError uses only the first list emitted for the company and fails with
      // NoSuchElementException if the stream completes empty. subscribeOn moves both the load and
      // the mapping onto the io scheduler.
      return fk.a_2.h(interactor.shoppingListRepository.loadByCompanyId(companyId).firstOrError().flatMap(new OverviewMapper(interactor, overviewName, pinned, mode)).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
   }
}
