/*
 * Reloads the paged alerts whenever it receives a number. The argument is only cast and unboxed,
 * so a non-Number throws ClassCastException.
 */
package app.alerts2;

public final class ReloadAlertsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final UserAlertViewModel viewModel;

   public ReloadAlertsLambda(UserAlertViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object it) {
      ((Number) it).longValue();
      this.viewModel.reloadAlerts();
      return kotlin.Unit.INSTANCE;
   }
}
