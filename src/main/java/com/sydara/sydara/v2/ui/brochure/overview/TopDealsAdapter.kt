/*
 * Shows a paged list of news messages as deal cards in a RecyclerView, with a header row at
 * position 0 that shows the current date. Items come from an AsyncPagedListDiffer that the adapter
 * owns, so getItem, getCurrentList, getItemCount and submitList are all routed to it. A card bind
 * fills in the company, rating, likes, link host, follow buttons and banner. Clicks go to the two
 * callback fields or to the view model. A follow change comes back as a partial rebind carrying
 * FOLLOWED_STATUS_CHANGE, which refreshes only the follow buttons.
 */
package com.sydara.sydara.v2.ui.brochure.overview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import app.brochure.overview.BrochureOverviewViewModel
import app.brochure.overview.NewsMessageDiffCallbacks
import adapter.CompanyLogoViewHolder
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.util.ui.TextViewWithImages
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TopDealsAdapter(
    @JvmField val viewModel: BrochureOverviewViewModel
) : PagedListAdapter<NewsMessage, RecyclerView.ViewHolder>(NewsMessageDiffCallbacks.diffCallback) {

    /**
     * Handlers set by the owner. The default does nothing, and they fire only while the holder has
     * a bound item.
     */
    @JvmField var onDealClick: (NewsMessage) -> Unit = { }
    @JvmField var onCompanyClick: (NewsMessage) -> Unit = { }

    /**
     * The differ computes diffs off the main thread with the same callback given to the base
     * class, and it reports inserts, removals and changes to this adapter through this callback.
     */
    private val listUpdateCallback = AdapterListUpdateCallback(this)
    private val differ = AsyncPagedListDiffer<NewsMessage>(
        listUpdateCallback, AsyncDifferConfig.Builder(NewsMessageDiffCallbacks.diffCallback).build()
    )

    /**
     * Made public so callers read items from this adapter's own differ.
     */
    public override fun getItem(position: Int): NewsMessage? = differ.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopDealViewHolder) {
            val item = differ.getItem(position)
            holder.currentItem = item
            holder.loadImageInto(holder.companyLogo, item, item?.publisherLogoUrl)

            holder.companyName.text = item?.company?.name
            // A missing rating falls back to 3.0 stars.
            holder.ratingBar.rating = item?.company?.rating?.toFloat() ?: 3.0f
            // Likes are hidden only when the company has none
            if (item?.company?.totalLikedCount != 0) {
                // A null count is also unequal to 0, so it takes this branch as well.
                holder.companyLikes.visibility = View.VISIBLE
                holder.companyLikes.text = holder.context.getString(R.string.brochure_num_of_likes, item?.company?.totalLikedCount)
            } else holder.companyLikes.visibility = View.GONE

            holder.brochureDate.text = item?.timeAgo
            val url = item?.publisherUrl
            // Only the host part of the publisher URL is shown. A URL that cannot be parsed gives
            // an empty host instead of an exception.
            val host: String = try {
                URL(url).host ?: ""
            } catch (e: MalformedURLException) {
                ""
            }
            holder.retailerLink.text = host
            // Visibility depends on the raw url, not the host, so a non-empty url that cannot be
            // parsed shows an empty link.
            holder.retailerLink.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.updateFollowButtons(item)
            holder.dealTitle.text = item?.message

            // The card is hidden whenever no banner bitmap ends up in the image.
            holder.loadBannerInto(item, item?.bannerUrl) { hasImage ->
                holder.dealImageCard.visibility = if (hasImage) View.VISIBLE else View.GONE
            }
        }
        else if (holder is HeaderViewHolder) {
            // The header text merges two string resources, and it is formatted with the current
            // date on every bind.
            val header = holder.context.getString(R.string.top_deals_header)
            val date = holder.dateFormat.format(Date())
            holder.title.text = holder.context.getString(R.string.brochures_header, header, date)
        }
    }

    /**
     * A partial bind refreshes only what the payloads name. Empty payloads fall back through super
     * to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (holder is TopDealViewHolder) {
                val item = differ.getItem(position)
                holder.currentItem = item
                payloads.forEach {
                    (it as List<*>).forEach {
                        // Each payload is expected to be a list of Payload values, as the follow
                        // listeners post them. Any other type fails this cast.
                        when (it as Payload) {
                            Payload.FOLLOWED_STATUS_CHANGE -> holder.updateFollowButtons(item)
                        }
                    }
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
     * directly. Position 0 is always the header.
     */
    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_brochures_header else R.layout.item_brochure_top_deals
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_brochure_top_deals -> TopDealViewHolder(view)
            R.layout.item_brochures_header -> HeaderViewHolder(view)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun getCurrentList(): PagedList<NewsMessage>? = differ.currentList

    override fun getItemCount(): Int = differ.itemCount

    /**
     * New lists go to the owned differ, which diffs them against the previous list before it
     * dispatches updates.
     */
    override fun submitList(pagedList: PagedList<NewsMessage>?) {
        differ.submitList(pagedList)
    }

    inner class TopDealViewHolder(view: View) : CompanyLogoViewHolder(view) {

        /**
         * Set on every bind so that the listeners, created once in init, act on the item that is
         * shown now.
         */
        @JvmField var currentItem: NewsMessage? = null
        val companyLogo = view.findViewById<ImageView>(R.id.iv_company_logo)
        val companyName = view.findViewById<TextView>(R.id.tv_company_name)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        val companyLikes = view.findViewById<TextView>(R.id.tv_company_likes)
        val brochureDate = view.findViewById<TextView>(R.id.tv_brochure_date)
        val btnFollow = view.findViewById<MaterialButton>(R.id.btn_follow)
        val btnUnfollow = view.findViewById<MaterialButton>(R.id.btn_unfollow)
        val dealTitle = view.findViewById<TextView>(R.id.tv_brochure_deal_title)
        @JvmField val dealImageCard = view.findViewById<MaterialCardView>(R.id.card_brochure_deal_image)
        @JvmField val dealImage = view.findViewById<ImageView>(R.id.iv_brochure_deal_image)
        val retailerLink = view.findViewById<TextViewWithImages>(R.id.tv_retailer_link)

        /** Loads the banner at [url] into the deal image and tells [onLoaded] whether there is an image to show. */
        fun loadBannerInto(item: NewsMessage?, url: String?, onLoaded: (Boolean) -> Unit) {
            // Clearing the bitmap keeps a recycled view from showing the previous item's banner.
            if (url.isNullOrEmpty()) {
                dealImage.setImageBitmap(null)
                onLoaded(false)
                return
            }
            // A null bitmap from the load also reports that there is no image.
            loadImage(item, url, null) { bitmap: Bitmap? ->
                dealImage.setImageBitmap(bitmap)
                onLoaded(bitmap != null)
            }
        }

        fun updateFollowButtons(message: NewsMessage?) {
            // With a message, exactly one of the two buttons is visible. With no message, both are
            // hidden.
            btnFollow.visibility = if (message == null || message.isFollowed) View.GONE else View.VISIBLE
            btnUnfollow.visibility = if (message == null || !message.isFollowed) View.GONE else View.VISIBLE
        }

        init {
            companyLogo.setOnClickListener { currentItem?.let { onCompanyClick(it) } }
            companyName.setOnClickListener { currentItem?.let { onCompanyClick(it) } }
            dealImage.setOnClickListener { currentItem?.let { onDealClick(it) } }
            retailerLink.setOnClickListener { viewModel.handleOnClickPublisher(currentItem) }
            btnFollow.setOnClickListener {
                currentItem?.let {
                    // The rebind runs only after the view model reports back. adapterPosition is
                    // read at that moment, and the payload limits the rebind to the follow
                    // buttons.
                    viewModel.followNewsMessageCompany(it) { notifyItemChanged(adapterPosition, listOf(Payload.FOLLOWED_STATUS_CHANGE)) }
                }
            }
            btnUnfollow.setOnClickListener {
                currentItem?.let {
                    viewModel.unFollowNewsMessageCompany(it) { notifyItemChanged(adapterPosition, listOf(Payload.FOLLOWED_STATUS_CHANGE)) }
                }
            }
        }
    }

    internal class HeaderViewHolder(view: View) : CompanyLogoViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.tv_header)
        /**
         * Gives the German weekday name, then the literal ", den ", then day.month.year with
         * two-digit day and month.
         */
        val dateFormat = SimpleDateFormat("EEEE', den 'dd.MM.yyyy", Locale.GERMANY)
    }

    /**
     * The marker sent with notifyItemChanged so that a partial bind updates only the follow state.
     */
    enum class Payload { FOLLOWED_STATUS_CHANGE }
}
