package app.ui.account

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/** Logging in from the main screen as the app starts, against the stand-in backend (stubs/backend). */
// A sandbox of its own (the instrumented packages are only its key): the service locator keeps its session.
@Config(instrumentedPackages = ["backend", "accountjobs"])
class AccountJobsTest : JobTest() {

    /**
     * The drawer's Log in opens the login dialog; its forgot-password link opens the web page, a wrong password
     * shows its error and keeps the button, the right one closes the dialog and the drawer shows the user.
     */
    @Test
    fun logInAndForgotPassword() {
        val main = AppDriver.startApp()
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main)
        with(AppDriver) { main.click("Log in") }
        AppDriver.waitFor { main.supportFragmentManager.findFragmentByTag("login_dialog_fragment") != null }
        val view = main.supportFragmentManager.findFragmentByTag("login_dialog_fragment")!!.requireView()

        AppDriver.withText(view, "Forgot your password?").performClick()
        assertEquals(Uri.parse("https://accounts.example/users/password/new"), shadowOf(main).nextStartedActivity.data)

        field(view, "Username").setText("demo")
        field(view, "Password").setText("wrong-password")
        AppDriver.withText(view, "Log in").performClick()
        AppDriver.waitFor("no error shown") { view.findViewById<View>(R.id.tv_error_message_email).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, AppDriver.withText(view, "Log in").visibility)

        field(view, "Password").setText("demo1234")
        AppDriver.withText(view, "Log in").performClick()
        AppDriver.waitFor("dialog still open") { main.supportFragmentManager.findFragmentByTag("login_dialog_fragment") == null }
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.waitFor("drawer without the user") {
            AppDriver.frames(main, 5)
            AppDriver.texts(main.drawerController.drawer.recyclerView).containsAll(listOf("Demo User", "Sign out"))
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_log_in).visibility)
    }

    /** The text field under [root] that shows [hint], as a user finds it. */
    private fun field(root: View, hint: String): EditText =
        fields(root).firstOrNull { it.hint?.toString() == hint } ?: throw AssertionError("no field \"$hint\" under $root")

    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
