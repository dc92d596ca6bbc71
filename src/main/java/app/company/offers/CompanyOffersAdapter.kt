/*
 * Binds paged CompanyOffer items into offer cards on a RecyclerView, and each card reuses
 * BrochureViewHolder's company header. submitList reports emptiness to the host through
 * onEmptyStateChanged before it hands the list to the paging differ. onBindViewHolder fills each
 * card's title, description, source line, prices, discount, home-page host and preview image.
 * Every holder reads the company from the CompanyDetailsViewModel given to the adapter, so the
 * header and host appear only once the company is loaded there. Prices are formatted by the holder
 * with German number formatting.
 */
package app.company.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.brochure.CompanyDetailAdapter.BrochureViewHolder
import app.brochure2.DispatchClickListener
import app.common.dpToPx
import app.common.formatNewsDate
import app.common.setHtmlText
import app.company2.CompanyDetailsViewModel
import app.dispatch.DispatchRunnable
import app.image.loadPreviewImage
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.CompanyOffer
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Item identity and content comparison for diffing come from CompanyOfferDiff.ITEM_CALLBACK. The
 * same view model is handed to every holder created in onCreateViewHolder.
 */
internal class CompanyOffersAdapter(
    private val companyViewModel: CompanyDetailsViewModel
) : PagedListAdapter<CompanyOffer, RecyclerView.ViewHolder>(CompanyOfferDiff.ITEM_CALLBACK) {

    /**
     * Defaults to a no-op, so nothing happens until the host assigns a handler.
     */
    var onOfferClickListener: (offer: CompanyOffer) -> Unit = {}

    /**
     * Receives true only when a non-null list of size zero is submitted, and false otherwise.
     */
    var onEmptyStateChanged: (Boolean) -> Unit = {}

    override fun submitList(pagedList: PagedList<CompanyOffer>?) {
        // Runs before super.submitList, so itemCount is still the old list's count. Empty is
        // reported only if the new list is non-null with size 0. A null list
        // always reports false.
        onEmptyStateChanged(pagedList != null && pagedList.size == 0);
        super.submitList(pagedList)
    }

    override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder creates only OfferViewHolder instances.
        val holder = holderRaw as OfferViewHolder
        // getItem returns null for a position whose data is not loaded yet. Binding then stops,
        // and the holder keeps whatever the previous item left in it.
        val offer = getItem(i) ?: return

        // Replaced on every bind, so the holder refers to the item it currently shows.
        holder.offer = offer

        // Follow controls from the shared holder layout are hidden on every bind, which also
        // clears any visibility left over from holder reuse.
        holder.followButton.visibility = View.GONE
        holder.unfollowButton.visibility = View.GONE

        val resources = holder.context.resources
        // The result is nullable and is passed to bindCompany unchanged.
        val date: String? = formatNewsDate(
            resources,
            offer.insertDate,
            offer.itemTypeId,
            offer.validDateUntil,
            false
        )
        // company.value is null until the view model has loaded the company.
        holder.bindCompany(offer, holder.viewModel.company.value, date)

        var title = offer.title.trim()
        // A title of only whitespace trims to empty, which hides the view and leaves its old text
        // in place.
        val hasTitle = title.isNotEmpty()
        holder.dealTitle.visibility = if (hasTitle) View.VISIBLE else View.GONE
        if (hasTitle) {
            // The resource combines the title and the manufacturer, and the result is rendered as
            // HTML.
            title = holder.context.getString(
                R.string.company_details_offers_from,
                title,
                offer.manufacturer
            )
            holder.dealTitle.setHtmlText(title)
        }

        val description = offer.description.trim()

        holder.retailerLink.text = description

        // Posted rather than run now, so the runnable executes from the view's message queue after
        // the description text above has been applied.
        holder.retailerLink.post(DispatchRunnable(holder))

        // Newsletter offers and brochure offers use different strings, and both are filled with
        // offer.date.
        holder.inLetterFromView.text =
            if (offer.isNewsletter) {
                holder.context.getString(
                    R.string.company_details_offers_in_newsletter_from,
                    offer.date
                )
            } else {
                holder.context.getString(
                    R.string.company_details_offers_in_brochure_from,
                    offer.date,
                )
            }

        // A missing currency becomes an empty prefix, so a price of 9.5 with no currency formats
        // as " 9,50".
        val currency = offer.currency?.name ?: ""
        val price = holder.formatPrice(
            R.string.company_details_offers_price,
            currency,
            offer.price
        )
        holder.price.setHtmlText(price)

        val discountPercent = offer.bargainPercent
        // The old price and the discount badge appear only when bargainPercent is positive. At 0.0
        // both are hidden and their text is not updated.
        val hasDiscount = discountPercent > 0.0
        holder.oldPrice.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        holder.discountPercent.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        if (hasDiscount) {
            // A null oldPrice is shown as 0,00 in the offer's currency.
            val oldPrice = holder.formatPrice(
                R.string.company_details_offers_old_price,
                currency,
                offer.oldPrice ?: 0.0
            )
            holder.oldPrice.setHtmlText(oldPrice)

            // The percentage is rounded to the nearest whole number, so 24.6 is shown as 25.
            holder.discountPercent.text =
                if (offer.bargainPercent > 0) {
                    holder.context.getString(
                        R.string.product_price_discount_format,
                        offer.bargainPercent.roundToInt()
                    )
                } else ""
        }

        // Host of the company's home page, without a leading "www."
        val domain = holder.viewModel.company.value?.homePage?.let {
            // A malformed home page yields null instead of throwing, which hides the view below.
            try {
                URI(it)
            } catch (e: URISyntaxException) {
                null
            }
        }?.let {

            it.host?.run {
                if (startsWith("www.")) substring(4) else this
            }
        }
        // The text is set even while the view is hidden, with an empty host substituted.
        holder.currentPriceForView.visibility = if (domain != null) View.VISIBLE else View.GONE
        holder.currentPriceForView.text = holder.context.getString(
            R.string.company_details_offers_current_price_for,
            domain ?: ""
        )

        // The callback receives the loaded bitmap and puts it into dealImage.
        holder.loadPreviewImage(
            offer,
            offer.imagePreviewUrl
        ) {
            holder.dealImage.setImageBitmap(it)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return OfferViewHolder(
            inflater.inflate(
                R.layout.item_company_offer,
                parent,
                false
            ),
            this
        )
    }

    /**
     * Looks up the offer-specific views once per holder. dealImage, dealImageCard and context come
     * from BrochureViewHolder.
     */
    internal class OfferViewHolder(view: View, adapter: CompanyOffersAdapter) :
        BrochureViewHolder(view, adapter.companyViewModel) {

        /**
         * Holds the offer most recently bound by onBindViewHolder.
         */
        @JvmField
        var offer: CompanyOffer? = null

        val inLetterFromView =
            view.findViewById<TextView>(R.id.text_view_in_letter_from)

        val price =
            view.findViewById<TextView>(R.id.text_view_price)

        val currentPriceForView =
            view.findViewById<TextView>(R.id.text_view_current_price_for)

        val oldPrice =
            view.findViewById<TextView>(R.id.text_view_old_price)

        val discountPercent =
            view.findViewById<TextView>(R.id.tv_offer_discount_percent)

        init {
            // Clicks on the image card go to a DispatchClickListener built from this holder and
            // the adapter.
            dealImageCard.setOnClickListener(DispatchClickListener(this, adapter))
            dealImage.visibility = View.VISIBLE
            // Keeps the preview between 150 and 300 dp, converted to pixels for the device's
            // density.
            dealImage.maxHeight = dpToPx(context, 300).roundToInt()
            dealImage.minimumHeight = dpToPx(context, 150).roundToInt()
        }

        /**
         * Formats with two decimals in the German locale and no grouping, so 1234.5 becomes
         * "1234,50". The currency and a space are prefixed before the text goes into textRes.
         */
        fun formatPrice(@StringRes textRes: Int, currency: String, price: Double): String {
            return context.getString(
                textRes, currency + " " + String.format(Locale.GERMANY, "%.2f", price)
            )
        }

        private companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}
