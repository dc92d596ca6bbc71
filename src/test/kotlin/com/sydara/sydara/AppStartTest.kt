package com.sydara.sydara

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api.UrlBuilder
import testsupport.AppDriver

/**
 * The start as a user makes it: Robolectric creates SydaraApp from the manifest, the launcher intent opens
 * SplashActivity, and each activity that it starts is opened in turn: MainActivity, then (on a first run) onboarding.
 * Prints each activity that opens and the texts that its screen shows (the README's start command runs this test).
 * Without `sydara.backend` given it starts the stand-in backend itself. The start's own jobs run too: the backend's
 * configuration reaches the app, and the app's WorkManager downloads the shopping catalog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "appstart"])
class AppStartTest {

    companion object {
        private lateinit var server: String

        // The app is created before each test, and reads the setting as it is created.
        @JvmStatic
        @BeforeClass
        fun backend() {
            server = System.getProperty("sydara.backend") ?: AppDriver.startBackend()
        }
    }

    @Test
    fun launcherLeadsToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SydaraApp)
        AppDriver.online()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val opened = mutableListOf<Class<*>>()
        val shown = mutableMapOf<Class<*>, List<String>>()
        while (intent != null && opened.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            opened += type
            println("activity: ${type.name}")
            // The start's steps run on background threads and come back to the main looper: wait for the next one.
            intent = null
            for (wait in 1..300) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null) break
                Thread.sleep(100)
            }
            shown[type] = texts(activity.window.decorView)
            shown[type]!!.forEach { println("  text: $it") }
        }
        assertEquals(SplashActivity::class.java, opened.first())
        // The main screen: the brochure overview's sort tabs above, the bottom navigation below.
        assertEquals(MainActivity::class.java, opened[1])
        assertTrue(shown[MainActivity::class.java]!!.containsAll(listOf("Discover", "Brochures", "Lists")))
        AppDriver.waitFor("no configuration from the backend") { UrlBuilder.staticUrl.startsWith(server) }
        AppDriver.waitFor("no catalog download") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("catalog_download").get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
