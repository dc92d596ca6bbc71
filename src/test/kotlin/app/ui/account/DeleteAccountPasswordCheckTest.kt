package app.ui.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.Either
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/**
 * J81: deleting the account (DeleteAccountDialog) asks for the current password first; the stand-in backend
 * (stubs/backend) checks it, and only a passed check offers the deletion, which removes the account there.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key), so that the service locator is built after the
// backend's address is set.
@Config(instrumentedPackages = ["backend"])
class DeleteAccountPasswordCheckTest {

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

    // The requests run where the test runs (the app subscribes them on the io scheduler).
    @Before
    fun runRequestsInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetSchedulers() = RxJavaPlugins.setIoSchedulerHandler(null)

    @Test
    fun theAccountIsDeletedOnlyAfterItsPasswordPassedTheCheck() {
        // Signed in as a registered user, whose details the app has loaded (the dialog closes for a signed-out user).
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DeleteAccountDialog()
        dialog.show(activity.supportFragmentManager, "delete")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        val error = view.findViewById<TextView>(R.id.tv_current_password_error)
        fun check(password: String) {
            view.findViewById<EditText>(R.id.et_current_password).setText(password)
            view.findViewById<View>(R.id.btn_confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        check("")
        assertEquals(activity.getString(R.string.register_empty_password), error.text.toString())
        check("wrong-password")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.group_confirm_delete).visibility)

        check("demo1234")
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.group_confirm_delete).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.group_delete).visibility)

        view.findViewById<View>(R.id.btn_delete_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("delete"))
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Left<*, *>)
    }
}
