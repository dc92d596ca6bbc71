/*
 * Captures a view model and one UserAlert at construction and does its work only when invoke is
 * called, so it can be queued as a Function0.
 */
package app.account;

import alerts.AlertRepository;

import com.sydara.sydara.v2.alert.media.UserAlert;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Marks one alert as seen in local storage once the server has, looking it up by the alert's source id.
 */
public final class DismissAlertAction extends Lambda implements Function0 {
    public final UserAlert alert;
    public final AccountViewModel viewModel;

    public DismissAlertAction(AccountViewModel accountViewModel, UserAlert userAlert) {
        super(0);
        this.viewModel = accountViewModel;
        this.alert = userAlert;
    }

    @Override
    public final Object invoke() {
        AlertRepository alertRepository = this.viewModel.userAlertsRepository;
        UserAlert userAlert = this.alert;
        // Throws NullPointerException if the view model's alert repository is null.
        Objects.requireNonNull(alertRepository);
        // Throws if the captured alert is null, before any DAO call is made.
        Intrinsics.checkNotNullParameter(userAlert, "alert");
        alertRepository.getAlertDao().markSeenBySource(userAlert.getSourceId());
        return Unit.INSTANCE;
    }
}
