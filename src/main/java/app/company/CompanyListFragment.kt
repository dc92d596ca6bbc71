/*
 * Shows the company list either with its tab bar (REGULAR) or without it, backed by the
 * activity-scoped CompanyViewModel, so other screens of the same activity share its tab, loading
 * and error state. setupViews builds the tabs or selects the tab directly, ties the swipe-refresh
 * layout to the loading flag and installs the adapter. observeLifecycle then follows the error,
 * refreshing and companies data. newInstance writes the two arguments that the delegated
 * properties read back.
 */
package app.company

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts2.LambdaDispatcher
import app.common.distinctUntilChanged
import app.common.dpToPxInt
import app.common.setupIndexBar
import app.company.list.CompanyOrderAdapter
import app.imaging.observeLiveData as observeAsEvents
import app.main.MainViewModel
import app.notifications.CompanyNotificationsDialog
import app.sharing.dialogs.CompanyPickerDialog
import app.shoppinglist2.BaseSpeechFragment
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.CompanySort
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import com.sydara.sydara.v2.user.UserRole

class CompanyListFragment : BaseSpeechFragment(R.layout.fragment_company) {

    val companyViewModel: CompanyViewModel by activityViewModels()
    private val userViewModel: MainViewModel by activityViewModels()

    /**
     * The key must match the one newInstance writes; when the argument is absent, REGULAR is used.
     */
    val displayType by getArgs().argument("display_type", CompanyDisplayType.REGULAR)
    private val initialTab by getArgs().argument("initial_tab", CompanySort.TOP_RETAILERS)

    lateinit var companiesLiveData: LiveData<List<Company>>
    lateinit var companyAdapter: CompanyOrderAdapter

    override fun setupViews() {
        if (displayType == CompanyDisplayType.REGULAR) {
            // The role is read only once, here; before the user details arrive it is UNKNOWN, and
            // a later change does not rebuild the tabs.
            CompanyTabLayoutListener(
                company_tabs,
                initialTab,
                companyViewModel,
                userViewModel.userDetails.value?.userRole ?: UserRole.UNKNOWN
            ).setup(EmptyCompanyClickHandler.instance)
        } else {
            app_bar.visibility = View.GONE
            // With no tab bar to report a choice, the view model is given the initial tab
            // directly.
            companyViewModel.setSelectedTab(initialTab)
        }

        val swipeRefresh = swipe_refresh_layout
        // A disabled SwipeRefreshLayout ignores pulls, so the refresh listener below fires only
        // while the layout is enabled.
        swipeRefresh.isEnabled = false
        companyViewModel.isLoading.distinctUntilChanged()
            .observe(viewLifecycleOwner, LambdaDispatcher(this, swipeRefresh))

        swipeRefresh.setOnRefreshListener { companyViewModel.loadCompaniesFromServer() }

        rv_companies.apply {

            layoutManager = createLayoutManager()

            setupIndexBar()

            // The list's adapter, with the fragment's own row callbacks (tap, follow, row menu, header info).
            companyAdapter = CompanyOrderAdapter(
                companyViewModel, displayType, onTypeCompanySelected, onFollowToggled,
                onCompanyOpened, onInfoRequested, this
            )
            adapter = companyAdapter

            if (displayType == CompanyDisplayType.ONBOARDING) {
                // A fade delay of Int.MAX_VALUE milliseconds keeps the scrollbar from fading out
                // in practice.
                setScrollBarFadeDuration(Int.MAX_VALUE)
                setPadding(0, 0, 0, 0)
            } else {
                // Regular mode pads 8 dp left, 6 dp right and 140 dp bottom, each converted to
                // pixels for the screen density.
                setPadding(
                    context.dpToPxInt(8), 0, context.dpToPxInt(6),
                    context.dpToPxInt(140)
                )
            }
        }
    }

    override fun observeLifecycle(owner: LifecycleOwner) {
        companyViewModel.loadEvents.observeAsEvents(this)

        // Hides the list while an error is set, so the list and the retry group are not shown at
        // the same time.
        companyViewModel.hasError.observe(owner) { swipe_refresh_layout.isVisible = !it }
        // With it, the error group (the retry button) shows; it hides 500 ms after the error clears.
        companyViewModel.hasError.observe(owner, CompanyListObserver(this, 0))
        companyViewModel.refreshing.distinctUntilChanged()
            .observe(owner, CompanyListObserver(this, 1))

        // Each emission is a different LiveData: the tab's adapter is set up for it and only it
        // stays observed, the previous one is dropped (alerts2.LambdaDispatcher kind 5).
        companyViewModel.companies.observe(owner, LambdaDispatcher(this, owner))
    }

    override fun setupListeners() {
        // What failed is the load from the server (hasError): the retry loads from it again.
        btn_retry_loading.setOnClickListener { companyViewModel.loadCompaniesFromServer() }
    }

    override fun onResume() {
        super.onResume()
        // A load that failed earlier is retried each time the fragment resumes.
        if (companyViewModel.hasError.value == true) companyViewModel.loadCompaniesFromServer()
    }

    fun createLayoutManager() = LinearLayoutManager(requireContext())

    private val onTypeCompanySelected: (CompanyDisplayType, Company) -> Unit = { displayType, company ->
        if (displayType == CompanyDisplayType.REGULAR) userViewModel.openCompany(company)
    }

    /**
     * Uses childFragmentManager, so this dialog belongs to this fragment, while the row menu's
     * dialog goes through the parent's manager.
     */
    private val onInfoRequested: () -> Unit = {
        CompanyPickerDialog.show(
            fragmentManager = childFragmentManager,
            action = CompanyPickerDialog.ActionType.ToggleFollowAction
        )
    }

    private val onFollowToggled: (Company) -> Unit = { item ->
        companyViewModel.toggleFollow(item.publisherId, !item.isFollowed)
    }

    private val onCompanyOpened: (Company) -> Unit = { item ->
        CompanyNotificationsDialog.show(item.id, item.publisherId, parentFragmentManager)
    }

    /** The view model under the name the Java observers (alerts2.LambdaDispatcher kind 5) call. */
    fun getViewModel(): CompanyViewModel = companyViewModel

    // The row callbacks under the names the Java adapter setup (alerts2.LambdaDispatcher kind 5)
    // reads: a company tap, the follow toggle, the row menu and the header's info button.
    @JvmField
    val onCompanyClick: (CompanyDisplayType, Company) -> Unit = onTypeCompanySelected
    @JvmField
    val onFollowClick: (Company) -> Unit = onFollowToggled
    @JvmField
    val onMenuClick: (Company) -> Unit = onCompanyOpened
    @JvmField
    val onHeaderClick: () -> Unit = onInfoRequested

    companion object {

        /**
         * Both values are stored as Serializable under the keys the displayType and initialTab
         * delegates read, and the defaults match theirs.
         */
        fun newInstance(
            displayType: CompanyDisplayType = CompanyDisplayType.REGULAR,
            tab: CompanySort = CompanySort.TOP_RETAILERS
        ): CompanyListFragment {
            val fragment = CompanyListFragment()
            val arguments = Bundle()
            arguments.putSerializable("display_type", displayType)
            arguments.putSerializable("initial_tab", tab)
            fragment.arguments = arguments
            return fragment
        }
    }
}
