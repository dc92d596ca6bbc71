package app.ui.account

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.common.BackgroundExecutor
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import java.util.Locale
import java.util.concurrent.CountDownLatch

/** Registration from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@Config(instrumentedPackages = ["backend", "registerjob"])
class RegisterJobTest : JobTest() {

    /**
     * The drawer's Create account opens the register dialog; Next mails a code; a wrong code shows its error,
     * the mailed one creates the user, signs in and shows the welcome step with the new user's name (the details
     * fetched before the sign-in is handed on, not left to a background thread), whose picture opens the image picker;
     * the photo picked there is uploaded on Ready as the part of it under the focus frame, and the dialog closes. The
     * dialog has one close, and a tap on it closes the dialog.
     */
    @Test
    fun registerWithTheMailedCode() {
        val main = AppDriver.startApp()
        fun dialog(): View {
            AppDriver.drawerItem(main, "Create account").performClick()
            AppDriver.waitFor { main.supportFragmentManager.findFragmentByTag("register_dialog_fragment") != null }
            return main.supportFragmentManager.findFragmentByTag("register_dialog_fragment")!!.requireView()
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val closing = dialog()
        assertEquals("closes", 1, views(closing).count { it.id == R.id.btn_dismiss_dialog })
        closing.findViewById<View>(R.id.btn_dismiss_dialog).performClick()
        AppDriver.waitFor("register dialog still open") { main.supportFragmentManager.findFragmentByTag("register_dialog_fragment") == null }

        val view = dialog()
        fun type(id: Int, text: String) = view.findViewById<EditText>(id).setText(text)
        type(R.id.et_register_first_name, "Nora")
        type(R.id.et_register_last_name, "Lind")
        type(R.id.et_register_email, "nora@mail.example")
        type(R.id.et_register_username, "nora")
        type(R.id.et_register_password, "nora-1234")
        type(R.id.et_register_confirm_password, "nora-1234")
        view.findViewById<View>(R.id.btn_next).performClick()
        AppDriver.waitFor("no code step") { view.findViewById<View>(R.id.group_confirm_register).visibility == View.VISIBLE }
        view.findViewById<CheckBox>(R.id.cb_register_confirm_age).isChecked = true
        view.findViewById<CheckBox>(R.id.cb_register_confirm_legal).isChecked = true

        type(R.id.et_register_code, "000000")
        view.findViewById<View>(R.id.btn_register).performClick()
        AppDriver.waitFor("no code error") { view.findViewById<View>(R.id.tv_code_error).visibility == View.VISIBLE }

        // The stand-in's code for an e-mail (what its log shows as mailed).
        type(R.id.et_register_code, String.format("%06d", Math.abs("nora@mail.example".lowercase(Locale.ROOT).hashCode()) % 1000000))
        // The app's background threads busy for a while: the welcome needs the new user's details all the same.
        val busy = CountDownLatch(1)
        repeat(3) { BackgroundExecutor.runInBackground { busy.await(); Unit } }
        view.findViewById<View>(R.id.btn_register).performClick()
        AppDriver.waitFor("no welcome step") { view.findViewById<View>(R.id.group_confirm_register).visibility == View.GONE }
        busy.countDown()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_welcome).visibility)
        assertEquals("Welcome, Nora!", view.findViewById<TextView>(R.id.tv_title).text.toString())
        AppDriver.waitFor("not signed in") { main.findViewById<View>(R.id.btn_log_in).visibility == View.GONE }

        // The photo step: a 640 x 480 photo from the gallery, uploaded on Ready as the part of it under the focus frame
        // (the picker's 320 x 409 page, where the photo shows 320 x 240, widened by 100 px above and below: all of it).
        Robolectric.setupContentProvider(AppDriver.Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(main.application).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
        AppDriver.galleryPhoto("nora.png", 640, 480)
        view.findViewById<View>(R.id.iv_profile_picture).performClick()
        AppDriver.pickPhoto(main)
        view.findViewById<View>(R.id.btn_ready).performClick()
        AppDriver.waitFor("register dialog still open") { main.supportFragmentManager.findFragmentByTag("register_dialog_fragment") == null }
        val nora = backend.BackendServer.runningState.users.first { it["UserName"] == "nora" }
        assertEquals(640 to 480, AppDriver.uploaded(nora["LogoPath"] as String))
    }
}
