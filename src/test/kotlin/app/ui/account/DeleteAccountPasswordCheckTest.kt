/*
 * Runs the account deletion from app start against the backend. It signs in, opens My account, and
 * opens the deletion dialog, which a tag finds. check types a password, taps confirm and waits for
 * the given condition. The empty, wrong and right passwords must be tried in that order, because
 * each step reads the error view and the two groups' visibility as left by the step before.
 * Finally it deletes the account and confirms the same credentials no longer log in.
 */
package app.ui.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.Either
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/**
 * Deleting the account (DeleteAccountDialog, from My account) asks for the current password first; the
 * stand-in backend (stubs/backend) checks it, and only a passed check offers the deletion, which removes the account.
 */
@Config(instrumentedPackages = ["backend", "deleteaccount"])
class DeleteAccountPasswordCheckTest : JobTest() {

    @Test
    fun theAccountIsDeletedOnlyAfterItsPasswordPassedTheCheck() {
        val main = AppDriver.startApp()
        // The same credentials are used for the password checks and for the final login attempt.
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_delete_account) != null }
        main.findViewById<View>(R.id.btn_delete_account).performClick()
        AppDriver.waitFor("no delete dialog") { AppDriver.fragment(main, "are_you_sure_dialog") != null }
        val view = AppDriver.fragment(main, "are_you_sure_dialog")!!.requireView()
        val error = view.findViewById<TextView>(R.id.tv_current_password_error)
        // check waits on a caller-given condition rather than a fixed delay, and the message names
        // the password that was not checked in time.
        fun check(password: String, until: () -> Boolean) {
            view.findViewById<EditText>(R.id.et_current_password).setText(password)
            view.findViewById<View>(R.id.btn_confirm).performClick()
            AppDriver.waitFor("\"$password\" not checked", until)
        }

        check("") { error.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.register_empty_password), error.text.toString())
        // The wrong password must show an error that differs from the empty-password message,
        // while the confirm group stays hidden.
        check("wrong-password") { error.visibility == View.VISIBLE && error.text.toString() != main.getString(R.string.register_empty_password) }
        assertEquals(View.GONE, view.findViewById<View>(R.id.group_confirm_delete).visibility)

        // Only the right password reveals the confirm group; this also hides the error and the
        // group_delete view.
        check("demo1234") { view.findViewById<View>(R.id.group_confirm_delete).visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.group_delete).visibility)

        view.findViewById<View>(R.id.btn_delete_account).performClick()
        AppDriver.waitFor("delete dialog still open") { AppDriver.fragment(main, "are_you_sure_dialog") == null }
        // A login that answers Either.Left counts as a failure, which shows the account is gone.
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Left<*, *>)
    }
}
