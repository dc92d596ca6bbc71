/*
 * Wraps deleting one alert in a completable that runs on the io scheduler once subscribed. The
 * deferred task gets both the alert and the account view model.
 */
package app.alerts2;

import java.util.Objects;

import app.account.AccountViewModel;
import app.friends.DeferredTask;

import com.sydara.sydara.v2.alert.media.UserAlert;

public final class DeleteAlertLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final UserAlertViewModel viewModel;
   public final UserAlert alert;

   public DeleteAlertLambda(UserAlertViewModel viewModel, UserAlert alert) {
      super(0);
      this.viewModel = viewModel;
      this.alert = alert;
   }

   @Override
   public Object invoke() {
      AccountViewModel alertRepository = this.viewModel.alertRepository;
      UserAlert target = this.alert;
      // A null repository throws here, on the invoking thread rather than later on the io thread,
      // so the failure surfaces where invoke was called.
      Objects.requireNonNull(alertRepository);
      tf.b_2.h(target, "alert");
      DeferredTask task = new DeferredTask(target, alertRepository);
      return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
   }
}
