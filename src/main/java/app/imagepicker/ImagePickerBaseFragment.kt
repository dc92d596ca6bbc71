/*
 * Base class for image-picker fragments. It gives each subclass an ImageUploadViewModel that is
 * created lazily and scoped to the fragment itself. It also sizes the crop focus area and pushes
 * the crop content below that area, depending on the image type.
 */
package app.imagepicker

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.common.dpToPx
import app.shoppinglist2.BaseSpeechFragment
import app.ui.account.ImageUploadViewModel
import com.sydara.sydara.v2.ui.base.view.FocusView
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType

abstract class ImagePickerBaseFragment(layoutId: Int) : BaseSpeechFragment(layoutId) {

    /**
     * Must be assigned before it is first read, or lateinit access throws.
     */
    lateinit var title: String
    /**
     * The view model is created on the first read of viewModel. Its store comes from this same
     * fragment, so the model shares the fragment's own lifetime rather than the activity's.
     */
    private val viewModelDelegate = createViewModelLazy(ImageUploadViewModel::class, ViewModelStoreProvider(FragmentOwnerProvider(this)), null)
    val viewModel: ImageUploadViewModel
        get() = viewModelDelegate.value

    fun applyImageStyle(
        imagesType: ImagesType,
        imageView: FocusView,
        viewCropContent: View,
        pHeight: Int
    ) {
        when (imagesType) {
            ImagesType.PROFILE -> {

                imageView.run {
                    setCircular(true)
                    // Half of the screen width left over after pHeight. For example, a width of
                    // 1080 px and pHeight 200 give a focusSize of 440 and a top margin of 880.
                    // Falls back to 200 dp when displayMetrics is null.
                    focusSize = (((resources.displayMetrics?.widthPixels?.toFloat()
                        ?: dpToPx(requireContext(), 200).toFloat()) - pHeight) / 2)
                }

                val layoutParams = viewCropContent.layoutParams as ConstraintLayout.LayoutParams

                // Truncated before doubling
                layoutParams.topMargin = imageView.focusSize.toInt() * 2
                // Setting layoutParams again makes the view take up the changed margin.
                viewCropContent.layoutParams = layoutParams

            }
            ImagesType.BANNER -> {
                imageView.run {
                    setCircular(false)
                    focusSize = (dpToPx(requireContext(), 240).toFloat() / 2)
                }
                val layoutParams = viewCropContent.layoutParams as ConstraintLayout.LayoutParams
                // Margin is the full banner height, not the focus size
                layoutParams.topMargin = (imageView.focusSize * 2).toInt()
                viewCropContent.layoutParams = layoutParams
            }
        }

    }
  }
