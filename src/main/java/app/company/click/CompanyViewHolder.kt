/*
 * Serves as the base view holder for company rows, where subclasses supply the card, logo view,
 * detail binding and follow display. bind stores the company, then fills the logo, details and
 * follow state; bindPayloads refreshes only the parts named by diff change types. Click listeners
 * read the company property at click time, so a rebind changes their target without registering
 * them again. Clicks on the follow button go to onCompanyClick, and card clicks go to
 * onCompanyAction unless the display type is ONBOARDING.
 */
package app.company.click

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.CompanyLogoViewHolder
import app.company.CompanyViewModel
import app.imaging.addCircleBorderDefault
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import ui.diff.ListDiffCallback

abstract class CompanyViewHolder(
    view: View,
    val displayType: CompanyDisplayType,
    val imageLoader: CompanyViewModel,
    val onCompanyClick: (company: Company) -> Unit,
    val onCompanyAction: (type: CompanyDisplayType, company: Company) -> Unit
) : CompanyLogoViewHolder(view) {

    abstract fun bindDetails(company: Company)

    abstract fun setFollowed(isFollowed: Boolean)

    abstract fun getCardLayout(): ConstraintLayout

    abstract fun getLogoView(): ImageView

    /**
     * Set by bind and bindPayloads; a click before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var company: Company

    open fun bind(position: Int, company: Company) {
        this.company = company

        bindLogo(company)
        bindDetails(company)
        setFollowed(company.isFollowed)
    }

    fun bindPayloads(company: Company, payloads: List<Any?>) {
        this.company = company

        // Each payload entry must itself be a list of ChangeType; follow changes refresh only the
        // follow state, region changes rebind everything, and other types are ignored.
        payloads.forEach { list ->
            (list as List<ListDiffCallback.ChangeType>).forEach { changeType ->
                when (changeType) {
                    ListDiffCallback.ChangeType.FOLLOWED_STATUS_CHANGE -> {
                        setFollowed(company.isFollowed)
                    }
                    ListDiffCallback.ChangeType.COMPANY_REGION_CHANGE -> {
                        bindLogo(company)
                        setFollowed(company.isFollowed)
                        bindDetails(company)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun bindClickListener(view: View) {
        view.setOnClickListener {
            onCompanyClick(company)
        }
    }

    /** A follow or unfollow button: a click hands the bound company to onCompanyClick (the follow toggle). */
    fun registerFollowButton(view: View) {
        bindClickListener(view)
    }

    /**
     * Onboarding cards use the same click target as the follow button, onCompanyClick, while other
     * cards report the display type to onCompanyAction.
     */
    fun setupClickListeners() {
        if (displayType != CompanyDisplayType.ONBOARDING) {
            getCardLayout().setOnClickListener {
                onCompanyAction(displayType, company)
            }
        } else {
            bindClickListener(getCardLayout())
        }
    }

    fun bindLogo(company: Company) {
        // A bundled resource id takes priority over the URL; it is decoded, given a circular
        // border and shown, while an empty or null URL hides the logo.
        if (company.logoResourceId != 0) {
            val imageBitmap = BitmapFactory.decodeResource(context.resources, company.logoResourceId)
            getLogoView().setImageBitmap(imageBitmap.addCircleBorderDefault(context))
            getLogoView().visibility = View.VISIBLE
        } else {
            val companyLogoUrl = company.companyLogoUrl
            if (companyLogoUrl.isNullOrEmpty()) {
                getLogoView().visibility = View.GONE
            } else {
                val logoView = getLogoView()
                loadImageInto(logoView, company, company.companyLogoUrl, true)
            }
        }
    }
}
