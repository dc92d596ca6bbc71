package app.brochure

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ListItem
import app.common.formatNewsDate
import app.common.getColorCompat2
import app.common.setHtmlText
import app.common.validityLabelForDates
import app.company2.CompanyDetailsViewModel
import app.brochure.overview.BrochureOverviewViewModel
import dates.DateUtils2
import app.media2.MediaUtils.formatDistance
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType
import java.util.Date

abstract class BrochureOverviewAdapter(
    val detailsViewModel: CompanyDetailsViewModel,
    val overviewViewModel: BrochureOverviewViewModel
) : CompanyDetailAdapter(detailsViewModel) {

    @JvmField var onIdClick: (Long) -> Unit = {}

    @JvmField var onOverviewClick: (BrochureOverview) -> Unit = {}

    override fun createItemViewHolder(parent: ViewGroup, item: ListItem): RecyclerView.ViewHolder {
        val view = inflate(parent, R.layout.item_company_brochure)
        // Both item kinds inflate the same layout; they differ only in the sizing and date
        // handling set by each holder.
        return when (item) {
            is PromotionItem -> LargeBrochureViewHolder(view)
            is BrochureItem -> SmallBrochureViewHolder(view)
            else -> super.createItemViewHolder(parent, item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only while the holder type matches the item at this position, which
        // createItemViewHolder ensures.
        if (holder is SmallBrochureViewHolder) holder.bind(position, (items[position] as BrochureItem).overview)
        else if (holder is LargeBrochureViewHolder) holder.bind(position, (items[position] as PromotionItem).overview)
        else super.onBindViewHolder(holder, position)
    }

    inner class SmallBrochureViewHolder(itemView: View) : BrochureViewHolder(itemView) {

        init {
            showDates = true
            // The label takes 80% of the screen width, e.g. 1080 px gives 864 px.
            brochureLabel.layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        }
    }

    abstract inner class BrochureViewHolder(itemView: View) : CompanyDetailAdapter.BrochureViewHolder(itemView, detailsViewModel) {

        @JvmField var item: BrochureOverview? = null

        var showDates = false

        init {
            previewImageCard.visible()
            validDateText.visible()
            validDateTagText.gone()
            otherText.visible()
            distanceBottomLayout.visible()

          // One listener class serves all three targets, told apart by index: 0 image, 1 retailer,
          // 2 distance.
          dealImageCard.setOnClickListener(
            BrochureOverviewClickListener(
              this,
              this@BrochureOverviewAdapter,
              0
            )
          )

          retailerLink.setOnClickListener(
            BrochureOverviewClickListener(
              this,
              this@BrochureOverviewAdapter,
              1
            )
          )

            // The three distance views share one listener, so each opens the same action.
            val distanceClick = BrochureOverviewClickListener(this, this@BrochureOverviewAdapter, 2)
            distanceTopLayout.setOnClickListener(distanceClick)
            distanceBottomLayout.setOnClickListener(distanceClick)
            otherText.setOnClickListener(distanceClick)

            // The expired text is set once here; bind only toggles the label's visibility.
            brochureLabel.setText(R.string.brochure_expired)
            brochureLabel.setBackgroundResource(R.drawable.shape_brochure_expired)
        }

        fun bind(position: Int, item: BrochureOverview) {
            this.item = item

            cachedPublisherId = item.company?.id
            followButton.gone()
            unfollowButton.gone()
            interactiveBadge.visibility = if (item.hasDetails) View.VISIBLE else View.GONE
            newItemIndicator.visibility = if (item.unread) View.VISIBLE else View.GONE
            var validityTextBg = R.color.companyBrochureExpired
            var validityTag = R.color.brochureTagBackgroundGreen

            // Only small holders set showDates, so large holders keep the date text from the
            // layout.
            if (showDates) {
                val beginDateString = item.beginDate?.let { DateUtils2.formatDate(it, "dd.MM.") }
                val endDateString = item.endDate?.let { DateUtils2.formatDate(it, "dd.MM.") }

                val dateString = context.getString(R.string.brochure_valid_date_format, beginDateString, endDateString)
                validDateText.text = dateString
                // Future is checked before valid, so a brochure matching both gets the blue future
                // styling.
                if (item.isFuture) {
                    validDateTagText.visible()
                    brochureLabel.gone()
                    validDateText.setTextColor(getColorCompat2(context, R.color.brochureTagBackgroundBlue))
                } else if (item.isValid) {
                    validDateTagText.gone()
                    brochureLabel.gone()
                    validDateText.setTextColor(getColorCompat2(context, R.color.brochureTagBackgroundGreen))
                    validDateText.text = context.getString(R.string.brochure_valid_date, dateString)
                } else if (item.isExpired) {
                    validDateTagText.gone()
                    brochureLabel.visible()
                    validDateText.setTextColor(getColorCompat2(context, R.color.companyBrochureExpired))
                }
            }

            bindCompany(item, item.company,
                    formatNewsDate(context.resources, item.showBeginDateString.orEmpty(),
                            item.typeId, item.endDateString.orEmpty(), item.isFuture))

            // An empty headline falls back to the name, and a period is added when missing, e.g.
            // "Sale" becomes "Sale.".
            val headline =  if (item.headline.isNotEmpty()) item.headline.trim() else  item.name?.trim()
            if (!headline.isNullOrEmpty()) {
                dealTitle.visible()
                val alteredHeading = if (headline.endsWith(".")) headline else "$headline."
                dealTitle.text = alteredHeading
            } else {
                dealTitle.gone()
            }

            distanceTextTop.text = formatDistance(item.distance, context)
            distanceTextBottom.text = formatDistance(item.distance, context)

            val retailer = item.store
            val hasRetailer = !retailer.isNullOrEmpty()
            retailerLink.visibility = if (hasRetailer) View.VISIBLE else View.GONE
            if (hasRetailer) {
                // Only the first store's address is shown, however many stores the item has.
                val retailerText = context.getString(R.string.brochure_available_for, item.publisherName, item.store?.firstOrNull()?.address)
                retailerLink.setHtmlText(retailerText)
                retailerLink.setTextColor(getColorCompat2(context, R.color.textColorPrimary4))
            }
            previewImage.setDisplayType(BrochureOverviewDisplayType.AUTO)
            // The transition name is made unique per adapter position.
            previewImage.transitionName = String.format(previewImgFormat, position)
            previewImage.setDrawBorder(true)

            loadImage(item, item.imagePreviewUrl, item.imageThumbnailUrl) {
                previewImage.setContent(it, item.type)
            }

            // Running is true when the current time compares at or before the begin date;
            // otherwise the tag colour becomes blue.
            val running = DateUtils2.compare(Date(), DateUtils2.parseDate(item.beginDateString)).toInt() <= 0
            val validLabel = validityLabelForDates(context, item.beginDateString, item.endDateString)

            companyValidity.visible()
            companyValidity.text = validLabel
            if (!running) validityTag = R.color.brochureTagBackgroundBlue;
            companyValidity.setTextColor(getColorCompat2(companyValidity.context, validityTag))

            // These checks compare against localized strings, so they match only while
            // validityLabelForDates returns exactly these resources.
            if (validLabel == companyValidity.context.getString(R.string.brochure_expired)) {
                    companyValidity.setTextColor(getColorCompat2(companyValidity.context, validityTextBg))
            }
            else if (validLabel == companyValidity.context.getString(R.string.brochure_toolbar_subtitle_valid_one_more_day) ||
                    validLabel == companyValidity.context.getString(R.string.brochure_toolbar_subtitle_valid_two_more_days)  ||
                    validLabel == companyValidity.context.getString(R.string.brochure_toolbar_subtitle_valid_today)) {
                validityTextBg = R.color.md_orange_400

                companyValidity.setTextColor(getColorCompat2(companyValidity.context, validityTextBg))
            }
        }
    }

    inner class LargeBrochureViewHolder(itemView: View) : BrochureViewHolder(itemView) {

        init {
            val displayMetrics = context.resources.displayMetrics
            val screenH = displayMetrics.heightPixels
            val screenW = displayMetrics.widthPixels
            // The preview takes 40% of screen height and 60% of width, e.g. 2000x1000 px gives
            // 800x600 px.
            previewImage.layoutParams.height = (screenH * .4).toInt()
            previewImage.layoutParams.width = (screenW * .6).toInt()
        }
    }

    /**
     * View types 1 and 9 keep small and promotion rows apart.
     */
    class BrochureItem(overview: BrochureOverview) : BrochureOverviewItem(overview, 1)

    class PromotionItem(overview: BrochureOverview) : BrochureOverviewItem(overview, 9)

    abstract class BrochureOverviewItem(val overview: BrochureOverview, viewType: Int)
        : ListItem(viewType) {

        /**
         * Rows with the same overview name count as the same item, so two brochures sharing a name
         * are diffed as one row.
         */
        override fun isSameItem(other: ListItem) = overview.name == (other as? BrochureOverviewItem)?.overview?.name

        override fun isContentSame(other: ListItem) = overview == (other as? BrochureOverviewItem)?.overview

        override fun diffPayload(other: ListItem): Any = overview
    }
}
