package app.company

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.FragmentViews
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView

// The views of fragment_company that CompanyListFragment used through kotlinx.android.synthetic.

internal val CompanyListFragment.company_tabs get() = FragmentViews.find<TabLayout>(this, R.id.company_tabs)
internal val CompanyListFragment.app_bar get() = FragmentViews.find<AppBarLayout>(this, R.id.app_bar)
internal val CompanyListFragment.swipe_refresh_layout get() = FragmentViews.find<SwipeRefreshLayout>(this, R.id.swipe_refresh_layout)
internal val CompanyListFragment.rv_companies get() = FragmentViews.find<IndexFastScrollRecyclerView>(this, R.id.rv_companies)
internal val CompanyListFragment.btn_retry_loading get() = FragmentViews.find<View>(this, R.id.btn_retry_loading)

/** The fragment argument under key (a Serializable, such as an enum), defaultValue when it is missing. */
internal fun <T> app.shoppinglist2.BundleArguments.argument(key: String, defaultValue: T): Lazy<T> =
    serializableOrDefaultFlow(key, defaultValue)
