@file:JvmName("LiveDataObserving")

package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.common.Either
import app.common.Failure
import app.common.ResultError
import app.imaging.observeLiveData as observeResults

/** Shows the failures among [results] in [fragment] while its view lives. */
fun observeLiveData(results: LiveData<Either<Unit, Failure<ResultError>>>, fragment: Fragment) =
    results.observeResults(fragment)
