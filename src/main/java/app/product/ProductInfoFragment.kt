/*
 * Fragment hosting a ProductInfoView panel, with speech-enabled edit fields and a shopping-item
 * editor inside it. Its arguments come from the bundle that newInstance fills and are read back
 * through per-key delegates. The views are wired in setupViews, the panel callbacks in
 * setupListeners, and LiveData observation and the single product load in observeLifecycle. State
 * is shared with other screens through the activity-scoped ShoppingListItemViewModel and
 * SpeechPositionViewModel. Each view lookup goes through the fragment's view, so these methods
 * need the view to exist when they run.
 */
package app.product

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist2.OptionalLongPreferenceGetter
import app.shoppinglist2.SpeechPositionViewModel
import app.shoppinglist2.longFlow
import com.sydara.sydara.R
import com.sydara.sydara.v2.app.DynamicLinkActionType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView
import dates.toDate
import app.dispatch.ObserverDispatcher
import io.reactivex.schedulers.Schedulers
import app.ui.keyboard.KeyboardVisibilityDetector
import app.brochure.render.ProductMatcher
import app.brochure.render.PublisherSyncTask
import share.ShareOption
import app.clock.Checkable
import app.common.bindSearchInput
import app.common.vibrate

/**
 * As Checkable, the fragment reports the checked state of its ProductInfoView.
 */
class ProductInfoFragment : BaseSpeechFragment(R.layout.fragment_product_info), Checkable {

    /**
     * These key strings must match the ones written in newInstance, or the delegates read a
     * missing value.
     */
    val shoppingListId by getArgs().longFlow("shopping_list_id")
    val brochureId by getArgs().longFlow("brochure_id")
    val productId by getArgs().longFlow("product_id")
    val shoppingItemId by getArgs().longFlow("shopping_item_id")
    val viewMode by getArgs().serializableOrDefaultFlow("view_mode", ProductViewMode.REGULAR)
    val productNameNormalized by getArgs().stringFlow("product_name_normalized")
    /**
     * newInstance writes "company_id" and "publisher_id" only when it is given a non-null value,
     * so these getters must cope with an absent key.
     */
    val companyId by lazy(OptionalLongPreferenceGetter(getArgs(), "company_id"))
    val publisherId by lazy(OptionalLongPreferenceGetter(getArgs(), "publisher_id"))
    /**
     * Because this view model is activity-scoped, other fragments of the same activity see the
     * same instance.
     */
    val viewModel by activityViewModels<ShoppingListItemViewModel>()

    override fun setupViews() {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, and the keyboard listener
        // below lays the panels out again for that space.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val viewModelProvider = ViewModelProvider(requireActivity())
        // The `!!` makes this throw if setupViews runs before the fragment's view exists.
        val productInfoView = view?.findViewById<ProductInfoView>(R.id.product_info_view)!!
        val speechInputViewModel = viewModelProvider[SpeechPositionViewModel::class.java]

        val speechRecognitionView = productInfoView.findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view)
        // The speech view's position is stored in the activity-scoped SpeechPositionViewModel and
        // observed back, so a position set on one screen is applied here too.
        speechRecognitionView.positionStore = speechInputViewModel
        speechInputViewModel.viewPosition.observe(viewLifecycleOwner, ObserverDispatcher(speechRecognitionView))

        val etProductInfo = productInfoView.findViewById<EditText>(R.id.et_product_info)
        val btnActionInfo = productInfoView.findViewById<ImageButton>(R.id.btn_action_info)
        val tvLabelProductInfo = productInfoView.findViewById<TextView>(R.id.tv_label_product_info)
        // Editing the product info field uses the same speech recognition view as every field
        // below, and ProductInfoDismissAction runs when editing finishes.
        etProductInfo.bindSearchInput(
            fragmentManager = this,
            speechButton = btnActionInfo,
            askedField = tvLabelProductInfo,
            speechRecognitionView = speechRecognitionView,
            onEditFinish = ProductInfoDismissAction(productInfoView)
        )

        val shoppingItemInfoView = productInfoView.findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info)
        shoppingItemInfoView.activity = null
        shoppingItemInfoView.fragmentManager = this
        shoppingItemInfoView.speechView = speechRecognitionView

        val etTitle = shoppingItemInfoView.findViewById<EditText>(R.id.et_custom_title)
        val btnTitle = shoppingItemInfoView.findViewById<ImageButton>(R.id.btn_action_title)
        val tvLabelTitle = shoppingItemInfoView.findViewById<TextView>(R.id.tv_label_custom_title)
        // Each addField call pairs an edit text, its speech button and its label through matching
        // ids, and each field gets its own change listener. Title, info and price all share one
        // speech view.
        shoppingItemInfoView.addField(null, this, etTitle, btnTitle, speechRecognitionView, tvLabelTitle, TitleChangedListener(shoppingItemInfoView))

        val etInfo = shoppingItemInfoView.findViewById<EditText>(R.id.et_custom_info)
        val btnInfo = shoppingItemInfoView.findViewById<ImageButton>(R.id.btn_action_info)
        val tvLabelInfo = shoppingItemInfoView.findViewById<TextView>(R.id.tv_label_custom_info)
        shoppingItemInfoView.addField(null, this, etInfo, btnInfo, speechRecognitionView, tvLabelInfo, InfoChangedListener(shoppingItemInfoView))

        val etPrice = shoppingItemInfoView.findViewById<EditText>(R.id.et_custom_price)
        val btnPrice = shoppingItemInfoView.findViewById<ImageButton>(R.id.btn_action_price)
        val tvLabelPrice = shoppingItemInfoView.findViewById<TextView>(R.id.tv_label_custom_price)
        shoppingItemInfoView.addField(null, this, etPrice, btnPrice, speechRecognitionView, tvLabelPrice, PriceChangedListener(shoppingItemInfoView))

        // The panel views are looked up again on every keyboard change, and the null-safe `view?`
        // skips the update once the fragment's view is gone.
        KeyboardVisibilityDetector(requireActivity()).visibilityListener = { isOpen ->
            view?.findViewById<ProductInfoView>(R.id.product_info_view)?.run {
                if (isOpen) {
                    findViewById<RecyclerView>(R.id.rv_comments_product)?.apply {
                        // With the keyboard open, the comments list is shown only when the panel
                        // is in the DETAILS state. With the keyboard closed it is hidden in any
                        // state.
                        visibility = if (this@run.currentState == ProductInfoView.PanelState.DETAILS) {
                            View.VISIBLE
                        } else View.GONE
                    }
                } else {
                    findViewById<RecyclerView>(R.id.rv_comments_product)?.visibility = View.GONE
                }
            }
            view?.findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info)?.run {
                if (isOpen) {
                    findViewById<RecyclerView>(R.id.rv_quantities_shop).visibility = View.VISIBLE
                    // Opening the keyboard shows the quantities list and moves the guideline to
                    // 55% of the layout. Closing it hides the list and puts the guideline back at
                    // 100%.
                    findViewById<Guideline>(R.id.guide_quantity).setGuidelinePercent(0.55f)
                } else {
                    findViewById<RecyclerView>(R.id.rv_quantities_shop).visibility = View.GONE
                    findViewById<Guideline>(R.id.guide_quantity).setGuidelinePercent(1f)
                }
            }
        }
    }

    override fun observeLifecycle(owner: LifecycleOwner) {
        val viewModel = viewModel
        // Each ProductObserver gets a distinct index, 0 to 4, in the order photoTransition,
        // errorEvent, productState, resultEvent and commentGroups.
        viewModel.photoTransition.observe(viewLifecycleOwner, ProductObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, ProductObserver(this, 1))
        viewModel.productState.observe(viewLifecycleOwner, ProductObserver(this, 2))
        viewModel.resultEvent.observe(viewLifecycleOwner, ProductObserver(this, 3))
        viewModel.commentGroups.observe(viewLifecycleOwner, ProductObserver(this, 4))
        // Inside run, `this` is the normalized product name. Sources are tried in order: a
        // positive productId, then a non-null name, then a positive shoppingItemId. For example,
        // productId 0, a null name and shoppingItemId 7 take the third branch: the shopping list's
        // item info goes through ProductMatcher(7, 0) and PublisherSyncTask and is subscribed on
        // the io scheduler. If no condition holds, nothing is loaded.
        productNameNormalized.run {
            if (productId > 0L) viewModel.loadProduct(viewModel.shoppingListRepository.getProductInfo(brochureId, productId, shoppingListId, true), true, null)
            else if (this != null) viewModel.loadProduct(viewModel.shoppingListRepository.getProduct(this, companyId, publisherId), true, null)
            else if (shoppingItemId > 0L) viewModel.loadProduct(viewModel.shoppingListRepository.shoppingListInteractor.getShoppingItemInfo(shoppingListId).r(ProductMatcher(shoppingItemId, 0)).r(PublisherSyncTask(viewModel.shoppingListRepository, brochureId)).subscribeOn(Schedulers.io()), true, null)
        }
    }

    override fun setupListeners() {
        val productInfoView = view?.findViewById<ProductInfoView>(R.id.product_info_view)!!

        // Closing the panel resets the photo state in the shared view model.
        productInfoView.onCloseProductRequest = {
            viewModel.resetPhoto()
        }
        // The request asks which shopping list to use. The first external image, if any, is
        // wrapped as a BitmapDrawable, and with no images that argument is null.
        productInfoView.onChecklistButtonClickListener = { productInfo, discountQuantity, viewPosition ->
            productInfoView.context?.vibrate()

            val request = ShoppingListAddRequest(
                ShoppingListAddRequest.RequestState.ASK_WHICH_SHOPPING_LIST,
                productInfo,
                discountQuantity,
                productInfo.catalogProduct,
                null, productInfo.externalImages.firstOrNull()?.run {
                    BitmapDrawable(productInfoView.resources, this)
                },
                viewPosition, 0, null, null, null, 0L, 0L,
                productInfo.publisherName, false, 0x4500
            )
            viewModel.addToShoppingList(request)
        }
        productInfoView.onDeleteClickListener = { productInfo ->
            viewModel.addBrochureTag(productInfo.brochureTag)
        }

        // A null product makes sharing do nothing.
        productInfoView.onShareClickListener = { productInfo ->
            if (productInfo != null) {
                val context = viewModel.context
                val linkCreator = viewModel.dynamicLinkCreator
                val brochureTag = productInfo.brochureTag
                val brochure = productInfo.brochure
                val price = brochureTag.formatPrice(context)
                val oldPrice = brochureTag.formatOldPrice(context)
                val title = brochureTag.title
                // All three of price, old price and title are needed for the struck-through
                // format, where a null discount percent becomes 0. With only price and title the
                // plain price format is used, otherwise the bare title, which may be null or
                // empty.
                val shareTitle = if (!price.isNullOrEmpty() && !oldPrice.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    // a combining long stroke after every character shows the old price struck through
                    val struckOldPrice = buildString {
                        // Each character gets its own stroke mark, so a four-character old price
                        // becomes eight characters.
                        for (char in oldPrice) {
                            append(char)
                            append("\u0336")
                        }
                    }
                    context.getString(
                        R.string.product_share_link_title_with_old_and_new_price,
                        title, price, struckOldPrice, brochureTag.discountPercent ?: 0
                    )
                } else if (!price.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    context.getString(R.string.product_share_link_title_with_price, title, price)
                } else title
                val companyName = brochure?.publisherName
                val date = brochure?.validTo?.toDate()
                val description = brochureTag.description
                // The publisher name, the validity date in the link creator's date format and the
                // description are combined only when all three are present; otherwise the
                // description alone is used.
                val shareDescription = if (!companyName.isNullOrEmpty() && date != null && !description.isNullOrEmpty()) {
                    context.getString(
                        R.string.product_share_link_description_format,
                        companyName, linkCreator.dateFormat.format(date), description
                    )
                } else description
                // resultEvent here is the same LiveData this fragment observes with index 3 in
                // observeLifecycle. The link carries the tag id as an overlayId parameter along
                // with the title, description and image URL built above.
                viewModel.bindShare(viewModel.resultEvent,
                        linkCreator.createLink(
                            context,
                            DynamicLinkActionType.PRODUCT,
                            "overlayId=${brochureTag.tagId}",
                            shareTitle,
                            shareDescription,
                            brochureTag.imageUrl
                        ),
                        ShareOption.TEXT
                )
            }
        }
        // Edits from the panel are submitted as a comment tied to the product's brochure tag,
        // along with the edited area id.
        productInfoView.onItemEdited = { productInfo, areaId, productTitle, productInfoString, productPrice, productBarcode ->
            viewModel.submitComment(productInfo.brochureTag, areaId, productTitle, productInfoString, productPrice, productBarcode)
        }
    }

    /**
     * This throws if it is called while the fragment has no view.
     */
    override fun isChecked(): Boolean =
        view?.findViewById<ProductInfoView>(R.id.product_info_view)!!.isChecked()

    /**
     * Permission results are passed to the speech view so it can continue recognition. If the
     * panel is not present, the result is dropped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        view?.findViewById<ProductInfoView>(R.id.product_info_view)?.let {
            it.findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view)
                .onPermissionResult(requestCode, grantResults)
        }
    }

    companion object {

        fun newInstance(
            brochureId: Long,
            productId: Long,
            shoppingListId: Long,
            shoppingItemId: Long,
            isMinimized: Boolean,
            viewMode: ProductViewMode,
            productNameLowercased: String?,
            companyId: Long?,
            publisherId: Long?
        ): ProductInfoFragment {

            return ProductInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong("brochure_id", brochureId)
                    putLong("product_id", productId)
                    putLong("shopping_item_id", shoppingItemId)
                    putLong("shopping_list_id", shoppingListId)
                    putBoolean("is_minimized", isMinimized)
                    putSerializable("view_mode", viewMode)
                    putString("product_name_normalized", productNameLowercased)
                    // Null company and publisher ids leave their keys out of the bundle.
                    companyId?.let { putLong("company_id", it) }
                    publisherId?.let { putLong("publisher_id", it) }
                }
            }
        }
    }
}
