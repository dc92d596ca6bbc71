/*
 * Kotlin Function0 that, when invoked, shows the push notifications dialog on the alerts
 * fragment's child fragment manager and returns Unit.
 */
package app.alerts2;

import app.notifications.PushNotificationsDialog;

public final class AlertListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final UserAlertsFragment fragment;

    @Override
    public Object invoke() {
        PushNotificationsDialog.showDialog(fragment.getChildFragmentManager());
        return kotlin.Unit.INSTANCE;
    }

    public AlertListHandler(UserAlertsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
