/*
 * A paged RecyclerView adapter that shows one fixed header row above a list of user alerts. Paging
 * updates go through the adapter's own AsyncPagedListDiffer, whose callback shifts each position
 * by headerCount before passing it to an AdapterListUpdateCallback. On inserts and removals it
 * also marks the header as changed, so the header's empty state stays current. getItem,
 * getItemCount and getItemViewType all apply the same header offset, and view types are layout
 * resource ids that onCreateViewHolder inflates directly. Full binds fill every alert field, while
 * partial binds with a SEEN_CHANGE payload only redraw the seen dot.
 */
package app.alerts2

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.brochure.overview.BrochureOverviewViewModel
import app.common.getColorCompat2
import app.common.setMarginStartDp
import app.common.setTintColor
import com.sydara.sydara.R
import com.sydara.sydara.v2.alert.media.UserAlert
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import dates.DateUtils2
import app.alerts2.AlertDiffUtil.ITEM_CALLBACK as UserAlertsDiffCallback
import adapter.CompanyLogoViewHolder

class UserAlertsAdapter(
    @JvmField val alertsViewModel : UserAlertViewModel,
    @JvmField val brochureViewModel : BrochureOverviewViewModel
) : PagedListAdapter<UserAlert, RecyclerView.ViewHolder>(UserAlertsDiffCallback) {

    /**
     * Number of leading rows that do not come from the paged list; every differ index and adapter
     * position is converted using this offset.
     */
    @JvmField val headerCount = 1

    /**
     * The three callbacks default to empty lambdas, so invoking one before it is assigned does
     * nothing.
     */
    @JvmField var onItemClickListener : (UserAlert) -> Unit = {}

    @JvmField var onItemActionListener : (UserAlert) -> Unit = {}

    @JvmField var onEmptyAction : () -> Unit = {}

    /**
     * In the partial bind only SEEN_CHANGE does any work; FOLLOWED_STATUS_CHANGE falls into the
     * no-op branch.
     */
    enum class Payload {
        SEEN_CHANGE,
        FOLLOWED_STATUS_CHANGE
    }

    /**
     * Turns list update events into this adapter's notifyItem calls, which use adapter positions.
     */
    val listUpdateCallback = AdapterListUpdateCallback(this)

    /**
     * This differ, not the base PagedListAdapter's internal one, holds the data, because
     * getCurrentList, getItem, getItemCount and submitList are all overridden to use it. For
     * example, inserting 3 items at differ index 0 becomes an insert at adapter positions 1 to 3,
     * followed by a rebind of header row 0.
     */
    @JvmField val differ = AsyncPagedListDiffer(
        object : ListUpdateCallback {
            override fun onInserted(position : Int, count : Int) {
                listUpdateCallback.onInserted(position + headerCount, count)
                // The header's content depends on whether the list is empty, so any change in item
                // count must rebind it; moves and in-place changes keep the count, so they skip
                // this step.
                listUpdateCallback.onChanged(0, headerCount, null)
            }

            override fun onRemoved(position : Int, count : Int) {
                listUpdateCallback.onRemoved(position + headerCount, count)
                listUpdateCallback.onChanged(0, headerCount, null)
            }

            override fun onMoved(fromPosition : Int, toPosition : Int) {
                listUpdateCallback.onMoved(fromPosition + headerCount, toPosition + headerCount)
            }

            override fun onChanged(position : Int, count : Int, payload : Any?) {
                listUpdateCallback.onChanged(position + headerCount, count, payload)
            }

        },
        AsyncDifferConfig.Builder(UserAlertsDiffCallback).build()
    )

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentList() : PagedList<UserAlert>? {
        // Returns the list held by the custom differ, so callers see the same data that binding
        // uses.
        return differ.currentList as PagedList<UserAlert>?
    }

    public override fun getItem(position : Int) : UserAlert? {
        // Converts an adapter position to a differ index, so adapter position 1 reads differ item
        // 0. Callers must pass a position of at least headerCount.
        return differ.getItem(position - headerCount)
    }

    /**
     * An empty paged list still reports 1, so the header row always shows and can display its
     * empty message.
     */
    override fun getItemCount() : Int = differ.itemCount + headerCount

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout id, so it is inflated directly before the matching
        // holder is chosen.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_user_alerts_header -> {
                HeaderViewHolder(view)
            }

            R.layout.item_user_alerts           -> {
                AlertViewHolder(view)
            }

            else                            ->
                throw IllegalArgumentException("Unknown view type " + viewType)
        }
    }

    /**
     * Positions below headerCount, which here means only position 0, use the header layout; all
     * later positions use the alert layout.
     */
    override fun getItemViewType(position : Int) : Int {
        return when {
            position < headerCount -> R.layout.item_user_alerts_header
            else                   -> R.layout.item_user_alerts
        }
    }

    /**
     * Full bind: every view in an alert row is set on each call, because recycled holders keep
     * whatever the previous alert left in them.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, i : Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.setEmptyState(differ.itemCount <= 0)
            }

            is AlertViewHolder  -> {
                val alert = getItem(i)
                // Stored so the click listeners made once in the holder's init can work on the
                // alert that is bound now.
                holder.currentAlert = alert

                holder.brochurePreview.displayType =
                    BrochureOverviewDisplayType.AUTO
                holder.brochurePreview.userAlert = true
                holder.brochurePreview.drawBorder = false
                // The transition name comes from the adapter position, so position 3 gives
                // "preview_img_view_3".
                val transitionName = String.format(holder.transitionNameFormat, i)
                holder.brochurePreview.transitionName = transitionName

                holder.bindSeenStatus(alert)

                holder.loadImageInto(
                    holder.alertCompanyLogo,
                    alert,
                    alert?.publisherLogoUrl,
                    false
                )

                // Falls back to UNKNOWN when the alert or its source is null; the same type then
                // drives the bitmap callback, the subtitle text and the page-count rule.
                val itemType = alert?.source?.type ?: MediaItemType.UNKNOWN
                holder.loadImage(
                    alert,
                    alert?.imagePreviewUrl,
                    null,
                    false,
                    AlertBitmapCallback(holder, itemType)
                )

                // Only the publisher-name part gets the black foreground span; the separators,
                // type and time ago concatenated after it keep the view's default color.
                val regularText = SpannableString(alert?.source?.publisherName ?: "")
                val regularColor = getColorCompat2(
                    holder.context,
                    R.color.md_black_1000
                )
                regularText.setSpan(
                    ForegroundColorSpan(regularColor),
                    0,
                    regularText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // For UNKNOWN the middle part is empty, but both " - " separators are still added.
                val subtext = when (itemType) {
                    MediaItemType.UNKNOWN -> ""
                    else                  -> holder.context.getString(itemType.displayNameRes)
                }
                holder.alertTimeAgo.text = TextUtils.concat(
                    regularText, " - ",
                    subtext, " - ",
                    alert?.timeAgo ?: ""
                )

                // Made visible again on every bind, since views may be reused from an earlier
                // bind.
                holder.alertBrochureDateIcon.visibility = View.VISIBLE
                holder.alertBrochureDate.visibility = View.VISIBLE
                val beginDate = alert?.source?.beginDate?.let {
                    DateUtils2.formatDate(it, "dd.MM")
                }
                val endDate = alert?.source?.endDate?.let {
                    DateUtils2.formatDate(it, "dd.MM")
                }
                // The range text appears only when both dates exist; if either one is missing, the
                // text is blank.
                holder.alertBrochureDate.text = if (beginDate != null && endDate != null) {
                    holder.context.getString(R.string.user_alerts_date_format, beginDate, endDate)
                } else {
                    ""
                }

                holder.descriptionView.text = alert?.source?.message

                // Assigned in both sub-branches of the not-expired path and used only inside that
                // path.
                val tagTextViewId: Int
                val tagTextColor: Int
                // This is true only when the alert is non-null and explicitly not expired, so a
                // null alert takes the expired branch.
                if (alert?.isExpired == false) {
                    holder.alertExpired.visibility = View.GONE
                    // Zero or fewer days until the validity start means the alert is already
                    // valid, which shows the green valid icon. A positive count shows the blue
                    // upcoming tag instead.
                    if (alert.daysUntilValidStart <= 0) {
                        holder.alertBrochureTag.visibility = View.GONE
                        tagTextViewId = holder.alertValidTag.id
                        holder.alertValidTag.visibility = View.VISIBLE
                        holder.alertBrochureDateIcon.setTintColor(R.color.md_green_500)
                        tagTextColor = R.color.md_green_500
                    } else {
                        holder.alertBrochureTag.visibility = View.VISIBLE
                        tagTextViewId = holder.alertBrochureTag.id
                        holder.alertValidTag.visibility = View.GONE
                        holder.alertBrochureDateIcon.setTintColor(R.color.brochureTagBackgroundBlue)
                        tagTextColor = R.color.brochureTagBackgroundBlue
                    }
                    // The paper icon's start constraint is tied to whichever tag view is visible,
                    // so it sits right after that tag.
                    val paperIconLayoutParams =
                        holder.alertPaperIcon.layoutParams as ConstraintLayout.LayoutParams
                    paperIconLayoutParams.startToEnd = tagTextViewId
                    holder.alertPaperIcon.layoutParams = paperIconLayoutParams
                    holder.alertBrochureDate.setTextColor(
                        getColorCompat2(
                            holder.context, tagTextColor
                        )
                    )
                } else {
                    // This branch leaves the paper icon's constraint unchanged, so it keeps the
                    // value set by the last non-expired bind of this holder.
                    holder.alertExpired.visibility = View.VISIBLE
                    holder.alertValidTag.visibility = View.GONE
                    holder.alertBrochureTag.visibility = View.GONE
                    holder.alertBrochureDateIcon.setTintColor(R.color.companyBrochureExpired)
                    holder.alertBrochureDate.setTextColor(
                        getColorCompat2(
                            holder.context,
                            R.color.companyBrochureExpired
                        )
                    )
                }

                // Pages are shown only for items that are not newsletters and have more than one
                // page. For example, a 12-page item shows its count, while a 1-page item or a null
                // count, which is treated as 0, hides it.
                if (itemType != MediaItemType.NEWSLETTER && (alert?.source?.totalPageCount
                        ?: 0) > 1
                ) {
                    holder.alertPageCount.visibility = View.VISIBLE
                    holder.alertPaperIcon.visibility = View.VISIBLE
                    holder.alertPageCount.text = holder.context.getString(
                        R.string.user_alerts_page_count,
                        alert?.source?.totalPageCount ?: 0
                    )
                } else {
                    holder.alertPageCount.visibility = View.GONE
                    holder.alertPaperIcon.visibility = View.GONE
                }

                // itemCount includes the header, so the row at the last adapter position hides its
                // divider.
                holder.alertDivider.visibility = if (i == itemCount - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * Partial bind that handles payloads sent by the diff callback or by notifyItemChanged.
     */
    override fun onBindViewHolder(
        holder : RecyclerView.ViewHolder, i : Int, payloads : List<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads this falls back to the full two-argument bind, and the code below
            // then runs harmlessly as well.
            super.onBindViewHolder(holder, i, payloads)
        }
        when (holder) {
            is HeaderViewHolder -> {
                holder.setEmptyState(differ.itemCount <= 0)
            }

            is AlertViewHolder  -> {
                val alert = getItem(i)
                holder.currentAlert = alert
                // Each payload entry is cast to a List whose elements are cast to Payload, so
                // senders must deliver payloads in exactly that shape.
                payloads.forEach { list ->
                    (list as List<*>).forEach { payload ->
                        when (payload as Payload) {
                            // Handle individual updates for payloads
                            Payload.SEEN_CHANGE             -> {
                                holder.bindSeenStatus(alert)
                            }

                            else                            -> {
                                // no-op
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Starts the update of the items in the PagedList and notifies the header
     * when the new list is null or its size differs from the current item count
     */
    override fun submitList(pagedList : PagedList<UserAlert>?) {
        if (headerCount > 0) {
            when (pagedList) {
                null -> {
                    notifyItemRangeChanged(0, headerCount)
                }
                else -> {
                    if (differ.itemCount != pagedList.size) {
                        notifyItemRangeChanged(0, headerCount)
                    }
                }
            }
        }
        // The differ then computes the diff and reports changes through the header-shifting
        // callback above.
        differ.submitList(pagedList)
    }

    /**
     * Header row holding the mark-all-read button, the notification settings button and the
     * empty-list message card.
     */
    inner class HeaderViewHolder(itemView : View) :
        CompanyLogoViewHolder(itemView) {
        val markAllRead =
            itemView.findViewById<MaterialButton>(R.id.btn_mark_as_done)
        val emptyContentMessage =
            itemView.findViewById<CardView>(R.id.cv_empty_list_message)

        init {
            val editAlertsButton =
                itemView.findViewById<MaterialButton>(R.id.btn_notifications_settings)
            // Both buttons share one listener class and are told apart by index: 0 for mark all
            // read, 1 for notification settings.
            markAllRead.setOnClickListener(AlertNavClickListener(this@UserAlertsAdapter, 0))
            editAlertsButton.setOnClickListener(AlertNavClickListener(this@UserAlertsAdapter, 1))
        }

        /**
         * An empty list hides the mark-all button and shows the empty message; a non-empty list
         * does the opposite.
         */
        fun setEmptyState(emptyAlerts : Boolean) {
            markAllRead.visibility = if (emptyAlerts) View.GONE else View.VISIBLE
            emptyContentMessage.visibility = if (emptyAlerts) View.VISIBLE else View.GONE
        }
    }

    /**
     * Alert row holder. Its views are looked up once at creation and reused on every bind.
     */
    inner class AlertViewHolder(itemView : View) :
        CompanyLogoViewHolder(itemView) {
        @JvmField var currentAlert : UserAlert? = null
        val transitionNameFormat = "preview_img_view_%d"
        val alertSeenTag = itemView.findViewById<ImageView>(R.id.iv_alert_seen_tag)
        val alertCompanyLogo = itemView.findViewById<ImageView>(R.id.iv_alert_company_logo)
        val alertTimeAgo = itemView.findViewById<TextView>(R.id.tv_alert_time_ago)
        val descriptionView = itemView.findViewById<TextView>(R.id.tv_alert_description)
        @JvmField val brochurePreview =
            itemView.findViewById<BrochurePreviewImgView>(R.id.alert_brochure)
        val alertBrochureDate =
            itemView.findViewById<TextView>(R.id.tv_alert_brochure_date)
        val alertBrochureDateIcon = itemView.findViewById<ImageView>(R.id.iv_calendar)
        val alertBrochureTag =
            itemView.findViewById<TextView>(R.id.tv_brochure_valid_date_tag)
        val alertValidTag = itemView.findViewById<ImageView>(R.id.iv_valid_tag)
        val alertPaperIcon = itemView.findViewById<ImageView>(R.id.iv_papers)
        val alertPageCount = itemView.findViewById<TextView>(R.id.tv_alert_page_count)
        val alertExpired = itemView.findViewById<TextView>(R.id.tv_expired)
        val alertDivider = itemView.findViewById<View>(R.id.divider)

        init {
            // These lookups are nullable, so a listener is attached only when the layout contains
            // that view. Indices 0, 1 and 2 tell apart the preview card, the company logo and the
            // menu button.
            val brochureContainer : MaterialCardView? =
                itemView.findViewById(R.id.cv_alert_brochure_container)
            val alertMenuButton : MaterialButton? =
                itemView.findViewById(R.id.btn_alert_menu)
            brochureContainer?.setOnClickListener(AlertItemClickListener(this, this@UserAlertsAdapter, 0))
            alertCompanyLogo?.setOnClickListener(AlertItemClickListener(this, this@UserAlertsAdapter, 1))
            alertMenuButton?.setOnClickListener(AlertItemClickListener(this, this@UserAlertsAdapter, 2))
        }


        /**
         * Sets the seen dot. Its color is blue for alerts inserted within the last six hours and
         * gray otherwise, and it is visible only while the alert is unseen.
         */
        fun bindSeenStatus(alert : UserAlert?) {

            val alertInsertDate = alert?.insertDate
            val parsedDate = DateUtils2.parseDate(
                alertInsertDate

            )
            val isCurrentDate = when {
                // An unparseable or missing insert date counts as not recent, which gives the gray
                // dot.
                parsedDate == null -> false
                else               -> {
                    val checkCal = Calendar.getInstance().apply {
                        // The threshold is six hours before now. For example, at 14:00 the
                        // threshold is 08:00, so an alert inserted at 09:00 gets the blue dot.
                        add(Calendar.HOUR_OF_DAY, -6)
                    }
                    parsedDate.after(checkCal.time)
                }
            }

            alertSeenTag.setImageResource(
                when {
                    isCurrentDate -> R.drawable.ic_blue_dot_12dp
                    else          -> R.drawable.ic_gray_dot_12dp
                }
            )
            alertSeenTag.visibility = when {
                alert != null && !alert.seen -> View.VISIBLE
                else                         -> View.GONE
            }

            // Smaller start margin when the seen dot is shown
            alertTimeAgo.setMarginStartDp(
                when (alertSeenTag.visibility) {
                    // The margins are 8dp beside a visible dot and 16dp when the dot is gone.
                    View.VISIBLE -> 8
                    else         -> 16
                }
            )
        }

    }
}
