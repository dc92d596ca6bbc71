package com.sydara.sydara.v2.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.Group
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.UrlBuilder
import app.shoppinglist2.BaseSpeechFragment
import app.brochure.overview.BrochureOverviewViewModel
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.SydaraWebView
import app.di.ServiceLocator
import app.main.MainViewModel as MainActivityViewModel
import app.shoppinglist.overview.ShoppingListOverviewHelper
import app.product.MultiTouchListener
import web.ErrorListener
import web.ExternalLinkListener
import web.LocationAllowedListener
import web.PageFinishedListener
import web.PageLoadedListener
import web.PageStartedListener
import web.ScrollListener
import java.net.URI
import java.net.URISyntaxException
import kotlin.math.roundToInt

/**
 * A fragment that shows a web page in a web view.
 */
class WebViewFragment : BaseSpeechFragment() {

    interface NavigationListener {
        fun onSwipeBack()
        fun onRefreshStateChanged(canRefresh: Boolean = true, withHaptic: Boolean = true)
    }

    var listener: NavigationListener? = null

    private var urlHistory = mutableListOf<String>()
    private var scrollOffset = 0
    /**
     * Set when the initial load starts, not when it finishes. onResume relies on it so the load
     * from onViewCreated is not repeated.
     */
    var urlLoaded = false
    var needsReload = false
    /** The last load failed: the error group shows instead of the web view. */
    var hasLoadError = false
    /** The current page has finished loading, so scripts can run on it. */
    var isPageLoaded = false
    /** Scripts that wait for the page to finish loading; they run once, in order. */
    val pendingScripts = mutableListOf<String>()
    lateinit var mainViewModel: MainActivityViewModel
    lateinit var webView: SydaraWebView

    @JvmField
    val gestureDetector =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Resets the offset so each gesture accumulates from its own starting point.
            override fun onDown(e: MotionEvent): Boolean {
                scrollOffset = 0
                return true
            }

            // distanceY is positive when the content scrolls down. Dragging the finger 250px
            // downward brings scrollOffset to about -250, which enables refresh only if the page
            // is at its top.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // accumulate the y-axis scroll offset
                scrollOffset += distanceY.roundToInt()

                val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(
                    R.id.swipe_refresh_layout_website
                )

                // if webView content is at the top, and pull gesture is >200px, enable pull-to-refresh
                swipeRefresh.isEnabled = when {
                    // Any page scroll position below the top keeps refresh disabled, whatever the
                    // offset.
                    webView.scrollY > 0 -> false
                    else -> scrollOffset < -200
                }

                when {
                    // scrolled down by more than 50px
                    (distanceY > 0) && (scrollOffset > 50) -> {
                        listener?.onSwipeBack() ?: return true
                        return true
                    }
                    // scrolling up: report whether the page is at the top of its content
                    (distanceY < 0) && (scrollOffset < 0) -> {
                        listener?.onRefreshStateChanged(webView.scrollY <= 0)
                    }
                }

                return true
            }
        })

    private var loadPending = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        webView.chromeClient.onActivityResult(requestCode, resultCode, data)
    }

    fun loadInitialUrl() {
        // use the app's user agent for the web view
        webView.settings.userAgentString = ServiceLocator.INSTANCE.mediaStore.defaultUserAgent2
        // append the "sessionStart" query parameter to the url
        val url = Uri.parse(arguments?.getString("url"))
            .buildUpon()
            .appendQueryParameter("sessionStart", "true")
            .build()
            .toString()
        // load URL and show loading indicator
        urlLoaded = true
        showLoading()
        webView.loadUrl(url)
    }

    fun showLoading() {
        // Clearing the flag here means onResume will not reload a page whose load has already been
        // started.
        needsReload = false
        hasLoadError = false
        isPageLoaded = false
        view?.findViewById<Group>(R.id.group_website_load_error)?.visibility =
            View.GONE
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_website)?.isRefreshing =
            true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only requestCode and grantResults are handed to the chrome client. The permissions array
        // is dropped.
        webView.chromeClient.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The first resume follows onViewCreated, which already set urlLoaded, so nothing loads twice.
     * Later resumes reload only if needsReload was set.
     */
    override fun onResume() {
        super.onResume()
        // if not loaded yet, load now
        if (!urlLoaded) {
            loadInitialUrl()
        } else if (needsReload) {
            reloadPage()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ServiceLocator.INSTANCE.getSettings()
        // find web view
        webView = requireView().findViewById(R.id.web_view)
        // get view models
        val vmProvider = ViewModelProvider(requireActivity())
        mainViewModel = vmProvider.get(MainActivityViewModel::class.java)
        val bovModel = vmProvider.get(BrochureOverviewViewModel::class.java)

        // register web view callbacks
        with(webView.chromeClient) {
            onPageLoaded = PageLoadedListener(this@WebViewFragment)
            fragment = this@WebViewFragment
            onLocationAllowedListener = LocationAllowedListener(webView)
        }

        with(webView.viewClient) {
            urlOverrideListener = ExternalLinkListener(this@WebViewFragment)
            pageFinishedListener = PageFinishedListener(this@WebViewFragment)
            errorListener = ErrorListener(this@WebViewFragment)
            pageStartedListener = PageStartedListener(webView)
            // write the site's domain without a leading "www."
            domain = UrlBuilder.siteUrl?.let {
                var url: URI? = null
                try {
                    url = URI(it)
                } catch (e: URISyntaxException) {
                }
                url?.let { uri ->
                    val host = uri.host
                    host.removePrefix("www.")
                }
            }
        }

        // register scroll and touch listeners
        webView.setOnScrollChangeListener(ScrollListener(this))

        webView.setOnTouchListener(MultiTouchListener(this))

        // load initial web view URL
        loadInitialUrl()

        // register refresh listener
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_website)
            .setOnRefreshListener(ShoppingListOverviewHelper(this))

    }

    fun reloadPage() {
        showLoading()

        // If urlLoaded is false, no page was ever requested, so a plain reload would have nothing
        // to repeat.
        if (urlLoaded) {
            webView.reload()
        } else {
            loadInitialUrl()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_webview,
            container,
            false
        )
    }

    companion object {
        /**
         * The url is kept in the arguments so it survives fragment recreation. loadInitialUrl
         * reads it from there.
         */
        @Keep @JvmStatic fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.setArguments(args)
            return fragment
        }
    }

}
