package app.ui.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppDriver
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/** The password reset from the mail's link as the system hands it to the app, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "resetlink"])
class ResetPasswordLinkJobTest {

    companion object {
        lateinit var backend: String

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    /** The reset link that the stand-in mails (its log) when the web page asks it to (the login dialog's link). */
    private fun mailedLink(email: String): String {
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            (URL("$backend/Account/ForgotPassword").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"email":"$email"}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
        } finally {
            System.setOut(out)
        }
        val token = Regex("Password reset token for \\S+: (\\S+)").find(log.toString())!!.groupValues[1]
        return "https://www.shop.example/applink?actionType=resetPassword&token=$token&email=$email"
    }

    /**
     * The tapped link opens the app (its manifest filter); the splash reads it (Play services' answer to the
     * Dynamic Links library is the link's data) and the main screen opens the reset dialog, whose new password
     * the backend takes: the dialog closes and the user signs in with it.
     */
    @Test
    fun theMailedLinkResetsThePassword() {
        val link = mailedLink("demo@mail.example")
        val app = RuntimeEnvironment.getApplication()
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val opens = app.packageManager.queryIntentActivities(tapped, 0).map { it.activityInfo.name }
        assertEquals(listOf(SplashActivity::class.java.name), opens)
        // The link as a short link (Dynamic Links' domain, ShortLinkBuilder) opens the app too.
        val short = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.shop.example/r3set")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(opens, app.packageManager.queryIntentActivities(short, 0).map { it.activityInfo.name })
        val start = Intent(tapped).setClassName(app, opens.single())
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link, 0, 0L, null, null), start, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")

        val main = AppDriver.startApp(start)
        AppDriver.waitFor("no reset dialog") { main.supportFragmentManager.findFragmentByTag("reset_password_fragment") != null }
        val view = main.supportFragmentManager.findFragmentByTag("reset_password_fragment")!!.requireView()
        view.findViewById<EditText>(R.id.et_new_password).setText("demo-4321")
        view.findViewById<EditText>(R.id.et_confirm_password).setText("demo-4321")
        view.findViewById<View>(R.id.btn_reset_password).performClick()
        AppDriver.waitFor("reset dialog still open") { main.supportFragmentManager.findFragmentByTag("reset_password_fragment") == null }
        AppDriver.signIn(main, "demo", "demo-4321")
    }
}
