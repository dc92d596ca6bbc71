package effects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue

/**
 * State of the circle that grows under the finger when a brochure page is tapped. The view
 * animates [radius] from [startRadius] to [endRadius] (and [paint]'s alpha) and draws the circle
 * at ([centerX], [centerY]) while [visible].
 */
class TouchRippleAnimator(context: Context) {
    var centerX: Float = 0f
    var centerY: Float = 0f
    var radius: Float = 0f
    var visible: Boolean = false
    var animator: ValueAnimator? = null
    val startRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    val endRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics)
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        alpha = 100
    }

    /** Takes the animated "radius" and "alpha" values of [animation]. */
    fun update(animation: ValueAnimator) {
        (animation.getAnimatedValue("radius") as? Float)?.let { radius = it }
        (animation.getAnimatedValue("alpha") as? Int)?.let { paint.alpha = it }
    }
}
