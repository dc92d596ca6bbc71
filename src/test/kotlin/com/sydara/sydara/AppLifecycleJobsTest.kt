package com.sydara.sydara

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import java.util.concurrent.TimeUnit

/**
 * The app's own start-up and update duties: SydaraApp creates the notification channels and relaunches the
 * app after 15 minutes away, and the manifest's AppUpdateEventReceiver records the version on an update.
 */
// A sandbox of its own (the instrumented package is only its key): the locator's singletons belong to this class.
@Config(instrumentedPackages = ["backend", "com.sydara.sydara.v2.app"])
class AppLifecycleJobsTest : JobTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAppCreatesItsChannelsAndRelaunchesAfterFifteenMinutesAway() {
        AppDriver.startApp()
        // What the start opened on its way (the first run's onboarding) is not the relaunch looked for below.
        while (shadowOf(app).nextStartedActivity != null) continue
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(setOf("favorite_news", "top_offers", "app_tips", "chat_messages"), channels.toSet())

        // The process lifecycle as the system drives it (its own start-up provider is not run here).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        fun awayFor(minutes: Long): Intent? {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // The app reads the wall clock (which the host doesn't fake): the stop is moved back instead.
            (app as SydaraApp).pausedTime -= TimeUnit.MINUTES.toMillis(minutes)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            return shadowOf(app).nextStartedActivity
        }
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertNull(awayFor(14))
        val relaunch = awayFor(16)!!
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, relaunch.component)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun anUpdateOfTheAppRecordsItsVersion() {
        AppDriver.startApp()
        val prefs = ServiceLocator.INSTANCE.prefs.prefs
        prefs.edit().putInt("version_code", 1).commit()
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(218, prefs.getInt("version_code", 0))
    }
}
