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
   public io.reactivex.disposables.Disposable activeJob;
   public final ShoppingListBuilder repository;
   public final ShoppingListOverviewInteractor overviewRepository;
   public final CompanyFollowManager followRepository;
   public final androidx.lifecycle.MutableLiveData<List<ShoppingListOverview>> overviews;
   public final androidx.lifecycle.MutableLiveData<List<ShoppingListOverview>> pendingOverviews;
   public final LiveData<List<Company>> followedCompanyIds;

   public ShoppingListOverviewViewModel(Application app) {
      super(app);
      ServiceLocator locator = ServiceLocator.INSTANCE;
      this.repository = ServiceLocator.syncConfigProvider.getValue();
      this.overviewRepository = locator.getSyncService();
      this.followRepository = locator.getBrochureService();
      this.overviews = new androidx.lifecycle.MutableLiveData<>();
      this.pendingOverviews = new androidx.lifecycle.MutableLiveData<>();
      // Followed companies are mapped through SharedFunction.COMPANY_IDS and exposed as LiveData.
      io.reactivex.Flowable followedStream = this.overviewRepository.followedCompaniesInteractor.followedCompaniesList;
      SharedFunction toCompanyIds = SharedFunction.COMPANY_IDS;
      io.reactivex.Flowable companyIds = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<>(followedStream, toCompanyIds, io.reactivex.internal.functions.ObjectHelper.equalsPredicate()));
      this.followedCompanyIds = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(companyIds);

      // The type is fixed to ACTIVE, independent of the type the fragment loads into overviews. A
      // COMPLETE page's view model still runs this subscription.
      final class ActiveOverviewSubscription extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            io.reactivex.Flowable activeOverviews = ShoppingListOverviewViewModel.this.overviewRepository.observeOverview(ShoppingListOverviewType.ACTIVE);
            ShoppingListOverviewViewModel viewModel = ShoppingListOverviewViewModel.this;
            return activeOverviews.subscribe(new SwitchConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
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
      this.disposables.dispose();
      io.reactivex.disposables.Disposable job = this.activeJob;
      if (job != null) {
         job.dispose();
      }
   }

   /**
    * Stores the order of the lists after a drag: list id to its 1-based position.
    */
   public final void updateShoppingListOrder(java.util.Map<Long, Integer> orderById) {
      addDisposable(new OrderedShoppingListsLambda(this, orderById));
   }

   /**
    * Saves a changed meta info of a list (expanded, marked for deletion ...) in the background.
    */
   public final void saveMetaInfo(com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo metaInfo) {
      addDisposable(() -> startSave(metaInfo));
   }

   /**
    * saveMetaInfo's save, started: the caller adds it to the disposables (a row's body tap, OverviewClickTask, through
    * addDisposable).
    */
   final io.reactivex.disposables.Disposable startSave(com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo metaInfo) {
      app.shoppinglist3.ShoppingListDao dao = this.repository.listSource;
      // The row's copy may be older than the stored list (its remote id, its version, its done mark): what the row
      // changes (expanded, marked for deletion) goes onto the stored list, in one transaction with the read, so that a
      // write in between ("done" tapped just before) is not lost.
      io.reactivex.Completable save = io.reactivex.Completable.fromAction(() -> this.repository.shoppingListRepository.database.runInTransaction(() -> {
         com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo stored = dao.findMetaInfo(metaInfo.getId());
         if (stored == null) return;
         stored.setExpanded(metaInfo.isExpanded());
         if (metaInfo.getMarkedForDeletion()) {
            stored.setMarkedForDeletion(true);
            stored.setSyncedWithRemote(false);
         }
         dao.updateMetaInfo(stored);
      }))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
      return fk.a_2.f(save, null, null, 3);
   }

   /**
    * Marks a list done or open again.
    */
   public final void setCompleted(long listId, boolean completed) {
      io.reactivex.Completable update = this.overviewRepository.setCompleted(listId, completed);
      addDisposable(() -> fk.a_2.f(update, null, null, 3));
   }

   /**
    * The list whose row the overview marks (the adapter's submit gets it with every new list of
    * overviews); null marks none.
    */
   public final androidx.lifecycle.MutableLiveData<Long> highlightedId = new androidx.lifecycle.MutableLiveData<>();
}
