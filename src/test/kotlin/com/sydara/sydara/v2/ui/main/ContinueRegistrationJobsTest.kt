package com.sydara.sydara.v2.ui.main

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.waitFor

/**
 * A registration left at the code step is offered again (the continue-registration snackbar) at the next start;
 * the mailed code then creates the user with the names given before, and the welcome names her.
 */
@Config(instrumentedPackages = ["backend", "shell.registration"])
class ContinueRegistrationJobsTest : JobTest() {

    @Test
    fun aRegistrationLeftAtTheCodeStepIsOfferedAtTheNextStart() {
        val first = AppDriver.startApp()
        AppDriver.drawerItem(first, "Create account").performClick()
        waitFor("no register dialog") { first.supportFragmentManager.findFragmentByTag("register_dialog_fragment")?.view != null }
        val view = first.supportFragmentManager.findFragmentByTag("register_dialog_fragment")!!.requireView()
        fun type(id: Int, text: String) = view.findViewById<EditText>(id).setText(text)
        type(R.id.et_register_first_name, "Nora")
        type(R.id.et_register_last_name, "Lind")
        type(R.id.et_register_email, "nora@mail.example")
        type(R.id.et_register_username, "nora")
        type(R.id.et_register_password, "nora-1234")
        type(R.id.et_register_confirm_password, "nora-1234")
        view.findViewById<View>(R.id.btn_next).performClick()
        waitFor("no code step") { view.findViewById<View>(R.id.group_confirm_register).visibility == View.VISIBLE }
        first.finish()

        // The next start: the main screen offers to go on with the registration, whose dialog opens at the code step.
        val next = AppDriver.startApp()
        val root = next.window.decorView
        waitFor("no continue-registration snackbar") { next.getString(R.string.continue_registration) in AppDriver.texts(root) }
        AppDriver.withText(root, next.getString(R.string.register_enter_code)).performClick()
        waitFor("no register dialog") { next.supportFragmentManager.findFragmentByTag("register_dialog_fragment")?.view != null }
        val dialog = next.supportFragmentManager.findFragmentByTag("register_dialog_fragment")!!.requireView()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.group_confirm_register).visibility)

        // The mailed code (the stand-in's code for the e-mail) creates the user with the names given before.
        dialog.findViewById<CheckBox>(R.id.cb_register_confirm_age).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_register_confirm_legal).isChecked = true
        dialog.findViewById<EditText>(R.id.et_register_code).setText(String.format("%06d", Math.abs("nora@mail.example".hashCode()) % 1000000))
        dialog.findViewById<View>(R.id.btn_register).performClick()
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        waitFor("no welcome step") { title.text.startsWith("Welcome") }
        assertEquals("Welcome, Nora!", title.text.toString())
    }
}
