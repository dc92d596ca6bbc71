package app.ui.account

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import app.di.ServiceLocator
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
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

/** The profile pictures from the main screen as the app starts, against the stand-in backend (stubs/backend). */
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    /**
     * The width of the photo that the account page's profile picture shows. Glide's circle crop paints through a
     * shader that the host's canvas doesn't draw, so the picture keeps no colour: only the canvas's note of the photo
     * drawn into it ("... with height=H and width=W").
     */
    private fun shownWidth(main: MainActivity) = (main.findViewById<ImageView>(R.id.iv_user_logo).drawable as? BitmapDrawable)
        ?.let { Regex("width=(\\d+)").find(shadowOf(it.bitmap).description)?.groupValues?.get(1)?.toInt() }

    /** Taps the picture's camera overlay and picks the gallery's photo in the image picker, zoomed [zoom] times. */
    private fun pick(main: MainActivity, overlay: Int, zoom: Float = 1f) {
        main.findViewById<View>(overlay).performClick()
        AppDriver.pickPhoto(main, zoom)
    }

    /**
     * My account's change-pictures mode; each picture's overlay opens the image picker (its camera page asks
     * CameraX for the camera), whose gallery lists the device's photos; the picked photo, confirmed, is uploaded as
     * the part of it under the focus frame and becomes the user's profile and banner picture; a second profile picture then shows in place of the first,
     * also on the account page opened anew.
     */
    @Test
    fun picturesFromTheGalleryAreUploaded() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(AppDriver.Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")

        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_change_pictures) != null }
        main.findViewById<View>(R.id.btn_change_pictures).performClick()
        AppDriver.frames(main)
        AppDriver.galleryPhoto("beach.png", 640, 480)
        pick(main, R.id.camera_profile_background)
        assertEquals(1, CameraHost.asked)
        AppDriver.galleryPhoto("harbour.png", 1000, 250)
        pick(main, R.id.camera_banner_background, zoom = 2f)
        main.findViewById<View>(R.id.btn_confirm_changes).performClick()

        // The upload is the part of the photo under the focus frame, which lies over the photo and spans its width.
        // Under the toggles' row (61 px) the photo takes the picker's 320 x 409 page, fitted: a profile's frame is the
        // page widened by 100 px above and below, all of the 640 x 480 photo (shown 320 x 240). The 1000 x 250 banner
        // shows 320 x 80, zoomed 2x about the page's middle 640 x 160, rows 124 to 284: the band, rows 120 to 289,
        // holds the middle half of its width and all its rows.
        val details = ServiceLocator.INSTANCE.secureStore.repository.userDetails
        AppDriver.waitFor("pictures not uploaded") {
            details.blockingFirst().let { it.logoPath.orEmpty().endsWith("profile-img.png") && it.bannerPath.orEmpty().endsWith("banner-img.png") }
                && shownWidth(main) == 640
        }
        AppDriver.waitFor("banner not shown") {
            (main.findViewById<ImageView>(R.id.iv_header_background).drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height } == (500 to 250)
        }
        assertEquals(640 to 480, AppDriver.uploaded(details.blockingFirst().logoPath))
        assertEquals(500 to 250, AppDriver.uploaded(details.blockingFirst().bannerPath))

        // A 300 x 600 photo shows 205 x 409, the page's height: the frame holds all of it.
        val first = details.blockingFirst().logoPath
        AppDriver.galleryPhoto("forest.png", 300, 600)
        main.findViewById<View>(R.id.btn_change_pictures).performClick()
        AppDriver.frames(main)
        pick(main, R.id.camera_profile_background)
        main.findViewById<View>(R.id.btn_confirm_changes).performClick()
        AppDriver.waitFor("second picture not uploaded") { details.blockingFirst().logoPath != first && shownWidth(main) == 300 }
        assertEquals(300 to 600, AppDriver.uploaded(details.blockingFirst().logoPath))
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor("second picture not shown on reopening") { shownWidth(main) == 300 }
    }
}
