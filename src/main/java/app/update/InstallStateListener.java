/*
 * Forwards Play install-state updates to the owning AppUpdateManager's event stream.
 */
package app.update;

import com.google.android.play.core.install.InstallState;

import com.sydara.sydara.v2.app.AppUpdateState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final AppUpdateManager owner;

    @Override
    public final void onStateUpdate(InstallState installState) {
        AppUpdateManager receiver = owner;
        InstallState installState2 = (InstallState) installState;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Intrinsics.checkNotNullParameter(installState2, "installState");
        // Only install status 11 is forwarded, as FLEXIBLE_DOWNLOADED, the same mapping
        // UpdateCallback.onSuccess uses; every other status is ignored, so no event reports
        // progress or failure.
        if (installState2.installStatus() == 11) {
            receiver.events.onNext(AppUpdateState.FLEXIBLE_DOWNLOADED);
        }
    }

    public InstallStateListener(AppUpdateManager appUpdateManager) {
        owner = appUpdateManager;
    }
}
