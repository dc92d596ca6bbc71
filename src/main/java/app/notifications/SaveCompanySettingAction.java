/*
 * Deferred save of one publisher's company notification setting. When invoked, it passes a
 * SettingUpdater for the publisher id and setting to the repository's observe and subscribes with
 * companyResult as the event target. It returns the subscription, which FollowClickListener hands
 * to the view model's addDisposable.
 */
package app.notifications;

import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;

import app.tasks.SettingUpdater;

import app.tasks.UserDetailsObserver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveCompanySettingAction extends Lambda implements Function0 {
    public final NotificationPreferenceViewModel viewModel;
    public final long publisherId;
    public final CompanyNotificationsSetting setting;

    @Override
    public Object invoke() {
        UserDetailsObserver repository = this.viewModel.repository;
        return RxExtensionsKt.subscribeWithEvent(repository.observe(new SettingUpdater(repository, this.publisherId, this.setting)), this.viewModel.companyResult);
    }

    public SaveCompanySettingAction(NotificationPreferenceViewModel viewModel, long publisherId, CompanyNotificationsSetting setting) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.viewModel = viewModel;
        this.publisherId = publisherId;
        this.setting = setting;
    }
}
