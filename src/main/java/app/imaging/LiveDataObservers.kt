package app.imaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.common.Either
import app.common.Failure
import app.common.ResultError
import app.dispatch.ObserverDispatcher

// observeLiveData, moved here from AppUtils.kt unchanged: it needs ObserverDispatcher (in the big cycle), and the
// other helpers of AppUtils.kt (colors, formatting) are used by models below that cycle.
fun LiveData<Either<Unit, Failure<ResultError>>>.observeLiveData(fragment: Fragment) {
    observe(fragment.viewLifecycleOwner, ObserverDispatcher(fragment))
}

/** Shows the failures of results in the fragment while its view lives (observeLiveData); called as AppUtils.attachToFragment. */
fun AppUtils.attachToFragment(results: LiveData<Either<Unit, Failure<ResultError>>>, fragment: Fragment) =
    results.observeLiveData(fragment)
