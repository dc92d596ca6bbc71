package app.alerts2;

import app.notifications.PushNotificationsDialog;

/**
 * Takes no argument and opens the push notifications dialog.
 */
public final class AlertListHandler extends vk.i_2 implements uk.a_2 {
    public final AlertsFragment fragment;

    @Override
    public Object a() {
        PushNotificationsDialog.show(fragment.B());
        return kk.l_2.a;
    }

    public AlertListHandler(AlertsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
