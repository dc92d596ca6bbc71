/*
 * Drives a first run under Robolectric: the main activity's first started intent must name
 * OnboardingActivity, which the test then builds from that intent itself. It steps through the
 * pager's two pages in order. On the location page it picks a place from the dialog's predefined
 * list and waits for the pager to reach the favorites page. It then taps done and checks that the
 * activity finishes with RESULT_OK and that the main view model holds the place. Each wait polls a
 * condition, calling frames between checks, because the pager and the dialog update later.
 */
package app.onboarding

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.frames
import testsupport.AppDriver.waitFor

/** A first run opens the onboarding's pages (location, then favorites); the place chosen is stored. */
@Config(instrumentedPackages = ["backend", "shell.onboarding"])
class OnboardingJobsTest : JobTest() {

    @Test
    fun aFirstRunLeadsThroughTheOnboardingsPages() {
        val main = AppDriver.startApp()
        // nextStartedActivity takes the intent the main activity recorded; if the app started
        // nothing, started is null and the next line throws.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
        // setup() takes the activity through create, start and resume, so its views and view model
        // exist before the lookups below.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.onboarding_view_pager)
        assertEquals(listOf(OnboardingPage.LOCATION, OnboardingPage.FAVORITES), onboarding.onboardingViewModel.pages)

        // The location page: another place, chosen in the location dialog, and the pager moves on to the favorites.
        onboarding.findViewById<View>(R.id.onboarding_btn_another_location).performClick()
        val tag = "location_dialog_fragment"
        waitFor("no location dialog") { onboarding.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val places = onboarding.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.rv_predefined_locations)
        // The list is measured and laid out at 1000x1000 on each poll; without a layout pass the
        // RecyclerView creates no child rows and childCount stays 0.
        waitFor("no predefined places") { places.measure(0, 0); places.layout(0, 0, 1000, 1000); places.childCount > 0 }
        AppDriver.withText(places, "Berlin").performClick()
        // Index 1 is FAVORITES, the second entry of the page list asserted above.
        waitFor("the location page stayed") { frames(onboarding, 2); pager.currentItem == 1 }

        // The favorites page's done ends the onboarding.
        onboarding.findViewById<View>(R.id.btn_onboarding_favorites_done).performClick()
        waitFor("the onboarding stayed") { frames(onboarding, 2); onboarding.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        // The place is read back from the first activity's view model, so this passes only once
        // the onboarding's choice has reached the main screen's user details.
        waitFor("the place was not stored") { main.mainViewModel.userDetails.value?.lastLocation?.locationName == "Berlin" }
    }
}
