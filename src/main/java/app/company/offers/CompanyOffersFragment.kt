/*
 * Shows a company's offers in a paged list. initViewModel must run first, because the other
 * methods read the lateinit viewModel. showLoading keys both the offers source and the DAO query
 * to the loaded company's publisher id, and observeData delivers the resulting paged lists to an
 * observer tied to the view lifecycle. scrollToTop performs a one-time scroll to the first row.
 */
package app.company.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.CompanyContentFragment
import app.alerts2.LambdaDispatcher as PagedDataObserver
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.CompanyOffer

internal class CompanyOffersFragment : CompanyContentFragment() {

    /**
     * Set in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CompanyOffersViewModel

    @JvmField var scrollPending = false

    @JvmField var offersLiveData: LiveData<PagedList<CompanyOffer>>? = null

    override fun initViewModel() {
        super.initViewModel()
        viewModel = ViewModelProvider(this)[CompanyOffersViewModel::class.java]
    }

    override fun showLoading(isLoading: Boolean) {
        super.showLoading(isLoading)

        // Falls back to 0 when the company is not loaded yet.
        val publisherId = companyDetailViewModel.company.value?.publisherId ?: 0L

        val offersSource = viewModel.offersSource
        // Set before loading, so the source and the DAO factory below refer to the same publisher.
        offersSource.publisherId = publisherId

        val dataSourceFactory = viewModel.offerDao.getOffersByPublisher(publisherId)

        viewModel.loadPagedList(
            15,
            offersSource,
            dataSourceFactory,
            viewModel.offersLiveData
        )
    }

    override fun observeData() {
        super.observeData()

        val owner = viewLifecycleOwner
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not receive a second one.
        viewModel.offersLiveData.observe(owner, PagedDataObserver(this, owner))
    }

    companion object {

        private const val START_POSITION = 0

        /**
         * Acts only while scrollPending is set, and the view must then exist and contain
         * rv_content or the !! throws. The flag is cleared before scrolling, so each request
         * scrolls once.
         */
        fun scrollToTop(fragment: CompanyOffersFragment) {
            if (fragment.scrollPending) {
                fragment.scrollPending = false
                (fragment.view
                    ?.findViewById<RecyclerView>(R.id.rv_content)!!
                    .layoutManager as LinearLayoutManager)
                    .scrollToPosition(START_POSITION)
            }
        }
    }
}
