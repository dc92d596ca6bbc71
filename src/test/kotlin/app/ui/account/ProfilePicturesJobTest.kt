package app.ui.account

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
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
     * and becomes the user's profile and banner picture.
     */
    @Test
    fun picturesFromTheGalleryAreUploaded() {
        val app = RuntimeEnvironment.getApplication()
        photo = File(app.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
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
        }
    }
}
