/*
 * Drives a one-shot location lookup in stages. start stores the context and callbacks and reports
 * loading as true. It then either asks for location permissions or goes straight to the settings
 * check. The settings check runs asynchronously, and its LocationResultHandler either starts
 * updates or launches a resolution dialog. The permission and dialog results return through
 * handlers registered in the constructor. requestLocationUpdates subscribes the fused client on
 * the calling thread's looper, hands the first non-empty result to onLocationResolved and then
 * unsubscribes. Denials and failures report loading as false.
 */
package app.clock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;


import com.sydara.sydara.R;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.common.api.Api;

import kotlin.LazyKt;

import app.common.ContextUtilsKt;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;



import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

public final class LocationTracker {
    /**
     * Both launchers are registered at construction, because registerForActivityResult has to be
     * called before the caller reaches the started state and cannot wait until start runs.
     */
    public LocationTracker(ActivityResultCaller caller) {
        ActivityResultLauncher registerForActivityResult = caller.registerForActivityResult(new RequestMultiplePermissions(), new LocationResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "run {\n        val contra\u2026sGranted)\n        }\n    }");
        permissionLauncher = registerForActivityResult;

        ActivityResultLauncher settingsResult = caller.registerForActivityResult(new StartIntentSenderForResult(), new LocationResultHandler(this, 2));
        Intrinsics.checkNotNullExpressionValue(settingsResult, "run {\n        val contra\u2026ESULT_OK)\n        }\n    }");
        settingsLauncher = settingsResult;
    }

    /**
     * Stays null until start runs; the settings check and the update request return early while it
     * is null, and showConnectionError then skips the toast.
     */
    public Context context;
    /**
     * No-op defaults let the handlers invoke these callbacks even before start replaces them.
     */
    public Function1<? super Boolean, Unit> onLoadStatusChange = NoOpBooleanListener.INSTANCE;
    public Function1<? super Location, Unit> onLocationResolved = NoOpLocationListener.INSTANCE;

    /**
     * Built once on first access by LocationRequestFactory, then shared by the settings check and
     * the update request.
     */
    public final Lazy<LocationRequest> locationRequest = LazyKt.lazy(LocationRequestFactory.INSTANCE);

    public final ActivityResultLauncher<String[]> permissionLauncher;

    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    /**
     * Asks the settings client whether device settings satisfy the shared request; the answer
     * reaches a LocationResultHandler with requestType 0 on the main thread.
     */
    public final void checkLocationSettings() {
        ArrayList<LocationRequest> requests = new ArrayList<>();
        final LocationRequest request = this.locationRequest.getValue();
        if (request != null) requests.add(request);
        final LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        final Context context = this.context;
        // Without a context from start, the check ends here and no load status is reported.
        if (context == null) return;
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        final Task<LocationSettingsResponse> task = new SettingsClient(context).checkLocationSettings(settingsRequest);
        final LocationResultHandler handler = new LocationResultHandler(this, 0);
        Task taskImpl = (Task) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, handler);
    }

    /**
     * Reached after a location permission is held and the settings check has passed or been
     * resolved. Each call creates a new client and callback, so each call adds a separate
     * subscription that removes only itself.
     */
    @SuppressLint("MissingPermission") // Checked before calling.
    public final void requestLocationUpdates() {
        final Context context = this.context;
        if (context == null) return;
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        final FusedLocationProviderClient client = new FusedLocationProviderClient(context);
        final LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Deliver the most recent location once, then stop listening.
                Location location = null;
                if (result != null) {
                    int size = result.getLocations().size();
                    if (size != 0) {
                        List<Location> locations = result.getLocations();
                        // Index of the newest entry; with three locations, size 3 becomes index 2.
                        size--;
                        location = locations.get(size);
                    }
                }
                // A null or empty result keeps the subscription open so it can wait for the next
                // update.
                if (location != null) {
                    LocationTracker.this.onLocationResolved.invoke(location);
                    client.removeLocationUpdates(this);
                }
            }
        };
        final LocationRequest request = this.locationRequest.getValue();

        // Must be called on a thread with a Looper. The client delivers callback calls on that
        // looper; registration runs asynchronously (play-services-location's requestLocationUpdates).
        Preconditions.checkState(Looper.myLooper() != null,
                "Can't create handler inside thread that has not called Looper.prepare()");
        Looper looper = Looper.myLooper();
        Preconditions.checkNotNull(looper, "Looper must not be null");
        client.requestLocationUpdates(request, callback, looper);
    }

    /**
     * Must run before any other stage, since it supplies the context and callbacks they use;
     * calling it again replaces both callbacks for later results.
     */
    public final void start(Context context, Function1<? super Boolean, Unit> onLoadStatusChange, Function1<? super Location, Unit> onLocationResolved) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLoadStatusChange, "onLoadStatusChange");
        Intrinsics.checkNotNullParameter(onLocationResolved, "onLocationResolved");

        this.context = context;
        this.onLoadStatusChange = onLoadStatusChange;
        this.onLocationResolved = onLocationResolved;
        // Loading starts as true here; denial and failure paths later invoke false, while success
        // delivers a location without changing the status.
        onLoadStatusChange.invoke(Boolean.TRUE);

        // Ask for the permissions only when neither fine nor coarse location is granted yet.
        if (!ContextUtilsKt.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !ContextUtilsKt.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The launch result reaches LocationResultHandler with requestType 1, which proceeds
            // if either permission was granted.
            this.permissionLauncher.launch(new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, null);
        } else {
            this.checkLocationSettings();
        }
    }

    /**
     * Ends loading with false and, when a context exists, shows the connection error string as a
     * toast.
     */
    public final void showConnectionError() {
        this.onLoadStatusChange.invoke(Boolean.FALSE);
        final Context context = this.context;
        if (context != null) ContextUtilsKt.showToastRes(context, R.string.connection_error, 0, null, 0, 0, 30);
    }

    /**
     * Function0 passed to LazyKt.lazy, so its invoke runs only on the first access to
     * locationRequest and the result is reused after that.
     */
    public static final class LocationRequestFactory extends Lambda implements Function0 {
        public static final LocationRequestFactory INSTANCE = new LocationRequestFactory();
        public LocationRequestFactory() { super(0); }

        @Override
        public Object invoke() {
            // One second interval with high accuracy priority.
            LocationRequest request = new LocationRequest();
            // The conversion gives 1000 milliseconds, which passes the non-negative check.
            long intervalMillis = TimeUnit.SECONDS.toMillis(1L);
            if (intervalMillis < 0L) {
                throw new IllegalArgumentException(new StringBuilder(38).append("invalid interval: ").append(intervalMillis)
                        .toString());
            }
            request.setInterval(intervalMillis);
            if (!request.isFastestIntervalExplicitlySet()) {
                request.setInterval(intervalMillis);
            }
            request.setPriority(100);
            return request;
        }
    }
    /**
     * Default onLocationResolved before start; it requires a non-null Location and returns Unit
     * without using it.
     */
    public static final class NoOpLocationListener extends Lambda implements Function1 {
        public static final NoOpLocationListener INSTANCE = new NoOpLocationListener();
        public NoOpLocationListener() { super(1); }

        @Override
        public Object invoke(Object param1) {
            Intrinsics.checkNotNullParameter((Location) param1, "it");
            return Unit.INSTANCE;
        }
    }
    /**
     * Default onLoadStatusChange before start; it unboxes the Boolean and discards it, so a null
     * argument would throw.
     */
    public static final class NoOpBooleanListener extends Lambda implements Function1 {
        public static final NoOpBooleanListener INSTANCE = new NoOpBooleanListener();
        public NoOpBooleanListener() { super(1); }

        @Override
        public Object invoke(Object param1) {
            ((Boolean) param1).booleanValue();
            return Unit.INSTANCE;
        }
    }
}
