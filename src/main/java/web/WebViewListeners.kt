package web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.SydaraWebView
import com.sydara.sydara.v2.ui.web.WebViewFragment
import app.dispatch.DispatchRunnable

// Callbacks of the web view that WebViewFragment registers on its SydaraWebView.

/** The page has loaded: the refresh indicator stops. */
class PageLoadedListener(private val fragment: WebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_website)?.isRefreshing = false
    }
}

/**
 * The page has finished: the web view or the load error shows, the refresh indicator stops and
 * the scripts that waited for the page run.
 */
class PageFinishedListener(private val fragment: WebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.isPageLoaded = !fragment.hasLoadError
        DispatchRunnable(fragment).run()
    }
}

/** The page failed to load: the error shows, and the next resume loads it again. */
class ErrorListener(private val fragment: WebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.needsReload = true
        fragment.hasLoadError = true
        fragment.isPageLoaded = false
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_website)?.isRefreshing = false
        fragment.view?.findViewById<Group>(R.id.group_website_load_error)?.visibility = View.VISIBLE
    }
}

/** A new page starts: it is shown from its top. */
class PageStartedListener(private val webView: SydaraWebView) : (String) -> Unit {
    override fun invoke(url: String) {
        webView.scrollTo(0, 0)
    }
}

/** A link outside the site opens in the browser; without one it is ignored. */
class ExternalLinkListener(private val fragment: WebViewFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }
}

/** After the user allowed location, the page is loaded again so that it can use it. */
class LocationAllowedListener(private val webView: SydaraWebView) : () -> Unit {
    override fun invoke() {
        webView.reload()
    }
}

/** Scrolling tells the navigation listener whether the page is at its top (pull to refresh possible). */
class ScrollListener(private val fragment: WebViewFragment) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.listener?.onRefreshStateChanged(scrollY <= 0, false)
    }
}
