package testsupport

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.camera.ImagePickerFragment
import com.github.chrisbanes.photoview.PhotoView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayInputStream
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The one driver of the job tests: the stand-in backend (stubs/backend) started in this sandbox and the app pointed at
 * it, the app started from its launcher as a user starts it, the main looper run while the app's own background
 * threads work, and the screens clicked.
 */
object AppDriver {

    /** Starts the stand-in backend on a free port and points the app at it (call in @BeforeClass). */
    fun startBackend(): String {
        val port = ServerSocket(0).use { it.localPort }
        backend.BackendServer.main(arrayOf(port.toString()))
        return "http://127.0.0.1:$port".also { System.setProperty("sydara.backend", it) }
    }

    fun stopBackend() {
        System.clearProperty("sydara.backend")
    }

    /**
     * Runs the main looper until [condition] holds (the app's requests run on its own io threads), else fails. The
     * looper's clock moves on with the time waited, so delayed posts (runDelayed) run as they would.
     */
    fun waitFor(message: String = "not reached", condition: () -> Boolean) {
        for (wait in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
        assertTrue(message, condition())
    }

    /** The host draws no frames by itself: animations (the drawer, sheets) move as frames are drawn. */
    fun frames(activity: Activity, count: Int = 40) {
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        repeat(count) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    /**
     * The launcher's start (or [start], a link's intent as the system hands it on): SplashActivity, then each activity
     * that it starts, up to MainActivity (returned; the onboarding that it opens on a first run is left unopened).
     * Tests of one sandbox may start it again.
     */
    fun startApp(start: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        online()
        var intent: Intent = start ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            val type = Class.forName(intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val activity = build(type as Class<Activity>, intent)
            if (activity is MainActivity) return activity
            waitFor("${type.simpleName} started nothing") {
                // The clock moves too: a later start of the sandbox delays the next screen (runDelayed).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(activity).nextStartedActivity?.also { intent = it } != null
            }
        }
    }

    /** The device is online: Robolectric's default network lacks the validated capability that WorkManager waits for. */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The [type] activity that [from] started, opened (created, started, resumed) as the system would. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor("${from.javaClass.simpleName} started no ${type.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.also { intent = it } != null
        }
        return build(type, intent)
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** The activity created, started and resumed, and kept to be closed after the test. */
    fun <T : Activity> build(type: Class<T>, intent: Intent?): T = Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * Closes the screens of the test (call in @After where a class runs several tests): else a late post of the app's
     * io threads lays an old screen out while the next test's application is not yet set.
     */
    fun closeAll() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** The fragment shown under [tag] anywhere in the activity (dialogs are shown by nested fragments), or null. */
    fun fragment(activity: FragmentActivity, tag: String): Fragment? {
        fun find(manager: FragmentManager): Fragment? =
            manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(activity.supportFragmentManager)
    }

    /** Signs in through the drawer's header button and the login dialog, as a user does. */
    fun signIn(main: MainActivity, user: String, password: String) {
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        frames(main)
        main.findViewById<View>(R.id.btn_log_in).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("login_dialog_fragment") != null }
        val view = main.supportFragmentManager.findFragmentByTag("login_dialog_fragment")!!.requireView()
        view.findViewById<EditText>(R.id.et_login_username).setText(user)
        view.findViewById<EditText>(R.id.et_login_password).setText(password)
        view.findViewById<View>(R.id.btn_login).performClick()
        waitFor("$user not signed in") { main.supportFragmentManager.findFragmentByTag("login_dialog_fragment") == null }
    }

    /** The drawer's row showing [label] (the drawer opened from the toolbar's user icon, its list scrolled to the row). */
    fun drawerItem(main: MainActivity, label: String): View {
        if (!main.drawerController.drawer.isDrawerOpen) main.findViewById<View>(R.id.btn_user_icon).performClick().also { frames(main) }
        val items = main.drawerController.drawer.recyclerView
        for (scroll in 1..10) {
            if (label in texts(items)) break
            items.scrollBy(0, 200)
            frames(main, 5)
        }
        return generateSequence(withText(items, label)) { it.parent as? View }.first { it.parent === items }
    }

    /** The visible texts under [view], in order. */
    /**
     * A pull on [swipe]: its refresh listener runs, as the gesture makes it (the layout calls it from a view animation's
     * end, which Robolectric's views never reach).
     */
    fun pull(swipe: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The deepest visible view under [root] whose texts include [text]; fails if none. */
    fun withText(root: View, text: String): View {
        if (root is ViewGroup && root.visibility == View.VISIBLE) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (text in texts(child)) return withText(child, text)
            }
        }
        assertTrue("no \"$text\" in ${texts(root)}", text in texts(root))
        return root
    }

    /** Clicks the view showing [text], or the nearest clickable view holding it (a list row, a drawer item). */
    fun AppCompatActivity.click(text: String) = generateSequence(withText(window.decorView, text)) { it.parent as? View }
        .first { it.isClickable }.performClick().also { frames(this) }

    /** The device's gallery (MediaStore's images, set up with Robolectric.setupContentProvider): one photo. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            var photo = ""
        }
    }

    /** Puts a photo of the given size in the device's gallery (its one photo), as the device's camera left it. */
    fun galleryPhoto(name: String, width: Int, height: Int) {
        Gallery.photo = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
    }

    /**
     * In the image picker that [from] started for a result: the gallery's photo picked; its confirm step shows the title,
     * the photo under its frame, back, reset and OK whole on the host's screen, and not the grid or Next; Reset goes back
     * to the grid; the photo picked again, zoomed [zoom] times (PhotoView's scale) and confirmed with OK; the picker's
     * result handed back to [from].
     */
    fun pickPhoto(from: Activity, zoom: Float = 1f) {
        val started = shadowOf(from).nextStartedActivityForResult
        val picker = build(ImagePickerActivity::class.java, started.intent)
        picker.findViewById<View>(R.id.btn_gallery_toggle).performClick()
        val gallery = picker.supportFragmentManager.fragments.first { it is ImagePickerFragment }.requireView()
        val photos = gallery.findViewById<RecyclerView>(R.id.rv_gallery_images)
        val photo = gallery.findViewById<PhotoView>(R.id.pv_image)
        // The names of the page's views that show on the 320 x 470 screen, "(cut)" where a part lies off it.
        fun shown() = listOf(R.id.rv_gallery_images, R.id.btn_gallery_next, R.id.tv_confirm_image_title, R.id.pv_image,
            R.id.fv_focus, R.id.btn_back, R.id.btn_reset, R.id.btn_ok).map { gallery.findViewById<View>(it) }
            .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { v ->
                val at = IntArray(2).also { v.getLocationOnScreen(it) }
                val whole = Rect(0, 0, 320, 470).contains(Rect(at[0], at[1], at[0] + v.width, at[1] + v.height))
                picker.resources.getResourceEntryName(v.id) + if (whole) "" else " (cut)"
            }
        fun pick() {
            waitFor("no photo listed") { frames(picker, 2); photos.childCount == 1 }
            photos.getChildAt(0).performClick()
            waitFor("photo not shown") { frames(picker, 2); photo.drawable != null }
            assertEquals("confirm step", listOf("tv_confirm_image_title", "pv_image", "fv_focus", "btn_back", "btn_reset", "btn_ok"), shown())
        }
        pick()
        gallery.findViewById<View>(R.id.btn_reset).performClick()
        frames(picker, 2)
        assertEquals("after Reset", listOf("rv_gallery_images"), shown())
        pick()
        photo.setScale(zoom)
        gallery.findViewById<View>(R.id.btn_ok).performClick()
        waitFor("picker still open") { picker.isFinishing }
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The size (width to height) of the image that the stand-in backend received for a picture's URL. */
    fun uploaded(url: String?): Pair<Int, Int> = ImageIO.read(ByteArrayInputStream(backend.BackendServer.runningState.uploads
        .getValue(url.orEmpty().substringAfterLast("/img/").removeSuffix(".png")))).let { it.width to it.height }
}
