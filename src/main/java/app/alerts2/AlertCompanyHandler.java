/*
 * Kotlin Function1 for the alerts screen: given a UserAlert, it opens CompanyNotificationsDialog
 * on the host activity's support fragment manager, passing the alert's company id and publisher
 * id. The company id comes from the alert's news source and stays null when the alert has no
 * source or the source has no company.
 */
package app.alerts2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;

import app.notifications.CompanyNotificationsDialog;

public final class AlertCompanyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UserAlertsFragment fragment;

    @Override
    public Object invoke(Object value) {
        UserAlert alert = (UserAlert) value;
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment that is not attached to an activity has no support fragment manager to show
        // the dialog on, so the dialog is skipped, but Unit is still returned.
        if (activity != null) {
            NewsMessage source = alert.getSource();
            Long companyId = null;
            if (source != null) {
                Company company = source.getCompany();
                if (company != null) {
                    companyId = company.getId();
                }
            }
            Long publisherId = alert.getPublisherId();
            FragmentManager manager = activity.getSupportFragmentManager();
            CompanyNotificationsDialog.show(companyId, publisherId, manager);
        }
        return kotlin.Unit.INSTANCE;
    }

    public AlertCompanyHandler(UserAlertsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
