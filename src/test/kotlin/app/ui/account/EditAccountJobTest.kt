package app.ui.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sydara.sydara.R
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/** Editing the account (name, phone, password) from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@Config(instrumentedPackages = ["backend", "editaccount"])
class EditAccountJobTest : JobTest() {

    /**
     * My account's buttons open the name, phone and password dialogs; each change goes to the backend and its
     * dialog closes on the answer (the new name shows on the account page; the password is checked first, a wrong one
     * reads the app's message for it).
     */
    @Test
    fun nameAndPhoneAndPasswordChange() {
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_change_name) != null }
        fun open(button: Int, tag: String): View {
            main.findViewById<View>(button).performClick()
            AppDriver.waitFor("no $tag") { AppDriver.fragment(main, tag) != null }
            return AppDriver.fragment(main, tag)!!.requireView()
        }
        fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
        fun closes(tag: String) = AppDriver.waitFor("$tag still open") { AppDriver.fragment(main, tag) == null }

        // AccountClickListener shows the name dialog under the tag "change_password_fragment".
        var view = open(R.id.btn_change_name, "change_password_fragment")
        view.type(R.id.et_first_name, "Dora")
        view.type(R.id.et_last_name, "Demo")
        view.findViewById<View>(R.id.btn_change_name).performClick()
        closes("change_password_fragment")
        AppDriver.waitFor("the old name shows") { "Dora Demo" in AppDriver.texts(main.findViewById(R.id.fl_company_details)) }

        view = open(R.id.btn_change_phone_number, "change_mobile_phone_fragment")
        view.type(R.id.et_phone, "06641234567")
        view.findViewById<View>(R.id.btn_confirm).performClick()
        closes("change_mobile_phone_fragment")

        view = open(R.id.btn_change_password, "change_password_fragment")
        // A wrong current password reads the app's own message for it (the backend's PASSWORD_INCORRECT code).
        view.type(R.id.et_current_password, "wrong-one")
        view.findViewById<View>(R.id.btn_confirm_password).performClick()
        val incorrect = main.getString(R.string.error_password_incorrect)
        AppDriver.waitFor("no wrong-password message") {
            view.findViewById<TextView>(R.id.tv_current_password_error).text.toString() == incorrect
        }
        view.type(R.id.et_current_password, "demo1234")
        view.findViewById<View>(R.id.btn_confirm_password).performClick()
        AppDriver.waitFor("password not checked") { view.findViewById<View>(R.id.btn_change_password).visibility == View.VISIBLE }
        view.type(R.id.et_new_password, "demo-5678")
        view.type(R.id.et_confirm_password, "demo-5678")
        view.findViewById<View>(R.id.btn_change_password).performClick()
        closes("change_password_fragment")
    }
}
