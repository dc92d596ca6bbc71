/*
 * Runs one suggestion write as an Rx Action: mode 0 inserts the suggestion, while any other mode
 * toggles its followed flag by title. Either path refreshes the repository's suggestions
 * afterwards.
 */
package search2

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import io.reactivex.functions.Action

class SuggestionTask(
    val owner: SuggestionInteractor,
    val suggestion: SearchSuggestion,
    val mode: Int
): Action {
    override fun run() {
        when(mode) {
            0 -> {
                owner.repository.dao.insert(suggestion)
                owner.repository.refreshSuggestions()
            }
            else -> {
                // A result of zero or less means no row was toggled, so a followed copy is
                // inserted instead.
                if (owner.repository.dao.toggleFollowed(suggestion.title) <= 0) {
                    owner.repository.dao.insert(suggestion.copy(isFollowed = true))
                }
                owner.repository.refreshSuggestions()
            }
        }
    }
}
