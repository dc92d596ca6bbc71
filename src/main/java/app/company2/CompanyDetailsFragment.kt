/*
 * Shows one company's details: follow and unfollow buttons, a followers count, a banner loading
 * spinner and tabbed content whose child fragments are made lazily and kept for reuse. On first
 * creation, onViewCreated turns the banner spinner on and asks the activity-scoped
 * CompanyDetailsViewModel to select the company id from the arguments. setupViews builds the tab
 * controller and the tab-to-fragment mapping, observeLifecycle connects the view model's LiveData
 * to observers, and setupListeners attaches click and refresh handlers. bindCompany and the
 * visibility setters are the entry points those observers and handlers can call.
 */
package app.company2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alerts2.LambdaDispatcher
import app.callbacks.ActionDispatcher
import app.common.setHtmlText
import app.company.offers.CompanyOffersFragment
import app.drariza.DrariZaFragment
import app.imaging.AppUtils
import app.imaging.attachToFragment
import app.main.MainViewModel
import app.shoppinglist2.BaseSpeechFragment
import company.brochure.CompanyBrochureFragment
import companynews.CompanyNewsFragment
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

class CompanyDetailsFragment :
    BaseSpeechFragment(R.layout.fragment_company_details) {

    val sharedViewModel: MainViewModel by activityViewModels()

    val companyViewModel: CompanyDetailsViewModel by activityViewModels()
    var catalogFragment: DrariZaFragment? = null
    var brochuresFragment: CompanyBrochureFragment? = null
    var newsFragment: CompanyNewsFragment? = null
    internal var offersFragment: CompanyOffersFragment? = null

    var tabController: CompanyTabsController? = null

    override fun setupViews() {
        val tabs = requireView().findViewById<TabLayout>(R.id.company_detail_tabs)
        // When no tab is in the arguments, the Brochures tab is selected first.
        val selectedTab = arguments?.getSerializable(KEY_TAB) as CompanyTab? ?: CompanyTab.BROCHURES
        val tabController = CompanyTabsController(tabs, selectedTab, companyViewModel)
        // On each tab selection the lambda reuses the cached child fragment for that tab or
        // creates and caches one. That fragment then replaces fl_content in a back-stack
        // transaction, so switching back to a tab keeps the same instance.
        val tabsSetup = TabsSetup(tabController) { tab ->
            val fragment = when (tab) {
                CompanyTab.BROCHURES -> brochuresFragment ?: CompanyBrochureFragment().also { brochuresFragment = it }
                CompanyTab.NEWSLETTER -> newsFragment ?: CompanyNewsFragment().also { newsFragment = it }
                CompanyTab.OFFERS -> offersFragment ?: CompanyOffersFragment().also { offersFragment = it }
                CompanyTab.STORES -> catalogFragment ?: DrariZaFragment.newInstance(null, null).also {
                    catalogFragment = it }
            }
            childFragmentManager.beginTransaction()
               .replace(R.id.fl_content, fragment)
               .addToBackStack(null)
               .commit()
            // The tab from the arguments is only applied on the first selection
            arguments?.remove(KEY_TAB)
        }
        // Existing tabs and listeners are cleared before setup so that a second call to setupViews
        // does not duplicate tabs or stack selection listeners.
        tabs.removeAllTabs()
        tabs.clearOnTabSelectedListeners()
        tabsSetup.invoke()
        // The controller is stored in the field only after the tabs have been set up.
        this.tabController = tabController
    }

    override fun observeLifecycle(owner: LifecycleOwner) {
        val viewModel = companyViewModel
        AppUtils.attachToFragment(viewModel.results, this)
        viewModel.companyLoadedLive.observe(owner) { viewModel.onCompanyLoaded() }
        // userDetails and userChanged are bound to the owner passed in, while the company
        // observers below use viewLifecycleOwner, so they stop with the view.
        viewModel.userDetails.observe(owner, CompanyDetailsObserver(this, 0))
        viewModel.userChanged.observe(owner, CompanyDetailsObserver(this, 1))
        viewModel.company.observe(viewLifecycleOwner, CompanyDetailsObserver(this, 2))
        // The banner, and once it has loaded the name and counts (alerts2.LambdaDispatcher kind 6).
        viewModel.company.observe(viewLifecycleOwner, LambdaDispatcher(viewModel, this))
        viewModel.companyMissing.observe(viewLifecycleOwner, CompanyDetailsObserver(this, 3))
        viewModel.companyChanged.observe(viewLifecycleOwner, CompanyDetailsObserver(this, 4))
        viewModel.tabSelected.observe(viewLifecycleOwner, CompanyDetailsObserver(this, 5))
    }

    override fun setupListeners() {
        listOf(
            requireView().findViewById<MaterialButton>(R.id.btn_follow),
            requireView().findViewById<MaterialButton>(R.id.btn_unfollow)
        )
            .forEach {
                it.setOnClickListener(CompanyClickListener(this, 0))
            }
        requireView().findViewById<MaterialButton>(R.id.btn_company_menu).setOnClickListener(CompanyClickListener(this, 1))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(ActionDispatcher(fragment = this))
        requireView().findViewById<ImageView>(R.id.iv_company_logo).setOnClickListener(CompanyClickListener(this, 2))
    }

    /**
     * Only tab fragments that have already been created are switched to loading; tabs never opened
     * stay null and are skipped.
     */
    fun refreshTabFragments() {
        offersFragment?.showLoading(true)
        brochuresFragment?.showLoading(true)
        newsFragment?.showLoading(true)
    }

    /**
     * The string resource is formatted with two arguments, black as a hex colour first and then
     * the text, and the result is rendered as HTML.
     */
    fun setFormattedText(textView: TextView, @StringRes resId: Int, text: String?) {
        val color = AppUtils.toHexColor(Color.BLACK)
        textView.setHtmlText(getString(resId, color, text))
    }

    @SuppressLint("SetTextI18n")
    fun bindCompany(company: Company) {
        requireView().findViewById<View>(R.id.btn_company_menu).visibility =
            if (company.isFollowed) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.btn_follow).visibility =
            if (!company.isFollowed) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.btn_unfollow).visibility =
            if (company.isFollowed) View.VISIBLE else View.GONE

        // The follower count is converted to Float and passed to AppUtils.formatFloat with 0 as
        // its second argument.
        setFormattedText(
            requireView().findViewById(R.id.tv_company_followers_count),
            R.string.company_details_followers_count,
            AppUtils.formatFloat(company.totalFollowersCount.toFloat(), 0)
        )
    }

    fun setBannerLoading(loading: Boolean) {
        // Uses view? so a call after the view is destroyed does nothing, unlike bindCompany, which
        // uses requireView and would throw.
        view?.findViewById<SydaraProgressBar>(R.id.pb_loading_company_banner)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Shows or hides the tab content area (alerts2.LambdaDispatcher kind 6 shows it once the company is loaded). */
    fun setContentVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.fl_content)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the id is 0L.
        val companyId = arguments?.getLong(KEY_COMPANY_ID) ?: 0L
        // This is skipped when restoring from saved state, so a recreated view neither reselects
        // the company nor forces the banner spinner on.
        if(savedInstanceState == null) {
            setBannerLoading(true)
            companyViewModel.selectCompany(companyId)
        }
    }

    companion object {
        private const val KEY_TAB = "tab"
        private const val KEY_COMPANY_ID = "company_id"
    }
}
