package app.alerts2;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import app.main.MainViewModel;

/**
 * Handles an alert by opening the company of its news message (MainViewModel). An alert without a
 * source does nothing.
 */
public final class AlertNewsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UserAlertsFragment fragment;

    @Override
    public Object invoke(Object value) {
        UserAlert alert = (UserAlert) value;
        NewsMessage source = alert.getSource();
        if (source != null) {
            ((MainViewModel) this.fragment.mainViewModel$delegate.getValue()).openNewsCompany(source);
        }
        return kotlin.Unit.INSTANCE;
    }

    public AlertNewsHandler(UserAlertsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
