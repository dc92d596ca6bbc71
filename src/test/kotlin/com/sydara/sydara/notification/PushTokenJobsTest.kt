package com.sydara.sydara.notification

import app.di.ServiceLocator
import app.push.PushTokenManager
import app.push.PushTokenPrefs
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.waitFor

/** With the backend down, a new push token (as Firebase hands it to the app) is kept as unsent for the retries. */
@Config(instrumentedPackages = ["backend", "shell.pushtoken"])
class PushTokenJobsTest : JobTest() {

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
