package app.ui.account

import account.AccountInfoFragment
import account.FriendsFragment
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.Either
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.Locale

/**
 * The account jobs against the stand-in backend (stubs/backend), each through its screen: J76 log in and forgot
 * password (LoginDialogFragment), J77 register (RegisterDialogFragment), J79 log out (AccountInfoFragment's sign-out
 * button), J83 friends (FriendsFragment).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented packages are only its key): the service locator is built after the
// backend's address is set, and no other class's sign-ins or deletions reach this backend.
@Config(instrumentedPackages = ["backend", "accountjobs"])
class AccountJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            backend.BackendServer.main(arrayOf(port.toString()))
            System.setProperty("sydara.backend", "http://127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun forgetBackend() {
            System.clearProperty("sydara.backend")
        }
    }

    private val auth get() = ServiceLocator.userStoreProvider.value as AuthService
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    // The requests run where the test runs (the app subscribes them on the io scheduler).
    @Before
    fun runRequestsInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetSchedulers() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment.requireView()
    }

    @Test
    fun logInAndForgotPassword() {
        LoginDialogFragment.show(activity.supportFragmentManager)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("login_dialog_fragment") as LoginDialogFragment
        val view = dialog.requireView()

        view.click(R.id.tv_login_forgot_password)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        view.type(R.id.et_login_username, "demo")
        view.type(R.id.et_login_password, "wrong-password")
        view.click(R.id.btn_login)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_error_message_email).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_login).visibility)

        view.type(R.id.et_login_password, "demo1234")
        view.click(R.id.btn_login)
        assertNull(activity.supportFragmentManager.findFragmentByTag("login_dialog_fragment"))
        assertEquals("password", auth.authRepository.token.tokenType)
    }

    @Test
    fun registerWithTheMailedCode() {
        RegisterDialogFragment.show(activity.supportFragmentManager)
        idle()
        val view = activity.supportFragmentManager.findFragmentByTag("register_dialog_fragment")!!.requireView()
        view.type(R.id.et_register_first_name, "Nora")
        view.type(R.id.et_register_last_name, "Lind")
        view.type(R.id.et_register_email, "nora@mail.example")
        view.type(R.id.et_register_username, "nora")
        view.type(R.id.et_register_password, "nora-1234")
        view.type(R.id.et_register_confirm_password, "nora-1234")
        view.click(R.id.btn_next)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_confirm_register).visibility)

        // The stand-in's code for an e-mail (what its log shows as mailed).
        val code = String.format("%06d", Math.abs("nora@mail.example".lowercase(Locale.ROOT).hashCode()) % 1000000)
        view.type(R.id.et_register_code, code)
        view.findViewById<CheckBox>(R.id.cb_register_confirm_age).isChecked = true
        view.findViewById<CheckBox>(R.id.cb_register_confirm_legal).isChecked = true
        view.click(R.id.btn_register)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_welcome).visibility)
        assertEquals("password", auth.authRepository.token.tokenType)
        assertTrue(auth.login("nora", "nora-1234").blockingGet() is Either.Right<*, *>)
    }

    @Test
    fun signOutEndsTheSession() {
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()
        val view = show(AccountInfoFragment())

        view.click(R.id.btn_sign_out)
        assertNull(auth.authRepository.token.accessToken)
    }

    @Test
    fun friendsAreListedAndRemoved() {
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        val list = show(FriendsFragment()).findViewById<RecyclerView>(R.id.rv_all_friends)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The header, then anna (the seed's friend of demo) and her divider.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Anna Berg", row.findViewById<TextView>(R.id.tv_friend_name).text.toString())

        row.click(R.id.btn_delete_friend)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
