package app.alerts2;

import java.util.Objects;

import app.account.AccountViewModel;
import app.account.PendingRegistrationTask;
import app.account.UserDetailsMapper;

/**
 * Builds the registration load on alertRepository. It throws NullPointerException before any task
 * is built if the repository is null.
 */
public final class AlertsLoaderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final UserAlertViewModel viewModel;

   public AlertsLoaderLambda(UserAlertViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      AccountViewModel alertRepository = this.viewModel.alertRepository;
      Objects.requireNonNull(alertRepository);
      PendingRegistrationTask task = new PendingRegistrationTask(alertRepository, 0);
      return fk.a_2.f(new io.reactivex.internal.operators.single.SingleFromCallable<>(task).flatMapCompletable(new UserDetailsMapper(alertRepository, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
   }
}
