/*
 * Deferred save of the apply-to-all company setting. When invoked, it passes a CompanyIdsUpdater
 * for the setting to the repository's observe and subscribes with companyResult as the event
 * target, returning the subscription to the caller.
 */
package app.notifications;

import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;

import app.tasks.CompanyIdsUpdater;

import app.tasks.UserDetailsObserver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveDefaultSettingAction extends Lambda implements Function0 {
    public final NotificationPreferenceViewModel viewModel;
    public final CompanyNotificationsSetting setting;

    @Override
    public Object invoke() {
        UserDetailsObserver repository = this.viewModel.repository;
        // Reports to companyResult, the same stream the per-publisher save uses, so the dialog's
        // single companyResult observer sees both kinds of save.
        return RxExtensionsKt.subscribeWithEvent(repository.observe(new CompanyIdsUpdater(repository, this.setting)), this.viewModel.companyResult);
    }

    public SaveDefaultSettingAction(NotificationPreferenceViewModel viewModel, CompanyNotificationsSetting setting) {
        super(0);
        this.viewModel = viewModel;
        this.setting = setting;
    }
}
