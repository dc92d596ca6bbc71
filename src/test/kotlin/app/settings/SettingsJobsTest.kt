/*
 * Opens the settings screen from the main screen's drawer and builds SettingsActivity from the
 * recorded intent. It then lays out the preference list by hand so that its rows exist, and takes
 * the first row that holds a spinner. It checks that the spinner's items are the StartPageChoice
 * names in enum order. It selects SHOPPING_LIST and waits for both the shown summary and the value
 * in the cart store.
 */
package app.settings

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.settings.SettingsActivity
import com.sydara.sydara.v2.ui.settings.StartPageChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/** The drawer's "Settings" opens the settings screen, whose start page drop-down stores the page chosen. */
@Config(instrumentedPackages = ["backend", "shell.settings"])
class SettingsJobsTest : JobTest() {

    @Test
    fun aStartPageChosenInTheSettingsIsStoredForTheMainScreen() {
        val main = AppDriver.startApp()
        AppDriver.drawerItem(main, "Settings").performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // single() throws unless the activity holds exactly one fragment.
        val list = (settings.supportFragmentManager.fragments.single() as SettingsFragment).listView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // firstNotNullOf throws if no laid-out row contains a spinner.
        val spinner = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<Spinner>(androidx.preference.R.id.spinner) }

        // the drop-down offers each start page under its name
        val pages = StartPageChoice.values().map { settings.getString(it.nameRes) }
        assertEquals(pages, (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        // Selecting by ordinal is only correct because the assertion above proved that adapter
        // position i holds enum value i.
        spinner.setSelection(StartPageChoice.SHOPPING_LIST.ordinal)
        waitFor("no summary") { texts(list).contains(settings.getString(StartPageChoice.SHOPPING_LIST.nameRes)) }
        // The stored value is read from the store through ServiceLocator rather than from the
        // screen.
        waitFor("not stored") { ServiceLocator.getCartStore().startPagePref.value == StartPageChoice.SHOPPING_LIST }
    }
}
