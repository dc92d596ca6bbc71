/*
 * Serves two unrelated callbacks through shared Object fields, and each one works only on an
 * instance built by its matching constructor. As a Play Core success listener, it reacts to
 * fetched update info for an AppUpdateManager. As a datatransport critical section, it schedules
 * an upload for the next attempt. Calling the method that does not match the constructor fails its
 * casts with ClassCastException.
 */
package app.update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.sydara.sydara.v2.app.AppUpdateState;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class UpdateCallback implements OnSuccessListener, SynchronizationGuard.CriticalSection {

    // Holds either an update request or a retry; each method reads the fields its constructor set.
    public final Object owner;
    public final Object activity;
    public final int requestCode;

    @Override
    public void onSuccess(Object appUpdateInfo) {
        AppUpdateManager receiver = (AppUpdateManager) this.owner;
        Activity activity = (Activity) this.activity;
        int requestCode = this.requestCode;
        AppUpdateInfo it = (AppUpdateInfo) appUpdateInfo;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        int installStatus = it.installStatus();
        // A finished download (status 11) is reported as FLEXIBLE_DOWNLOADED. Otherwise,
        // availability 3 starts the update flow with type 1 for the activity, and any other state
        // does nothing.
        if (installStatus == 11) {
            receiver.events.onNext(AppUpdateState.FLEXIBLE_DOWNLOADED);
        } else if (it.updateAvailability() == 3) {
            receiver.getManager().startUpdateFlowForResult(it, 1, activity, requestCode);
        }
    }

    @Override
    public Object execute() {
        Uploader receiver = (Uploader) this.owner;
        TransportContext attempt = (TransportContext) this.activity;
        int attemptCount = this.requestCode;
        // The attempt count is raised by one, so attempt 2 is scheduled as 3; null is returned
        // because the section produces no result.
        receiver.scheduler.schedule(attempt, attemptCount + 1);
        return null;
    }

    public UpdateCallback(AppUpdateManager appUpdateManager, Activity activity, int requestCode) {
        this.owner = appUpdateManager;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public UpdateCallback(Uploader retryPolicy, TransportContext attempt, int attemptCount) {
        this.owner = retryPolicy;
        this.activity = attempt;
        this.requestCode = attemptCount;
    }
}
