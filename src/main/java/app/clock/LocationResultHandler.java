/*
 * Receives the outcomes of the location flow's asynchronous steps and passes each one on to its
 * owning LocationTracker. As a task listener it handles the location settings check. On success it
 * starts location updates. A resolvable failure launches the system resolution dialog, and any
 * other failure shows the connection error. As an activity-result callback it branches on
 * requestType. Type 1 takes the permission map and moves on to the settings check. Any other type
 * takes the settings dialog's ActivityResult and starts updates when the result is OK. A denial in
 * either branch reports a false load status.
 */
package app.clock;

import android.Manifest;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationResultHandler implements OnCompleteListener, ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; the tracker registers 1 for the permission launcher
     * and 2 for the settings launcher, and passes 0 for the settings task listener.
     */
    public final int requestType;
    public final LocationTracker owner;

    public LocationResultHandler(LocationTracker owner, int requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {
            this.owner.requestLocationUpdates();
        } else {
            Exception exception = task.getException();
            if (exception instanceof ResolvableApiException) {
                try {
                    // Let the user resolve the location settings through the provided intent.
                    IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                    final IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    // The dialog's result comes back through the handler registered with the
                    // settings launcher, which takes the non-1 branch of onActivityResult.
                    this.owner.settingsLauncher.launch(request, null);
                } catch (Exception ignored) {
                    this.owner.showConnectionError();
                }
            } else {
                this.owner.showConnectionError();
            }
        }
    }

    @Override
    public void onActivityResult(Object param1) {
        LocationTracker locationTracker;
        switch (requestType) {
            default:
                locationTracker = this.owner;
                ActivityResult result = (ActivityResult) param1;
                Intrinsics.checkNotNullParameter(locationTracker, "$this_run");
                // -1 is Activity.RESULT_OK; a dismissed or refused dialog gives another code and
                // ends loading with false.
                boolean isLocationOk = result.getResultCode() == -1;
                if (isLocationOk) {
                    locationTracker.requestLocationUpdates();
                } else {
                    locationTracker.onLoadStatusChange.invoke(Boolean.FALSE);
                }
                break;
            case 1:
                locationTracker = this.owner;
                Map<String, Boolean> permissions = (Map<String, Boolean>) param1;
                Intrinsics.checkNotNullParameter(locationTracker, "$this_run");
                // Granted if either fine or coarse location permission is granted.
                boolean isGranted = Intrinsics.areEqual(permissions.get(Manifest.permission.ACCESS_FINE_LOCATION), Boolean.TRUE)
                        || Intrinsics.areEqual(permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION), Boolean.TRUE);
                // A map missing both keys counts as denied, because a null entry never equals
                // TRUE.
                if (isGranted) {
                    locationTracker.checkLocationSettings();
                } else {
                    locationTracker.onLoadStatusChange.invoke(Boolean.FALSE);
                }
                break;
        }
    }
}
