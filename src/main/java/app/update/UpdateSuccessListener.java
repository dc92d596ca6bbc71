/*
 * Starts the Play update flow once update info arrives, but only when an update is available and
 * the requested type is allowed.
 */
package app.update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class UpdateSuccessListener implements OnSuccessListener {
    public final AppUpdateManager owner;
    public final int updateType;
    public final Activity activity;
    public final int requestCode;

    @Override
    public final void onSuccess(Object appUpdateInfo) {
        AppUpdateManager receiver = owner;
        int updateType = this.updateType;
        Activity activity = this.activity;
        int requestCode = this.requestCode;
        AppUpdateInfo it = (AppUpdateInfo) appUpdateInfo;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(it, "appUpdateInfo");
        // isUpdateAllowed requires availability 2 and an allowed update type; otherwise the info
        // is dropped without notice. The boolean that startUpdateFlow returns is ignored, and a
        // SendIntentException escapes onSuccess unchecked.
        if (receiver.isUpdateAllowed(it, updateType)) {
            receiver.startUpdateFlow(it, updateType, activity, requestCode);
        }
    }

    public UpdateSuccessListener(AppUpdateManager appUpdateManager, int updateType, Activity activity, int requestCode) {
        this.owner = appUpdateManager;
        this.updateType = updateType;
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
