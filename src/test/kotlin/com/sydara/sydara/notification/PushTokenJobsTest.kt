package com.sydara.sydara.notification

import app.di.ServiceLocator
import app.push.PushTokenManager
import app.push.PushTokenPrefs
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.waitFor

/** J74: with the backend down, a new push token (as Firebase hands it to the app) is kept as unsent for the retries. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "shell.pushtoken"])
class PushTokenJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    @Test
    fun aTokenThatCouldNotBeSentIsKeptAsUnsent() {
        AppDriver.startApp()
        // The backend goes down while the app runs; then Firebase hands the app a new token.
        backend.BackendServer.stop()
        Robolectric.setupService(MessagingService::class.java).onNewToken("token-1")
        val prefs = (ServiceLocator.networkMonitor.value as PushTokenManager).pushTokenPrefs
        waitFor("the token was not kept") { prefs.unsentToken.getValue(prefs, PushTokenPrefs.delegates[0]) == "token-1" }
    }
}
