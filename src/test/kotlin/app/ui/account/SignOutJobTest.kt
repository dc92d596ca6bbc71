package app.ui.account

import android.view.View
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/** Sign-out from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@Config(instrumentedPackages = ["backend", "signoutjob"])
class SignOutJobTest : JobTest() {

    /**
     * The drawer's Sign out ends the session: the main screen's drawer is the signed-out one again, and the
     * next sign-in (another user) goes through its login dialog.
     */
    @Test
    fun signOutEndsTheSession() {
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "Sign out").performClick()
        AppDriver.waitFor("still signed in") { main.findViewById<View>(R.id.btn_log_in).visibility == View.VISIBLE }
        // The next requests go out under an anonymous session.
        assertNotEquals("password", (ServiceLocator.userStoreProvider.value as AuthService).authRepository.token.tokenType)
        val drawer = main.drawerController.drawer
        assertTrue(AppDriver.texts(drawer.recyclerView).contains("Create account"))
        drawer.closeDrawer()
        AppDriver.frames(main)

        AppDriver.signIn(main, "anna", "anna1234")
        AppDriver.waitFor("anna not signed in") { main.findViewById<View>(R.id.btn_log_in).visibility == View.GONE }
        assertEquals(false, AppDriver.texts(drawer.recyclerView).contains("Create account"))
    }
}
