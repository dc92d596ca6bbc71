package app.observers

import androidx.lifecycle.Observer
import app.sharing.dialogs.CompanyListAdapter
import app.sharing.dialogs.CompanyPickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company

/**
 * Puts the companies into the picker's adapter and filters them again by the search text. For a
 * persistent action the list starts with an entry named otherCompaniesTitle (no publisher, so no
 * follow button), which the adapter sets apart with a divider.
 */
class CompaniesObserver(
    private val dialog: CompanyPickerDialog,
    private val action: CompanyPickerDialog.ActionType,
    private val adapter: CompanyListAdapter,
    private val otherCompaniesTitle: String?,
) : Observer<List<Company>> {
    override fun onChanged(value: List<Company>) {
        adapter.companies = if (action.isPersistent() && otherCompaniesTitle != null) {
            listOf(Company(name = otherCompaniesTitle)) + value
        } else {
            value
        }
        val search = dialog.view?.findViewById<TextInputEditText>(R.id.et_search_company)?.text
        adapter.companyFilter.filter(search)
    }
}
