package com.sydara.sydara.v2.ui.main

import account.AccountDetailsFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.Either
import app.di.ServiceLocator
import app.main.MessageDialogFragment
import auth.AuthService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.NonSwipeableViewPager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.ServerSocket
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's shell, signed in against the stand-in backend (stubs/backend): the bottom navigation and the
 * double back press that leaves (J04), the drawer (J06), the start message dialog (J08).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package is only its key): the service locator is built after the backend's address is set.
@Config(instrumentedPackages = ["backend.main"])
class MainScreenJobsTest {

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

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()
        // The start has run (AppStartTest follows it): activities open in place, not through the splash.
        ServiceLocator.getAppLoader().ready = true
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun mainScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** J04: the tabs switch the pager's pages (the cobringer tab, whose page is missing, hidden); back leaves on the second press. */
    @Test
    fun bottomNavigationSwitchesPagesAndBackTwiceLeaves() {
        val activity = mainScreen()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.view_pager)
        assertEquals(listOf("Brochures", "Lists"), texts(nav))

        nav.findViewById<View>(R.id.action_shopping_lists).performClick()
        idle()
        assertEquals(MainNavigationPage.SHOPPING_LISTS.ordinal, pager.currentItem)

        // The first press goes back to the start page with a tip; only a second one within 5 s leaves.
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.on_back_pressed_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(MainNavigationPage.BROCHURES.ordinal, pager.currentItem)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The host draws no frames by itself; the drawer slides as frames are drawn. */
    private fun frames(activity: MainActivity) {
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    /** J06: the user icon opens the drawer with the signed-in user's items; an item acts and closes it. */
    @Test
    fun drawerOpensWithTheUsersItemsAndAnItemActs() {
        val activity = mainScreen()
        val drawer = activity.drawerController.drawer
        activity.findViewById<View>(R.id.btn_user_icon).performClick()
        frames(activity)
        assertTrue(drawer.isDrawerOpen)
        val items = drawer.recyclerView
        assertTrue(texts(items).containsAll(listOf("Demo User", "My account", "Sign out")))
        assertFalse(texts(items).contains("Create account"))

        (0 until items.childCount).map { items.getChildAt(it) }.first { "My account" in texts(it) }.performClick()
        frames(activity)
        assertEquals(MainScreen.ACCOUNT_DETAILS, activity.mainViewModel.screenState.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_company_details) is AccountDetailsFragment)
        assertFalse(drawer.isDrawerOpen)
    }

    /** J08: the start message (remote config's dialog, which the splash hands on) shows as a sheet; its button closes it. */
    @Test
    fun startMessageShowsAsADialogThatItsButtonCloses() {
        val message = """{"headline":"Winter sale","content":"All brochures are new","button_right":"OK"}"""
        val arg = app.main.MainScreen.MainScreenArg(null, null, null, null, null, null, null, message, null, null)
        val intent = app.main.MainScreen(arg).createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("message_dialog_fragment") as MessageDialogFragment
        val view = dialog.requireView()
        assertEquals("Winter sale", view.findViewById<TextView>(R.id.tv_message_headline).text.toString())
        assertEquals("All brochures are new", view.findViewById<TextView>(R.id.tv_message_content).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_message_left).visibility)

        view.findViewById<View>(R.id.btn_message_right).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("message_dialog_fragment"))
        assertFalse(activity.isFinishing)
    }
}
