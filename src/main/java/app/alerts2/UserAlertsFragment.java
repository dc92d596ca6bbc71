/*
 * Shows alerts in a paged RecyclerView under a swipe-refresh layout. Three view models come from
 * lazies that resolve the host activity's store and factory, so they are shared at activity scope.
 * The adapter is built lazily from two of them, and its three callbacks all point back at this
 * fragment. setRefreshingState is the single routine that turns the spinner on or off and keeps
 * swiping disabled while a refresh runs.
 */
package app.alerts2;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.brochure.overview.BrochureOverviewViewModel;
import app.callbacks.ActionDispatcher;
import app.main.MainViewModel;
import app.shoppinglist2.BaseSpeechFragment;

import com.sydara.sydara.R;

import ia.b0_2;

import vk.u_2;

public final class UserAlertsFragment extends BaseSpeechFragment {
   public static final int FLAGS;
   /**
    * Each lazy pairs a store supplier with a factory supplier, both calling requireActivity on
    * first access, so resolving one before the fragment is attached throws IllegalStateException.
    */
   public final kotlin.Lazy mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(MainViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));
   public final kotlin.Lazy userAlertViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(UserAlertViewModel.class), new SecondStoreSupplier(this), new SecondFactorySupplier(this));
   public final kotlin.Lazy profileViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(BrochureOverviewViewModel.class), new ThirdStoreSupplier(this), new ThirdFactorySupplier(this));
   /**
    * Holds a kotlin.Lazy wrapping AdapterInitializer, assigned in the constructor.
    */
   public final kotlin.Lazy alertsAdapter$delegate;

   static {
      FLAGS = 0;
   }

   public UserAlertsFragment() {
      super(R.layout.fragment_user_alerts);
      // Builds the alerts adapter lazily and wires its item callbacks to this fragment
      final class AdapterInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            UserAlertsFragment fragment = UserAlertsFragment.this;
            int flags = UserAlertsFragment.FLAGS;
            // Building the adapter resolves both the alert and the brochure-overview view models,
            // so it also needs the fragment attached.
            UserAlertsAdapter adapter = new UserAlertsAdapter(fragment.getUserAlertViewModel(), (BrochureOverviewViewModel) fragment.profileViewModel$delegate.getValue());
            // Each callback gets this fragment, and the adapter exposes them as settable fields,
            // so they are assigned after construction.
            AlertNewsHandler clickCallback = new AlertNewsHandler(fragment);
            tf.b_2.h(clickCallback, "<set-?>");
            adapter.onItemClickListener = clickCallback;
            AlertCompanyHandler deleteCallback = new AlertCompanyHandler(fragment);
            tf.b_2.h(deleteCallback, "<set-?>");
            adapter.onItemActionListener = deleteCallback;
            AlertListHandler toggleCallback = new AlertListHandler(fragment);
            tf.b_2.h(toggleCallback, "<set-?>");
            adapter.onEmptyAction = toggleCallback;
            return adapter;
         }

         public AdapterInitializer() {
            super(0);
         }
      }
      AdapterInitializer adapterInitializer = new AdapterInitializer();
      this.alertsAdapter$delegate = b0_2.r(adapterInitializer);
   }

   public final UserAlertViewModel getUserAlertViewModel() {
      return (UserAlertViewModel)this.userAlertViewModel$delegate.getValue();
   }

   /**
    * Both steps look the layout up through getView, which may be null. For example, isRefreshing
    * true shows the spinner and disables the swipe gesture, so a second pull cannot start until
    * false re-enables it.
    */
   public static final void setRefreshingState(UserAlertsFragment fragment, boolean isRefreshing) {
      View rootView = fragment.getView();
      SwipeRefreshLayout refreshLayout;
      if (rootView != null) {
         refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout_alerts);
         if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
         }
      }

      rootView = fragment.getView();
      if (rootView != null) {
         refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout_alerts);
      } else {
         refreshLayout = null;
      }

      if (refreshLayout != null) {
         // XOR with true negates: while refreshing, swiping is disabled; when not refreshing, it
         // is enabled.
         refreshLayout.setEnabled(isRefreshing ^ true);
      }

   }

   @Override
   public void setupViews() {
      // Swiping starts disabled and stays so until setRefreshingState is called with false, as
      // RefreshOnStartRunnable does.
      View rootView = this.getView();
      ((SwipeRefreshLayout)(rootView == null ? null : rootView.findViewById(R.id.swipe_refresh_layout_alerts))).setEnabled(false);
      rootView = this.getView();
      RecyclerView recyclerView = (RecyclerView)(rootView != null ? rootView.findViewById(R.id.rv_user_alerts) : null);
      // The layout manager is created from the RecyclerView's own context.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      // The first getValue here builds the adapter through AdapterInitializer.
      recyclerView.setAdapter((UserAlertsAdapter)this.alertsAdapter$delegate.getValue());
   }

   @Override
   public void setupListeners() {
      View rootView = this.getView();
      ((SwipeRefreshLayout)(rootView == null ? null : rootView.findViewById(R.id.swipe_refresh_layout_alerts))).setOnRefreshListener(new ActionDispatcher(this));
   }

   @Override
   public void observeLifecycle(LifecycleOwner owner) {
      tf.b_2.h(owner, "owner");
      // Every observer is registered against the given owner, so LiveData stops delivering once
      // that lifecycle is destroyed.
      UserAlertViewModel viewModel = this.getUserAlertViewModel();
      viewModel.pagedAlerts.observe(owner, new LambdaDispatcher(owner, this));
      // The two AlertsObserver instances differ by their int argument: 0 for the busy state, 1 for
      // brochure-open events.
      viewModel.alerts.observe(owner, new AlertsObserver(this, 0));
      ((BrochureOverviewViewModel)this.profileViewModel$delegate.getValue()).openBrochureEvent.observe(owner, new AlertsObserver(this, 1));
   }
}
