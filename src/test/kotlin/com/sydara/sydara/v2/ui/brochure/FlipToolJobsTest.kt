package com.sydara.sydara.v2.ui.brochure

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.brochure2.FlipToolFragment
import app.di.ServiceLocator
import com.google.android.material.slider.Slider
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.BrochureMode
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

/**
 * The flip tool's jobs as a user does them, on brochure 100 of the stand-in backend (stubs/backend, two pages):
 * J22 page through and change the view mode, J24 jump to a page.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the second package is only its key): the service locator is built after the backend's address is set.
@Config(instrumentedPackages = ["backend", "com.sydara.sydara.v2.ui.brochure.jobs"])
class FlipToolJobsTest {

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
        fun forgetBackend() { System.clearProperty("sydara.backend") }
    }

    @Before
    fun runRequestsInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetSchedulers() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The flip tool on [brochureId] once the brochure has loaded (the start, splash, is taken as done). */
    private fun open(brochureId: Long): FlipToolActivity {
        ServiceLocator.getAppLoader().ready = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FlipToolActivity::class.java).putExtra("brochure_id", brochureId)
        val activity = Robolectric.buildActivity(FlipToolActivity::class.java, intent).setup().get()
        for (wait in 1..50) { idle(); if (activity.brochureViewModel.brochure.value != null) break; Thread.sleep(100) }
        idle()
        return activity
    }

    private fun toolbar(activity: FlipToolActivity) = activity.findViewById<BrochureToolbar>(R.id.toolbar)
    private fun brochureView(activity: FlipToolActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fl_flip_tool) as FlipToolFragment).brochureView

    /** A frame: the view works out its visible pages, and reports the current one, when it draws. */
    private fun draw(view: BrochureView) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** Lets the view's scrolling run its course, frame by frame. */
    private fun settle(view: BrochureView) = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        draw(view)
    }

    private fun swipeLeft(view: BrochureView) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.9f, y, 0))
        for (step in 1..8) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, view.width * (0.9f - step * 0.1f), y, 0))
            draw(view)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
    }

    private fun subtitle(activity: FlipToolActivity) = toolbar(activity).toolbarSubtitle.text.toString()

    @Test
    fun aSwipeTurnsThePageAndTheModeDialogLaysThePagesOutTopToBottom() {
        val activity = open(100)
        val view = brochureView(activity)
        assertEquals("page 1 of 2", subtitle(activity).substringBefore(","))
        swipeLeft(view)
        settle(view)
        assertEquals("page 2 of 2", subtitle(activity).substringBefore(","))

        toolbar(activity).brochureModeButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.btn_mode_vertical).performClick()
        dialog.findViewById<View>(R.id.btn_save_mode).performClick()
        idle()
        settle(view)
        assertEquals(BrochureMode.VERTICAL, view.mode)
        assertEquals(view.pages[0].bounds!!.left, view.pages[1].bounds!!.left)
    }

    @Test
    fun theJumpDialogOffersTheBrochuresPagesAndShowsTheOneTyped() {
        val activity = open(100)
        val view = brochureView(activity)
        toolbar(activity).jumpToPageView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val slider = dialog.findViewById<Slider>(R.id.rl_pages)!!
        assertEquals(listOf(1f, 2f, 1f), listOf(slider.valueFrom, slider.valueTo, slider.value))
        dialog.findViewById<EditText>(R.id.et_jump_to_page)!!.setText("2")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        settle(view)
        assertEquals("page 2 of 2", subtitle(activity).substringBefore(","))
        assertEquals(1, view.firstVisiblePage)
    }
}
