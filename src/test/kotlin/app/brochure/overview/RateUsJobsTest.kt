/*
 * Runs the app under Robolectric against a backend started once per class from an enlarged copy of
 * the seed file. It then scrolls the brochure list until the rate-us prompt shows, taps "Rate now"
 * and checks the view intent that was started and the session's rate-us state.
 */
package app.brochure.overview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState
import com.sydara.sydara.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import java.io.File

/** The rate-us banner of the brochure overview (Discover); its "Rate now" opens the app's store page. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "shell.rateus"])
class RateUsJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The stand-in's seed with 24 more current brochures: Discover's layout keeps the banner in its slot 23.
            val seed = File("stubs/backend/seed.json").readText()
            val lines = seed.lines()
            val start = lines.indexOfFirst { it.startsWith("    {\"Id\": 100,") }
            // end is the first later line that opens another object or closes the array, so
            // brochure 100 spans the lines from start up to end.
            val end = (start + 1 until lines.size).first { lines[it].startsWith("    {\"Id\":") || lines[it].startsWith("  ]") }
            val brochure = lines.subList(start, end).joinToString("\n").trimEnd().removeSuffix(",")
            // Each copy gets its own Id (901 for it = 1 up to 924 for it = 24), a leading newline
            // and a trailing comma, so the copies can sit in front of the existing entries.
            val more = (1..24).joinToString("") { "\n" + brochure.replace("\"Id\": 100,", "\"Id\": ${900 + it},") + "," }
            // The copies go right after the opening bracket of the first "brochures" array,
            // written to a temporary file.
            val file = File.createTempFile("seed", ".json").apply { writeText(seed.replaceFirst("\"brochures\": [", "\"brochures\": [$more")) }
            System.setProperty("seed", file.path)
            AppDriver.startBackend()
            // Cleared once the backend is up, so the property does not stay set for later test
            // classes.
            System.clearProperty("seed")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    @Test
    fun rateNowOnTheBannerOpensTheStorePage() {
        val main = AppDriver.startApp()
        val overview = main.window.decorView
        // Scrolled down the shown list of brochures, as a user scrolls
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        waitFor("no rate-us banner") {
            // Each attempt scrolls every shown brochure list by 500 pixels and runs two frames
            // before it looks for the prompt text.
            views(overview).filter { it.id == R.id.rv_brochures && it.isShown }.forEach { it.scrollBy(0, 500) }
            frames(main, 2)
            "Would you rate us in the store?" in texts(overview)
        }

        AppDriver.withText(overview, "Rate now").performClick()
        var store: Intent? = null
        waitFor("no store page opened") {
            // Drains the started activities until none is left and keeps the first one whose
            // action is ACTION_VIEW.
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { store = it } != null
        }
        assertEquals("market://details?id=${main.packageName}", store!!.dataString)
        assertEquals(RateUsState.OPEN_PLAY_STORE, main.sessionViewModel.rateUsState.value)
    }
}
