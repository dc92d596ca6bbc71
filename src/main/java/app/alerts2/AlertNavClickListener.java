/*
 * Handles clicks on the adapter's non-alert controls. Kind 0 asks the alerts view model to load
 * alerts again, and any other kind runs the adapter's empty-state action.
 */
package app.alerts2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlertNavClickListener implements View.OnClickListener {
    public final int kind;
    public final UserAlertsAdapter screen;

    public AlertNavClickListener(UserAlertsAdapter screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    public void onClick(View view) {
        switch (kind) {
        case 0: {
            UserAlertsAdapter adapter = this.screen;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            UserAlertViewModel viewModel = adapter.alertsViewModel;
            // The load work is handed to the view model through addDisposable instead of being run
            // here.
            viewModel.addDisposable(new AlertsLoaderLambda(viewModel));
            return;
        }
        default: {
            UserAlertsAdapter adapter = this.screen;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.onEmptyAction.invoke();
            return;
        }
        }
    }
}
