/*
 * Setter functions for the flip tool's views: each stores the given callback in the BrochureView
 * or SpeechRecognitionView property of the same name, replacing any callback set before, so only
 * the most recent one is kept.
 */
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

// FlipToolFragment sets the listeners of its BrochureView and SpeechRecognitionView through
// setter calls, the way Java does. Kotlin reaches Kotlin properties only by their property names,
// so these setters hand each listener on to its property.

fun BrochureView.setOnOverlayClickListener(listener: ((Brochure, BrochurePage, BrochureTag, Bitmap, RectF, Boolean) -> Unit)?) {
    // The parameter is nullable like the property, so passing null removes the overlay click
    // callback rather than failing.
    onOverlayClickListener = listener
}

fun BrochureView.setOnOverlayLongPressListener(listener: ((Brochure, BrochureTag, Bitmap, RectF) -> Unit)?) {
    onOverlayLongPressListener = listener
}

fun BrochureView.setOnOverlayMediumPressListener(listener: ((BrochureOverlayItem, Bitmap, RectF) -> Unit)?) {
    onOverlayMediumPressListener = listener
}

fun BrochureView.setOnSelectionClickListener(listener: (() -> Unit)?) {
    onSelectionClickListener = listener
}

fun BrochureView.setCurrentlyLoadingListener(listener: ((Map<ImageResolution, Set<Int>>, Int, Int, Float) -> Unit)?) {
    currentlyLoadingListener = listener
}

/**
 * The same nullable rule holds here: passing null leaves the view with no image-load error
 * callback.
 */
fun BrochureView.setOnImageLoadError(listener: (() -> Unit)?) {
    onImageLoadError = listener
}

fun BrochureView.setOnCurrentPageListener(listener: ((Int, Int) -> Unit)?) {
    onCurrentPageListener = listener
}

fun BrochureView.setOnVideoProgressListener(listener: ((Int) -> Unit)?) {
    onVideoProgressListener = listener
}

/**
 * Unlike the BrochureView setters, this one and the cancel setter take a non-null function, so
 * they can swap the speech callbacks but never clear them.
 */
fun SpeechRecognitionView.setSpeechResultListener(listener: (SpeechRecognitionView.VoiceCommand?, String, Boolean) -> Unit) {
    speechResultListener = listener
}

fun SpeechRecognitionView.setOnCancelListener(listener: () -> Unit) {
    onCancelListener = listener
}
