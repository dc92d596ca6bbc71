/*
 * Animates an item's image from its on-screen rectangle along a curve to a badge view, shrinking
 * and fading it as it goes, and keeps each running AnimatorSet in a shared map keyed by tag.
 * startFlyAnimation sizes the ImageView to the request's rectangle and builds a quadratic path. It
 * then plays three animators together for 1200 ms and registers FlyToCartEndListener, which runs
 * the end callback, bounces the badge and removes the map entry. A request without an image or
 * position runs the callback at once and animates nothing.
 */
package app.shoppinglist.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Path
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import app.brochure2.AnimatorUpdateDispatcher
import app.common.dpToPx
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import kotlin.math.roundToInt

object FlyToCartAnimations {

    /**
     * Holds the tag of the most recently started set; nothing here reads or clears it.
     */
    var lastTag: String? = null
    /**
     * A null tag is stored under "", so null and "" share one entry. Starting again with the same
     * tag replaces the earlier set in the map, but the earlier set keeps running.
     */
    var runningAnimations: MutableMap<String, AnimatorSet> = mutableMapOf()

    fun startFlyAnimation(
        request: ShoppingListAddRequest,
        flyingImage: ImageView,
        badge: View?,
        tag: String? = "",
        currentNavHeight: Int = 0,
        onImageAnimationEnd: () -> Unit = { /* no-op */ }
    ) {
        // The view is hidden first, so it stays gone on the early return below.
        flyingImage.visibility = View.GONE
        if (request.image == null || request.imageScreenPosition == null) {
            onImageAnimationEnd()
            return
        }
        request.image.also(flyingImage::setImageDrawable)
        request.imageScreenPosition.also { rec ->
            flyingImage.layoutParams = flyingImage.layoutParams.apply {
                width = rec.width().roundToInt()
                height = rec.height().roundToInt()
            }
            // With the pivot at the top-left corner, any scaling keeps that corner on the path.
            flyingImage.pivotX = 0f
            flyingImage.pivotY = 0f
        }

        // Both names refer to the same rectangle: x comes from its left edge and y from its top.
        val animX = request.imageScreenPosition
        val animY = request.imageScreenPosition

        val path = Path().apply {
            moveTo(animX.left, animY.top)
            // With left 400, top 900 and badge.y 100, control1 is (200, 400).
            val control1 = Pair(animX.left / 2, (animY.top - (badge?.y ?: 0f)) / 2.0f)
            val widthOffset = animX.width() * 0.2f
            // Without a badge the curve ends at the screen's right edge, and destY becomes 0 minus
            // the nav height.
            val destX = badge?.left ?: flyingImage.resources.displayMetrics.widthPixels
            val destY = (badge?.bottom ?: 0) - (badge?.paddingBottom ?: 0) - currentNavHeight // current nav height excluded
            // quadTo takes a control point and then an end point, so control2 is where the image
            // lands. For example, with badge left 600, badge width 100 and image width 200, the
            // offset is 40 and x is 600 + 30 = 630; y is destY less 2 dp.
            val control2 = Pair(
                destX + ((badge?.width ?: 0) - widthOffset) / 2,
                destY - dpToPx(flyingImage.context, 2)
            )
            quadTo(
                /* x1 = */ control1.first.toFloat(),
                /* y1 = */ control1.second.toFloat(),
                /* x2 = */ control2.first.toFloat(),
                /* y2 = */ control2.second.toFloat()
            )
        }

        // With two properties and a path, each path point sets View.X and View.Y, which are
        // positions inside the parent.
        val flyPath: ObjectAnimator = ObjectAnimator.ofFloat(flyingImage, View.X, View.Y, path)
        val sizeDown: ValueAnimator = ValueAnimator.ofFloat(1f, 0.2f).apply {
            addUpdateListener(
                AnimatorUpdateDispatcher(view = flyingImage)
            )
        }
        // AccelerateInterpolator(2f) keeps the image mostly opaque early and fades it fast near
        // the end.
        val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(flyingImage, View.ALPHA, 1f, 0f).apply {
            interpolator = AccelerateInterpolator(2f)
        }
        // Alpha is reset because a previous fade ends at 0.
        flyingImage.alpha = 1f
        AnimatorSet().apply {
            playTogether(flyPath, sizeDown, fadeOut)
            // The set's duration overrides each child's, so all three animators run 1200 ms.
            duration = 1200
            addListener(ShowOnAnimationStartListener(flyingImage))
            addListener(
                FlyToCartEndListener(
                    onEnd = onImageAnimationEnd,
                    view = badge,
                    tag = tag
                )
            )
            // The set is stored under tag or "", the same key FlyToCartEndListener removes.
            lastTag = tag
            start()
            runningAnimations[tag ?: ""] = this
        }
    }

    /**
     * Flies the request's image to the list button; when the image arrives, onAnimationEnd hands
     * the request on to be added.
     */
    fun startFlyAnimation(
        request: ShoppingListAddRequest,
        flyingImage: ImageView,
        badge: View?,
        tag: String?,
        onAnimationEnd: SubmitItemRequest
    ) = startFlyAnimation(request, flyingImage, badge, tag, 0) { onAnimationEnd.invoke() }

    /**
     * [startFlyAnimation] in the form the Java callers write it: a set bit of mask takes that
     * argument's default (0x8 tag, 0x10 currentNavHeight, 0x20 onImageAnimationEnd); a null
     * onImageAnimationEnd does nothing too.
     */
    @JvmStatic
    fun `startFlyAnimation$default`(
        animations: FlyToCartAnimations,
        request: ShoppingListAddRequest,
        flyingImage: ImageView,
        badge: View?,
        tag: String?,
        currentNavHeight: Int,
        onImageAnimationEnd: (() -> Unit)?,
        mask: Int
    ) = animations.startFlyAnimation(
        request,
        flyingImage,
        badge,
        if ((mask and 0x8) != 0) "" else tag,
        if ((mask and 0x10) != 0) 0 else currentNavHeight,
        if ((mask and 0x20) != 0 || onImageAnimationEnd == null) ({}) else onImageAnimationEnd
    )
}
