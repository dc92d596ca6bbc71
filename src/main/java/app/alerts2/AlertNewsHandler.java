package app.alerts2;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import news.NewsViewModel;

/**
 * Handles an alert by showing its news message through the news view model. An alert without a
 * source does nothing.
 */
public final class AlertNewsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UserAlertsFragment fragment;

    @Override
    public Object invoke(Object value) {
        UserAlert alert = (UserAlert) value;
        NewsMessage source = alert.getSource();
        if (source != null) {
            ((NewsViewModel) this.fragment.newsViewModel.getValue()).showNewsMessage(source);
        }
        return kotlin.Unit.INSTANCE;
    }

    public AlertNewsHandler(UserAlertsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
