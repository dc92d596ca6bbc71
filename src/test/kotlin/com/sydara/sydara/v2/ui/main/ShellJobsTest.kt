package com.sydara.sydara.v2.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.ServiceLocator
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.web.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.drawerItem
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/**
 * The shell's smaller jobs from the launcher, against the stand-in backend (stubs/backend): the maintenance dialog,
 * the drawer's web pages, its share row and the local offers dialog; below, the admin's push
 * token row and the app info row.
 */
@Config(instrumentedPackages = ["backend", "shell.rows"])
class ShellJobsTest : JobTest() {

    /** The activity that [main] started last (the onboarding of a first start, left unopened, is passed over). */
    private fun started(main: MainActivity): Intent? =
        generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { !it.component?.className.orEmpty().endsWith("OnboardingActivity") }

    /** The Realtime Database's `maintenance` value set active shows its dialog, which can't be cancelled; set inactive, it goes. */
    @Test
    fun theMaintenanceDialogFollowsTheDatabaseValue() {
        val main = AppDriver.startApp()
        val maintenance = ServiceLocator.getMaintenanceMessageInteractor().repository.firebaseDb.getReference("maintenance")
        maintenance.setValue(mapOf("isActive" to true, "title" to "Maintenance", "content" to "Back at noon"))
        waitFor("no maintenance dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(listOf("Maintenance", "Back at noon"), texts(dialog.findViewById<View>(R.id.tv_maintenance_title)!!.parent as View).take(2))
        dialog.onBackPressed()
        assertTrue("the dialog was cancelled", dialog.isShowing)

        maintenance.setValue(mapOf("isActive" to false))
        waitFor("the maintenance dialog stayed") { !dialog.isShowing }
        assertFalse(main.isFinishing)
    }

    /** The drawer's "About" shows the site's page of the configuration's AppUrl (the stand-in's address) in the app. */
    @Test
    fun aDrawerWebPageOpensOnTheConfiguredSite() {
        val main = AppDriver.startApp()
        drawerItem(main, "About").performClick()
        frames(main)
        val page = main.supportFragmentManager.findFragmentById(R.id.fl_detail_page) as WebViewFragment
        waitFor("no page loaded") { shadowOf(page.webView).lastLoadedUrl != null }
        assertEquals("${System.getProperty("sydara.backend")}/Corp?sessionStart=true", shadowOf(page.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fl_detail_page).visibility)
    }

    /** The drawer's "Share the app" hands the app's store link to the chooser. */
    @Test
    fun theShareRowSharesTheAppsStoreLink() {
        val main = AppDriver.startApp()
        drawerItem(main, "Share the app").performClick()
        val chooser = started(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.sydara.sydara", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The drawer's "Local offers" dialog; its locate button opens the location dialog, which asks for the location. */
    @Test
    fun localOffersLeadToTheLocationRequest() {
        val main = AppDriver.startApp()
        drawerItem(main, "Local offers").performClick()
        waitFor("no local offers dialog") { AppDriver.fragment(main, "local_offers_tag")?.view != null }
        AppDriver.fragment(main, "local_offers_tag")!!.requireView().findViewById<View>(R.id.btn_auto_locate).performClick()
        waitFor("no location dialog") { AppDriver.fragment(main, "location_dialog_fragment")?.view != null }
        waitFor("the location was not asked for") {
            shadowOf(main).lastRequestedPermission?.requestedPermissions.orEmpty().any { it.endsWith("_LOCATION") }
        }
    }
}

/** The admin's push token row and app info row in a sandbox of their own: Firebase Messaging reads the device's token once per sandbox. */
@Config(instrumentedPackages = ["backend", "shell.admin"])
class AdminDrawerJobsTest : JobTest() {

    /**
     * Signed in as ada, an admin, the drawer offers the push token row, whose dialog shows the device's
     * token as Firebase Messaging keeps it; the app info row gives the app's name, version and build.
     */
    @Test
    fun anAdminSeesThePushTokenAndTheAppInfo() {
        // The device's push token in Firebase Messaging's own store (the host has no Play services to fetch one).
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", """{"token":"device-token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "ada", "ada12345")
        waitFor("no push token row") { frames(main, 2); runCatching { drawerItem(main, "Push token") }.isSuccess }
        // (an admin's row adds the backend's address)
        assertTrue(texts(main.drawerController.drawer.recyclerView).any { it.startsWith("Sydara 2.59f (218) https://") })
        drawerItem(main, "Push token").performClick()
        waitFor("no token dialog") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("device-token", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
