package events

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.location2.LocationDialogFragment
import app.shoppinglist2.TrackedLiveData
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.CompanySort
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment

/** The one-shot events of the brochure overview's view model that its fragment acts on. */
class OverviewEvents @JvmOverloads constructor(
    @JvmField val reload: TrackedLiveData<Unit>,
    @JvmField val scrollTop: TrackedLiveData<Unit>,
    @JvmField val sortCompanies: TrackedLiveData<Unit>,
    /** A tap on a row's distance: the location the distances are measured from is to be changed. */
    @JvmField val changeLocation: TrackedLiveData<Unit> = TrackedLiveData()
)

/** Ties the overview's events to the fragment for as long as the fragment lives. */
object EventBinding {
    @JvmStatic
    fun bind(events: OverviewEvents, fragment: BrochureOverviewFragment) {
        // A retry (the error row's button) loads the current sort order again.
        events.reload.observe(fragment, Observer { fragment.overviewViewModel.retryLoading() })
        events.scrollTop.observe(fragment, Observer {
            fragment.view?.findViewById<RecyclerView>(R.id.rv_brochures)?.scrollToPosition(0)
        })
        // "Sort companies" in the options sheet opens the followed companies' list.
        events.sortCompanies.observe(fragment, Observer { fragment.mainViewModel.setSortOrder(CompanySort.FOLLOWING) })
        // The location dialog opens without locating by itself; the user picks or searches a place.
        events.changeLocation.observe(fragment, Observer {
            LocationDialogFragment.show(fragment.parentFragmentManager, false)
        })
    }
}
