/*
 * Observes several LiveData sources for a BrandSearchResultsFragment, and the constructor's kind
 * picks how each value is handled: 0 company banner, 1 location label, 2 shopping-list add
 * request, 3 list count button, 4 adapter shopping lists, any other value the company list. Values
 * are cast to the type that kind expects, so each instance must be attached only to a source of
 * that type. All work goes through the fragment's views, view models and adapter.
 */
package app.search3

import android.view.View
import androidx.lifecycle.Observer
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.activity.BaseActivity
import app.common.loadImageInto
import app.common.vibrate
import app.sharing.dialogs.ShoppingListPickerDialog
import app.shoppinglist.ui.FlyToCartAnimations
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.user.UserDetails

class SearchScreenObserver(private val fragment: BrandSearchResultsFragment, private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null Company is ignored. Otherwise banner loading is turned on before the image
            // load starts, and the loaded-finished callback receives this company.
            0 -> (value as Company?)?.let {
            fragment.setCompanyBannerLoading(true)
            fragment.view?.findViewById<ImageView>(R.id.iv_company_banner)?.let { ivCover ->
                ivCover.loadImageInto(it.companyBannerUrl, circle = true, onLoadFinished = CompanyLogoLoader(fragment, it))
            }
        }
            1 -> {
                // A null UserDetails or a missing lastLocation formats the label with an empty
                // string. The !! on findViewById throws if the fragment's view is gone.
                val userDetails = value as UserDetails?
                fragment.view?.findViewById<TextView>(R.id.tv_location)!!.text = fragment.getString(R.string.company_details_city_location, userDetails?.lastLocation?.displayName ?: "")
            }
            2 -> {
                val request = value as ShoppingListAddRequest
                // The request states are dispatched by their position in the state enum
                when (request.state.ordinal) {
                    // Ordinal 1 opens the list picker, 2 vibrates and plays the fly animation, and
                    // 3 and 5 reset the item. Every other ordinal only reaches the refresh below.
                    1 -> {
                        val pickerDialog = ShoppingListPickerDialog(fragment.activity as BaseActivity)
                        pickerDialog.showPicker(fragment.getFollowViewModel(), request.availableShoppingLists, request, fragment.getFollowViewModel().selectedListId, null)
                        pickerDialog.bindOptions(R.string.shopping_list_picker_remember_choice, fragment.getFollowViewModel())
                        pickerDialog.createDialog()
                    }
                    2 -> {
                        fragment.context?.vibrate()
                        fragment.activity?.findViewById<ImageView>(R.id.iv_add_animation)?.let { animationView ->
                            FlyToCartAnimations.startFlyAnimation(request, animationView, null)
                        }
                    }
                    3, 5 -> fragment.getFollowViewModel().resetItem()
                }
                // Runs for every request state: it hides the no-results panel and refilters the
                // adapter with the current search results, companies, filter and query.
                fragment.view?.findViewById<View>(R.id.cl_filter_no_results)!!.visibility = View.GONE
                fragment.searchResultsAdapter.filterResults(fragment.getSearchResultsViewModel().searchResults.value, fragment.getSearchResultsViewModel().companies.value, fragment.getSearchResultsViewModel().searchFilter.value, fragment.query, false)
            }
            3 -> {
                val shoppingListItemCount = value as Int?
                fragment.activity?.findViewById<MaterialButton>(R.id.btn_shopping_list)?.text = shoppingListItemCount.toString()
            }
            // Kind 4 replaces the adapter's shopping lists. Kind 5 and any unlisted kind fall into
            // the else branch and replace the fragment's companies.
            4 -> { fragment.searchResultsAdapter.shoppingLists = value as List<Nothing> }
        else -> { fragment.companies = value as List<Company> }
        }
    }
}
