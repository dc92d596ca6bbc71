/*
 * Hosts the app's main screen: a pager of main pages under a bottom navigation, a toolbar with
 * brochure sort tabs, and frame containers that lay company lists, company or account details,
 * brand results, alerts, web pages and search over those pages. setUp builds the sort tabs, the
 * drawer controller, the pager and the listeners, registers the view model observers, and on a
 * fresh launch acts once on the screen argument. Opening a layer records the current screen state
 * in previousMainPage, pushes a fragment on the back stack and sets a new state. Back handling
 * pops the layer and restores that state.
 */
package com.sydara.sydara.v2.ui.main

import account.AccountDetailsFragment
import account.AccountTab
import app.ui.account.AccountSettingsViewModel
import app.alerts.AlertsFragment
import com.squareup.moshi.Moshi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.update.AppUpdateManager
import app.update.UpdateSuccessListener
import kotlin.reflect.KProperty
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import app.update.AndroidConfig
import app.activity.BaseActivity
import app.search3.BrandSearchResultsFragment
import app.brochure.overview.BrochureOverviewViewModel
import com.sydara.sydara.ProductInfoActivity
import com.sydara.sydara.R
import com.sydara.sydara.v2.app.AppUpdateState
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.company.CompanySort
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.base.view.CircularTextView
import com.sydara.sydara.v2.ui.base.view.NonSwipeableViewPager
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity
import com.sydara.sydara.v2.ui.search.tab.SearchTab
import com.sydara.sydara.v2.ui.settings.StartPageChoice
import com.sydara.sydara.v2.ui.web.WebViewFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import app.company.CompanyListFragment
import app.company.CompanyViewModel
import app.company2.CompanyDetailsFragment
import app.company2.CompanyDetailsViewModel
import app.config.AppRemoteConfig
import app.drawer.MainDrawerController
import extras.argument
import app.clock.LocationTracker as ActivityHelper
import app.shoppinglist.ui.ShoppingListViewModel
import app.di.ServiceLocator
import app.main.AppBarExpandAction
import app.main.AppBarOffsetListener
import app.main.BrochureTabsController
import app.main.MainActivityObserver as MainObserver
import app.main.MainPageChangeListener
import app.main.MainPagerAdapter
import app.main.MainScreen
import com.sydara.sydara.v2.ui.main.MainScreen as ScreenState
import app.main.MainToolbarClickListener
import app.main.MainViewModel
import app.main.ObserverHelper
import app.main.MessageDialogFragment
import app.main.RateUsViewModel
import app.main.ResolveDynamicLinkAction
import app.main.BrochureSortOrderListener as SortTabSelectedListener
import navigation.BottomNavigationListener
import app.prefs.AppPreferences
import app.search.SearchFragment
import app.shoppinglist.overview.OverviewShoppingListsLambda
import app.shoppinglist.overview.ShoppingListOverviewViewModel
import startup.StartupTrace
import app.common.getColorCompat2
import app.common.openCustomTab
import app.common.showToastRes

class MainActivity : BaseActivity(R.layout.activity_main) {

    // The view models' lazies, which the Java listeners and observers read directly.
    @JvmField val companyViewModelDelegate = viewModels<CompanyDetailsViewModel>()
    /**
     * The homeViewModel property below delegates to this same Lazy, so Kotlin and Java code get
     * one instance.
     */
    @JvmField val homeViewModelDelegate = viewModels<ShoppingListOverviewViewModel>()
    /**
     * The listViewModel property delegates to this Lazy, so both paths share one CompanyViewModel.
     */
    @JvmField val listViewModelDelegate = viewModels<CompanyViewModel>()
    /**
     * Assigned in setUp; reading it before setUp throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManagerCompat

    // ─── Fields ───────────────────────────────────────────────────────────────

    val mainViewModel: MainViewModel by viewModels()
    /**
     * Delegates to companyViewModelDelegate rather than a second viewModels() call, so the
     * property and the public field resolve the same Lazy.
     */
    val companyViewModel: CompanyDetailsViewModel by companyViewModelDelegate
    val productViewModel: AccountSettingsViewModel by viewModels()
    val navigationViewModel: BrochureOverviewViewModel by viewModels()
    val homeViewModel: ShoppingListOverviewViewModel by homeViewModelDelegate
    val listViewModel: CompanyViewModel by listViewModelDelegate
    val sessionViewModel: RateUsViewModel by viewModels()
    val invitationViewModel: ShoppingListViewModel by viewModels()

    /**
     * This field and the three below are filled from ServiceLocator at the start of setUp and must
     * not be read earlier.
     */
    lateinit var appGeneralPrefs: AppPreferences

    lateinit var appInfo: AndroidConfig
    lateinit var moshi: Moshi
    lateinit var appRemoteConfig: AppRemoteConfig

    // Helpers created in setUp()
    lateinit var activityHelper: ActivityHelper
    /**
     * Both controllers are assigned in setUp. The drawer controller is refreshed each time a
     * company, account or brand layer opens.
     */
    lateinit var drawerController: MainDrawerController
    lateinit var brochureTabsController: BrochureTabsController

    /**
     * The bottom navigation item that setUp found checked at start. It is null when no cached item
     * has the selected id, and getCurrentMainNavigationPage then throws.
     */
    @JvmField var selectedMenuItem: MenuItem? = null
    /**
     * Cleared and refilled in setUp in menu order, so a recreated activity holds no stale items.
     */
    @JvmField val bottomMenuItems = mutableListOf<MenuItem>()

    /**
     * Both behaviors are cast from the views' CoordinatorLayout params in setUp. Any other
     * behavior in the layout throws ClassCastException there.
     */
    lateinit var bottomViewScrollBehavior: HideViewOnScrollBehavior<View>
    lateinit var appBarLayoutBehavior: AppBarLayoutBehavior

    /**
     * Starts at 0, so the first back press on the main page is always at least 5000 ms after it
     * and shows the tip.
     */
    var lastBackPressTime: Long = 0
    /**
     * The screen state that hideLayerAndRestore returns to. It is only overwritten when a layer
     * opens from a different state, so reopening the same layer keeps the page that lay under the
     * first one.
     */
    @JvmField var previousMainPage: ScreenState? = null

    var arg: MainScreen.MainScreenArg? by argument()
    @JvmField var isContentLoaded = false
    /**
     * Set just before onboarding starts and cleared when onboarding returns RESULT_OK. Any other
     * result leaves it set.
     */
    @JvmField var onboardingLaunched = false
    @JvmField var isTabSwitchPending = false
    /**
     * Starts true. The web page listener reads it to avoid expanding an expanded app bar or
     * collapsing a collapsed one.
     */
    @JvmField var isAppBarExpanded: Boolean = true

    override fun setUp(savedInstanceState: Bundle?) {
        // Passing 0 for both animations turns off the window transition into this screen.
        overridePendingTransition(0, 0)

        val locator = ServiceLocator.INSTANCE
        appGeneralPrefs = locator.mediaStore
        locator.cacheManager
        appInfo = locator.settings
        moshi = locator.moshi
        appRemoteConfig = locator.localeHelper
        locator.brochureService
        // The helper and the notification manager are built from this activity and are not taken
        // from the locator.
        activityHelper = ActivityHelper(this)
        notificationManager = NotificationManagerCompat.from(this)
        router = locator.versionChecker

        // Initialize tab controller
        val sortTabs = findViewById<TabLayout>(R.id.sort_tabs)
        // The controller draws the tabs and the divider under them, and forwards tab choices to
        // both view models.
        val tabsController = BrochureTabsController(
            sortTabs,
            findViewById<View>(R.id.sort_tabs_divider),
            mainViewModel,
            navigationViewModel
        )
        // Tabs and listeners are removed first, so a repeated setUp never duplicates tabs or
        // selection callbacks.
        sortTabs.removeAllTabs()
        sortTabs.clearOnTabSelectedListeners()
        // Saved order first, then followed brochures, then the remaining orders except top deals
        val savedOrder = mainViewModel.settingsStore.defaultSortOrder
        // Example: with NEWEST saved, the tabs become NEWEST, FOLLOWED_BROCHURES, then every
        // remaining order in declaration order except TOP_DEALS. With FOLLOWED_BROCHURES saved,
        // that tab appears once, because the check below skips adding it again.
        tabsController.addTab(savedOrder.nameRes, savedOrder)
        val followedOrder = BrochureOverviewSortOrder.FOLLOWED_BROCHURES
        if (savedOrder != followedOrder) {
            tabsController.addTab(followedOrder.nameRes, followedOrder)
        }
        // The loop excludes the saved order, FOLLOWED_BROCHURES and TOP_DEALS. Each order is
        // therefore added at most once, and TOP_DEALS appears only when it is the saved order.
        for (order in BrochureOverviewSortOrder.values()) {
            if (order != savedOrder && order != BrochureOverviewSortOrder.FOLLOWED_BROCHURES
                && order != BrochureOverviewSortOrder.TOP_DEALS
            ) {
                tabsController.addTab(order.nameRes, order)
            }
        }
        // Selects the view model's current order rather than the saved one, so the selected tab
        // can differ from the first tab.
        tabsController.selectTab(navigationViewModel.currentSortOrder(), SortTabSelectedListener(tabsController))
        brochureTabsController = tabsController

        // Initialize drawer controller
        drawerController = MainDrawerController(
            this,
            mainViewModel,
            productViewModel,
            sessionViewModel,
            appInfo
        )

        // Cache layout behaviors
        appBarLayoutBehavior = (findViewById<AppBarLayout>(R.id.app_bar).layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as AppBarLayoutBehavior

        // Cache menu items
        bottomMenuItems.clear()
        val menu = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        for (i in 0 until menu.size()) {
            bottomMenuItems.add(menu.getItem(i))
        }

        findViewById<NonSwipeableViewPager>(R.id.view_pager).apply {
            // The limit equals the number of pages, so every page fragment is kept alive while
            // another page is shown.
            offscreenPageLimit = MainNavigationPage.values().size
            adapter = MainPagerAdapter(supportFragmentManager)
            addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
        }
        // Runs after the adapter is set, because applyStartPage moves the pager to a page index.
        applyStartPage(mainViewModel.startPageChoice())

        // Bottom navigation setup
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The cached behavior is used later for slideUp and for hideSuppressed in
        // setScrollBehaviorsEnabled.
        bottomViewScrollBehavior = (bottomNavigation
            .layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as HideViewOnScrollBehavior<View>

        // When the bottom bar's scroll behavior becomes idle, AppBarExpandAction runs with this
        // activity.
        bottomViewScrollBehavior.onIdleCallback = AppBarExpandAction(this)
        bottomNavigation.setOnNavigationItemSelectedListener(
            BottomNavigationListener(this)
        )
        selectedMenuItem = bottomMenuItems.firstOrNull { it.itemId == bottomNavigation.selectedItemId }

        // Toolbar actions
        findViewById<MaterialButton>(R.id.btn_activate_search)
            .setOnClickListener(MainToolbarClickListener(this, 0))

        // Runs before the observers below are registered, so the app bar offset listener and the
        // toolbar click listeners exist when the first values arrive.
        onPostSetup()

        // ── Observe view models ─────────────────────────────────────────────
        // The overview header's options button opens the options sheet (its "Sort companies" goes to the overview).
        ObserverHelper.observe(this, 0, navigationViewModel.optionsEvent, this)
        // All 24 observer registrations from here on get this activity and a distinct number from
        // 1 to 24.
        navigationViewModel.reloadEvent.observe(this, MainObserver(this, 11))

        // A restored DRAWER_CONTENT state is turned into MAIN before the screenState observer
        // below is attached, so that observer first sees MAIN.
        if (mainViewModel.screenState.value == ScreenState.DRAWER_CONTENT) {
            mainViewModel.setScreenState(ScreenState.MAIN)
        }
        mainViewModel.userDetails.observe(this, MainObserver(this, 17))
        mainViewModel.navigationEvents.observe(this, MainObserver(this, 18))
        mainViewModel.registerData.observe(this, MainObserver(this, 19))
        mainViewModel.userDetailsEvents.observe(this, MainObserver(this, 20))
        mainViewModel.companies.observe(this, MainObserver(this, 21))
        mainViewModel.refreshRequests.observe(this, MainObserver(this, 22))
        mainViewModel.screenState.observe(this, MainObserver(this, 23))
        mainViewModel.loading.observe(this, MainObserver(this, 24))
        mainViewModel.accountNameChangedEvents.observe(this, MainObserver(this, 1))
        mainViewModel.companySelectEvents.observe(this, MainObserver(this, 2))
        mainViewModel.sortOrderEvents.observe(this, MainObserver(this, 3))
        mainViewModel.orderCompaniesEvent.observe(this, MainObserver(this, 4))
        mainViewModel.openPushSettingsAfterSwitchEvent.observe(this, MainObserver(this, 5))
        mainViewModel.refreshEvents.observe(this, MainObserver(this, 6))
        mainViewModel.appStatus.observe(this, MainObserver(this, 7))
        mainViewModel.appInfo.observe(this, MainObserver(this, 8))

        sessionViewModel.rateUsState.observe(this, MainObserver(this, 9))
        sessionViewModel.loginState.observe(this, MainObserver(this, 10))
        sessionViewModel.openFeedbackChat.observe(this, MainObserver(this, 12))

        productViewModel.unitResult.observe(this, MainObserver(this, 13))
        productViewModel.remoteMessage.observe(this, MainObserver(this, 14))

        // observeInvitations runs only when firstCreate is set, while the LiveData observers below
        // are attached on every setUp.
        if (firstCreate) invitationViewModel.observeInvitations()
        invitationViewModel.invitations.observe(this, MainObserver(this, 15))
        invitationViewModel.selectedId.observe(this, MainObserver(this, 16))
        // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry, which empties the
        // whole fragment back stack.
        mainViewModel.clearBackStackEvents.observe(this) { supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE) }

        // ── Apply navigation from the screen argument (only on fresh launch) ──
        if (savedInstanceState == null) {
            // Runs only when savedInstanceState is null, so recreation after rotation or process
            // death does not repeat navigation, dialogs or launches.
            arg?.let { screenArg ->
                screenArg.navigation?.mainPageNavigation?.let { page ->
                    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = page.id
                }
                // Page and screen state are applied before the message and launch checks, so they
                // take effect even when a message returns early.
                screenArg.navigation?.appNavigationState?.let { app ->
                    mainViewModel.setScreenState(app)
                }

                // A null or blank message is ignored. A non-blank message shows the dialog and
                // returns, which skips onboarding and every launch below, so both startup traces
                // are stopped here instead of at the end.
                screenArg.startMessage?.takeIf { it.isNotBlank() }?.let { message ->
                    MessageDialogFragment.show(message, supportFragmentManager)
                    StartupTrace.APP_START.stop()
                    StartupTrace.APP_START_FIRST_RUN.stop()
                    return
                }

                if (screenArg.startOnboarding == true) {
                    onboardingLaunched = true
                    // The copy drops the onboarding flag, so later reads of arg no longer ask for
                    // onboarding.
                    this.arg = screenArg.copy(startOnboarding = null)
                    // At this point startMessage is null or blank, because a non-blank message
                    // returned above. orEmpty turns null into an empty string for the extra.
                    val message = screenArg.startMessage.orEmpty()
                    val intent = Intent(this, OnboardingActivity::class.java)
                        .putExtra("remote_message_data", message)
                    startActivityForResult(intent, RESULT_ONBOARDING)
                } else {
                    // Only one target is opened, in this priority: startUrl, brochureItemId,
                    // overlayId, standaloneUrl, sortTab. Example: an argument with both a brochure
                    // id and a standalone URL opens only the brochure.
                    val startUrl = screenArg.startUrl
                    if (startUrl != null && startUrl.isNotBlank()) {
                        openCustomTab(startUrl, newTask = false)
                    } else {
                        val brochureId = screenArg.brochureItemId
                        val productId = screenArg.overlayId
                        if (brochureId != null) {
                            val intent = Intent(this, FlipToolActivity::class.java)
                            // Opens the brochure at page index 0 with both start percentages at 0,
                            // marked as coming from a notification and with no window transition.
                            intent.putExtra("brochure_id", brochureId.toLong())
                            intent.putExtra("brochure_start_mode_id", -1)
                            intent.putExtra("brochure_start_page_index", 0)
                            intent.putExtra("brochure_start_percentage_x", 0f)
                            intent.putExtra("brochure_start_percentage_y", 0f)
                            intent.putExtra("shopping_list_id", 0L)
                            intent.putExtra("from_notification", true)
                            intent.putExtra("has_window_transition", false)
                            startActivity(intent)
                        } else if (productId != null) {
                            val viewMode = ProductViewMode.REGULAR
                            // Opens the product in REGULAR view mode, with the brochure, shopping
                            // list and shopping item ids all passed as 0.
                            val intent = Intent(this, ProductInfoActivity::class.java)
                            intent.putExtra("brochure_id", 0L)
                            intent.putExtra("product_id", productId.toLong())
                            intent.putExtra("from_shopping_list_id", 0L)
                            intent.putExtra("shopping_item_id", 0L)
                            intent.putExtra("minimized", false)
                            intent.putExtra("view_mode", viewMode)
                            startActivity(intent)
                        } else {
                            val standaloneUrl = screenArg.standaloneUrl
                            if (standaloneUrl != null && standaloneUrl.isNotBlank()) {
                                openCustomTab(standaloneUrl, newTask = false)
                            } else {
                                // The sort tab is selected only when the argument names no URL,
                                // brochure or product.
                                screenArg.sortTab?.let { tag ->
                                    brochureTabsController.selectTabByTag(tag)
                                }
                            }
                        }
                    }
                }
            }
        }

        StartupTrace.APP_START.stop()
        StartupTrace.APP_START_FIRST_RUN.stop()
    }

    /**
     * Each toolbar click listener gets this activity and its own number: 0 is used for the search
     * button in setUp, and 1 to 3 for the location, alerts and logo views here.
     */
    override fun onPostSetup() {
        findViewById<AppBarLayout>(R.id.app_bar).apply {
            addOnOffsetChangedListener(AppBarOffsetListener(this@MainActivity))
        }
        findViewById<TextView>(R.id.tv_location).setOnClickListener(MainToolbarClickListener(this, 1))
        findViewById<MaterialButton>(R.id.btn_alerts).setOnClickListener(MainToolbarClickListener(this, 2))
        findViewById<ImageView>(R.id.iv_logo).setOnClickListener(MainToolbarClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Each resume expands the app bar with animation and slides the bottom navigation back in.
        findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(true, true)
        applyBottomNavScroll()
        // A null state also differs from UP_TO_DATE, so the update check runs until the state is
        // known to be up to date.
        if (mainViewModel.appStatus.value != AppUpdateState.UP_TO_DATE) {
            mainViewModel.userSession.requestUpdateIfNeeded(this, REQUEST_APP_UPDATE)
        }
        // Checks the last fragment in the manager's list, not the back stack. If that is company
        // details, its container is made visible again after resume.
        if (hasCompanyDetailsOnStack()) {
            findViewById<FrameLayout>(R.id.fl_company_details).visibility = View.VISIBLE
        }
        val message = appGeneralPrefs.startMessage
        val url = appGeneralPrefs.startUrl
        // The message is shown only when startUrl is non-null and empty and the message is
        // non-empty. Clearing the message first means the dialog appears once. A null startUrl
        // shows nothing.
        if (url != null && url.isEmpty() && message != null && message.isNotEmpty()) {
            appGeneralPrefs.startMessage = ""
            MessageDialogFragment.show(message, supportFragmentManager)
        }
    }

    // ─── Back navigation ──────────────────────────────────────────────────────

    fun tryGoBackInFragment(id: Int): Boolean {
        // Returns true, and so consumes the back press, only when the fragment in that container
        // is a visible WebViewFragment whose web view has history. Otherwise it returns false and
        // back handling continues.
        val fragment = supportFragmentManager.findFragmentById(id)
        return if (fragment is WebViewFragment && fragment.isVisible && fragment.webView.canGoBack()) {
            fragment.webView.goBack()
            true
        } else false
    }

    /**
     * Any company details or account details layer is popped first, so the list replaces it
     * instead of stacking under it.
     */
    fun openCompanies(company: CompanySort) {
        brochureTabsController.setTabsVisible(false)
        if (isCompanyDetailsShown() || isCompanyInfoShown()) {
            supportFragmentManager.popBackStackImmediate()
            findViewById<FrameLayout>(R.id.fl_company_details).visibility = View.GONE
        }
        drawerController.refreshDrawer()
        // Unlike the account and brand layers, the company list keeps scroll behaviors enabled, so
        // the bars still hide while it scrolls.
        setScrollBehaviorsEnabled(true)
        if (mainViewModel.screenState.value != ScreenState.COMPANIES) previousMainPage = mainViewModel.screenState.value
        mainViewModel.setScreenState(ScreenState.COMPANIES)
        // The list fragment is committed with a back stack entry, which hideLayerAndRestore pops
        // later.
        supportFragmentManager.commit {
            replace(
                R.id.fl_companies,
                CompanyListFragment.newInstance(tab = company),
                null
            )
            addToBackStack(null)
        }
        findViewById<FrameLayout>(R.id.fl_companies).visibility = View.VISIBLE
        setBottomNavCheckable(false)
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
    }

    /**
     * The state is set to MAIN first, then the default sort tab and start page are applied. The
     * refresh below follows the same start page choice.
     */
    fun resetToMainPage() {
        mainViewModel.setScreenState(ScreenState.MAIN)
        brochureTabsController.selectTabByTag(mainViewModel.settingsStore.defaultSortOrder)
        applyStartPage(mainViewModel.startPageChoice())
        when (mainViewModel.startPageChoice()) {
            // The shopping list start page reloads the list overview. Every other choice refreshes
            // the brochure overview.
            StartPageChoice.SHOPPING_LIST -> homeViewModel.launchTask(OverviewShoppingListsLambda(homeViewModel))
            StartPageChoice.FAVORITES -> navigationViewModel.refresh()
            StartPageChoice.NEWEST,
            StartPageChoice.DISCOVER,
            StartPageChoice.MOST_CLICKED -> navigationViewModel.refresh()
        }
        applyBottomNavScroll()
        // The app bar expands without animation here, unlike in onResume.
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, false)
    }

    fun showAlerts(navigateToSettings: Boolean) {
        // The showLogin flag is read once and cleared in arg, so a later call opens the alerts
        // without the shopping invites.
        val showLogin = arg?.showLogin ?: false
        arg = arg?.copy(showLogin = null)

        // The alerts page is shown with no extra view and without hiding the other overlays.
        showOverlayPage(R.id.fl_alerts_page, null, false) {
            val existingFragment = supportFragmentManager.findFragmentByTag(ALERTS_TAG)
            // A new fragment is committed only when none exists under ALERTS_TAG. If one exists
            // and settings were requested, the push notification dialog event is posted instead,
            // because the new fragment's arguments cannot be used.
            if (existingFragment == null) {
                val alertsFragment = AlertsFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("open_media_settings", navigateToSettings)
                        putBoolean("open_shopping_invites", showLogin)
                    }
                }
                supportFragmentManager.commit {
                    replace(
                        R.id.fl_alerts_page,
                        alertsFragment,
                        ALERTS_TAG
                    )
                }
            } else if (navigateToSettings) {
                mainViewModel.pushNotificationsDialogEvent.setValue(Unit)
            }
        }
    }

    fun updateAlertsBadge() {
        // Reads loginState as a count next to the alert counter and the invitation count. A null
        // value counts as 0.
        val fallbackCount = sessionViewModel.loginState.value ?: 0
        val alertCounter = mainViewModel.userDetails.value?.alertCounter ?: 0
        val shoppingInviteCount = invitationViewModel.invitations.value?.size ?: 0
        // The result is a visibility value. Example: loginState 0, no invitations, alertCounter 3
        // gives a visible badge in colorPrimaryLight. loginState 2 gives the alertBadgeBackground
        // color whatever the counter is. All three at 0 hides the badge.
        val unreadCount = if (fallbackCount <= 0 && shoppingInviteCount <= 0) {
            if (alertCounter <= 0) View.GONE else {
                findViewById<CircularTextView>(R.id.alerts_badge).setCircleColor(
                    getColorCompat2(R.color.colorPrimaryLight)
                )
                View.VISIBLE
            }
        } else {
            findViewById<CircularTextView>(R.id.alerts_badge).setCircleColor(
                getColorCompat2(R.color.alertBadgeBackground)
            )
            View.VISIBLE
        }
        findViewById<CircularTextView>(R.id.alerts_badge).visibility = unreadCount
    }

    fun showOverlayPage(
        containerId: Int,
        extraView: View?,
        hideOverlays: Boolean,
        updateState: () -> Unit
    ) {
        // updateState runs before anything is shown. The container and extraView are then made
        // visible, checking is turned off in the bottom navigation, and the app bar expands.
        updateState()
        findViewById<FrameLayout>(containerId).visibility = View.VISIBLE
        extraView?.visibility = View.VISIBLE
        setBottomNavCheckable(false)
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
        // hideAllOverlays runs after the container was shown, so if containerId is one of its four
        // containers, that container is hidden again.
        if (hideOverlays) hideAllOverlays()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Onboarding results count only with RESULT_OK. If the result carries finish=true, the
            // task is closed. Otherwise brochures refresh and a pending startUrl is cleared, then
            // opened once.
            requestCode == RESULT_ONBOARDING && resultCode == Activity.RESULT_OK -> {
                onboardingLaunched = false
                if (data?.getBooleanExtra("finish", false) == true) {
                    finishAndRemoveTask()
                    return
                }
                navigationViewModel.refresh()
                val startUrl = appGeneralPrefs.startUrl
                if (!startUrl.isNullOrEmpty()) {
                    appGeneralPrefs.startUrl = ""
                    openCustomTab(startUrl, newTask = false)
                }
            }

            // A scanner result with RESULT_OK is parsed, and its contents go to
            // ResolveDynamicLinkAction on the main view model. All other request and result pairs
            // are ignored.
            requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                mainViewModel.launchTask(ResolveDynamicLinkAction(mainViewModel, scanResult.contents))
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Every WebViewFragment attached to this activity gets its own listener, which couples the
        // page's scrolling to the app bar and the bottom bar.
        if (fragment is WebViewFragment) {
            // Collapse or expand the app bar and bottom navigation while the web page scrolls
            fragment.listener = object : WebViewFragment.NavigationListener {
                override fun onRefreshStateChanged(
                    expandedAppBar: Boolean,
                    isTopReached: Boolean
                ) {
                    if (expandedAppBar && !isAppBarExpanded) {
                        findViewById<AppBarLayout>(R.id.app_bar)
                            ?.setExpanded(true, true)
                    }
                    // Reaching the top slides the bottom bar back in. A swipe back collapses the
                    // app bar and slides the bottom bar out.
                    if (isTopReached) setBottomNavVisible(true)
                }

                override fun onSwipeBack() {
                    if (isAppBarExpanded) {
                        findViewById<AppBarLayout>(R.id.app_bar)
                            ?.setExpanded(false, true)
                    }
                    setBottomNavVisible(false)
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the search container is visible, back is always consumed by the search handling
        // and never reaches the page and layer steps below, even when that container holds no
        // SearchFragment.
        if (findViewById<FrameLayout>(R.id.fl_search).visibility == View.VISIBLE) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_search)
            val searchFragment = fragment as? SearchFragment
            if (searchFragment != null) {
                // Removes every pending callback and message on the search fragment's handler, so
                // queued search work does not run after back.
                searchFragment.handler.removeCallbacksAndMessages(null)
                // The !! calls require the fragment's view to exist and to contain each looked-up
                // id. Otherwise a NullPointerException is thrown.
                if (searchFragment.view?.findViewById<View>(R.id.speech_recognition_view)!!.visibility == View.VISIBLE) {
                    searchFragment.view?.findViewById<SpeechRecognitionView>(R.id.speech_recognition_view)!!.stopListening()
                } else if (searchFragment.mainViewModel.searchActive.value == true) {
                    // With search active, the input loses focus and the results container is
                    // shown. Search closes at once when neither the no-results view nor the search
                    // results container is visible.
                    searchFragment.view?.findViewById<EditText>(R.id.et_search_input)!!
                        .clearFocus()
                    searchFragment.view?.findViewById<View>(R.id.cl_results_container)!!.visibility =
                        View.VISIBLE

                    if (searchFragment.view?.findViewById<View>(R.id.cl_no_results)!!.visibility
                        != View.VISIBLE
                    ) {
                        if (searchFragment.view?.findViewById<View>(R.id.cl_search_results_container)!!.visibility
                            != View.VISIBLE
                        ) {
                            searchFragment.hideKeyboard()
                            searchFragment.mainViewModel
                                .closeSearch()
                            searchFragment.mainViewModel
                                .setScreenState(ScreenState.MAIN)
                            return
                        }
                        // When results are shown, they are hidden. Search then closes if the
                        // previous tab is SEARCH_RESULTS or DEFAULT; for any other tab, that tab
                        // is shown and the list scrolls to the top.
                        searchFragment.view?.findViewById<View>(R.id.cl_search_results_container)!!.visibility =
                            View.GONE

                        if (searchFragment.searchViewModel
                                .lastTab == SearchTab.SEARCH_RESULTS || searchFragment.searchViewModel
                                .lastTab == SearchTab.DEFAULT
                        ) {
                            searchFragment.hideKeyboard()
                            searchFragment.mainViewModel
                                .closeSearch()
                            searchFragment.mainViewModel
                                .setScreenState(ScreenState.MAIN)
                            return
                        }
                    }
                    searchFragment.searchViewModel
                        .showTab(searchFragment.searchViewModel.lastTab)

                    searchFragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                        .scrollToPosition(0)
                }
            }
            return
        }

        val currentPage = mainViewModel.screenState.value
        // Example: a back press at t=10000 with lastBackPressTime 0 differs by 10000, which is at
        // least 5000, so the tip is shown and the main page reset. A second press at t=12000
        // differs by 2000 and goes on to super.onBackPressed.
        if (currentPage == ScreenState.MAIN && System.currentTimeMillis() - lastBackPressTime >= 5000) {
            lastBackPressTime = System.currentTimeMillis()
            showToastRes(R.string.on_back_pressed_tip, 0)
            resetToMainPage()
            return
        }

        if (currentPage == ScreenState.MAIN) {
            super.onBackPressed()
            return
        }

        // This branch returns after the restore, so the page restored from previousMainPage is kept.
        if (isCompaniesListShown()) {
            hideLayerAndRestore(findViewById(R.id.fl_companies))
            return
        }

        // Company details are checked after the company list. Each of the two steps pops one back
        // stack entry through hideLayerAndRestore.
        if (isCompanyDetailsShown()) {
            hideLayerAndRestore(findViewById(R.id.fl_company_details))
            return
        }

        // The alerts page is tried before the detail page. The first web view that can go back
        // consumes the press.
        if (tryGoBackInFragment(R.id.fl_alerts_page) || tryGoBackInFragment(R.id.fl_detail_page)) {
            return
        }

        // Any state other than MAIN, including null, is reset to MAIN with scroll behaviors
        // locked. No back stack entry is popped here.
        if (currentPage != ScreenState.MAIN) {
            setScrollBehaviorsEnabled(false)
            mainViewModel.setScreenState(ScreenState.MAIN)
            return
        }

        super.onBackPressed()
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    fun isCompanyInfoShown() = (supportFragmentManager.findFragmentById(R.id.fl_company_details) as? AccountDetailsFragment)?.isVisible ?: false
    /**
     * A null container, or a fragment of another type, gives false. Being added is not enough,
     * because the fragment must also be visible.
     */
    fun isCompanyDetailsShown()  = supportFragmentManager.findFragmentById(R.id.fl_company_details) is CompanyDetailsFragment  && (supportFragmentManager.findFragmentById(R.id.fl_company_details) as CompanyDetailsFragment).isVisible
    fun isCompaniesListShown() = supportFragmentManager.findFragmentById(R.id.fl_companies) is CompanyListFragment && (supportFragmentManager.findFragmentById(R.id.fl_companies) as CompanyListFragment).isVisible()

    /**
     * Looks at the manager's list of added fragments, not the back stack, and is true only when
     * the last one is CompanyDetailsFragment.
     */
    fun hasCompanyDetailsOnStack() = supportFragmentManager.fragments.isNotEmpty()
            && supportFragmentManager.fragments.last() is CompanyDetailsFragment


    /**
     * Slides the bar by its own height to hide it and back to 0 to show it, over 300 ms. The
     * view's visibility does not change.
     */
    private fun setBottomNavVisible(isVisible: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)?.animate()?.apply {
            translationY(
                if (isVisible) 0f
                else findViewById<BottomNavigationView>(R.id.bottom_navigation).height.toFloat()
            )
            duration = 300
            start()
        }
    }

    fun getCurrentMainNavigationPage(): MainNavigationPage {
        // first throws NoSuchElementException when no page id matches, including when
        // selectedMenuItem is null.
        return MainNavigationPage.values().first { page ->
            page.id == selectedMenuItem?.itemId
        }
    }

    fun hideLayerAndRestore(container: FrameLayout) {
        // The container is hidden, scroll behaviors are locked, and the top back stack entry is
        // popped synchronously before the state is restored.
        container.visibility = View.GONE
        setScrollBehaviorsEnabled(false)
        supportFragmentManager.popBackStackImmediate()
        // When the layer was opened from SEARCH, the search container is shown again and the
        // detail page hidden, but the screen state is left unchanged. Otherwise the recorded
        // state, or MAIN when none was recorded, is set.
        if (previousMainPage == ScreenState.SEARCH) {
            findViewById<FrameLayout>(R.id.fl_search).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_detail_page).visibility = View.GONE
        } else {
            mainViewModel.setScreenState(previousMainPage ?: ScreenState.MAIN)
        }
    }

    fun hideAllOverlays() {
        findViewById<FrameLayout>(R.id.fl_alerts_page).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fl_detail_page).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fl_company_details).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fl_companies).visibility = View.GONE
    }

    fun applyBottomNavScroll() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)?.let { bottomViewScrollBehavior.slideUp(it) }
    }

    fun setBottomNavCheckable(checkable: Boolean) {
        // Turns checking on or off for menu group 0 and keeps it exclusive, so no bottom item
        // appears selected while a layer is open.
        findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu?.setGroupCheckable(0, checkable, true)
    }

    fun showBrochuresTab(order: BrochureOverviewSortOrder) {
        findViewById<NonSwipeableViewPager>(R.id.view_pager)
            .setCurrentItem(MainNavigationPage.BROCHURES.ordinal, false)
        navigationViewModel.setSortOrder(order)
    }

    fun setSearchVisible(visible: Boolean) {
        findViewById<FrameLayout>(R.id.fl_search).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun applyStartPage(startPage: StartPageChoice) {
        val order = when (startPage) {
            StartPageChoice.SHOPPING_LIST -> {
                // SHOPPING_LIST moves to its page and returns from the whole function, so no sort
                // order is set. Each other choice maps to a brochure sort order.
                findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(MainNavigationPage.SHOPPING_LISTS.ordinal, false)
                return
            }
            StartPageChoice.FAVORITES -> BrochureOverviewSortOrder.FOLLOWED_BROCHURES
            StartPageChoice.NEWEST -> BrochureOverviewSortOrder.NEWEST
            StartPageChoice.DISCOVER -> BrochureOverviewSortOrder.DISCOVER
            StartPageChoice.MOST_CLICKED -> BrochureOverviewSortOrder.MOST_CLICKED
        }
        showBrochuresTab(order)
    }

    fun setScrollBehaviorsEnabled(enabled: Boolean) {
        // Both flags are the inverse of enabled: false stops the bottom bar from hiding and locks
        // the app bar's scrolling.
        bottomViewScrollBehavior.hideSuppressed = !enabled
        appBarLayoutBehavior.scrollLocked = !enabled
    }

    fun openAccountDetails(openTab: AccountTab) {
        drawerController.refreshDrawer()
        setScrollBehaviorsEnabled(false)
        // Account details go in the company details container, so isCompanyInfoShown detects them
        // there and openCompanies pops them.
        if (mainViewModel.screenState.value != ScreenState.ACCOUNT_DETAILS) previousMainPage = mainViewModel.screenState.value
        mainViewModel.setScreenState(ScreenState.ACCOUNT_DETAILS)
        supportFragmentManager.commit {
            val accountInfoMainFragment = AccountDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable("open_tab", openTab) }
            }
            replace(R.id.fl_company_details, accountInfoMainFragment, null)
            addToBackStack(null)
        }
        findViewById<FrameLayout>(R.id.fl_company_details).visibility = View.VISIBLE
        setBottomNavCheckable(false)
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
    }

    fun openProductDetails(suggestion: SearchSuggestion) {
        drawerController.refreshDrawer()
        setScrollBehaviorsEnabled(false)
        // The search container is hidden before the brand results open, which is how
        // hideLayerAndRestore's SEARCH case can show it again.
        setSearchVisible(false)
        if (mainViewModel.screenState.value != ScreenState.PRODUCT_DETAILS) previousMainPage = mainViewModel.screenState.value
        mainViewModel.setScreenState(ScreenState.PRODUCT_DETAILS)
        supportFragmentManager.commit {
            val frag = BrandSearchResultsFragment().apply {
                arguments = Bundle().apply { putSerializable("suggestion", suggestion) }
            }
            // Brand results go in the company list container with a back stack entry, replacing
            // any company list there.
            replace(R.id.fl_companies, frag, null)
            addToBackStack(null)
        }
        findViewById<FrameLayout>(R.id.fl_companies).visibility = View.VISIBLE
        setBottomNavCheckable(false)
        findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
    }

    // ─── Names under which the Java listeners and observers reach this screen ──

    fun getViewModel(): MainViewModel = mainViewModel

    /**
     * Returns the current argument, which reflects the copies made after onboarding starts and
     * after showAlerts.
     */
    fun getMainScreenArg(): MainScreen.MainScreenArg? = arg

    fun openAccountTab(openTab: AccountTab) = openAccountDetails(openTab)

    fun openBrand(suggestion: SearchSuggestion) = openProductDetails(suggestion)

    fun resetBottomNavScroll() = applyBottomNavScroll()

    /** The logo in the toolbar leads back to the main page. */
    fun handleToolbarAction() = resetToMainPage()

    /** A company list or company details lie over the main page. */
    fun isSubScreenShown() = isCompaniesListShown() || isCompanyDetailsShown()

    /** The account details lie over the main page. */
    fun isDialogScreenShown() = isCompanyInfoShown()

    /** A web page, the alerts or the search lie over the main page. */
    fun isOverlayShown() = findViewById<FrameLayout>(R.id.fl_detail_page).visibility == View.VISIBLE ||
        findViewById<FrameLayout>(R.id.fl_alerts_page).visibility == View.VISIBLE ||
        findViewById<FrameLayout>(R.id.fl_search).visibility == View.VISIBLE

    /** Shows or hides the pages and the bottom navigation under a full-screen layer. */
    fun setMainContentVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Both views share one visibility value, so the pages and the bottom bar are always hidden
        // or shown together.
        findViewById<NonSwipeableViewPager>(R.id.view_pager).visibility = visibility
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = visibility
    }

    companion object {
        /**
         * The request code for onboarding in startActivityForResult, checked again in
         * onActivityResult.
         */
        private const val RESULT_ONBOARDING = 112
        /**
         * The request code passed to the update flow started from onResume.
         */
        private const val REQUEST_APP_UPDATE = 111
        /**
         * The tag under which showAlerts commits and finds the alerts fragment.
         */
        private const val ALERTS_TAG        = "alerts_fragment"

        /** The screen's delegated properties (screen argument and view models). */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(
            MainActivity::arg, MainActivity::mainViewModel, MainActivity::companyViewModel,
            MainActivity::productViewModel, MainActivity::navigationViewModel, MainActivity::homeViewModel,
            MainActivity::listViewModel, MainActivity::sessionViewModel, MainActivity::invitationViewModel
        )
    }
}

// The start message and URL that the backend left in the preferences.
private var AppPreferences.startMessage: String?
    get() = startMessageBackEnd.getValue(this, AppPreferences.PROPERTIES[12]) as String?
    set(value) = startMessageBackEnd.setValue(this, AppPreferences.PROPERTIES[12], value)

/**
 * Reads and writes go through startUrlBackEnd with a property reference taken from
 * AppPreferences.PROPERTIES. The start message above works the same way through its own backing
 * delegate.
 */
private var AppPreferences.startUrl: String?
    get() = startUrlBackEnd.getValue(this, AppPreferences.PROPERTIES[11]) as String?
    set(value) = startUrlBackEnd.setValue(this, AppPreferences.PROPERTIES[11], value)

/**
 * Only startOnboarding and showLogin can change. Every other field is passed on from the receiver
 * in constructor order, and both defaults keep the current values.
 */
private fun MainScreen.MainScreenArg.copy(
    startOnboarding: Boolean? = this.startOnboarding,
    showLogin: Boolean? = this.showLogin,
) = MainScreen.MainScreenArg(
    navigation, brochureItemId, overlayId, sortTab, standaloneUrl, startOnboarding, startUrl,
    startMessage, showLogin, shoppingInviteNotification
)

/**
 * Starts the Play update flow when the last known state asks for an update; its type is the
 * state's update availability (0 flexible, 1 immediate).
 */
private fun AppUpdateManager.requestUpdateIfNeeded(activity: Activity, requestCode: Int) {
    // Returns without action when there is no state or no update availability. Only values of 0 or
    // more request the update info, whose success listener runs on the main thread.
    val updateType = events.value?.updateAvailability ?: return
    if (updateType >= 0) {
        manager.appUpdateInfo.addOnSuccessListener(
            com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD,
            UpdateSuccessListener(this, updateType, activity, requestCode)
        )
    }
}

// The search screen as the back handling above reads it. Its main view model is the activity's,
// the one it shares with the main screen.
private val SearchFragment.mainViewModel: MainViewModel
    get() = (requireActivity() as MainActivity).mainViewModel

/**
 * Passes the fragment's current view, which is null when the view has not been created.
 */
private fun SearchFragment.hideKeyboard() = app.common.hideKeyboard(view)

/** The tab shown before the current one, which back returns to. */
private val app.search.SearchViewModel.lastTab: SearchTab
    get() = previousTab

/**
 * Selecting a tab here is the same as calling selectTab on the search view model.
 */
private fun app.search.SearchViewModel.showTab(tab: SearchTab) = selectTab(tab)
