/*
 * Shows a brochure list in a RecyclerView where position 0 is a header row and each later position
 * n shows the differ's item at index n−1. Before handing a paged list to the differ, submitList
 * walks it and writes a section header into each brochure whenever the grouping key changes from
 * the previous item; the key depends on the sort order (first letter, date, category or
 * publisher). BrochureViewHolder binds one brochure row and later styles that stored header. The
 * same row can also show a rate-us or feedback prompt banner. Taps go through two listener classes
 * that read the holder's current overview and call the view models and the onIdChanged/onAction
 * hooks.
 */
package app.brochure.overview2

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.brochure.overview.BrochureOverviewViewModel
import app.common.dpToPxInt
import app.common.getColorCompat
import app.common.setMarginStartDp
import app.common.setTopMarginDp
import app.main.RateUsViewModel
import android.text.style.TypefaceSpan
import adapter.CompanyLogoViewHolder
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView
import com.google.android.material.button.MaterialButton
import dates.isSameDayAs
import dates.isToday
import dates.isYesterday
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Members such as sortOrder, sortFavorites, displayType, differ and activity are not declared here
 * and are read from the superclass. The SectionIndexer part maps the letters A–Z to list positions
 * for fast scrolling.
 */
class BrochureOverviewAdapter2(
    activity: Activity,
    private val brochureOverviewViewModel: BrochureOverviewViewModel,
    private val rateUsViewModel: RateUsViewModel
) : BrochureOverviewAdapter(activity, brochureOverviewViewModel), SectionIndexer {

    /**
     * Inner, so it can read adapter state such as sortOrder, headerTextSize, publisherLabelCache
     * and the date formats. The displayType argument is used only while the holder is created.
     */
    inner class BrochureViewHolder(view: View, displayType: BrochureOverviewDisplayType) :
        CompanyLogoViewHolder(view) {

        /**
         * Set on every full bind and on every payload bind, so the listeners always act on the
         * brochure currently shown; the listeners ignore taps while it is null.
         */
        @JvmField
        var overview: BrochureOverview? = null

        /**
         * Formatted with the adapter position in bind, so each row's preview gets its own
         * transition name, e.g. position 3 gives a name ending in 3.
         */
        private val transitionNameFormat = "preview_img_view_%d"

        private val headerView: TextView = view.findViewById(R.id.tv_header)
        val newItemIndicator: ImageView = view.findViewById(R.id.iv_new_item_indicator)
        private val companyLogo: ImageView = view.findViewById(R.id.iv_company_logo_title)
        private val previewImage: BrochurePreviewImgView = view.findViewById(R.id.iv_brochure_image)
        private val publisherName: TextView = view.findViewById(R.id.tv_publisher_name)
        private val headline: TextView = view.findViewById(R.id.tv_headline)
        private val summary: TextView = view.findViewById(R.id.tv_brochure_summary)
        private val btnFollow: MaterialButton = view.findViewById(R.id.btn_follow)
        private val btnUnfollow: MaterialButton = view.findViewById(R.id.btn_unfollow)
        private val interactiveBadge: TextView = view.findViewById(R.id.tv_brochure_interactive_badge)
        private val distanceContainer: LinearLayout = view.findViewById(R.id.ll_distance)
        private val validityText: TextView = view.findViewById(R.id.tv_brochure_validity_text)
        private val distanceText: TextView = view.findViewById(R.id.tv_brochure_distance)
        private val btnMenu: MaterialButton = view.findViewById(R.id.btn_company_menu)

        private val rateUsBanner: ConstraintLayout = view.findViewById(R.id.layout_rate_us_banner)
        private val rateUsTitle: TextView = view.findViewById(R.id.tv_rate_us_title)
        private val btnRateUsNegative: MaterialButton = view.findViewById(R.id.btn_rate_us_negative)
        private val btnRateUsPositive: MaterialButton = view.findViewById(R.id.btn_rate_us_positive)

        private val feedbackPromptImage: ImageView = view.findViewById(R.id.iv_prompt_logo)

        /**
         * Top margins in px for the image card and publisher name, one per display type; a type
         * missing from this map leaves both margins as the layout sets them.
         */
        private val titleMargins = mapOf(
            BrochureOverviewDisplayType.LINEAR to activity.dpToPxInt(24),
            BrochureOverviewDisplayType.AUTO to activity.dpToPxInt(8),
            BrochureOverviewDisplayType.LINEAR_LARGE to activity.dpToPxInt(20),
            BrochureOverviewDisplayType.LINEAR_EXTRA_LARGE to activity.dpToPxInt(24)
        )

        /**
         * Remembered from the last bind so onPromptResult knows which prompt the shared banner
         * buttons currently belong to.
         */
        private var showRateUs = false
        private var showFeedback = false

        /**
         * Runs once per created holder. The listeners are attached here only once and look up
         * overview when clicked, so rebinding to another brochure needs no new listeners.
         */
        init {
            previewImage.setDisplayType(displayType)
            // headerTextSize comes from Resources.getDimension, which is already in pixels, hence
            // the px unit here.
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize)
            // The ripple view is looked up as nullable, so a layout without it simply gets no row
            // tap listener.
            view.findViewById<View>(R.id.view_ripple_effect)?.setOnClickListener(
                BrochureOverviewClickListener(
                    this,
                    this@BrochureOverviewAdapter2
                )
            )
            // All of these views share one listener type, which tells them apart by view id in
            // onClick.
            btnMenu.setOnClickListener(BrochureOverviewClickListener(this, this@BrochureOverviewAdapter2))
            listOf(
                publisherName,
                companyLogo,
                headerView
            ).forEach { it.setOnClickListener(BrochureOverviewClickListener(this, this@BrochureOverviewAdapter2)) }
            btnRateUsPositive.setOnClickListener(FlagClickListener(this, FlagType.RATE_US_POSITIVE))
            btnRateUsNegative.setOnClickListener(FlagClickListener(this, FlagType.RATE_US_NEGATIVE))
            btnFollow.setOnClickListener(BrochureOverviewClickListener(this, this@BrochureOverviewAdapter2))
            btnUnfollow.setOnClickListener(BrochureOverviewClickListener(this, this@BrochureOverviewAdapter2))
            titleMargins[displayType]?.let {
                view.findViewById<CardView>(R.id.card_brochure_image).setMargins(topMargin = it)
                publisherName.setMargins(topMargin = it)
            }
            distanceContainer.setOnClickListener(BrochureOverviewClickListener(this, this@BrochureOverviewAdapter2))
            // The end margin depends on the sort order at the moment the holder is created; a
            // holder keeps it across later binds.
            val marginEndRes = if (sortOrder == BrochureOverviewSortOrder.AZ) {
                R.dimen.brochure_overview_margin_end_az_sort
            } else {
                R.dimen.brochure_overview_margin_end
            }
            val marginEndPx = activity.resources.getDimensionPixelSize(marginEndRes)
            btnFollow.setMargins(endMargin = marginEndPx)
            btnUnfollow.setMargins(endMargin = marginEndPx)
        }

        /**
         * A null receiver does nothing, and each null argument keeps the current margin. The
         * view's layout params must be MarginLayoutParams, or the cast fails.
         */
        private fun View?.setMargins(
            startMargin: Int? = null,
            topMargin: Int? = null,
            endMargin: Int? = null,
            bottomMargin: Int? = null
        ) {
            this?.run {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = startMargin ?: lp.marginStart
                lp.topMargin = topMargin ?: lp.topMargin
                lp.marginEnd = endMargin ?: lp.marginEnd
                lp.bottomMargin = bottomMargin ?: lp.bottomMargin
                // Assigning layoutParams again makes the view request a new layout, so the changed
                // margins take effect.
                layoutParams = lp
            };
        }

        /**
         * Full bind of one row. showRateUs and showFeedback are computed by the adapter per
         * position, and position is the adapter position, which includes the header row.
         */
        fun bind(
            position: Int,
            brochure: BrochureOverview?,
            showRateUs: Boolean,
            showFeedback: Boolean
        ) {
            overview = brochure
            // Applies the adapter's current display type on every bind, whereas init used the type
            // passed in when the holder was created.
            previewImage.setDisplayType(displayType)
            val transitionName = transitionNameFormat.format(position)
            previewImage.transitionName = transitionName
            this.showRateUs = showRateUs
            this.showFeedback = showFeedback
            // If both flags are true, the rate-us style wins. If neither is true, the banner is
            // hidden but keeps whatever style was last applied.
            if (showRateUs) {
                applyPromptStyle(
                    titleRes = R.string.rate_us_banner_title,
                    titleColorRes = R.color.textColorPrimary,
                    showFeedbackImage = false,
                    negativeTextRes = R.string.rate_us_banner_negative,
                    negativeStrokeRes = R.color.rateUsButtonNegativeBackground,
                    negativeTextColorRes = R.color.textColorPrimary,
                    positiveTextRes = R.string.rate_us_banner_positive,
                    positiveStrokeRes = R.color.rateUsButtonPositiveBackground,
                    positiveBackgroundColorRes = R.color.rateUsButtonPositiveBackground,
                    positiveTextColorRes = R.color.textColorPrimaryLight,
                    bannerBackgroundColorRes = R.color.rateUsBackground
                )
            } else if (showFeedback) {
                applyPromptStyle(
                    titleRes = R.string.feedback_banner_title,
                    titleColorRes = R.color.colorPrimaryDark,
                    showFeedbackImage = true,
                    negativeTextRes = R.string.feedback_banner_negative,
                    negativeStrokeRes = R.color.feedbackPromptNegativeButtonStroke,
                    negativeTextColorRes = R.color.colorPrimaryDark,
                    positiveTextRes = R.string.feedback_banner_positive,
                    positiveStrokeRes = R.color.feedbackPromptPositiveButtonStroke,
                    positiveBackgroundColorRes = android.R.color.white,
                    positiveTextColorRes = R.color.lightBlue2,
                    bannerBackgroundColorRes = R.color.feedbackPromptBackground
                )

            }
            rateUsBanner.isVisible = showRateUs || showFeedback
            // A null brochure or a brochure with unread false hides the marker.
            newItemIndicator.isVisible = brochure?.unread == true

            // In MOST_CLICKED order the label includes the rank order + 1, so a brochure with
            // order 0 shows rank 1. A null or empty publisher name uses the no-name format. Every
            // other order, or a null brochure, shows the plain publisher name.
            publisherName.text = brochure?.publisherName
                .let { publisherName ->
                    if (sortOrder == BrochureOverviewSortOrder.MOST_CLICKED && brochure != null) {
                        val mostClickedCacheKey = if (publisherName.isNullOrEmpty()) {
                            activity.getString(
                                R.string.brochure_list_most_clicked_no_name_publisher_format,
                                brochure.order + 1
                            )
                        } else {
                            activity.getString(
                                R.string.brochure_list_most_clicked_publisher_format,
                                brochure.order + 1,
                                publisherName
                            )
                        }
                        // A label already in publisherLabelCache for the same text is reused.
                        // Otherwise a new span string is built from the formatted text.
                        publisherLabelCache[mostClickedCacheKey] ?: SpannableString(mostClickedCacheKey).apply {
                            val colonIndex = indexOf(":")
                            // Bold applies only to the text before the first colon. For a label
                            // like "3: Shop", indices 0 to 1 are bold; a label with no colon, or
                            // with the colon first, stays plain.
                            if (colonIndex > 0) {
                                setSpan(
                                    TypefaceSpan(boldTypeface),
                                    0,
                                    colonIndex,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    } else {
                        publisherName
                    }
                }

            // Falls back to the brochure name when the headline is null or empty.
            headline.text = if (brochure?.headline.isNullOrEmpty()) {
                brochure?.name
            } else {
                brochure?.headline
            }

            // The callback passes the brochure type to the preview, using UNKNOWN when the
            // brochure or its type is null.
            loadImage(
                brochure,
                brochure?.imagePreviewUrl,
                brochure?.imageThumbnailUrl
            ) { bitmap -> previewImage.setContent(bitmap, brochure?.type ?: MediaItemType.UNKNOWN) }
            bindFollowButtons(brochure)
            bindHeader(brochure)
            // The summary stays empty unless both begin and end dates are set. BROCHURE shows the
            // page count, NEWSLETTER shows fixed text, and any other type shows nothing.
            summary.text = if (brochure?.beginDate == null || brochure.endDate == null) {
                ""
            } else {
                when (brochure.type) {
                    MediaItemType.BROCHURE -> activity.getString(
                        R.string.brochure_type_description_format,
                        brochure.pageCount
                    )
                    MediaItemType.NEWSLETTER -> activity.getString(R.string.newsletter_type_description_format)
                    else -> ""
                }
            }
            // An empty summary is hidden, so it takes no space in the row.
            summary?.let { summary ->
                summary.isVisible = summary.text?.isNotEmpty() == true
            }
            bindOverviewImage(
                brochure,
                validityText
            )
            bindDistance(brochure, distanceText)
            // Position 1 is the first brochure row, right below the header row, so its header gets
            // 24dp instead of 40dp.
            headerView.setTopMarginDp(if (position == 1) 24 else 40)
            interactiveBadge.isVisible = brochure?.hasDetails == true
            // The distance block moves 4dp away from the interactive badge only when the badge is
            // shown, so the badge must be bound first.
            distanceContainer.setMarginStartDp(if (interactiveBadge.isVisible) 4 else 0)
        }

        /**
         * The rate-us and feedback prompts share one banner and one pair of buttons. Each call
         * sets every styled property, so a recycled holder keeps no colours from the other prompt.
         */
        private fun applyPromptStyle(
            @StringRes titleRes: Int,
            @ColorRes titleColorRes: Int,
            showFeedbackImage: Boolean,
            @StringRes negativeTextRes: Int,
            @ColorRes negativeStrokeRes: Int,
            @ColorRes negativeTextColorRes: Int,
            @StringRes positiveTextRes: Int,
            @ColorRes positiveStrokeRes: Int,
            @ColorRes positiveBackgroundColorRes: Int,
            @ColorRes positiveTextColorRes: Int,
            @ColorRes bannerBackgroundColorRes: Int
        ) {
            rateUsTitle.setText(titleRes)
            rateUsTitle.setTextColor(activity.getColorCompat(titleColorRes))

            btnRateUsNegative.setText(negativeTextRes)
            btnRateUsNegative.setStrokeColorResource(negativeStrokeRes)
            btnRateUsNegative.setTextColor(activity.getColorCompat(negativeTextColorRes))

            btnRateUsPositive.setText(positiveTextRes)
            btnRateUsPositive.setStrokeColorResource(positiveStrokeRes)
            btnRateUsPositive.setBackgroundColor(activity.getColorCompat(positiveBackgroundColorRes))
            btnRateUsPositive.setTextColor(activity.getColorCompat(positiveTextColorRes))

            rateUsBanner.setBackgroundColor(activity.getColorCompat(bannerBackgroundColorRes))
            feedbackPromptImage.isVisible = showFeedbackImage
        }

        /**
         * Called by FlagClickListener. A rate-us banner reports to the overview view model and a
         * feedback banner to rateUsViewModel; if neither was bound, the tap does nothing.
         */
        fun onPromptResult(positive: Boolean) {
            if (showRateUs) {
                brochureOverviewViewModel.onRateUsResult(positive)
            } else if (showFeedback) {
                rateUsViewModel.onRateUsChoice(positive)
            }
        }

        /**
         * Styles the header that submitList stored on the brochure. When the header begins with
         * one of dateLabels (case-insensitive), the rest of the text gets headerColor at 70% size.
         * For example, a 5-character label in a 12-character header spans indices 5 to 12.
         */
        fun bindHeader(brochure: BrochureOverview?) {
            val headerText = brochure?.header
            // An empty header counts as no header, which hides headerView and the menu button.
            val hasHeader = headerText != null && headerText.isNotEmpty()
            val dateText = if (headerText == null) {
                null
            } else {
                dateLabels.firstOrNull { dateLabel ->
                    headerText.startsWith(dateLabel, ignoreCase = true)
                }
            }
            headerView.text = if (headerText == null || dateText.isNullOrEmpty()) {
                headerText
            } else {
                SpannableString(headerText).apply {
                    setSpan(
                        ForegroundColorSpan(headerColor),
                        dateText.length,
                        headerText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(0.7f),
                        dateText.length,
                        headerText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The menu button and logo appear only in FAVORITES plus FOLLOWED_BROCHURES, where
            // submitList puts a header on the first row of each publisher group.
            btnMenu.isVisible = hasHeader &&
                sortFavorites == BrochureOverviewSortFavorites.FAVORITES &&
                sortOrder == BrochureOverviewSortOrder.FOLLOWED_BROCHURES
            if (sortFavorites == BrochureOverviewSortFavorites.FAVORITES &&
                hasHeader &&
                sortOrder == BrochureOverviewSortOrder.FOLLOWED_BROCHURES
            ) {
                companyLogo.loadImageInto(
                    brochure,
                    brochure?.publisherLogoUrl
                )
            } else {
                // Hidden explicitly so a recycled holder does not keep a logo from a previous
                // publisher row.
                companyLogo.isVisible = false
            }
            headerView.isVisible = hasHeader
        }

        /**
         * A null brochure, such as a paging placeholder, hides both buttons; otherwise exactly one
         * of them is visible.
         */
        fun bindFollowButtons(brochure: BrochureOverview?) {
            btnFollow.isVisible = brochure != null && !brochure.followed
            btnUnfollow.isVisible = brochure != null && brochure.followed
        }

        /** The row's preview view, for the Java row listener (BrochureOverviewClickListener.java). */
        fun getPreviewView(): BrochurePreviewImgView = previewImage
    }

    private val followed = sortOrder.followed
    
    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the type directly.
     */
    override fun getItemViewType(position: Int): Int
    {
        return when (position)
        {
            0 -> R.layout.item_brochures_header
            else -> R.layout.item_brochure
        }
    }

    /**
     * Any view type other than the two layouts throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_brochures_header -> HeaderViewHolder(view)
            R.layout.item_brochure -> BrochureViewHolder(view, displayType)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Partial rebind. Each payload is treated as a List<ChangePayload>, and each entry refreshes
     * only its own part of the row. Holders other than BrochureViewHolder ignore payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is BrochureViewHolder -> {
                    // Positions are shifted by one because adapter position 0 is the header row.
                    val item = differ.getItem(position - 1)
                    holder.overview = item
                    payloads.forEach { payload ->
                        payload as List<ChangePayload>
                        payload.forEach { changePayload ->
                            when (changePayload) {
                                ChangePayload.FOLLOWED_STATUS_CHANGE -> {
                                    holder.bindFollowButtons(item)
                                }
                                ChangePayload.UNREAD_STATUS_CHANGE -> {
                                    holder.newItemIndicator.isVisible = item?.unread == true
                                }
                                ChangePayload.HEADER -> {
                                    holder.bindHeader(item)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Empty payloads fall back to the superclass bind, which does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindHeader()
            }
            is BrochureViewHolder -> {
                // When hasExtraHeader is set, rate-us shows at position displayColumnCount and
                // feedback 7 rows later. For example, with 2 columns, rate-us is at 2 and feedback
                // at 9. Without the extra header, rate-us is off and feedback sits at
                // displayColumnCount.
                holder.bind(
                    position,
                    differ.getItem(position - 1),
                    hasExtraHeader && position == displayColumnCount,
                    showPreferenceBanner && position == displayColumnCount + (if (hasExtraHeader) 7 else 0)
                )
            }
        }
    }

    /**
     * Writes a header into each item before the differ sees the list, so bindHeader finds it
     * ready. An item gets a header only when its grouping key differs from the previous item's.
     * The first item has no predecessor and so starts a group.
     */
    override fun submitList(pagedList: PagedList<BrochureOverview>?) {
        pagedList?.forEachIndexed { index, brochureOverview ->
            val previousIndex = index - 1
            val prev = if (previousIndex >= 0) pagedList[previousIndex] else null
            val header = when (sortOrder) {
                // AZ: with previous letter A and current letter B, the current item gets the
                // formatted B header; a second B gets null.
                BrochureOverviewSortOrder.AZ -> brochureOverview
                    ?.takeIf { it.publisherFirstLetter != prev?.publisherFirstLetter }
                    ?.publisherFirstLetter
                    ?.let { activity.getString(R.string.brochure_list_header_az_format, it) }
                BrochureOverviewSortOrder.NEWEST ->
                    brochureOverview?.formatDateHeader(prev)
                // CATEGORIES: a new header starts when the category id changes or at the first
                // item.
                BrochureOverviewSortOrder.CATEGORIES ->
                    brochureOverview
                        ?.takeIf {
                            val categoryId = it.categoryId
                            val isNewCategory = prev == null || (categoryId != prev.categoryId)
                            isNewCategory
                        }
                        ?.let { brochure ->
                            val categoryId = brochure.categoryId
                            // Names from the category_names resource take precedence over the
                            // brochure's own categoryName.
                            if (categoryNames.containsKey(categoryId)) {
                                categoryNames[categoryId]
                            } else {
                                brochure.categoryName
                            }
                        }
                // In the favorites view, groups follow publisher name changes; otherwise followed
                // brochures are grouped by date like NEWEST.
                BrochureOverviewSortOrder.FOLLOWED_BROCHURES ->
                    if (sortFavorites == BrochureOverviewSortFavorites.FAVORITES) {
                        brochureOverview
                            ?.takeIf { it.publisherName != prev?.publisherName }
                            ?.publisherName
                    } else {
                        brochureOverview
                            ?.formatDateHeader(prev)
                    }
                else -> null
            }
            // Null is assigned too, which clears a header left from an earlier submit with another
            // sort order.
            brochureOverview?.header = header
        }
        differ.submitList(pagedList)
    }

    /**
     * Every position reports section 0.
     */
    override fun getSectionForPosition(sectionIndex: Int): Int {
        return 0
    }

    /**
     * Scans from position 1, skipping the header row. It returns the first row whose publisher
     * letter is at or after the section's letter, so section 2 (C) over letters A, A, D returns
     * D's row. If no row matches, it returns the last position.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        val n = itemCount
        // sectionIndex must be within 0..25, the range of sectionLetters.
        val letter = sectionLetters[sectionIndex].first()
        (1 until n).forEach { i ->
            val brochure = getBrochureAt(i)
            if (brochure?.publisherFirstLetter?.let { it >= letter } == true) {
                return i
            }
        }
        return n - 1
    }

    /**
     * Gives a date header only when showBeginDate is set and falls on a different day than the
     * previous item's. Today and yesterday use labelled formats with the weekday name; any other
     * day uses the full date format.
     */
    fun BrochureOverview.formatDateHeader(prev: BrochureOverview?): String? {
        return when (val date = showBeginDate) {
            null -> null
            else -> when {
                date.isSameDayAs(prev?.showBeginDate) -> null
                date.isToday() -> activity.getString(R.string.date_today_format, weekdayFormat.format(date))
                date.isYesterday() -> activity.getString(R.string.date_yesterday_format, weekdayFormat.format(date))
                else -> fullDateFormat.format(date)
            }
        }
    }

    override fun getSections(): Array<out Any> {
        return sectionLetters.toTypedArray()
    }

    /**
     * The 26 uppercase letters A–Z, used both as sections and for the comparisons in
     * getPositionForSection.
     */
    private val sectionLetters = ('A'..'Z').map { it.toString() }
    /**
     * Read once when the adapter is built, so a later change of sortOrder does not change the
     * header size.
     */
    private val headerTextSize = activity.resources.getDimension(
        when (sortOrder) {
            BrochureOverviewSortOrder.AZ -> R.dimen.brochure_list_header_text_size_az
            else -> R.dimen.brochure_list_header_text_size
        }
    )

    /**
     * The today and yesterday labels that bindHeader looks for at the start of a header.
     */
    private val dateLabels = arrayOf(
        activity.getString(R.string.date_today),
        activity.getString(R.string.date_yesterday)
    ).toList()
    private val headerColor = activity.getColorCompat(R.color.textColorPrimary2)
    /**
     * Keyed by the full formatted label text.
     */
    private val publisherLabelCache: MutableMap<String, CharSequence> = mutableMapOf()
    private val boldTypeface = ResourcesCompat.getFont(activity, R.font.source_sans_pro_bold)
    /**
     * Full weekday name, a quoted literal and day.month.year, with German weekday names because of
     * Locale.GERMANY.
     */
    private val fullDateFormat = SimpleDateFormat("EEEE', den 'dd.MM.yyyy", Locale.GERMANY)
    private val weekdayFormat = SimpleDateFormat("EEEE", Locale.GERMANY)
    /**
     * Each entry is split on " | " into an integer id and a name, e.g. "12 | Food" gives 12 to
     * "Food". An entry without the separator or with a non-numeric id throws while the adapter is
     * built.
     */
    private val categoryNames = activity.resources.getStringArray(R.array.category_names)
        .map {
            it.split(" | ").let { tokens ->
                tokens[0].toInt() to tokens[1]
            }
        }
        .toMap()

    private enum class FlagType {
        RATE_US_POSITIVE,
        RATE_US_NEGATIVE,;
    }

    /**
     * Called with the brochure id on every tap of a bound row, before the tap's action runs.
     */
    @JvmField var onIdChanged: (Long) -> Unit = { }
    /**
     * Called after most actions; a tap on the distance block does not call it.
     */
    @JvmField var onAction: () -> Unit = { }

    /**
     * Both prompt buttons use this listener; only the positive flag reports true.
     */
    private class FlagClickListener(
        private val holder: BrochureViewHolder,
        private val flagType: FlagType
    ) : View.OnClickListener
    {
        override fun onClick(view: View)
        {
            holder.onPromptResult(flagType == FlagType.RATE_US_POSITIVE)
        }
    }

    private class BrochureOverviewClickListener(
        private val holder: BrochureViewHolder,
        private val adapter: BrochureOverviewAdapter2,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // A tap on a holder with no bound brochure is ignored.
            val brochure = holder.overview ?: return
            adapter.onIdChanged(brochure.id)
            when (view.id) {
                R.id.iv_company_logo_title,
                R.id.tv_publisher_name -> {
                    // For the logged-in user's own publisher nothing opens, although onIdChanged
                    // has already been called.
                    if (brochure.isLoggedInUser) {
                        return
                    }
                    view.context.startPublisherActivity(brochure.publisherId)
                    adapter.onAction()
                }
                // The header opens the publisher only in the favorites view, where the header is
                // the publisher name.
                R.id.tv_header -> {
                    if (adapter.sortFavorites == BrochureOverviewSortFavorites.FAVORITES &&
                        adapter.sortOrder == BrochureOverviewSortOrder.FOLLOWED_BROCHURES
                    ) {
                        view.context.startPublisherActivity(brochure.publisherId)
                        adapter.onAction()
                    }
                }
                R.id.view_ripple_effect -> {
                    view.context.startBrochureDetailsActivity(brochure)
                    adapter.onAction()
                }
                R.id.btn_follow -> {
                    adapter.brochureOverviewViewModel.onSubscribeToBrochure(brochure)
                    adapter.onAction()
                }
                R.id.btn_unfollow -> {
                    adapter.brochureOverviewViewModel.onUnsubscribeFromBrochure(brochure)
                    adapter.onAction()
                }
                R.id.ll_distance -> {
                    adapter.brochureOverviewViewModel.onChangeDistanceClicked()
                }
                // Opens a menu dialog with one unfollow action. That action asks for confirmation,
                // and only the positive choice unsubscribes from the publisher and calls onAction.
                R.id.btn_company_menu -> {
                    view.context.startDialogActivity(
                        DialogContent(
                            headline = brochure.publisherName,
                            image = DialogContentImage(imageUrl = brochure.publisherLogoUrl, isRound = false),
                            actions = listOf(
                                DialogContentAction().apply {
                                    label = view.context.getString(R.string.brochure_context_unfollow_publisher)
                                    onClickEventId = Preference.EVENT_UNFOLLOW_PUBLISHER
                                    onClick = {
                                        DialogContentAction.show {
                                            messageRes = R.string.brochure_context_unfollow_publisher_dialog_title
                                            positiveLabelRes = R.string.brochure_context_unfollow_publisher_dialog_positive
                                            onPositive = {
                                                adapter.brochureOverviewViewModel.onUnsubscribeFromPublisher(brochure.publisherId)
                                                adapter.onAction()
                                            }
                                        }
                                    }
                                }
                            )
                        ),
                        theme = R.style.AppTheme_Dark_Dialog_Menu
                    )
                }
            }
        }
    }

    /** The view model, for the Java row listener. */
    fun getOverviewViewModel(): BrochureOverviewViewModel = brochureOverviewViewModel

    /** Passed as openBrochure's ignoreTargetUrl by the Java row listener (false: a brochure with a target url opens it). */
    @JvmField var openFlag: Boolean = false

    /** Publisher taps of the Java row listener: opens the publisher's screen. */
    @JvmField var onPublisherClick: (Long) -> Unit = { publisherId -> activity.startPublisherActivity(publisherId) }

    /** Menu taps of the Java row listener: runs onBrochureLongClick at click time (as Adapter3's onBrochureMenuClick). */
    @JvmField var onBrochureMenuClick: (BrochureOverview) -> Unit = { onBrochureLongClick.invoke(it) }
}
