/*
 * Runs a stored state machine for the rate-us prompt. Each call to updateRateUsState made while a
 * network is up counts an open in RateUsPrefs, reads the stored state and picks the next one from
 * the open count and the elapsed time. setState wraps the change in a task for BackgroundExecutor.
 * That task updates the in-memory state, emits it on stateSubject and stores its ordinal.
 * restartOpenCounter resets the open counter and the start timestamp it shares with RateUsPrefs
 * whenever a new waiting period begins.
 */
package app.rateus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.search2.EventLogger;

import app.callbacks.ActionDispatcher;

import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;

import app.common.BackgroundExecutor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.processors.BehaviorProcessor;

public final class RateUsManager {
  public final Context context;
  public final RateUsPrefs prefs;
  /**
   * As a BehaviorProcessor it gives each new subscriber the latest state set by a task first, and
   * it stays empty until the first task runs.
   */
  public BehaviorProcessor<RateUsState> stateSubject;
  /**
   * In-memory copy of the state, null until the first setState task runs; in this code it is read
   * and written only inside those tasks, under this manager's lock.
   */
  public RateUsState currentState;

  public RateUsManager(Context context, RateUsPrefs prefs) {
    this.context = context;
    this.prefs = prefs;

    stateSubject = BehaviorProcessor.create();
  }

  public final void updateRateUsState() {
    Context context = this.context;
    // Only a network whose capabilities include a Wi-Fi, cellular, Ethernet or VPN transport
    // counts. With no connectivity service, no active network or none of these transports, the
    // method returns before touching any counter or state.
    Object systemService = context.getSystemService("connectivity");
    ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
    boolean isNetworkAvailable = false;
    if (connectivityManager != null) {
      Network activeNetwork = connectivityManager.getActiveNetwork();
      NetworkCapabilities networkCapabilities =
          activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
      isNetworkAvailable = networkCapabilities != null && (
              networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
      );
    }
    boolean isInternetAvailable = isNetworkAvailable;
    if (!isInternetAvailable) {
      return;
    }

    // Null means no valid ordinal is stored, so the first branch starts fresh: INITIAL, counter
    // reset to 0 with the current time as start, then this launch counted as open 1.
    RateUsState currentState = prefs.getCurrentState();
    if (currentState == null) {
      setState(RateUsState.INITIAL, false);
      restartOpenCounter();
      prefs.recordAppOpen();
    } else {
      // The open is counted before the switch, so the thresholds below include the current launch:
      // after a first run at count 1, the third launch reaches 3.
      prefs.recordAppOpen();
      switch (currentState) {
        case INITIAL: {
          boolean isFirstLaunchEnded = false;
          // Both conditions must hold: at least three counted opens, and a stored start time (not
          // the -1 default) at least promptIntervalMillis old. Three opens over two days keep
          // INITIAL, so the banner waits for the first launch after day seven.
          if (prefs.getAppOpenCount2() >= 3) {
            long firstOpenTimestamp = ((Number) prefs.firstOpenTimestampPref.getValue(prefs,
                RateUsPrefs.$$delegatedProperties[2])).longValue();
            isFirstLaunchEnded = firstOpenTimestamp >= 0
                && System.currentTimeMillis() - firstOpenTimestamp >= RateUsConstants.promptIntervalMillis;
          }
          if (isFirstLaunchEnded) {
            setState(RateUsState.SHOW_BANNER, true);
          } else {
            // Setting the stored state again copies it into currentState and stateSubject when the
            // in-memory value is still null or differs, and it is not logged.
            setState(currentState, false);
          }
          break;
        }
        case SHOW_BANNER:
          // A banner left unanswered restarts the counter, and because recordAppOpen already ran
          // above, this launch ends at count 0.
          restartOpenCounter();
          setState(RateUsState.BANNER_IGNORED, true);
          break;
        case BANNER_IGNORED: {
          // Since the counter was reset when the banner was ignored, the banner returns on the
          // second launch after that: count 1 keeps BANNER_IGNORED and count 2 moves to
          // SHOW_BANNER. No time check applies here.
          if (prefs.getAppOpenCount2() >= 2) {
            setState(RateUsState.SHOW_BANNER, true);
          } else {
            setState(currentState, false);
          }
          break;
        }
        case FINISHED:
          setState(RateUsState.FINISHED, false);
          break;
        case BANNER_REJECTED:
        // BANNER_REJECTED or ASK_FEEDBACK still stored at a new launch becomes FEEDBACK_CANCELLED
        // and is logged.
        case ASK_FEEDBACK:
          setState(RateUsState.FEEDBACK_CANCELLED, true);
          break;
        case FEEDBACK_CANCELLED:
        case FEEDBACK_SUBMITTED:
          setState(currentState, false);
          break;
        // OPEN_PLAY_STORE found at launch becomes FINISHED without logging, and from then on the
        // FINISHED guard in setState blocks every later change.
        case OPEN_PLAY_STORE:
          setState(RateUsState.FINISHED, false);
          break;
      }
    }

    // A fixed version code is written after every connected run, first runs included.
    prefs.appVersionPref.setValue(prefs, RateUsPrefs.$$delegatedProperties[3], 218);
  }

  /**
   * Starts a new waiting period: the per-period open count goes back to 0 and the start time
   * becomes now, while the lifetime count is left as it is.
   */
  public final void restartOpenCounter() {
    prefs.appOpenCountPref.setValue(prefs, RateUsPrefs.$$delegatedProperties[0], 0);
    prefs.firstOpenTimestampPref.setValue(prefs, RateUsPrefs.$$delegatedProperties[2], System.currentTimeMillis());
  }

  public final void setState(final RateUsState newState, final boolean shouldLog) {
    // The state change itself is applied through the background executor
    class StateChangeTask extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        // Locking on the manager makes state changes from separate tasks apply one at a time, so
        // the guard, the emission and the stored ordinal stay consistent.
        synchronized (RateUsManager.this) {
          // Once the in-memory state is FINISHED nothing changes it, and setting the same state
          // again emits nothing and logs nothing.
          if (currentState == RateUsState.FINISHED || currentState == newState) {
            return Unit.INSTANCE;
          }
          currentState = newState;
          stateSubject.onNext(newState);
          // The state is stored as its enum ordinal, so reordering or inserting RateUsState
          // constants changes what values already stored mean.
          prefs.currentStateOrdinalPref.setValue(prefs, RateUsPrefs.$$delegatedProperties[5], newState.ordinal());

          if (shouldLog) {
            // INITIAL and FINISHED are never logged, even when shouldLog is true.
            switch (newState) {
              case INITIAL:
              case FINISHED:
                break;
              case SHOW_BANNER:
              case BANNER_IGNORED:
              case BANNER_REJECTED:
              case ASK_FEEDBACK:
              case FEEDBACK_CANCELLED:
              case FEEDBACK_SUBMITTED:
              case OPEN_PLAY_STORE:
                EventLogger.logEvent("rate_us_event", new ActionDispatcher(newState));
            }
          }
          return Unit.INSTANCE;
        }
      }

      StateChangeTask() {
        super(0);
      }
    }

    BackgroundExecutor.runInBackground(new StateChangeTask());
  }
}
