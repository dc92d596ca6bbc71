/*
 * One page of the shopping-list overview, showing either active or complete lists according to its
 * "overview_type" argument. The constructor declares lazy view models: the overview view model
 * lives in this fragment's own store, and two list view models come from the store
 * ViewModelStoreUtils.activityViewModelStore returns, built with the activity's default factory.
 * setupViews builds the row adapter and the pull-to-refresh hookup. observeLifecycle restarts the
 * overview stream for this page's type and attaches observers. A company chosen elsewhere arrives
 * as a fragment result under "selecting company". It is then followed if needed and either opened
 * in its existing list or added to one.
 */
package app.shoppinglist.overview;

import app.api.IoCalls;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alerts2.LambdaDispatcher;
import q.ActionDispatcher;
import app.di.ServiceLocator;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ui.AddCompanyToListAction;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist2.BaseSpeechFragment;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyJsonAdapter;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;

import java.util.List;

public final class ShoppingListOverviewFragment2 extends BaseSpeechFragment {
   public static final int FLAGS;
   /**
    * The tab the overview pager starts on (the first, ACTIVE).
    */
   public static final int initialTab = 0;
   /**
    * Assigned in setupViews and null before then; setExpanded checks for that.
    */
   public ShoppingListOverviewAdapter overviewAdapter;
   /**
    * Scoped through FragmentOwnerProvider to this fragment's own store, so each pager page has its
    * own overview view model.
    */
   public final kotlin.Lazy viewModelDelegate$delegate;
   /**
    * Adds companies to lists and emits listCreatedEvent, which observeLifecycle observes.
    */
   public final kotlin.Lazy companySelectionViewModel$delegate;
   /**
    * Read through lookUpSharedViewModel, so shoppingListViewModel and this delegate yield the same
    * instance.
    */
   public final kotlin.Lazy sharedViewModel$delegate;
   /**
    * Holds the type from the "overview_type" argument, defaulting to ACTIVE. It selects which
    * overviews observeLifecycle streams and what the adapter is built for.
    */
   public final kotlin.Lazy overviewType$delegate;
   /**
    * Parses the company JSON that arrives under "selected_company" in the fragment result.
    */
   public final CompanyJsonAdapter companyJsonAdapter;

   static {
      FLAGS = 0;
   }

   @Override
   public void setupViews() {
      ShoppingListOverviewViewModel viewModel = this.getViewModel();
      ShoppingListOverviewType type = (ShoppingListOverviewType) this.overviewType$delegate.getValue();
      View root = this.getView();
      View listView;
      // getView is null before the view is created or after it is destroyed, and recyclerView is
      // then null.
      if (root == null) {
         listView = null;
      } else {
         listView = root.findViewById(R.id.rv_shopping_list_overviews);
      }

      RecyclerView recyclerView = (RecyclerView) listView;
      ShoppingListOverviewAdapter adapter = new ShoppingListOverviewAdapter(this, null, null, viewModel, type, recyclerView, 6);

      // Tapping a row hands the overview to OverviewClickTask, which is registered on the view
      // model through addDisposable.
      final class OverviewClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object item) {
            ShoppingListOverview overview = (ShoppingListOverview) item;
            ShoppingListOverviewViewModel clickViewModel = ShoppingListOverviewFragment2.this.getViewModel();
            clickViewModel.addDisposable(new OverviewClickTask(clickViewModel, overview));
            return kotlin.Unit.INSTANCE;
         }

         public OverviewClickHandler() {
            super(1);
         }
      }

      // Set before the adapter is attached to the list, so no row can be tapped without a handler.
      adapter.onOverviewClick = new OverviewClickHandler();
      this.overviewAdapter = adapter;
      View listRoot = this.getView();
      // setupViews needs a created view: setAdapter and setOnRefreshListener below dereference
      // these lookups.
      RecyclerView overviewList = (RecyclerView) (listRoot == null ? null
            : listRoot.findViewById(R.id.rv_shopping_list_overviews));
      ShoppingListOverviewAdapter currentAdapter = this.overviewAdapter;
      if (currentAdapter == null) {
         tf.b_2.p("overviewAdapter");
         throw null;
      }

      overviewList.setAdapter(currentAdapter);
      View refreshRoot = this.getView();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) (refreshRoot != null
            ? refreshRoot.findViewById(R.id.swipe_refresh_shopping_overviews) : null);
      // A pull to refresh is handed to ActionDispatcher with this fragment and the layout.
      refreshLayout.setOnRefreshListener(new ActionDispatcher(this, refreshLayout));
   }

   @Override
   public void observeLifecycle(LifecycleOwner owner) {
      ShoppingListOverviewViewModel viewModel = this.getViewModel();
      ShoppingListOverviewType type = (ShoppingListOverviewType) this.overviewType$delegate.getValue();
      // Emptied first, so rows from an earlier subscription are not shown while the new stream
      // starts.
      viewModel.overviews.setValue(kotlin.collections.CollectionsKt.emptyList());
      // The view model keeps at most one overview job. The previous job is disposed before a new
      // one is stored, so calling this again does not leave two jobs running.
      io.reactivex.disposables.Disposable activeJob = viewModel.activeJob;
      if (activeJob != null) {
         activeJob.dispose();
      }

      viewModel.activeJob = fk.a_2.g(viewModel.overviewRepository.observeOverview(type), null, null, new OverviewLoader(viewModel), 3);
      // Observers are tied to owner, so LiveData drops them when its lifecycle is destroyed; each
      // call adds new ones.
      viewModel.overviews.observe(owner, new LambdaDispatcher(this, viewModel));
      // One observer class serves both streams, told apart by 0 for followed companies and 1 for
      // list-created events.
      viewModel.followedCompanyIds.observe(owner, new OverviewObserver(this, 0));
      ((ShoppingListViewModel2) this.companySelectionViewModel$delegate.getValue()).listCreatedEvent.observe(owner, new OverviewObserver(this, 1));
   }

   // Opens the existing list for the company, or adds the company to a list when there is none.
   public final void onCompanySelected(Company company, ShoppingListOverview overview) {
      if (overview != null) {
         // With an overview, the list screen opens with the company's publisher id, its id and the
         // overview's id.
         ShoppingListActivity.Launcher.start$default(ShoppingListActivity.Companion, this.requireContext(), company.getPublisherId(), company.getId(), overview.id, null, false, false, false, 240);
      } else {
         // Without an overview, AddCompanyToListAction runs on ShoppingListViewModel2, registered
         // through addDisposable.
         ShoppingListViewModel2 selectionViewModel = (ShoppingListViewModel2) this.companySelectionViewModel$delegate.getValue();
         selectionViewModel.addDisposable(new AddCompanyToListAction(selectionViewModel, company));
      }
   }

   public ShoppingListOverviewFragment2() {
      super(R.layout.fragment_shopping_list_overview);
      // No factory is given (null), so the overview view model uses this fragment's default
      // factory and is cleared with this fragment's store.
      FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
      this.viewModelDelegate$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ShoppingListOverviewViewModel.class), new ViewModelStoreOwnerProvider(ownerProducer), null);
      // Both delegates get the same store lookup and the activity's default factory through their
      // providers.
      this.companySelectionViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ShoppingListViewModel2.class), new ActivityViewModelStoreProvider(this), new ActivityDefaultFactoryProvider(this));
      this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ShoppingListViewModel.class), new OverviewViewModelStoreProvider(this), new OverviewDefaultFactoryProvider(this));
      // ShoppingListOverviewPagerAdapter sets this argument. The result is a Lazy, read through
      // getValue in setupViews and observeLifecycle.
      this.overviewType$delegate = this.getArgs().argumentOrDefault("overview_type", ShoppingListOverviewType.ACTIVE);
      com.squareup.moshi.Moshi moshi = ServiceLocator.INSTANCE.getMoshi();
      this.companyJsonAdapter = new CompanyJsonAdapter(moshi);
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);

      // Handles a result under the key registered below. A missing "selected_company" string, or
      // JSON that parses to null, does nothing.
      final class CompanySelectionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         @Override
         public Object invoke(Object requestKey, Object result) {
            Bundle resultBundle = (Bundle) result;
            String json = resultBundle.getString("selected_company");
            ShoppingListOverview selectedOverview = null;
            Company company;
            if (json == null) {
               company = null;
            } else {
               company = (Company) IoCalls.fromJson(ShoppingListOverviewFragment2.this.companyJsonAdapter, json);
            }

            if (company != null) {
               ShoppingListOverviewFragment2 fragment = ShoppingListOverviewFragment2.this;
               // Only a company that is not followed yet is set followed, by its publisher id
               // rather than its company id.
               if (!company.isFollowed()) {
                  ShoppingListOverviewViewModel followViewModel = fragment.getViewModel();
                  fk.a_2.h(followViewModel.followRepository.setFollowed(company.getPublisherId(), true), null, null, 3);
               }

               ShoppingListOverviewViewModel viewModel = fragment.getViewModel();
               // Finds the first overview whose restrictedCompany has the same id, compared as
               // longs. With restricted ids 7 and 12, a chosen id of 12 opens the second overview.
               // An id of 5, or no overviews loaded yet, leaves null, so the company is added to a
               // list instead.
               List<ShoppingListOverview> overviews = (List<ShoppingListOverview>) viewModel.overviews.getValue();
               if (overviews != null) {
                  for (ShoppingListOverview overview : overviews) {
                     Company restrictedCompany = overview.restrictedCompany;
                     if (restrictedCompany != null && restrictedCompany.getId().longValue() == company.getId().longValue()) {
                        selectedOverview = overview;
                        break;
                     }
                  }
               }

               fragment.onCompanySelected(company, selectedOverview);
            }

            return kotlin.Unit.INSTANCE;
         }

         public CompanySelectionListener() {
            super(2);
         }
      }

      // Registered on the parent fragment manager with this fragment's lifecycle, so a result is
      // delivered only once this fragment is started. The key must match the one the sender uses.
      androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "selecting company", new CompanySelectionListener());
   }

   public final ShoppingListOverviewViewModel getViewModel() {
      // Created on first call and cached by the delegate afterwards.
      return (ShoppingListOverviewViewModel) this.viewModelDelegate$delegate.getValue();
   }

   /**
    * Opens or closes the options of a row; the state is kept with the list, and the row of
    * holder (when given) is drawn again at once.
    */
   public final void setExpanded(ShoppingListOverview overview, RecyclerView.ViewHolder holder, boolean expanded) {
      // The in-memory copy changes first, so the redraw below shows the new state before the
      // background save finishes. startSave copies expanded onto the stored row.
      overview.metaInfo.setExpanded(expanded);
      getViewModel().saveMetaInfo(overview.metaInfo);
      // getBindingAdapterPosition is NO_POSITION when the holder is not bound to a row; then no
      // row is redrawn.
      if (holder != null && this.overviewAdapter != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
         this.overviewAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
      }
   }

   /**
    * Deletes a list: it is marked for deletion as a change not yet synced (as the DAO's soft delete
    * stores it), and the next sync removes it on the server too.
    */
   public final void deleteOverview(View view, ShoppingListOverview overview) {
      // startSave sets the stored row's deletion mark and unsynced flag only when
      // markedForDeletion is true, and never clears a stored deletion mark.
      overview.metaInfo.setMarkedForDeletion(true);
      overview.metaInfo.setSyncedWithRemote(false);
      getViewModel().saveMetaInfo(overview.metaInfo);
   }

   /**
    * Offers to copy a list; args holds its id and the name of the copy.
    */
   public final void copyOverview(Bundle args) {
      // Shown through the child fragment manager, so the dialog belongs to this fragment.
      app.shoppinglist.ui.CopyOverviewDialog dialog = new app.shoppinglist.ui.CopyOverviewDialog();
      dialog.setArguments(args);
      dialog.show(getChildFragmentManager(), "copy_overview_dialog");
   }

   /**
    * A company of a list was tapped: its list opens.
    */
   public final void openCompanyShoppingList(Company company, ShoppingListOverview overview) {
      // A null overview adds the company to a list instead of opening one.
      onCompanySelected(company, overview);
   }

   /**
    * The row's done button: BackgroundTask kind 4 flips the list's completion (with its time) and syncs it to the
    * server (ToggleStatus), as the adapter's !isCompleted asks. (The DAO's setCompleted, whatever its name, writes
    * isExpanded.)
    */
   public final void setCompleted(ShoppingListOverview overview, boolean completed) {
      ShoppingListOverviewViewModel viewModel = getViewModel();
      // The task gets only the overview and the repository. fromCallable runs its call when
      // subscribed, on the io scheduler.
      io.reactivex.Completable toggle = io.reactivex.Completable.fromCallable(new app.tasks.BackgroundTask(overview, viewModel.repository))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
      // The Completable does nothing until it is subscribed inside the lambda handed to
      // addDisposable.
      viewModel.addDisposable(() -> fk.a_2.f(toggle, null, null, 3));
   }

   /**
    * The shoppers of a list (who it is shared with), or the invitation of a new one.
    */
   public final void openIntent(ClickMeta meta) {
      ShoppingListOverview overview = meta.getOverview();
      // InviteUserToShoppingListClicked opens the share options with the owner's details and the
      // list id. Any other ClickMeta opens the share dialog.
      if (meta instanceof ClickMeta.InviteUserToShoppingListClicked) {
         app.sharing.dialogs.ShoppingListShareOptionsDialog.Companion.show(this, overview.localOwnerUserDetails, overview.id);
      } else {
         app.sharing.dialogs.ShoppingListShareDialog dialog = new app.sharing.dialogs.ShoppingListShareDialog();
         Bundle args = new Bundle();
         // The dialog receives the list id under the key "shopping_list_id".
         args.putLong("shopping_list_id", overview.id);
         dialog.setArguments(args);
         dialog.show(getChildFragmentManager(), "share_shopping_list_dialog_fragment");
      }
   }

   /**
    * The sharing view model of the lists tab (the one sharedViewModel$delegate holds), under the
    * name the overview observer reads; it is looked up only when first read.
    */
   public final kotlin.Lazy shoppingListViewModel = kotlin.LazyKt.lazy(this::lookUpSharedViewModel);

   /**
    * Reads the delegate rather than a second lookup, so both names give one instance.
    */
   private ShoppingListViewModel lookUpSharedViewModel() {
      return (ShoppingListViewModel) this.sharedViewModel$delegate.getValue();
   }
}
