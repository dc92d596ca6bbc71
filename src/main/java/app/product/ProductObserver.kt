package app.product

import android.graphics.RectF
import androidx.lifecycle.Observer
import app.activity.BaseActivity
import app.brochure.render.ProductInfo
import app.common.Resource
import app.common.share
import app.sharing.dialogs.ShoppingListPickerDialog
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode

/**
 * One observer class for the product screen's streams of [ShoppingListItemViewModel]; [kind] picks the stream and
 * so how the value is cast: 0 the product load (Pair<Resource<ProductInfo>, RectF>?), 1 a failed load (Unit),
 * 2 the add request (ShoppingListAddRequest), 3 a share link (Resource<SourceItem>), 4 the predefined comment groups.
 */
class ProductObserver(private val fragment: ProductInfoFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val productInfoView = fragment.view?.findViewById<ProductInfoView>(R.id.product_info_view) ?: return
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transition = value as Pair<Resource<ProductInfo>, RectF?>?
                when (val resource = transition?.first) {
                    // No product (reset): the panel hides.
                    null -> productInfoView.reset()
                    is Resource.Success -> {
                        productInfoView.displayMode = fragment.viewMode
                        productInfoView.bindProduct(panelStateFor(productInfoView, resource.value), resource.value)
                    }
                    // A load has started: the product that is shown (if any) shows the progress.
                    else -> productInfoView.currentProduct?.let {
                        productInfoView.bindProduct(ProductInfoView.PanelState.LOADING, it)
                    }
                }
            }
            1 -> {
                fragment.showConnectionError()
                productInfoView.reset()
            }
            2 -> {
                val request = value as ShoppingListAddRequest? ?: return
                when (request.state) {
                    // The user picks one of the lists; the choice can be remembered.
                    ShoppingListAddRequest.RequestState.ASK_WHICH_SHOPPING_LIST -> {
                        val activity = fragment.activity as? BaseActivity ?: return
                        val pickerDialog = ShoppingListPickerDialog(activity)
                        pickerDialog.showPicker(
                            fragment.viewModel,
                            request.availableShoppingLists,
                            request,
                            fragment.viewModel.selectedListId
                        )
                        pickerDialog.bindOptions(R.string.search_shopping_list_remember_choice, fragment.viewModel)
                        pickerDialog.createDialog()
                    }
                    ShoppingListAddRequest.RequestState.ERROR -> {
                        fragment.showConnectionError()
                        fragment.viewModel.refresh()
                    }
                    ShoppingListAddRequest.RequestState.SUCCESS -> fragment.viewModel.refresh()
                    else -> {}
                }
            }
            3 -> (value as Resource<*>?)?.share(fragment.context, fragment.parentFragmentManager)
            4 -> {
                @Suppress("UNCHECKED_CAST")
                productInfoView.predefinedCommentGroups = value as List<PredefinedCommentGroup>? ?: emptyList()
            }
        }
    }

    /**
     * The panel a loaded product opens on: the full image alone in that view mode, the catalog panel for catalog
     * products, the custom panel for text-only items, the ad image otherwise.
     */
    private fun panelStateFor(view: ProductInfoView, product: ProductInfo): ProductInfoView.PanelState = when {
        view.displayMode == ProductViewMode.FULL_IMAGE_ONLY -> ProductInfoView.PanelState.FULL_IMG_SLIDER
        product.catalogProduct != null || product.brochureTag.type == BrochureTagType.CATALOG_PRODUCT ->
            ProductInfoView.PanelState.CATALOG_PRODUCT
        product.brochureTag.type == BrochureTagType.CUSTOM_TEXT_ONLY -> ProductInfoView.PanelState.CUSTOM_PRODUCT
        else -> ProductInfoView.PanelState.AD_IMAGE
    }
}
