/*
 * Deferred save of the push notification setting. When invoked, it passes a PushSettingUpdater to
 * the repository's observe and subscribes with pushResult as the event target, returning the
 * subscription.
 */
package app.notifications;

import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;

import app.tasks.PushSettingUpdater;

import app.tasks.UserDetailsObserver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SavePushSettingAction extends Lambda implements Function0 {
    public final NotificationPreferenceViewModel viewModel;
    public final PushNotificationsSetting setting;

    @Override
    public Object invoke() {
        UserDetailsObserver repository = this.viewModel.repository;
        // Uses pushResult instead of companyResult, keeping push-setting outcomes apart from
        // company-setting outcomes.
        return RxExtensionsKt.subscribeWithEvent(repository.observe(new PushSettingUpdater(repository, this.setting)), this.viewModel.pushResult);
    }

    public SavePushSettingAction(NotificationPreferenceViewModel viewModel, PushNotificationsSetting setting) {
        super(0);
        this.viewModel = viewModel;
        this.setting = setting;
    }
}
