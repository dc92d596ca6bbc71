/*
 * Applies each frame's Float value from a ValueAnimator to a ProductInfoView. The mode fixed at
 * construction chooses what the value drives: the alpha of the panel background, or the vertical
 * offset of the content layout.
 */
package app.product

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView

internal class ProductInfoAnimationListener(private val view: ProductInfoView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        const val UPDATE_VISIBILITY = 0
        const val UPDATE_POSITION = 1
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any mode other than UPDATE_VISIBILITY takes the translation branch, not only
        // UPDATE_POSITION.
        when (mode) {
            UPDATE_VISIBILITY -> {
                val layoutPhotoBackground = view.findViewById<View>(R.id.view_product_info_bg)
                // The cast requires a float animator; any other animated value type throws
                // ClassCastException here.
                layoutPhotoBackground.alpha = animator.animatedValue as Float

            }
            else -> {
                // The offset is stored on the view before it is applied, so later code can read
                // the current offset from contentTranslationY.
                view.contentTranslationY = animator.animatedValue as Float
                val layoutPhotoContent = view.findViewById<ConstraintLayout>(R.id.layout_product_info_content)
                layoutPhotoContent.translationY = view.contentTranslationY
            }
        }

    }


}
