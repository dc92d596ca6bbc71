package app.update;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;


import com.sydara.sydara.v2.app.AppUpdateState;


import kotlin.Lazy;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import helpers.MathUtils;

import javax.inject.Provider;

import io.reactivex.processors.BehaviorProcessor;

public final class AppUpdateManager {
  public final Context context;
  public final BehaviorProcessor<AppUpdateState> events;
  public final Lazy managerLazy;

  /**
   * True only when availability is 2 and the client can supply an intent for this update type.
   */
  public final boolean isUpdateAllowed(AppUpdateInfo appUpdateInfo, int updateType) {
    return appUpdateInfo.updateAvailability() == 2
        && appUpdateInfo.isUpdateTypeAllowed(updateType);
  }

  /**
   * The client is created on the first call and reused afterwards.
   */
  public final com.google.android.play.core.appupdate.AppUpdateManager getManager() {
    return (com.google.android.play.core.appupdate.AppUpdateManager) managerLazy.getValue();
  }

  public AppUpdateManager(Context context) {
    this.context = context;
    final class ManagerInitializer extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        Context managerContext = AppUpdateManager.this.context;
        // The update component is built once and shared by all managers.
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(managerContext);
      }

      public ManagerInitializer() {
        super(0);
      }
    }

    // Nothing is built until getManager() is first called.
    managerLazy = MathUtils.lazy(new ManagerInitializer());
    this.events = BehaviorProcessor.create();
    this.state = this.events;
  }

  /**
   * Starts Play's update flow for the update, with the result going to activity under requestCode; false when the
   * update can't be started that way. A flow whose PendingIntent can no longer be sent throws that
   * SendIntentException as it is, as the Kotlin call did.
   */
  public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType, android.app.Activity activity, int requestCode) {
    try {
      return getManager().startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode);
    } catch (android.content.IntentSender.SendIntentException e) {
      throw AppUpdateManager.<RuntimeException>rethrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> E rethrow(Throwable e) throws E {
    throw (E) e;
  }

  /** The update state stream (events) under the name the state switch publishes to. */
  public final BehaviorProcessor<AppUpdateState> state;
}
