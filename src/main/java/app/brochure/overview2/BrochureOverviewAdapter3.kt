/*
 * Adapter for a RecyclerView of brochure overviews. getItemViewType picks a layout resource for
 * each row, either from a schema lookup or, past the schema's highest position, from a repeating
 * three-row pattern. onCreateViewHolder inflates that layout and matches it to a holder, and
 * onBindViewHolder fills the holder from the differ item at position minus one. A full bind sets
 * the images, sizes, follow heart, new tag, names, time and distance texts and margins, while a
 * payload bind only refreshes the heart or the new tag. Holders attach their click listeners once
 * when they are created, and each bind stores the current item in their brochureOverview field.
 */
package app.brochure.overview2

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.loader.BrochureLookup
import app.brochure.overview.BrochureOverviewViewModel
import app.brochure.overview.BrochureOverviewAdapter as BrochureProductsAdapter
import app.brochure.overview.BrochureValidityBinder
import app.common.setMarginStartDp
import app.date.isRecent
import dates.parseDate
import app.main.RateUsViewModel
import app.product.ShoppingListItemViewModel
import adapter.CompanyLogoViewHolder
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.BrochureViewType
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView
import com.google.android.material.button.MaterialButton
import kotlin.collections.first
import app.brochure.overview2.DiscoverClickListener as BrochureSectionClickListener
import app.brochure.overview2.BrochureTabClickListener as DiscoverBigClickListener
import app.brochure.overview2.BrochureHeaderClickListener as ProductsClickListener

// рекламки
class BrochureOverviewAdapter3(
        activity: Activity,
        @JvmField val brochureOverviewViewModel: BrochureOverviewViewModel,
        @JvmField val rateUsViewModel: RateUsViewModel,
        val productInfoViewModel: ShoppingListItemViewModel,
        val discoverSchemaHelper: BrochureLookup
) : BrochureOverviewAdapter(activity, brochureOverviewViewModel) {

    /**
     * Returns the first entry of the feedback prompt banner type's positions; first() throws
     * NoSuchElementException if that list is empty.
     */
    override fun getHeaderAwareItemCount(): Int = BrochureViewType.FeedbackPromptBanner.positions.first()

    /**
     * The returned value is a layout resource id, not an index: onCreateViewHolder inflates it
     * directly and maps it to a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        // Read once so the last-row check below compares against a single count.
        val itemCount = itemCount

        /**
         *  Если найден тип (значение) для позиции в схеме, то тип находится на этом этапе.
         */
        var type = discoverSchemaHelper.typeById[position]

        /**
         *  Если тип не найден и позиция превышает максимально найденную в схеме,
         *  то тип определяется по позиции, так как каждый блок рекламок шириной в 3 ячейки.
         *
         *  Считаем позицию "относительно 0", вычитая из нее максимально найденную в схеме.
         */
        if (type == null) {
            // The highest position the schema covers; positions above it fall into a repeating
            // cycle of three rows.
            val discoverSchemaLength = discoverSchemaHelper.maxId

            if (position > discoverSchemaLength) {
                // With maxId 10, position 11 gives 1 (big), 12 gives 2 (common unless last) and 13
                // gives 0 (common), so the first row after the schema is always a big one.
                val positionNormalizedZero = position - discoverSchemaLength

                /**
                 *  Определяем остаток. Если:
                 *
                 *  - остаток 0, то тип: [BrochureViewType.CommonBrochure].
                 *  - остаток 1, то тип: [BrochureViewType.BrochureBigElement].
                 *  - остаток 2, то тип: [BrochureViewType.CommonBrochure],
                 *    но если это последняя рекламка списка, то она будет показана как большая.
                 */
                type = when (positionNormalizedZero % 3) {
                    0 -> BrochureViewType.CommonBrochure
                    1 -> BrochureViewType.BrochureBigElement
                    // With maxId 10 and itemCount 16, position 15 gives 5 % 3 = 2 and is the last
                    // row, so it becomes big; position 12 also gives 2 but is not last, so it
                    // stays common.
                    2 -> if (position != itemCount - 1) BrochureViewType.CommonBrochure else BrochureViewType.BrochureBigElement
                    else -> throw IllegalStateException("Incorrect divide result")
                }
            } else {
                // Позиции до рассчитанной из схемы это всегда обычные рекламки
                type = BrochureViewType.CommonBrochure
            }
        }

        // Если это рекламка с продуктами, но тегов нет, то отображаем ее, как большую.
        if (type == BrochureViewType.BrochureWithProducts) {
            // The differ index is one less than the adapter position, the same offset used in
            // every bind.
            val overview = differ.getItem(position - 1)
            if (overview?.tags.isNullOrEmpty()) {
                type = BrochureViewType.BrochureBigElement
            }
        }

        // Any type reached here maps to its layout, including the products type downgraded above.
        return type.layoutRes
    }

    /**
     * Full bind: the holder's class decides which views are filled, and each branch reads its item
     * at position - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bindHeader()
        } else if (holder is DiscoverViewHolder) {
            val item = differ.getItem(position - 1)

            // Stored so the holder's click listeners can reach the item bound at that moment.
            holder.brochureOverview = item

            holder.previewImage.setDisplayType(BrochureOverviewDisplayType.AUTO)

            // With the format "preview_img_view_%d", position 5 gives "preview_img_view_5", so
            // each row gets its own transition name.
            holder.previewImage.transitionName = String.format(holder.transitionNameFormat, position)
            holder.previewImage.setDrawBorder(true)

            // The same dimension sets the preview and card heights and both sides of the
            // background image, so the background stays square.
            holder.previewImage.layoutParams.height = holder.previewHeight
            holder.itemView.findViewById<CardView>(R.id.brochure_card_preview).layoutParams.height = holder.previewHeight

            holder.backgroundImage.layoutParams.width = holder.previewHeight
            holder.backgroundImage.layoutParams.height = holder.previewHeight

            //IMAGE: Follow button

            bindFollowButton(holder.followButton, item)

            // A null date or a failed parse gives null, so the new tag shows only for a recent
            // date on an unread item.
            val isRecentDate: Boolean? = parseDate(item?.insertDateString)?.isRecent(6)
            holder.newItemText.isVisible = isRecentDate == true && item?.unread == true

            holder.loadBackgroundInto(holder.backgroundImage, item, item?.imageThumbnailUrl, blur = true)

            //IMAGE: Brochure

            holder.loadImage(
                item = item,
                url = item?.imagePreviewUrl,
                action = BrochureSectionPreviewBitmapAction(holder, item)
            )

            //NAME: COMPANY

            if (item != null) {

                // A publisher name of 12 or more characters goes into the small text view and
                // shorter names into the big one; exactly one of the two is visible after binding.
                if (item.publisherName.length >= 12) {
                    holder.companyNameSmall.isVisible = true
                    holder.companyNameBig.isVisible = false
                    holder.companyNameSmall.text = item.publisherName
                } else {
                    holder.companyNameBig.isVisible = true
                    holder.companyNameSmall.isVisible = false
                    holder.companyNameBig.text = item.publisherName
                }
            }

            // The trailing true is passed through to the validity binder unchanged.
            BrochureValidityBinder.INSTANCE.bindValidityText(item, holder.infoText, true)

            bindDistance(item, holder.distanceText)

            // Must run after newItemText's visibility is set, because bindInfoVisibility reads it
            // to choose margins.
            bindInfoVisibility(item, holder.interactiveBadge, holder.newItemText, holder.distanceContainer)
        } else if (holder is DiscoverBigViewHolder) {
            val item = differ.getItem(position - 1)

            holder.brochureOverview = item

            holder.previewImage.setDisplayType(BrochureOverviewDisplayType.AUTO)

            holder.previewImage.transitionName = String.format(holder.transitionNameFormat, position)
            holder.previewImage.setDrawBorder(true)

            // The preview height comes from the screen height minus a quarter of it, using integer
            // division: 2000 px gives 1500, and 2001 gives 2001 - 500 = 1501.
            val previewHeight = holder.context.resources.displayMetrics.heightPixels
            val previewImageHeight = previewHeight - previewHeight / 4
            holder.previewImage.layoutParams.height = previewImageHeight

            //IMAGE: Logo
            holder.loadImageInto(view = holder.companyLogo, item = item, urlString = item?.publisherLogoUrl)

            //IMAGE: Brochure

            holder.loadImage(
                item = item,
                url = item?.imagePreviewUrl,
                action = BrochurePreviewBitmapAction(holder, item)
            )

            //IMAGE: Follow button

            bindFollowButton(holder.followButton, item)

            // Same rule as the common row: the tag needs a parsed recent date and an unread item.
            val isRecentDate: Boolean? = parseDate(item?.insertDateString)?.isRecent(6)
            holder.newItemText.isVisible = isRecentDate == true && item?.unread == true

            //NAME: COMPANY
            holder.companyName.text = item?.publisherName

            //TIMES
            bindOverviewImage(item, holder.infoText)

            bindDistance(item, holder.distanceText)

            // Called last, after the new tag's visibility is decided.
            bindInfoVisibility(item, holder.interactiveBadge, holder.newItemText, holder.distanceContainer)
        } else if (holder is ProductsViewHolder) {
            val item = differ.getItem(position - 1)

            holder.brochureOverview = item
            holder.productsName.text = item?.publisherName

            // A fresh horizontal layout manager is attached on every bind, so a recycled holder
            // starts scrolled to the start.
            holder.itemsList.layoutManager = LinearLayoutManager(holder.itemsList.context, LinearLayoutManager.HORIZONTAL, false)
            if (item != null) {
                // A new products adapter is built per bind from the item and both view models.
                holder.itemsList.adapter = BrochureProductsAdapter(
                    holder.itemsList.context,
                    item,
                    brochureOverviewViewModel,
                    productInfoViewModel
                )
            }

            bindFollowButton(holder.followButton, item)

            //TIMES
            bindOverviewImage(item, holder.productsInfo)

            val isRecentDate: Boolean? = parseDate(item?.insertDateString)?.isRecent(6)
            // Set before bindInfoVisibility below, which reads this visibility.
            holder.newItemText.isVisible = isRecentDate == true && item?.unread == true

            bindDistance(item, holder.distanceText)

            bindInfoVisibility(item, holder.interactiveBadge, holder.newItemText, holder.distanceContainer)
        } else if (holder is FeedbackPromptViewHolder) {
            // Read once so the visibility and the layout params below agree.
            val showFeedback = showPreferenceBanner

            holder.itemView.findViewById<ConstraintLayout>(R.id.container_feedback_prompt).isVisible = showFeedback

            val params: RecyclerView.LayoutParams
            if (showFeedback) {
                params = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                // A 0 by 0 size makes the hidden banner take no space in the list, not just become
                // invisible.
                params = RecyclerView.LayoutParams(0, 0)
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.container_feedback_prompt).setLayoutParams(params)
        }
    }

    /**
     * Non-empty payloads update single views in place; empty payloads fall through to the
     * superclass for a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Partial bindings

            if (holder is DiscoverViewHolder) {
                val item = differ.getItem(position - 1)
                holder.brochureOverview = item

                // Each payload must be a List whose elements are ChangePayload; the casts throw
                // ClassCastException otherwise.
                payloads.forEach {
                    (it as List<*>).forEach {
                        when (it as ChangePayload) {
                            ChangePayload.FOLLOWED_STATUS_CHANGE -> {
                                bindFollowButton(holder.followButton, item)
                            }
                            ChangePayload.UNREAD_STATUS_CHANGE -> {
                                // Unlike the full bind, this checks only the unread flag and not
                                // the insert date.
                                holder.newItemText.isVisible = item?.unread == true
                            }
                            else -> {
                            }
                        }
                    }
                }
            } else if (holder is DiscoverBigViewHolder) {
                val item = differ.getItem(position - 1)
                holder.brochureOverview = item

                payloads.forEach {
                    (it as List<*>).forEach {
                        // Same handling as the common row: other change kinds are ignored.
                        when (it as ChangePayload) {
                            ChangePayload.FOLLOWED_STATUS_CHANGE -> {
                                bindFollowButton(holder.followButton, item)
                            }
                            ChangePayload.UNREAD_STATUS_CHANGE -> {
                                holder.newItemText.isVisible = item?.unread == true
                            }
                            else -> {
                            }
                        }
                    }
                }
            } else if (holder is ProductsViewHolder) {
                val item = differ.getItem(position - 1)
                holder.brochureOverview = item

                payloads.forEach {
                    (it as List<*>).forEach {
                        // No cast here, so an element that matches neither case is skipped instead
                        // of throwing.
                        when (it) {
                            ChangePayload.FOLLOWED_STATUS_CHANGE -> {
                                bindFollowButton(holder.followButton, item)
                            }
                            ChangePayload.UNREAD_STATUS_CHANGE -> {
                                // Margins are not recomputed on this path, because
                                // bindInfoVisibility is not called.
                                holder.newItemText.isVisible = item?.unread == true
                            }
                        }
                    }
                }
            }
        } else {
            // Normal, full
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * viewType is the layout id chosen by getItemViewType, so the same value both inflates the
     * view and selects the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        when (viewType) {
            R.layout.item_brochures_header -> return HeaderViewHolder(view)
            R.layout.item_brochure_discover -> return DiscoverViewHolder(view)
            R.layout.item_brochure_discover_big -> return DiscoverBigViewHolder(view)
            R.layout.item_brochure_with_products -> return ProductsViewHolder(view)
            R.layout.item_rate_us_banner -> return RateUsViewHolder(view)
            // A layout id missing from this list throws, so any new layout returned by
            // getItemViewType needs its own case here.
            R.layout.item_feedback_prompt_banner -> return FeedbackPromptViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Followed items get a filled heart tinted red; the others get an outline heart.
     */
    fun bindFollowButton(followButton: ImageView, item: BrochureOverview?) {
        val isFollowed = item?.followed == true

        val imageTintResult: ColorStateList? =
            if (isFollowed) {
                followButton.setImageResource(R.drawable.ic_heart_32dp)

                ColorStateList.valueOf(activity.getColor(R.color.md_red_400))
            } else {
                followButton.setImageResource(R.drawable.ic_heart_outline_32dp)

                // Clearing the tint to null matters because holders are recycled, so a red tint
                // from a followed item must not carry over.
                null
            }

        followButton.imageTintList = imageTintResult
    }

    /**
     * All three callers pass the interactive badge as infoText and the distance container as
     * followButtonWrapper.
     */
    fun bindInfoVisibility(item: BrochureOverview?, infoText: TextView, newItemText: TextView, followButtonWrapper: ViewGroup) {
        infoText.isVisible = item != null && item.hasDetails

        // The badge gets a 4 dp start margin only when the new tag is showing in front of it.
        if (newItemText.isVisible) {
            infoText.setMarginStartDp(4)
        } else {
            infoText.setMarginStartDp(0)
        }

        // Example: new tag hidden and details present gives the badge 0 dp and the container 4 dp;
        // with both hidden, both get 0 dp.
        if (infoText.isVisible || newItemText.isVisible) {
            followButtonWrapper.setMarginStartDp(4)
        } else {
            followButtonWrapper.setMarginStartDp(0)
        }
    }

    /**
     * Looks up its views once at creation, and the binds then only change their content and sizes.
     */
    inner class DiscoverViewHolder(itemView: View) : CompanyLogoViewHolder(itemView) {

        /**
         * Rewritten on every full and partial bind.
         */
        @JvmField var brochureOverview: BrochureOverview? = null

        val transitionNameFormat = "preview_img_view_%d"

        /**
         * Read once per holder and used by the bind for all the square preview sizes.
         */
        val previewHeight = context.resources.getDimensionPixelSize(R.dimen.brochure_overview_size)
        val followButton = itemView.findViewById<ImageView>(R.id.iv_heart_follow)
        val companyNameSmall = itemView.findViewById<TextView>(R.id.tv_brochure_name_small)
        val companyNameBig = itemView.findViewById<TextView>(R.id.tv_brochure_name_big)

        val backgroundImage = itemView.findViewById<ImageView>(R.id.iv_brochure_background)
        val previewImage = itemView.findViewById<BrochurePreviewImgView>(R.id.iv_discover_brochure_image)
        val infoText = itemView.findViewById<TextView>(R.id.tv_brochure_info_discover)
        val distanceContainer = itemView.findViewById<LinearLayout>(R.id.ll_distance_discover)
        val newItemText = itemView.findViewById<TextView>(R.id.tv_new_tag_discover)
        val interactiveBadge = itemView.findViewById<TextView>(R.id.tv_brochure_interactive_badge_discover)
        val distanceText = itemView.findViewById<TextView>(R.id.tv_brochure_distance_discover)

        init {
            // Each listener gets this holder, the adapter and a distinct index from 0 to 4, one
            // per clickable view.
            itemView.findViewById<View>(R.id.view_ripple_discover).setOnClickListener(BrochureSectionClickListener(this, this@BrochureOverviewAdapter3, 0))
            followButton.setOnClickListener(BrochureSectionClickListener(this, this@BrochureOverviewAdapter3, 1))
            companyNameSmall.setOnClickListener(BrochureSectionClickListener(this, this@BrochureOverviewAdapter3, 2))
            companyNameBig.setOnClickListener(BrochureSectionClickListener(this, this@BrochureOverviewAdapter3, 3))
            distanceContainer.setOnClickListener(BrochureSectionClickListener(this, this@BrochureOverviewAdapter3, 4))
        }
    }

    /**
     * data selects the action: 0 and 1 answer the rate-us banner (yes and no), 2 and 3 the
     * feedback banner (yes and no). Any other value does nothing.
     */
    inner class OverviewToggleClickListener(private val data: Int) : View.OnClickListener {

        /**
         * 0 and 1 call the overview view model's positive and negative feedback actions, and 2 and
         * 3 call the rate-us view model's positive and negative actions.
         */
        override fun onClick(view: View) {
            when (data) {
                0 -> {
                    brochureOverviewViewModel.phonePositiveFeedbackAction()
                }
                1 -> {
                    brochureOverviewViewModel.phoneNegativeFeedbackAction()
                }
                2 -> {
                    rateUsViewModel.rateUsPositiveAction()
                }
                3 -> {
                    rateUsViewModel.rateUsNegativeAction()
                }
            }
        }
    }

    /**
     * Its buttons use indices 0 and 1 of the toggle listener.
     */
    inner class RateUsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<MaterialButton>(R.id.btn_rate_us_positive).setOnClickListener(OverviewToggleClickListener(0))
            itemView.findViewById<MaterialButton>(R.id.btn_rate_us_negative).setOnClickListener(OverviewToggleClickListener(1))
        }
    }

    /**
     * Its buttons use indices 2 and 3 of the toggle listener; the bind only sets the banner's
     * visibility and size.
     */
    inner class FeedbackPromptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<MaterialButton>(R.id.btn_feedback_positive).setOnClickListener(OverviewToggleClickListener(2))
            itemView.findViewById<MaterialButton>(R.id.btn_feedback_negative).setOnClickListener(OverviewToggleClickListener(3))
        }
    }

    /**
     * Unlike the common row, it loads the company logo into its own view and has a single company
     * name view.
     */
    inner class DiscoverBigViewHolder(itemView: View) : CompanyLogoViewHolder(itemView) {

        @JvmField var brochureOverview: BrochureOverview? = null

        val transitionNameFormat = "preview_img_view_%d"

        val companyLogo = itemView.findViewById<ImageView>(R.id.iv_discover_big_company_logo)
        val followButton = itemView.findViewById<ImageView>(R.id.iv_heart_discover_big_follow)
        val companyName = itemView.findViewById<TextView>(R.id.tv_discover_big_company_name)

        val previewImage = itemView.findViewById<BrochurePreviewImgView>(R.id.iv_discover_big_brochure_image)
        val infoText = itemView.findViewById<TextView>(R.id.tv_brochure_info_big)
        val distanceContainer = itemView.findViewById<LinearLayout>(R.id.ll_distance_big)
        val newItemText = itemView.findViewById<TextView>(R.id.tv_new_tag_discover_big)
        val interactiveBadge = itemView.findViewById<TextView>(R.id.tv_brochure_interactive_badge_big)
        val distanceText = itemView.findViewById<TextView>(R.id.tv_brochure_distance_big)

        init {

            // Indices 0 to 4 tell apart the ripple, the name, the logo, the heart and the distance
            // container.
            itemView.findViewById<View>(R.id.view_ripple_discover_big).setOnClickListener(DiscoverBigClickListener(this, this@BrochureOverviewAdapter3, 0))
            companyName.setOnClickListener(DiscoverBigClickListener(this, this@BrochureOverviewAdapter3, 1))
            companyLogo.setOnClickListener(DiscoverBigClickListener(this, this@BrochureOverviewAdapter3, 2))
            followButton.setOnClickListener(DiscoverBigClickListener(this, this@BrochureOverviewAdapter3, 3))
            distanceContainer.setOnClickListener(DiscoverBigClickListener(this, this@BrochureOverviewAdapter3, 4))
        }
    }

    /**
     * It has no preview image and shows products in a nested horizontal list instead.
     */
    inner class ProductsViewHolder(itemView: View) : CompanyLogoViewHolder(itemView) {

        @JvmField var brochureOverview: BrochureOverview? = null

        val followButton = itemView.findViewById<ImageView>(R.id.iv_products_heart_follow)
        val productsName = itemView.findViewById<TextView>(R.id.tv_brochure_products_name)
        val productsInfo = itemView.findViewById<TextView>(R.id.tv_brochure_products_info)
        val itemsList = itemView.findViewById<RecyclerView>(R.id.brochure_items)
        val distanceText = itemView.findViewById<TextView>(R.id.tv_brochure_distance_products)
        val interactiveBadge = itemView.findViewById<TextView>(R.id.tv_brochure_interactive_badge_products)
        val newItemText = itemView.findViewById<TextView>(R.id.tv_new_tag_discover_products)
        val distanceContainer = itemView.findViewById<LinearLayout>(R.id.ll_distance_products)

        init {
            // Indices 0 to 3 tell apart the heart, the info text, the name and the distance
            // container.
            followButton.setOnClickListener(ProductsClickListener(this, this@BrochureOverviewAdapter3, 0))
            productsInfo.setOnClickListener(ProductsClickListener(this, this@BrochureOverviewAdapter3, 1))
            productsName.setOnClickListener(ProductsClickListener(this, this@BrochureOverviewAdapter3, 2))
            distanceContainer.setOnClickListener(ProductsClickListener(this, this@BrochureOverviewAdapter3, 3))
        }
    }

    /**
     * The rows' menu clicks (ProductsClickListener, BrochureSectionClickListener,
     * DiscoverBigClickListener): they run the adapter's onBrochureLongClick as set at click time,
     * the one action the overview sets besides onBrochureClick and onCompanyClick.
     */
    @JvmField val onBrochureMenuClick: (BrochureOverview) -> Unit = { onBrochureLongClick.invoke(it) }
}
