package app.shoppinglist.overview;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.brochure.db.SharedFunction;
import app.brochure.db.SwitchConsumer;
import app.di.ServiceLocator;
import app.follow.CompanyFollowManager;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ShoppingListOverviewInteractor;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist3.ShoppingListBuilder;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;

import java.util.List;

/**
 * Per-page overview state. activeJob is assigned by the fragment, but its release on clearing
 * happens here.
 */
public final class ShoppingListOverviewViewModel extends BaseViewModel {
   public lj.c_2 activeJob;
   public final ShoppingListBuilder repository;
   public final ShoppingListOverviewInteractor overviewRepository;
   public final CompanyFollowManager followRepository;
   public final androidx.lifecycle.w_2<List<ShoppingListOverview>> overviews;
   public final androidx.lifecycle.w_2<List<ShoppingListOverview>> pendingOverviews;
   public final LiveData<List<Company>> followedCompanyIds;

   public ShoppingListOverviewViewModel(Application app) {
      super(app);
      ServiceLocator locator = ServiceLocator.INSTANCE;
      this.repository = (ShoppingListBuilder) ((kk.h_2) ServiceLocator.syncConfigProvider).getValue();
      this.overviewRepository = locator.getSyncService();
      this.followRepository = locator.getBrochureService();
      this.overviews = new androidx.lifecycle.w_2<>();
      this.pendingOverviews = new androidx.lifecycle.w_2<>();
      // Followed companies are mapped through SharedFunction.COMPANY_IDS and exposed as LiveData.
      jj.g_2 followedStream = this.overviewRepository.followedCompaniesInteractor.followedStream;
      SharedFunction toCompanyIds = SharedFunction.COMPANY_IDS;
      jj.g_2 companyIds = dk.a_2.b(new tj.i_2<>(followedStream, toCompanyIds, pj.b_2.a));
      this.followedCompanyIds = new androidx.lifecycle.t_2<>(companyIds);

      // The type is fixed to ACTIVE, independent of the type the fragment loads into overviews. A
      // COMPLETE page's view model still runs this subscription.
      final class ActiveOverviewSubscription extends vk.i_2 implements uk.a_2 {
         @Override
         public Object a() {
            jj.g_2 activeOverviews = ShoppingListOverviewViewModel.this.overviewRepository.observeOverview(ShoppingListOverviewType.ACTIVE);
            ShoppingListOverviewViewModel viewModel = ShoppingListOverviewViewModel.this;
            return activeOverviews.w(new SwitchConsumer(viewModel), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
         }

         public ActiveOverviewSubscription() {
            super(0);
         }
      }

      this.addDisposable(new ActiveOverviewSubscription());
   }

   @Override
   public void onCleared() {
      // Both the registered disposables and the fragment-started job are released, since the
      // fragment does not release activeJob itself.
      this.disposables.f();
      lj.c_2 job = this.activeJob;
      if (job != null) {
         job.f();
      }
   }
}
