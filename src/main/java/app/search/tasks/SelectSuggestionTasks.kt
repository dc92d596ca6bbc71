@file:JvmName("SelectSuggestionTasks")

package app.search.tasks

import app.search.SearchViewModel
import app.search.SelectSuggestionTask
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion

/**
 * [SelectSuggestionTask] under the parameter name that the Kotlin callers use (imported by name, so that it is
 * found before the Java constructor, which takes no named arguments).
 */
fun SelectSuggestionTask(viewModel: SearchViewModel, suggestion: SearchSuggestion?): SelectSuggestionTask =
    app.search.SelectSuggestionTask(viewModel, suggestion)
