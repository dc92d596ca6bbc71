package app.alerts2;

import java.util.Objects;

import app.account.AccountViewModel;
import app.account.PendingRegistrationTask;
import app.account.UserDetailsMapper;

/**
 * Builds the registration load on alertRepository. It throws NullPointerException before any task
 * is built if the repository is null.
 */
public final class AlertsLoaderLambda extends vk.i_2 implements uk.a_2 {
   public final UserAlertViewModel viewModel;

   public AlertsLoaderLambda(UserAlertViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public Object a() {
      AccountViewModel alertRepository = this.viewModel.alertRepository;
      Objects.requireNonNull(alertRepository);
      PendingRegistrationTask task = new PendingRegistrationTask(alertRepository, 0);
      return fk.a_2.f(new xj.e_2<>(task, 1).g(new UserDetailsMapper(alertRepository, 2)).h(gk.a_2.c), null, null, 3);
   }
}
