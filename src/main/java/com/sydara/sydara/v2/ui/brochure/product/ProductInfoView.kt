/*
 * Shows one brochure product or shopping-list entry in a panel that slides up over the screen,
 * with a PanelState that picks which sections, buttons and images are visible. bindProduct is the
 * entry point: it animates the panel in if needed, stores the product through setProduct, moves
 * currentState and previousState, then sets every section from the panel state and the tag type.
 * setProduct also records the tag's quantity, title, note and price as a baseline. commitItemEdit
 * and submitChecklistItem read the inputs back, compare them with that baseline and hand changes
 * to the callback properties. reset slides the panel out and clears the inputs, and isChecked
 * serves as the back step, while click, touch and animation callbacks are listener objects built
 * with this view.
 */
package com.sydara.sydara.v2.ui.brochure.product

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.clock.Checkable
import dates.DateUtils2
import app.common.bindCategoryImage
import app.common.formatStyledText
import app.common.getBoundsOnScreen
import app.common.getColorCompat2
import app.common.getFloatValue
import app.common.getLocationOnScreen
import app.common.hideKeyboard
import app.common.setTextIfNotFocused
import app.imaging.AppUtils
import app.brochure.render.ProductInfo
import app.core.ComponentHolder
import app.product.DeleteClickAction
import app.accountaddress.EmptyAction
import app.product.FullImageOnlyListener
import app.product.FullImageSliderListener
import app.product.MultiTouchListener
import app.product.PhotoPagerAdapter
import app.product.ProductImageRequestAction
import app.product.ProductInfoAnimationListener
import app.product.ProductInfoClickListener
import app.product.ProductInfoHideAction
import app.product.ProductInfoHideRunnable
import app.product.ProductInfoRefreshAction
import app.product.ProductInfoScrollListener
import app.product.ProductInfoTagUpdate
import app.product.ProductRefreshAction
import app.product.SpeechResultHandler
import app.product.WebsiteVisibilityUpdater
import app.dispatch.DispatchRunnable
import app.brochure2.CommentQuantityAdapter
import app.brochure2.DispatchClickListener

import com.bumptech.glide.Glide
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Of Checkable only isChecked is overridden, and it acts as the close step: it reports whether
 * there was anything showing to close.
 */
@SuppressLint("ClickableViewAccessibility")
class ProductInfoView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), Checkable {

    /**
     * Built once per view with a scroll listener that receives this view, and exposed as a field.
     */
    @JvmField
    val gestureDetector = GestureDetectorCompat(context, ProductInfoScrollListener(this))

    /**
     * Custom panels get a fixed title chosen by tag type. Otherwise the title is a date line, with
     * the publisher name in front when there is one.
     */
    fun bindToolbarTitle(state: PanelState, product: ProductInfo) {
        val tag = product.brochureTag
        val brochure = product.brochure
        if (state.isCustomProduct()) {
            val toolbarTitle = if (tag.type == BrochureTagType.CUSTOM_TEXT_ONLY) {
                R.string.product_link_manual_text
            } else {
                R.string.product_link_manual_overlay
            }
            findViewById<TextView>(R.id.tv_toolbar_title).setText(toolbarTitle)
        } else {
            // The brochure's valid-from date wins over the tag's insert date, and the result is
            // formatted as dd.MM.yyyy under Locale.US. With neither date, the no-date text is used
            // and the format branches are skipped.
            val brochureDate = brochure?.validFromDate ?: tag.insertDate
            val dateStr = brochureDate?.let {
                SimpleDateFormat("dd.MM.yyyy", Locale.US).format(it)
            }
            val date = if (brochureDate == null) {
                context.getString(R.string.product_no_date)
            } else when {
                brochure == null -> context.getString(
                    R.string.product_offer_date_format,
                    dateStr
                )
                brochure.isNewsletter -> context.getString(
                    R.string.product_newsletter_date_format,
                    dateStr
                )
                else -> context.getString(
                    R.string.product_brochure_date_format,
                    dateStr
                )
            }
            // A null or empty publisher name falls back to the date line alone, so the title is
            // never empty.
            val toolbarTitle = product.publisherName.takeUnless { it.isNullOrEmpty() }
                ?.let { context.getString(R.string.product_toolbar_title_format, it, date) }
                ?: date
            findViewById<TextView>(R.id.tv_toolbar_title)
                .text = toolbarTitle
        }
    }

    /**
     * Builds one styled string: the product title in headline style, then the manufacturer in a
     * smaller, colored style. Custom overlays use the brochure's display name and short date as
     * title. The text view is hidden when the result is empty.
     */
    fun bindBoxTitle(brochure: Brochure?, tag: BrochureTag) {
        var title = if (tag.type == BrochureTagType.CUSTOM_OVERLAY) {
            val brochureTitle = brochure?.getDisplayName(context) ?: ""
            val date = brochure?.validFromDate?.let {
                DateUtils2.format(it, "dd.MM.")
            } ?: ""
            context.getString(
                R.string.product_custom_manufacturer_format,
                brochureTitle, date
            )
        } else {
            tag.title?.trim()
        }
        // Manufacturer fallback order: the tag's own manufacturer if not blank; for custom
        // overlays the brochure publisher or an empty string; for newsletters the trimmed
        // publisher name; otherwise null, which means no manufacturer part at all.
        val manufacturer = tag.manufacturer?.takeUnless { it.isBlank() }?.trim()
            ?: if (tag.type == BrochureTagType.CUSTOM_OVERLAY) {
                brochure?.publisherName ?: ""
            } else when {
                brochure != null && brochure.isNewsletter -> brochure.publisherName.trim()
                else -> null
            }
        val formattedTitle = SpannableStringBuilder(title ?: "")
        if (!manufacturer.isNullOrEmpty()) {
            // The separating space goes in only when a title precedes it, so a manufacturer-only
            // string starts at index 0.
            if (!title.isNullOrBlank()) formattedTitle.append(" ")
            // Spaces become non-breaking spaces so the manufacturer name wraps as one block
            // instead of splitting across lines.
            val nbsp = manufacturer.replace(" ", "\u00A0")
            val affix = if (tag.type != BrochureTagType.CUSTOM_OVERLAY) {
                context.getString(R.string.product_manufacturer_format, nbsp)
            } else {
                context.getString(R.string.product_manufacturer_format, nbsp)
            }
            formattedTitle.append(affix)
        }
        // The headline span covers exactly the title characters. For example, title "Milk" gives
        // the range 0 to 4, and the manufacturer span then starts at 5, after the space.
        val mainTitleEnd = title?.length ?: 0
        applySpan(
            formattedTitle,
            R.style.Text_Headline6_ProductInfo_BoxTitle,
            null,
            0,
            mainTitleEnd,
        )
        // An empty but non-null manufacturer can give a start past the text's end. applySpan then
        // skips it, because it only sets spans on non-empty ranges.
        if (manufacturer != null) {
            val start = if (title.isNullOrEmpty()) 0 else mainTitleEnd + 1
            applySpan(
                formattedTitle,
                R.style.Text_Subtitle1_ProductInfo_BoxTitle,
                R.color.productInfoManufacturer,
                start,
                formattedTitle.length,
            )
        }
        findViewById<TextView>(R.id.tv_box_title).text = formattedTitle
        findViewById<TextView>(R.id.tv_box_title).isVisible = formattedTitle.isNotEmpty()
    }

    /**
     * Adds a text appearance span, plus a foreground color span when a color resource is given,
     * over start to end. Empty or inverted ranges are ignored, so callers may pass unchecked
     * offsets.
     */
    private fun applySpan(
        spannable: SpannableStringBuilder,
        textAppearance: Int,
        color: Int?,
        start: Int,
        end: Int,
    ) {
        if (start < end) {
            spannable.setSpan(
                TextAppearanceSpan(context, textAppearance),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (color != null) {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColorCompat2(color)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Outside the WEBSITE state both views are hidden. Inside it, the container shows once the web
     * view has loaded and the progress bar shows while it is still loading. With no web view at
     * all, both comparisons are false and neither shows.
     */
    private fun setProductWebView(panelState: PanelState) {
        val setWebViewVisible = panelState == PanelState.WEBSITE
        findViewById<FrameLayout>(R.id.web_view_product_container).isVisible =
            webView?.loaded == true && setWebViewVisible
        findViewById<SydaraProgressBar>(R.id.pb_product_website).isVisible =
            webView?.loaded == false && setWebViewVisible
    }

    /**
     * The state the latest panel animation heads for, set by animatePanel. bindProduct reads it to
     * tell whether a hide animation is under way.
     */
    @JvmField
    var animationTargetState: PanelState? = null

    /**
     * Order matters: the show animation and the product swap come first, then the state change,
     * then every section's visibility and content. A null product clears the fields and hides the
     * panel through reset, then returns early.
     */
    fun bindProduct(panelState: PanelState, product: ProductInfo?) {
        val container = findViewById<MotionLayout>(R.id.layout_product_info_container)
        // The slide-in is skipped only when the panel is visible, showing content, and no
        // animation is heading to a hidden or loading state. A null target passes the check. For
        // example, binding while reset's hide animation runs finds target HIDDEN and slides the
        // panel back in.
        if (container.isVisible && currentState.isContentVisible() && animationTargetState?.isContentVisible() != false) {
            // already animated
        } else {
            container.isVisible = true
            // Slides the content from the full viewport height up to 0 while the dim background
            // fades from 0 to 0.4.
            animatePanel(
                animateOut = panelState,
                startOffset = getContentViewportHeight().toFloat(),
                endOffset = 0f,
                startAlpha = 0f,
                endAlpha = 0.4f,
                show = true,
                scrollListener = true
            )
        }
        // Compared before setProduct overwrites currentProduct. Two null products count as the
        // same.
        val isSameProduct = currentProduct?.brochureTagId == product?.brochureTagId
        setProduct(product)
        val data = product ?: run {
            reset()
            return
        }
        // When leaving the full-image slider, the small pager jumps to the slider's page, so the
        // same image stays selected. This has to run while currentState still holds the old state.
        if (currentState == PanelState.FULL_IMG_SLIDER && panelState != PanelState.FULL_IMG_SLIDER) {
            findViewById<ProductImageViewPager>(R.id.pager_external_images).setCurrentItem(
                findViewById<ProductImageViewPager>(R.id.pager_ext_image_full)
                    .currentItem,
                false
            )
        }
        // previousState changes only on a real state change, so rebinding the same state keeps the
        // state that isChecked returns to from the slider.
        if (panelState != currentState) {
            previousState = currentState
            currentState = panelState
        }
        val tag = data.brochureTag
        val brochure = data.brochure
        findViewById<SydaraProgressBar>(R.id.pb_loading_info).isVisible =
            panelState == PanelState.LOADING
        findViewById<ConstraintLayout>(R.id.layout_product_info_content)
            .setBackgroundResource(R.drawable.dialog_top_rounded_background)

        // Parses a CSS-like "rgba(r, g, b, a)" string: whitespace and the wrapper are removed, and
        // the alpha fraction is scaled to 0..255. For example, "rgba(255, 0, 0, 0.5)" gives
        // argb(128, 255, 0, 0), since 127.5 rounds up. Fewer than four parts or a bad number
        // throws, and the fallback becomes the tag color, then the app's primary light color.
        val backgroundColor = try {
            val rgba = brochure?.companyColor
            if (brochure != null && rgba != null) {
                val (r, g, b, a) = Pattern.compile("\\s+").matcher(rgba).replaceAll("")
                    .replace("rgba(", "").replace(")", "").split(",")
                Color.argb(
                    (255 * a.toFloat()).roundToInt(), r.toInt(), g.toInt(), b.toInt()
                )
            } else null
        } catch (_: Exception) {
            null
        } ?: tag.companyColor ?: context.getColorCompat2(R.color.colorPrimaryLight)
        setCompanyLogo(data.companyLogo)
        // The website button needs a non-custom panel and a tag with a web page, and it is hidden
        // while the website is already shown.
        val displayWebsiteButton = !panelState.isCustomProduct() &&
                tag.hasWebPage &&
                panelState != PanelState.WEBSITE
        findViewById<MaterialButton>(R.id.link_website).isVisible = displayWebsiteButton
        findViewById<MaterialButton>(R.id.link_details).apply {
            val namedRes = if (tag.isBrochureItem) {
                R.string.category_link_details
            } else R.string.product_link_details
            text = context.getString(namedRes)
            isVisible = !panelState.isCustomProduct() &&
                    panelState != PanelState.DETAILS &&
                    !tag.isBrochureItem
        }
        findViewById<MaterialButton>(R.id.link_ad_image).isVisible =
            !panelState.isCustomProduct() &&
                    tag.isBrochureItem &&
                    panelState != PanelState.AD_IMAGE

        // Brochure and newsletter media types label the button with their own display name. Any
        // other type, or a missing brochure, uses the generic label.
        findViewById<MaterialButton>(R.id.link_source_brochure).apply {
            val namedRes = data.brochure?.mediaItemType?.let {
                if (it == MediaItemType.BROCHURE || it == MediaItemType.NEWSLETTER) {
                    it.displayNameRes
                } else R.string.product_link_source_brochure
            } ?: R.string.product_link_source_brochure
            text = this@ProductInfoView.context.getString(namedRes)
            isVisible = !panelState.isCustomProduct() &&
                    data.showSourceBrochure &&
                    data.brochure != null
        }

        findViewById<ScrollView>(R.id.product_buttons_container).isVisible =
            !panelState.isCustomProduct()
        findViewById<LinearLayout>(R.id.website_navigation).isVisible =
            panelState == PanelState.WEBSITE
        findViewById<MaterialButton>(R.id.btn_share_product).isVisible =
            panelState.isContentVisible() &&
                    !panelState.isCustomProduct()
        // Decides whether the editing footer (quantity, checklist and delete buttons, padding)
        // shows. Brochure items show it on the ad image, other tags on details, and any tag on the
        // website panel.
        val setDetailsVisible = (tag.isBrochureItem && panelState == PanelState.AD_IMAGE) ||
                (!tag.isBrochureItem && panelState == PanelState.DETAILS) ||
                panelState == PanelState.WEBSITE

        bindBoxTitle(brochure = brochure, tag = tag)
        bindToolbarTitle(panelState, data)
        // Prices show on non-custom panels for non-brochure items, or for brochure items only on
        // the ad image panel. A missing price is passed as 0.
        when {
            !panelState.isCustomProduct() && (!tag.isBrochureItem || panelState == PanelState.AD_IMAGE) -> {
                priceViews.setPrices(
                    tag.oldPrice ?: 0f,
                    tag.price ?: 0f,
                    tag.oldPriceIsExact,
                    tag.priceIsExact,
                    tag.type,
                    false
                )
            }
            else -> priceViews.hidePrices()
        }

        val adImage = data.previewImage

        // The bitmap is set on every bind, even when the view stays hidden, so the ad image panel
        // needs no extra load later.
        findViewById<ImageView>(R.id.iv_brochure_image).setImageBitmap(adImage)
        findViewById<ImageView>(R.id.iv_brochure_image).isVisible =
            adImage != null && panelState == PanelState.AD_IMAGE

        val images = data.externalImages
        // Tags other than text-only get an image pager. An adapter for the same tag id only swaps
        // its images and keeps the current page; any other tag gets a new adapter. Text-only tags
        // instead get a category image with a first-letter placeholder, tinted with the company
        // color.
        if (tag.type != BrochureTagType.CUSTOM_TEXT_ONLY) {
            val pagerAdapter =
                findViewById<ProductImageViewPager>(R.id.pager_external_images)
                    .adapter as PhotoPagerAdapter?
            if (pagerAdapter != null && pagerAdapter.itemId == data.brochureTagId) {
                pagerAdapter.setImages(images)
            } else {
                findViewById<ProductImageViewPager>(R.id.pager_external_images)
                    .adapter = PhotoPagerAdapter(
                    context,
                    data.brochureTagId,
                    images,
                    data.imageCount,
                    FullImageSliderListener(this) as (Bitmap) -> Unit,
                    EmptyAction.INSTANCE
                ).also { adapter ->
                    if (tag.type == BrochureTagType.CATALOG_PRODUCT) {
                        adapter.setTintColor(backgroundColor)
                    }
                }
            }
            findViewById<TextView>(R.id.tv_title_first_letter).isVisible = false
            findViewById<ImageView>(R.id.image_view_title_first_letter).isVisible = false
        } else {
            findViewById<ImageView>(R.id.image_view_title_first_letter).imageTintList =
                ColorStateList.valueOf(backgroundColor)
            findViewById<TextView>(R.id.tv_title_first_letter).apply {
                setTextColor(backgroundColor)
            }
            findViewById<ImageView>(R.id.image_view_title_first_letter).bindCategoryImage(
                glide,
                null,
                tag.title,
                tag.shoppingItem?.productTypeNormalizedName,
                findViewById(R.id.tv_title_first_letter)
            )
        }

        // The image card shows on details and on custom panels, while the tabs need more than one
        // image and the details panel.
        findViewById<MaterialCardView>(R.id.card_view_ext_images).isVisible =
            panelState == PanelState.DETAILS || panelState.isCustomProduct()
        findViewById<TabLayout>(R.id.tabs_product_image).isVisible =
            data.externalImages.size > 1 && panelState == PanelState.DETAILS
        findViewById<ProductImageViewPager>(R.id.pager_external_images).isVisible =
            tag.type != BrochureTagType.CUSTOM_TEXT_ONLY

        // The description text depends on the tag type. Text-only tags format quantity, note and
        // price with two decimals, custom overlays format page and brochure data, and catalog
        // products have none. A validity line is appended after a newline only when both validity
        // dates parse.
        val desc = when (tag.type) {
            BrochureTagType.CUSTOM_TEXT_ONLY -> {
                context.getString(
                    R.string.text_shopping_item_description_format,
                    tag.getShoppingQuantity(), tag.note ?: "", AppUtils.formatFloat(tag.price ?: 0f, 2)
                )
            }
            BrochureTagType.CUSTOM_OVERLAY -> {
                context.getString(
                    R.string.manual_shopping_item_description_format,
                    tag.pageNumber, brochure?.publisherName ?: "",
                    brochure?.getDisplayName(context) ?: "",
                    brochure?.validFromDate?.let {
                        DateUtils2.format(it, "dd.MM.")
                    } ?: ""
                )
            }
            BrochureTagType.CATALOG_PRODUCT -> {
                ""
            }
            BrochureTagType.PRODUCT, BrochureTagType.UNKNOWN -> tag.description
        }.let {
            val validFromStr = DateUtils2.parse(tag.validDateFrom)?.let { date ->
                DateUtils2.format(date, "EE dd.MM.")
            }
            val validUntilStr = DateUtils2.parse(tag.validDateUntil)?.let { date ->
                DateUtils2.format(date, "EE dd.MM.")
            }
            val validity = if (validFromStr != null && validUntilStr != null) {
                "\n" + context.getString(
                    R.string.product_full_image_validity_format,
                    validFromStr, validUntilStr
                )
            } else ""
            it + validity
        }

        findViewById<TextView>(R.id.tv_product_description).text = desc
        // The description shows only when non-empty and only on the details or custom panels.
        findViewById<TextView>(R.id.tv_product_description).isVisible =
            desc.isNotEmpty() && (panelState == PanelState.DETAILS || panelState.isCustomProduct())

        setProductWebView(panelState)

        findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).bindTag(tag)
        findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).isVisible =
            panelState.isCustomProduct()

        // The comment list is hidden on every bind, whatever the state.
        findViewById<RecyclerView>(R.id.rv_comments_product).apply {
            isVisible = false
        }
        // The note field is reset from the tag on every bind. This matches lastInfo from
        // setProduct, so an unedited field counts as unchanged in commitItemEdit.
        findViewById<EditText>(R.id.et_product_info).setText(tag.note)

        findViewById<TextView>(R.id.tv_label_product_info).isVisible =
            panelState == PanelState.DETAILS

        findViewById<EditText>(R.id.et_product_info).isVisible =
            panelState == PanelState.DETAILS
        findViewById<EditText>(R.id.et_product_info).isEnabled =
            tag.canEditInShoppingList
        // The voice input button also needs speech recognition to be available on the device.
        findViewById<ImageButton>(R.id.btn_action_info).isVisible =
            panelState == PanelState.DETAILS &&
                    findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view)
                        .recognitionAvailable

        // isInvisible, not isVisible, keeps the spinner's layout space for brochure items. A
        // spinner that is invisible is not isVisible, so getSelectedAmount then reads the quantity
        // from the shopping item view.
        if (!setDetailsVisible) {
            findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).isVisible = false
        } else {
            findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).selectedQuantity =
                tag.getShoppingQuantity()
            findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).isInvisible =
                tag.isBrochureItem
            findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).isEnabled =
                tag.canEditInShoppingList
        }
        findViewById<MaterialButton>(R.id.btn_product_checklist)
            .setText(
                if (tag.isInShoppingList) R.string.action_ok_camel
                else R.string.product_checklist_btn
            )

        findViewById<MaterialButton>(R.id.btn_delete).isVisible =
            setDetailsVisible && !tag.isBrochureItem &&
                    tag.isInShoppingList
        findViewById<MaterialButton>(R.id.btn_delete).isEnabled =
            tag.canEditInShoppingList
        findViewById<MaterialButton>(R.id.btn_product_checklist).isVisible =
            setDetailsVisible && !tag.isBrochureItem

        setFooterPadding(setDetailsVisible)
        // The price field needs the details footer, plus one of these: no price or a price at most
        // 0, a user-entered price, or a selected tag. For example, a tag priced 2.99 that is
        // neither a user price nor selected keeps the field hidden.
        findViewById<EditText>(R.id.et_product_price).isVisible =
            setDetailsVisible && panelState == PanelState.DETAILS && (tag.price ?: 0f)
                .let { it <= 0 || (tag.shoppingItem?.isUserPrice == true) || tag.selected }
        findViewById<EditText>(R.id.et_product_price).setTextIfNotFocused(
            AppUtils.formatDecimal(tag.price)
        )
        findViewById<EditText>(R.id.et_product_price).isEnabled = tag.canEditInShoppingList

        // The full-screen slider follows the same reuse-by-tag-id rule as the small pager and
        // opens on the small pager's current page. Its adapter also gets the image request action.
        if (panelState == PanelState.FULL_IMG_SLIDER) {
            val fullAdapter =
                findViewById<ProductImageViewPager>(R.id.pager_ext_image_full)
                    .adapter as PhotoPagerAdapter?
            if (fullAdapter != null && fullAdapter.itemId == data.brochureTagId) {
                fullAdapter.setImages(data.externalImages)
                findViewById<ProductImageViewPager>(R.id.pager_ext_image_full).setCurrentItem(
                    findViewById<ProductImageViewPager>(R.id.pager_external_images).currentItem,
                    false
                )
            } else {
                findViewById<ProductImageViewPager>(R.id.pager_ext_image_full)
                    .adapter = PhotoPagerAdapter(
                    context,
                    data.brochureTagId,
                    data.externalImages,
                    data.imageCount,
                    FullImageOnlyListener(this) as (Bitmap) -> Unit,
                    ProductImageRequestAction(this) as () -> Unit
                ).also { adapter ->
                    if (data.brochureTag.type == BrochureTagType.CATALOG_PRODUCT) {
                        adapter.setTintColor(backgroundColor)
                    }
                }
                findViewById<ProductImageViewPager>(R.id.pager_ext_image_full).currentItem =
                    findViewById<ProductImageViewPager>(R.id.pager_external_images).currentItem
            }
        }

        findViewById<MotionLayout>(R.id.layout_product_info_container).apply {
            // The motion layout's progress is 1 in the slider state and 0 otherwise, so the motion
            // scene's end state belongs to the slider.
            setProgress(if (panelState == PanelState.FULL_IMG_SLIDER) 1f else 0f)
        }

        setFullExternalImageValidityText(tag)

        // currentState was already updated above, so the comment presets load only when the new
        // state is DETAILS. The list then scrolls to the entry matching the note.
        if (currentState == PanelState.DETAILS) {
            commentsAdapter.setComments(predefinedCommentGroups)
            commentsAdapter.scrollToComment(
                tag.note ?: "",
                findViewById(R.id.rv_comments_product),
                false,
                true
            )
        }
        // A web view is rebuilt only when the tag id differs from lastUrlTagId. reset does not
        // clear that id, so reopening the same tag reuses the loaded page. loaded is set false
        // before loading, so setProductWebView shows the progress bar until the listener reports
        // back.
        tag.webPage?.also { myUrl ->
            if (lastUrlTagId == null || tag.tagId != lastUrlTagId) {
                findViewById<FrameLayout>(R.id.web_view_product_container).removeAllViews()
                findViewById<MaterialButton>(R.id.link_website).setText(R.string.product_link_website)
                webView = ProductInfoWebView(context).apply {
                    onWebsiteLoadingListener = WebsiteVisibilityUpdater(
                        this@ProductInfoView,
                        tag
                    ) as (Boolean) -> Unit
                    loaded = false
                    loadUrl(myUrl)
                }
                findViewById<FrameLayout>(R.id.web_view_product_container).addView(webView)
                lastUrlTagId = tag.tagId
            }
        }
        // A different product scrolls the content back to the top and makes the dim background
        // clickable again; reset makes it unclickable.
        if (!isSameProduct) {
            findViewById<ScrollView>(R.id.scroll_view_content).scrollTo(0, 0)
            findViewById<View>(R.id.view_product_info_bg)?.let {
                it.isClickable = true
            }
        }
        // Posted, so the runnable runs after this bind's layout changes, on a later pass of the
        // main thread's message loop.
        post(DispatchRunnable(this))
    }

    /**
     * Same validity rule as the description: both dates must parse, otherwise the text is empty.
     */
    private fun setFullExternalImageValidityText(tag: BrochureTag) {
        val validFromStr = DateUtils2.parse(tag.validDateFrom)?.let { date ->
            DateUtils2.format(date, "EE dd.MM.")
        }
        val validUntilStr = DateUtils2.parse(tag.validDateUntil)?.let { date ->
            DateUtils2.format(date, "EE dd.MM.")
        }
        findViewById<TextView>(R.id.tv_full_image_validity_text).text =
            if (validFromStr != null && validUntilStr != null) {
                context.getString(
                    R.string.product_full_image_validity_format,
                    validFromStr, validUntilStr
                )
            } else ""
    }


    /**
     * Returns false only when there was nothing to close: the panel is hidden, or no close
     * callback is set in a state other than the slider. In full-image-only mode, the motion
     * collapses first and the container hides and the close request fires 100 ms later.
     */
    override fun isChecked(): Boolean {
        var wasShowing = true
        if (displayMode == ProductViewMode.FULL_IMAGE_ONLY && onCloseProductRequest != null) {
            findViewById<MotionLayout>(R.id.layout_product_info_container).apply {
                progress = 0f
                postDelayed({
                    isVisible = false
                    onCloseProductRequest?.invoke()
                }, 100)
            }
        } else when (currentState) {
            PanelState.FULL_IMG_SLIDER -> {
                // From the slider, the view goes back to the panel shown before it with the same
                // product instead of closing.
                bindProduct(previousState, currentProduct)
            }
            PanelState.HIDDEN -> {
                wasShowing = false
            }
            else -> {
                onCloseProductRequest?.let {
                    it.invoke()
                } ?: kotlin.run {
                    wasShowing = false
                }
            }
        }
        return wasShowing
    }

    /**
     * Acts only on products already in the shopping list. Amount, note and price come from the
     * shopping item view when it is visible, otherwise from the detail inputs. A difference from
     * the baseline is sent to onItemEdited, and the baseline is updated afterwards, so repeated
     * calls send each change only once.
     */
    fun commitItemEdit(close: Boolean = false) {
        var itemHasChanged = false
        currentProduct?.also { product ->
            val tag = product.brochureTag
            if (tag.isInShoppingList) {
                val newAmount = getSelectedAmount()
                val info =
                    if (findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).isVisible) {
                        findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).info
                    } else null
                val newNote = info ?: getInfo()
                val price =
                    if (findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).isVisible) {
                        findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).price
                    } else null
                val newPrice = price ?: getPrice()
                itemHasChanged = when {
                    // The title is compared and sent only for custom and catalog tags; other tags
                    // pass a null title.
                    tag.isCustom || tag.type == BrochureTagType.CATALOG_PRODUCT -> {
                        val newTitle =
                            findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).title
                        val hasChanged = when {
                            lastSelectedAmount == newAmount &&
                                    lastTitle == newTitle &&
                                    lastInfo == newNote &&
                                    lastPrice == newPrice -> false
                            else -> {
                                onItemEdited(
                                    product,
                                    newAmount,
                                    newTitle,
                                    newNote,
                                    newPrice,
                                    close
                                )
                                true
                            }
                        }
                        lastTitle = newTitle
                        hasChanged
                    }
                    else -> when {
                        lastSelectedAmount == newAmount &&
                                lastInfo == newNote &&
                                lastPrice == newPrice -> false
                        else -> {
                            // For example, with lastPrice 1.5 and a new price of 2.0, onItemEdited
                            // gets 2.0 and close, and lastPrice becomes 2.0.
                            onItemEdited(
                                product,
                                newAmount,
                                null,
                                newNote,
                                newPrice,
                                close
                            )
                            true
                        }
                    }
                }
                lastSelectedAmount = newAmount
                lastInfo = newNote
                lastPrice = newPrice
            }
        }
        // When something changed, the close flag has already gone to onItemEdited, so the direct
        // close request fires only for unchanged input or a product not in the list.
        if (close && !itemHasChanged) {
            onCloseProductRequest?.invoke()
        }
    }

    /**
     * For a listed item, this commits and closes. Otherwise it writes the inputs into the tag,
     * measures the first product image, and hands product, quantity and image bounds to
     * onChecklistButtonClickListener.
     */
    fun submitChecklistItem() {
        currentProduct?.also { product ->
            val tag = product.brochureTag
            if (tag.isInShoppingList) {
                commitItemEdit(true)
            } else {
                val quantity = getSelectedAmount()
                when {
                    findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).isVisible -> {
                        tag.title =
                            findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).title
                        tag.note =
                            findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).info
                        tag.price =
                            findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).price
                    }
                    else -> {
                        tag.note = getInfo()
                        val price = getPrice()
                        // A price from the detail field is taken only when above 0 and when the
                        // field is visible, and it marks the tag as selected.
                        if (price > 0f && findViewById<EditText>(
                                R.id.et_product_price
                            ).isVisible
                        ) {
                            tag.price = price
                            tag.selected = true
                        }
                    }
                }
                // Starts from the first photo view's screen bounds and shrinks each side by the
                // image matrix translation, giving the area the bitmap is drawn in. For example, a
                // view spanning x 0..1000 with a translation of 100 gives 100..900. The result is
                // null when the pager is hidden or has no photo view.
                val rect = when {
                    findViewById<ProductImageViewPager>(R.id.pager_external_images).isVisible -> {
                        val adapter = findViewById<ProductImageViewPager>(
                            R.id.pager_external_images
                        ).adapter as? PhotoPagerAdapter
                        val imageView = adapter?.photoViews?.getOrNull(0)
                        imageView?.let {
                            val mValues = FloatArray(9)
                            it.imageMatrix.getValues(mValues)
                            it.getBoundsOnScreen().apply {
                                left += mValues[Matrix.MTRANS_X]
                                right -= mValues[Matrix.MTRANS_X]
                                top += mValues[Matrix.MTRANS_Y]
                                bottom -= mValues[Matrix.MTRANS_Y]
                            }
                        }
                    }
                    else -> null
                }
                val screenLocation = findViewById<MotionLayout>(
                    R.id.layout_product_info_container
                ).getLocationOnScreen()[1].toFloat()
                // Shifts the rectangle only vertically, into the container's coordinates.
                rect?.offset(0f, -screenLocation)
                onChecklistButtonClickListener?.invoke(product, quantity, rect)
            }
        }
    }

    /**
     * Starts the hide animation only when the container is visible, then clears state at once.
     * currentState is HIDDEN before the slide-out ends, and the adapters, inputs and speech input
     * are cleared. Requesting focus on the container moves focus away from the edit fields.
     */
    fun reset() {

        val state = PanelState.HIDDEN
        findViewById<View>(R.id.view_product_info_bg)?.let {
            it.isClickable = false
        }
        if (findViewById<MotionLayout>(
                R.id.layout_product_info_container
            ).isVisible
        ) {
            animatePanel(
                animateOut = state,
                startOffset = contentTranslationY,
                endOffset = getContentViewportHeight().toFloat(),
                startAlpha = findViewById<View>(R.id.view_product_info_bg).alpha,
                endAlpha = 0f,
                show = false,
                scrollListener = true
            )
        }

        hideKeyboard()
        currentState = state
        findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).selectedQuantity = 0
        findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view).stopListening()
        findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view).isVisible = false
        findViewById<ProductImageViewPager>(R.id.pager_external_images).adapter = null
        findViewById<ProductImageViewPager>(R.id.pager_ext_image_full).adapter =
            null
        findViewById<EditText>(R.id.et_product_info).text.clear()
        findViewById<EditText>(R.id.et_product_price).text.clear()
        findViewById<MotionLayout>(R.id.layout_product_info_container).requestFocus()
        setProduct(null)
    }

    /**
     * Keeps the three product fields in step and takes the baseline that commitItemEdit compares
     * against. A null product gives 0, empty texts and 0f.
     */
    private fun setProduct(product: ProductInfo?) {
        currentProduct = product
        productInfo = product
        this.product = product
        product?.brochureTag?.apply {
            lastSelectedAmount = getShoppingQuantity()
            lastTitle = title ?: ""
            lastInfo = note ?: ""
            lastPrice = price ?: 0f
        } ?: kotlin.run {
            lastSelectedAmount = 0
            lastTitle = ""
            lastInfo = ""
            lastPrice = 0f
        }
    }

    /**
     * Assigned in init once the layout is inflated; it wraps the price and saved-price text views.
     */
    private val priceViews: ComponentHolder

    /**
     * Cancelled before each new animation, so show and hide sets never run together.
     */
    private var runningAnimator: AnimatorSet? = null
    /**
     * The setter mirrors each value into the panelState field.
     */
    var currentState: PanelState = PanelState.HIDDEN
        set(value) { field = value; panelState = value }

    /**
     * Before the first layout the height is 0, so the screen height stands in as the slide
     * distance.
     */
    private fun getContentViewportHeight(): Int {
        val measured = findViewById<MotionLayout>(R.id.layout_product_info_container).height
        if (measured <= 0) {
            return resources.displayMetrics.heightPixels
        }
        return measured
    }

    /**
     * Start offset of reset's slide-out. animatePanel writes it directly only on its non-animated
     * path.
     */
    @JvmField
    var contentTranslationY: Float = 0f
    /**
     * The bounds are in the container's coordinates, or null when no product image was measured.
     */
    var onChecklistButtonClickListener: ((
        productInfo: ProductInfo, shoppinqQuantity: Int, productImageBounds: RectF?
    ) -> Unit)? = null
    var onDeleteClickListener: ((ProductInfo) -> Unit)? = null
    var onShareClickListener: ((ProductInfo) -> Unit)? = null
    /**
     * Arguments are the product, amount, title (null for non-custom tags), note, price and the
     * close flag. The default does nothing.
     */
    var onItemEdited: (ProductInfo, Int, String?, String?, Float, Boolean) -> Unit =
        { _, _, _, _, _, _ -> }

    var onCloseProductRequest: (() -> Unit)? = null

    /**
     * Picking a predefined comment writes it into the note field, where commitItemEdit picks it up
     * as the new note.
     */
    private val commentsAdapter by lazy {
        CommentQuantityAdapter { comment ->
            findViewById<EditText>(R.id.et_product_info).setText(comment)
        }
    }

    private val glide by lazy { Glide.with(this) }

    @JvmField
    var currentProduct: ProductInfo? = null

    /**
     * Tag id of the page loaded in webView, used to skip reloading the same tag.
     */
    var lastUrlTagId: Long? = null
    /**
     * Baseline of the last committed or bound inputs, set by setProduct and commitItemEdit.
     */
    var lastSelectedAmount: Int? = null
    var lastTitle: String? = ""
    var lastInfo: String? = ""
    var lastPrice: Float? = null

    /**
     * Panel to return to when the full-image slider is closed through isChecked.
     */
    @JvmField var previousState: PanelState = PanelState.HIDDEN

    private fun getInfo() = findViewById<EditText>(R.id.et_product_info)?.text?.toString() ?: ""

    private fun getPrice() =
        findViewById<EditText>(R.id.et_product_price).getFloatValue()

    /**
     * Uses the spinner only while it is actually visible; otherwise the amount comes from the
     * shopping item view.
     */
    private fun getSelectedAmount(): Int {
        return when {
            findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).isVisible -> {
                findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).selectedQuantity
            }
            else -> findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).quantity
        }
    }

    @JvmField
    var displayMode: ProductViewMode = ProductViewMode.REGULAR

    @JvmField var webView: ProductInfoWebView? = null
    /**
     * Loaded into the comments adapter on binds that end in the DETAILS state.
     */
    var predefinedCommentGroups: List<PredefinedCommentGroup> = emptyList()

    private fun setCompanyLogo(logo: Bitmap?) {
        findViewById<ImageView>(R.id.iv_company_logo_big).setImageBitmap(logo)
    }

    /**
     * Both footer spacers follow the footer's visibility, so hidden footers leave no empty
     * padding.
     */
    private fun setFooterPadding(setDetailsVisible: Boolean) {
        findViewById<Space>(R.id.space_footer_padding_top).isVisible = setDetailsVisible
        findViewById<Space>(R.id.space_footer_padding_bottom).isVisible = setDetailsVisible
    }

    /**
     * The panel shown. HIDDEN and LOADING have no visible content, and CUSTOM_PRODUCT and
     * CATALOG_PRODUCT share the editable custom layout.
     */
    enum class PanelState {
        HIDDEN,
        LOADING,
        AD_IMAGE,
        DETAILS,
        CUSTOM_PRODUCT,
        CATALOG_PRODUCT,
        WEBSITE,
        FULL_IMG_SLIDER;

        fun isCustomProduct() = this == CUSTOM_PRODUCT || this == CATALOG_PRODUCT
        fun isContentVisible() = this != HIDDEN && this != LOADING

        /** Whether the shopping item's editor (ShoppingItemInfoView) shows on this panel: the custom panels (see bindProduct). */
        fun showsShoppingItem() = isCustomProduct()
    }

    /**
     * Inflation has to come first, since every findViewById and priceViews depend on it. The
     * spinner, the shopping item view and speech input are wired to listener objects that receive
     * this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_product_info, this, true)
        priceViews = ComponentHolder(
            findViewById<TextView>(R.id.tv_box_price),
            findViewById<TextView>(R.id.tv_saved_price),
            null
        )
        // the second argument of ProductInfoClickListener selects the action run on click
        findViewById<MaterialButton>(R.id.btn_product_checklist).setOnClickListener(
            ProductInfoClickListener(this, 0)
        )
        findViewById<MaterialButton>(R.id.btn_add_product).setOnClickListener(
            ProductInfoClickListener(this, 6)
        )
        findViewById<MaterialButton>(R.id.btn_delete).setOnClickListener(
            ProductInfoClickListener(this, 7)
        )
        findViewById<MaterialButton>(R.id.btn_go_back_product).setOnClickListener(
            ProductInfoClickListener(this, 8)
        )
        findViewById<ImageView>(R.id.btn_go_back_website).setOnClickListener(
            ProductInfoClickListener(this, 9)
        )
        findViewById<ImageView>(R.id.btn_refresh_website).setOnClickListener(
            ProductInfoClickListener(this, 10)
        )
        findViewById<ImageView>(R.id.btn_go_forward_website).setOnClickListener(
            ProductInfoClickListener(this, 11)
        )
        findViewById<ImageView>(R.id.iv_brochure_image).setOnClickListener(
            ProductInfoClickListener(this, 12)
        )
        // Touches on the content area go to a multi-touch listener instead of click handlers.
        findViewById<ConstraintLayout>(R.id.layout_product_info_content).setOnTouchListener(
            MultiTouchListener(this)
        )
        findViewById<MaterialButton>(R.id.link_details).setOnClickListener(
            ProductInfoClickListener(this, 1)
        )
        findViewById<MaterialButton>(R.id.link_website).setOnClickListener(
            ProductInfoClickListener(this, 2)
        )
        findViewById<MaterialButton>(R.id.link_ad_image).setOnClickListener(
            ProductInfoClickListener(this, 13)
        )
        findViewById<MaterialButton>(R.id.link_source_brochure).setOnClickListener(
            DispatchClickListener(this, context)
        )
        // Both tab rows follow their pagers, one for the small pager and one for the full-screen
        // slider.
        findViewById<TabLayout>(R.id.tabs_product_image).setupWithViewPager(
            findViewById(R.id.pager_external_images)
        )
        findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).onItemSelected =
            ProductInfoRefreshAction(this) as () -> Unit
        findViewById<ImageButton>(R.id.btn_product_img_close).setOnClickListener(
            ProductInfoClickListener(this, 3)
        )
        findViewById<TabLayout>(R.id.tabs_ext_image_full).setupWithViewPager(
            findViewById(R.id.pager_ext_image_full)
        )

        findViewById<View>(R.id.view_product_info_bg).setOnClickListener(
            ProductInfoClickListener(this, 4)
        )

        findViewById<MaterialButton>(R.id.btn_share_product).setOnClickListener(
            ProductInfoClickListener(this, 5)
        )

        findViewById<ShoppingItemInfoView>(R.id.view_shopping_item_info).apply {
            onTitleChanged = ProductInfoTagUpdate(this@ProductInfoView) as (String) -> Unit
            onDeleteBtnClick = DeleteClickAction(this@ProductInfoView) as () -> Unit
            onSaveBtnClick = ProductRefreshAction(this@ProductInfoView) as () -> Unit
            onEditFinish = ProductInfoHideAction(this@ProductInfoView) as () -> Unit
        }

        findViewById<MinimizedSpeechRecognitionView>(R.id.speech_recognition_view).apply {
            speechResultListener = SpeechResultHandler(
                this@ProductInfoView,
                this@ProductInfoView.findViewById(R.id.view_shopping_item_info)
            ) as (com.sydara.sydara.v2.ui.base.SpeechRecognitionView.VoiceCommand?, String, Boolean) -> Unit
        }

        // The comments list gets the lazily created adapter here, so it exists before any bind.
        findViewById<RecyclerView>(R.id.rv_comments_product).apply {
            setHasFixedSize(true)
            adapter = commentsAdapter
        }
        findViewById<TextView>(R.id.tv_label_product_info).text =
            context.formatStyledText(R.string.product_subtitle_manual_info)
    }

    /**
     * With scrollListener, the background alpha runs over 200 ms while the content offset runs
     * over 300 ms with strong deceleration, and each animator feeds a listener with its own index.
     * For a hide, a hide runnable is posted on the view after 300 ms, matching the slide. Without
     * scrollListener, the offset and visibility jump straight to their end values.
     */
    private fun animatePanel(
        animateOut: PanelState,
        startOffset: Float,
        endOffset: Float,
        startAlpha: Float,
        endAlpha: Float,
        show: Boolean,
        scrollListener: Boolean = true
    ) {
        if (scrollListener) {
            val alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
                interpolator = AccelerateInterpolator()
                duration = 200
                addUpdateListener(ProductInfoAnimationListener(
                    this@ProductInfoView,
                    0
                ))
            }
            val scrollAnimator = ValueAnimator.ofFloat(startOffset, endOffset).apply {
                interpolator = DecelerateInterpolator(4f)
                duration = 300
                addUpdateListener(ProductInfoAnimationListener(
                    this@ProductInfoView,
                    1
                ))
            }
            // The previous animation is cancelled before the new target is recorded, so
            // animationTargetState always names the running set's goal.
            runningAnimator?.cancel()
            animationTargetState = animateOut
            runningAnimator = AnimatorSet().apply {
                play(alphaAnimator).with(scrollAnimator)
                if (!show) {
                    postDelayed(
                        ProductInfoHideRunnable(this@ProductInfoView),
                        300
                    )
                }
            }.also {
                it.start()
            }
        } else {
            contentTranslationY = endOffset
            findViewById<ConstraintLayout>(R.id.layout_product_info_content).translationY =
                contentTranslationY
            findViewById<MotionLayout>(R.id.layout_product_info_container).isVisible = show
        }
    }

    /** The shown product (currentProduct) as a field, for the view's Java listeners. */
    @JvmField
    var productInfo: ProductInfo? = null

    /** The panel that shows (currentState) as a field, for the view's Java listeners. */
    @JvmField
    var panelState: PanelState = PanelState.HIDDEN

    /** The shown product (currentProduct) as a field, under the name other Java listeners read it by. */
    @JvmField
    var product: ProductInfo? = null

    /** Shows the product on that panel (see bindProduct). */
    fun showPanel(state: PanelState, product: ProductInfo?) = bindProduct(state, product)

    companion object {
        // Constant 0, declared here without use in this class.
        const val NO_FLAGS = 0

        /**
         * commitItemEdit for the Java listeners, in the form of its default-argument bridge (mask bit 1: close keeps
         * its default, false): after a quantity pick (ProductInfoRefreshAction) and after a voice input
         * (SpeechResultHandler) the edited item is committed; unchanged input commits nothing.
         */
        @JvmStatic
        fun updateInputState(view: ProductInfoView, close: Boolean, mask: Int) =
            view.commitItemEdit(if (mask and 1 != 0) false else close)
    }

    /**
     * A tap on the full-size image while the view shows only that image (FULL_IMAGE_ONLY, see FullImageOnlyListener):
     * the view's close step, as for its close button (isChecked: the motion collapses and the close request follows).
     * A reading from the callers.
     */
    fun refreshFullImage() {
        // The returned flag is dropped; only the close step matters here.
        isChecked()
    }
}
