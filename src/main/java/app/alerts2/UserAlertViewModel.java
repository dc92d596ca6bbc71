/*
 * Holds the alert list's paging state. Each reloadAlerts takes a fresh Room data-source factory
 * from the alert DAO and passes it, with the paging repository and the pagedAlerts holder, to the
 * inherited loadPagedList. On construction it hands a ReloadAlertsLambda and the account store's
 * userId to a helper, and registers the result through addDisposable. It also exposes the paging
 * repository's busy stream as LiveData, with repeated values dropped.
 */
package app.alerts2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import app.account.AccountViewModel;
import app.di.ServiceLocator;
import app.shoppinglist2.PagedViewModel;

import alerts.AlertDao;
import alerts.AlertRepository;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.db.AppDatabase;

public final class UserAlertViewModel extends PagedViewModel {
   public final AlertDao alertDao;
   /**
    * Holds the account view model from the service locator's secure store; AlertsLoaderLambda and
    * DeleteAlertLambda both read it from here.
    */
   public final AccountViewModel alertRepository;
   public final AlertRepository pagingRepository;
   /**
    * Outer LiveData whose value is itself a paged-list LiveData; each reload hands this holder to
    * loadPagedList, and the fragment observes the outer value.
    */
   public final MutableLiveData<LiveData<PagedList<UserAlert>>> pagedAlerts;
   public final LiveData<Boolean> alerts;

   public UserAlertViewModel(Application app) {
      super(app);
      tf.b_2.h(app, "app");
      ServiceLocator locator = ServiceLocator.INSTANCE;
      AppDatabase database = locator.getDatabase();
      tf.b_2.g(database, "Locator.appDb");
      this.alertDao = database.companyDao();
      this.alertRepository = locator.getSecureStore();
      this.pagingRepository = locator.getAlertRepository();
      this.pagedAlerts = new MutableLiveData<>();
      // Reloads the alerts whenever the repository reports a change
      final class ReloadSubscription extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            UserAlertViewModel viewModel = UserAlertViewModel.this;
            return fk.a_2.g(viewModel.alertRepository.userId, null, null, new ReloadAlertsLambda(viewModel), 3);
         }

         public ReloadSubscription() {
            super(0);
         }
      }
      this.addDisposable(new ReloadSubscription());
      // distinctUntilChanged drops repeats, so a busy sequence of true, true, false reaches
      // observers as true, false.
      io.reactivex.Flowable distinctUpdates = this.pagingRepository.busy.distinctUntilChanged();
      tf.b_2.g(distinctUpdates, "userAlertsPagingReposito\u2026or.distinctUntilChanged()");
      // fromPublisher subscribes to the Flowable only while the LiveData has active observers.
      this.alerts = LiveDataReactiveStreams.fromPublisher(distinctUpdates);
   }

   public final void reloadAlerts() {
      // A new factory is taken on every call, so each reload pages over a new data source.
      DataSource.Factory<Integer, UserAlert> factory = this.alertDao.getAlertsFactory();
      loadPagedList(8, this.pagingRepository, factory, this.pagedAlerts, 8);
   }
}
