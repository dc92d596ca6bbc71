package app.alerts2;

public final class ReloadAlertsLambda extends vk.i_2 implements uk.l_2 {
   public final UserAlertViewModel viewModel;

   public ReloadAlertsLambda(UserAlertViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Object g(Object it) {
      ((Number) it).longValue();
      this.viewModel.reloadAlerts();
      return kk.l_2.a;
   }
}
