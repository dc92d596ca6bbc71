/*
 * Builds a background load for alerts. A pending-registration callable runs on the io scheduler,
 * and its result feeds a user-details completable. On completion the chain emits Unit.
 */
package app.alerts2;

import java.util.Objects;

import app.account.AccountViewModel;
import app.account.PendingRegistrationTask;
import app.account.UserDetailsMapper;

public final class AlertsLoaderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final UserAlertViewModel viewModel;

   public AlertsLoaderLambda(UserAlertViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      AccountViewModel alertRepository = this.viewModel.alertRepository;
      // A missing repository fails here with a NullPointerException on the calling thread, before
      // any io work is scheduled.
      Objects.requireNonNull(alertRepository);
      // The task and the mapper both hold the same repository instance, so the two steps act on
      // one account state.
      PendingRegistrationTask task = new PendingRegistrationTask(alertRepository, 0);
      // Then the user's details again: their alert counter, which the toolbar's badge shows, is the server's.
      return fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(task).flatMapCompletable(new UserDetailsMapper(alertRepository, 2)).toSingleDefault(kotlin.Unit.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new app.account.OnRefreshRequested(alertRepository), 1);
   }
}
