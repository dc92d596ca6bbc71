/*
 * Serves three clickable parts of an alert row, with kind choosing the action. Kind 0 deletes the
 * alert and opens its brochure. Kind 1 hands the alert to the adapter's item-click callback, and
 * any other value hands it to the item-action callback. Each branch reads the alert bound to the
 * holder at click time and does nothing when none is bound.
 */
package app.alerts2;

import android.view.View;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import java.util.Objects;

import app.brochure.overview.BrochureOverviewViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AlertItemClickListener implements View.OnClickListener {
    public final int kind;
    public final UserAlertsAdapter.AlertViewHolder holder;
    public final UserAlertsAdapter screen;

    public AlertItemClickListener(UserAlertsAdapter.AlertViewHolder holder, UserAlertsAdapter screen, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.screen = screen;
    }

    public void onClick(View view) {
        switch (kind) {
        case 0: {
            UserAlertsAdapter.AlertViewHolder viewHolder = this.holder;
            UserAlertsAdapter adapter = this.screen;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            // Read at click time rather than construction, so a recycled holder acts on the alert
            // it currently shows.
            UserAlert alert = viewHolder.currentAlert;
            if (alert == null) {
                return;
            }
            UserAlertViewModel alertsViewModel = adapter.alertsViewModel;
            Objects.requireNonNull(alertsViewModel);
            // Registers the delete work with the alerts view model, then opens the brochure during
            // the same click.
            alertsViewModel.addDisposable(new DeleteAlertLambda(alertsViewModel, alert));
            BrochureOverviewViewModel brochureViewModel = adapter.brochureViewModel;
            BrochurePreviewImgView preview = viewHolder.brochurePreview;
            Objects.requireNonNull(brochureViewModel);
            NewsMessage source = alert.getSource();
            String targetUrl = source == null ? null : source.getTargetUrl();
            NewsMessage itemSource = alert.getSource();
            // Without a source the URL is null and the id falls back to 0. The row's preview view
            // is passed along with them.
            brochureViewModel.openByUrlOrId(targetUrl, itemSource == null ? 0L : itemSource.getItemId(), preview, false);
            return;
        }
        case 1: {
            UserAlertsAdapter.AlertViewHolder viewHolder = this.holder;
            UserAlertsAdapter adapter = this.screen;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            UserAlert alert = viewHolder.currentAlert;
            if (alert == null) {
                return;
            }
            adapter.onItemClickListener.invoke(alert);
            return;
        }
        default: {
            UserAlertsAdapter.AlertViewHolder viewHolder = this.holder;
            UserAlertsAdapter adapter = this.screen;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            UserAlert alert = viewHolder.currentAlert;
            if (alert == null) {
                return;
            }
            adapter.onItemActionListener.invoke(alert);
            return;
        }
        }
    }
}
