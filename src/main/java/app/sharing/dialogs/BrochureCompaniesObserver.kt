package app.sharing.dialogs

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company

/**
 * Follows the companies of the brochure overview: the picker's companies take the followed state
 * that those companies have (by publisher id), and the list is filtered again so that the
 * changed rows rebind their follow button.
 */
class BrochureCompaniesObserver(private val dialog: CompanyPickerDialog) : Observer<List<Company>> {
    override fun onChanged(value: List<Company>) {
        val view = dialog.view ?: return
        val adapter = view.findViewById<RecyclerView>(R.id.rv_companies).adapter as? CompanyListAdapter ?: return
        val followed = value.filter { it.isFollowed }.map { it.publisherId }.toSet()
        adapter.companies = adapter.companies.map {
            if (it.publisherId > 0 && it.isFollowed != (it.publisherId in followed)) {
                it.copy(isFollowed = it.publisherId in followed)
            } else {
                it
            }
        }
        adapter.companyFilter.filter(view.findViewById<TextInputEditText>(R.id.et_search_company).text)
    }
}
