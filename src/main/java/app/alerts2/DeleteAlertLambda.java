package app.alerts2;

import java.util.Objects;

import app.account.AccountViewModel;
import app.friends.DeferredTask;

import com.sydara.sydara.v2.alert.media.UserAlert;

/**
 * Deletes one alert through alertRepository using a DeferredTask. A null repository or a null
 * alert throws before the task is created.
 */
public final class DeleteAlertLambda extends vk.i_2 implements uk.a_2 {
   public final UserAlertViewModel viewModel;
   public final UserAlert alert;

   public DeleteAlertLambda(UserAlertViewModel viewModel, UserAlert alert) {
      super(0);
      this.viewModel = viewModel;
      this.alert = alert;
   }

   @Override
   public Object a() {
      AccountViewModel alertRepository = this.viewModel.alertRepository;
      UserAlert target = this.alert;
      Objects.requireNonNull(alertRepository);
      tf.b_2.h(target, "alert");
      DeferredTask task = new DeferredTask(target, alertRepository);
      return fk.a_2.f(new sj.e_2(task).h(gk.a_2.c), null, null, 3);
   }
}
