package app.brochure2

import android.graphics.Bitmap
import android.graphics.RectF
import app.animation.BrochureOverlayItem
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.brochure.BrochureView
import com.sydara.sydara.v2.ui.brochure.ImageResolution
import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState

// The callbacks that FlipToolFragment hands to its BrochureView, quantity slider, video scroller
// and speech view, under the names the fragment uses. Each one hands on to the fragment's Java
// callback class that does the work; those implement raw FunctionN types, which Kotlin does not
// take where a typed function is expected.

/** A tap on a product of a page. */
class OverlayClickListener(fragment: FlipToolFragment) :
    (Brochure, BrochurePage, BrochureTag, Bitmap, RectF, Boolean) -> Unit {
    private val target = ProductClickFunction(fragment)

    override fun invoke(brochure: Brochure, page: BrochurePage, tag: BrochureTag, bitmap: Bitmap, rect: RectF, highlight: Boolean) {
        target.invoke(brochure, page, tag, bitmap, rect, highlight)
    }
}

/** A long press on a product of a page. */
class OverlayLongPressListener(fragment: FlipToolFragment) : (Brochure, BrochureTag, Bitmap, RectF) -> Unit {
    private val target = ProductImageClickFunction(fragment)

    override fun invoke(brochure: Brochure, tag: BrochureTag, bitmap: Bitmap, rect: RectF) {
        target.invoke(brochure, tag, bitmap, rect)
    }
}

/** A shorter press that previews an overlay. */
class OverlayMediumPressListener(fragment: FlipToolFragment) : (BrochureOverlayItem, Bitmap, RectF) -> Unit {
    private val target = OverlayImageFunction(fragment)

    override fun invoke(overlay: BrochureOverlayItem, bitmap: Bitmap, rect: RectF) {
        target.invoke(overlay, bitmap, rect)
    }
}

/** A quantity picked on the quantity slider. */
class QuantityChangedListener(fragment: FlipToolFragment) : (BrochureTag?, Int?) -> Unit {
    private val target = QuantityChangeFunction(fragment)

    override fun invoke(tag: BrochureTag?, quantity: Int?) {
        target.invoke(tag, quantity)
    }
}

/** The slider's place: the guideline fraction for the comment panel and its height. */
class SliderPositionListener(fragment: FlipToolFragment) : (Float?, Float?) -> Unit {
    private val target = CommentHeightLambda(fragment)

    override fun invoke(ratio: Float?, height: Float?) {
        target.invoke(ratio, height)
    }
}

/** The slider shown or gone: comment mode follows it. */
class TagStateListener(fragment: FlipToolFragment) : (BrochureTagOverlay.OverlayState?) -> Unit {
    private val target = OverlayStateFunction(fragment)

    override fun invoke(state: BrochureTagOverlay.OverlayState?) {
        target.invoke(state)
    }
}

/** A tap on the slider's icon for the tag being edited (null clears the product panel). */
class EditStateListener(fragment: FlipToolFragment) : (BrochureTag?) -> Unit {
    private val target = ProductSelectedFunction(fragment)

    override fun invoke(tag: BrochureTag?) {
        target.invoke(tag)
    }
}

/** A click on the current selection: the product panel's list state is reset. */
class SelectionClickListener(fragment: FlipToolFragment) : () -> Unit {
    private val target = ProductClearLambda(fragment)

    override fun invoke() {
        target.invoke()
    }
}

/** Which pages load at which resolution, with the visible range and the zoom. */
class LoadingStateListener(fragment: FlipToolFragment, view: BrochureView) :
    (Map<ImageResolution, Set<Int>>, Int, Int, Float) -> Unit {
    private val target = ImageLoadingStateUpdater(fragment, view)

    override fun invoke(loading: Map<ImageResolution, Set<Int>>, first: Int, last: Int, scale: Float) {
        target.invoke(loading, first, last, scale)
    }
}

/** A page image failed to load: the error message is shown while the view is visible. */
class ImageLoadErrorListener(view: BrochureView, fragment: FlipToolFragment) : () -> Unit {
    private val target = BrochureVideoVisibilityAction(view, fragment)

    override fun invoke() {
        target.invoke()
    }
}

/** The page in the viewport and the page count. */
class CurrentPageListener(fragment: FlipToolFragment) : (Int, Int) -> Unit {
    private val target = SeekRangeAction(fragment)

    override fun invoke(page: Int, pageCount: Int) {
        target.invoke(page, pageCount)
    }
}

/** The video's progress in percent. */
class VideoProgressListener(fragment: FlipToolFragment) : (Int) -> Unit {
    private val target = SeekBarProgressAction(fragment)

    override fun invoke(progress: Int) {
        target.invoke(progress)
    }
}

class PlaybackStateListener(fragment: FlipToolFragment) : (VideoPlaybackState) -> Unit {
    private val target = PlaybackStateAction(fragment)

    override fun invoke(state: VideoPlaybackState) {
        target.invoke(state)
    }
}

class PlaybackSpeedListener(fragment: FlipToolFragment) : (VideoPlaybackSpeed) -> Unit {
    private val target = PlaybackSpeedAction(fragment)

    override fun invoke(speed: VideoPlaybackSpeed) {
        target.invoke(speed)
    }
}

/** A result of the speech view: the command, the text heard and whether it is partial. */
class SpeechResultListener(fragment: FlipToolFragment) : (SpeechRecognitionView.VoiceCommand?, String, Boolean) -> Unit {
    private val target = SpeechTextLambda(fragment)

    override fun invoke(command: SpeechRecognitionView.VoiceCommand?, text: String, partial: Boolean) {
        target.invoke(command, text, partial)
    }
}

/** Speech input cancelled: the comment field is emptied. */
class SpeechCancelListener(fragment: FlipToolFragment) : () -> Unit {
    private val target = ClearCustomCommentAction(fragment)

    override fun invoke() {
        target.invoke()
    }
}

/** Runs when the existing-product selector has moved its highlight. */
class ExistingProductSelectionListener(fragment: FlipToolFragment) : () -> Unit {
    private val target = BrochureReloadAction(fragment)

    override fun invoke() {
        target.invoke()
    }
}
