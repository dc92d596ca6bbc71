package com.sydara.sydara

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.work.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.sydara.sydara.notification.AppNotificationChannel
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.ServiceLocator
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins
import dates.DateUtils2

@Keep
class SydaraApp : Application(), LifecycleObserver, CameraXConfig.Provider, Configuration.Provider {

    var pausedTime: Long = 0

    private fun initServices() {
        ServiceLocator.application = this

        // Create these services eagerly at startup
        ServiceLocator.crashProvider.value
        ServiceLocator.profileProvider.value
        ServiceLocator.networkMonitorProvider.value
        // Hands the backend's configuration (update type, start message, site and static URLs) on to the app.
        ServiceLocator.binderProvider.value
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Robolectric, the host here, builds the manifest's receivers before onCreate, and AppUpdateEventReceiver
        // reads the service locator as it is built.
        ServiceLocator.application = this
    }

    override fun onCreate() {
        super.onCreate()

        // On a device, Firebase's merged provider has started it before this; Robolectric, the host here, starts no
        // provider of the manifest, so it starts here from the values in res (a started app is only returned).
        FirebaseApp.initializeApp(this)

        initServices()

        // The process lifecycle sends ON_START and ON_STOP for the app as a whole, not for each
        // activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Errors reported here are ignored
        RxJavaPlugins.setErrorHandler { }

        DateUtils2.analytics = FirebaseAnalytics.getInstance(this)

        ServiceLocator.firebaseCrashlytics.value.setCrashlyticsCollectionEnabled(true)

        createNotificationChannels()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isForeground = true
        // pausedTime is 0 until the first ON_STOP, so a cold start never restarts. Away for more
        // than 15 minutes (e.g. stopped at 10:00, back at 10:16) relaunches the launch activity in
        // a fresh task, discarding the old back stack.
        if (pausedTime != 0L && System.currentTimeMillis() - pausedTime > DISCONNECT_TIMEOUT) {
            packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(this)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isForeground = false
        // Read by onEnterForeground to measure how long the app stayed in the background.
        pausedTime = System.currentTimeMillis()
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    // On a device WorkManager's merged start-up provider starts it; Robolectric, the host here, runs no provider, so
    // WorkManager asks the app for its configuration when first used (the default process, which Robolectric leaves
    // unnamed and without which WorkManager schedules no work).
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    private fun createNotificationChannels() {
        AppNotificationChannel.values().forEach { it.create(this) }
    }

    companion object {
        // A static field for the Java readers (NotificationWorker).
        @JvmField
        var isForeground = false
        private const val TAG = "SydaraApp"
        private val DISCONNECT_TIMEOUT = TimeUnit.MINUTES.toMillis(15) // 15 minutes
    }
}
