/*
 * Named startup traces recorded with Firebase Performance Monitoring. Each constant stores its
 * trace name and the FirebasePerformance instance fetched when the enum is initialised. start()
 * builds a fresh trace and starts it, and stop() stops it and clears the field, so a constant can
 * be timed again afterwards.
 */
package startup;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Objects;

import com.google.firebase.perf.util.Clock;

import com.google.firebase.perf.FirebasePerformance;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.transport.TransportManager;

public enum StartupTrace {
    APP_START_FIRST_RUN("app_ready_for_input_total_firstRun"),
    APP_START("app_ready_for_input_total"),
    SPLASH_SCREEN_VISIBILITY("splashscreen_visible_time");

    /**
     * Holds a value from start() until stop() is called.
     */
    public Trace trace;
    public final String traceName;
    public final FirebasePerformance monitor;

    private StartupTrace(String traceName) {
        this.traceName = traceName;
        FirebasePerformance instance = FirebasePerformance.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.monitor = instance;
    }

    public final void start() {
        FirebasePerformance performance = this.monitor;
        String name = this.traceName;
        Objects.requireNonNull(performance);
        // Each call builds a new Trace and overwrites the field, replacing any trace still stored
        // there.
        Trace newTrace = new Trace(name, TransportManager.getInstance(), new Clock(), com.google.firebase.perf.application.AppStateMonitor.getInstance(), GaugeManager.getInstance());
        this.trace = newTrace;
        newTrace.start();
    }

    public final void stop() {
        Trace currentTrace = this.trace;
        // Calling stop() without a prior start() does nothing.
        if (currentTrace != null) {
            if (currentTrace != null) {
                currentTrace.stop();
            }
            // Clearing the field makes a second stop() a no-op.
            this.trace = null;
        }
    }
}
