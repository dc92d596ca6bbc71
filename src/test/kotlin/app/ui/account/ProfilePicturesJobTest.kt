package app.ui.account

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import app.camera.ImagePickerFragment
import app.di.ServiceLocator
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.AppDriver
import java.io.File

/** J82 from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
// The device's camera is CameraX's host, which can't run here: its provider only counts the app's asks.
@Config(instrumentedPackages = ["backend", "pictures", "androidx.camera.lifecycle"], shadows = [ProfilePicturesJobTest.CameraHost::class])
class ProfilePicturesJobTest {

    @Implements(ProcessCameraProvider::class)
    class CameraHost {
        companion object {
            var asked = 0

            @JvmStatic
            @Implementation
            fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = SettableFuture.create<ProcessCameraProvider>().also { asked++ }
        }
    }

    /** The device's gallery (MediaStore's images): one photo. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        var photo = ""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    /** A photo of the given width, as the device's camera left it. */
    private fun photo(name: String, width: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * The width of the photo that the account page's profile picture shows. Glide's circle crop paints through a
     * shader that the host's canvas doesn't draw, so the picture keeps no colour: only the canvas's note of the photo
     * drawn into it ("... with height=H and width=W").
     */
    private fun shownWidth(main: MainActivity) = (main.findViewById<ImageView>(R.id.iv_user_logo).drawable as? BitmapDrawable)
        ?.let { Regex("width=(\\d+)").find(shadowOf(it.bitmap).description)?.groupValues?.get(1)?.toInt() }

    /** Taps the picture's camera overlay, picks the gallery's photo in the image picker and hands its result back. */
    private fun pick(main: MainActivity, overlay: Int) {
        main.findViewById<View>(overlay).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, started.intent).setup().get()
        picker.findViewById<View>(R.id.btn_gallery_toggle).performClick()
        val gallery = picker.supportFragmentManager.fragments.first { it is ImagePickerFragment }.requireView()
        val photos = gallery.findViewById<RecyclerView>(R.id.rv_gallery_images)
        AppDriver.waitFor("no photo listed") { AppDriver.frames(picker, 2); photos.childCount == 1 }
        photos.getChildAt(0).performClick()
        gallery.findViewById<View>(R.id.btn_ok).performClick()
        AppDriver.waitFor("picker still open") { picker.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * J82: My account's change-pictures mode; each picture's overlay opens the image picker (its camera page asks
     * CameraX for the camera), whose gallery lists the device's photos; the picked photo, confirmed, is uploaded
     * and becomes the user's profile and banner picture; a second profile picture then shows in place of the first,
     * also on the account page opened anew.
     */
    @Test
    fun picturesFromTheGalleryAreUploaded() {
        val app = RuntimeEnvironment.getApplication()
        photo = photo("beach.png", 400)
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")

        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_change_pictures) != null }
        main.findViewById<View>(R.id.btn_change_pictures).performClick()
        AppDriver.frames(main)
        pick(main, R.id.camera_profile_background)
        assertEquals(1, CameraHost.asked)
        pick(main, R.id.camera_banner_background)
        main.findViewById<View>(R.id.btn_confirm_changes).performClick()

        val details = ServiceLocator.INSTANCE.secureStore.repository.userDetails
        AppDriver.waitFor("pictures not uploaded") {
            details.blockingFirst().let { it.logoPath.orEmpty().endsWith("profile-img.png") && it.bannerPath.orEmpty().endsWith("banner-img.png") }
                && shownWidth(main) == 400
        }

        val first = details.blockingFirst().logoPath
        photo = photo("forest.png", 200)
        main.findViewById<View>(R.id.btn_change_pictures).performClick()
        AppDriver.frames(main)
        pick(main, R.id.camera_profile_background)
        main.findViewById<View>(R.id.btn_confirm_changes).performClick()
        AppDriver.waitFor("second picture not uploaded") { details.blockingFirst().logoPath != first && shownWidth(main) == 200 }
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor("second picture not shown on reopening") { shownWidth(main) == 200 }
    }
}
