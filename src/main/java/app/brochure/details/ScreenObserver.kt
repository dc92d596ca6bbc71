/*
 * Reacts to LiveData changes for the brochure details screen, with kind choosing the handler: 0
 * for a loaded brochure, 1 for a shopping-list add request, and any other value for the brochure
 * list resource. Both brochure paths push a BrochureDetailsState pairing the current brochure with
 * the overview list into the adapter's stateSubject. The list comes from the filter view model and
 * the brochure from the brochure view model, so either update can rebuild the state from the
 * other's latest value. Add requests either open a list picker, play a fly-to-cart animation, or
 * reset the item.
 */
package app.brochure.details

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.Resource
import app.common.getLocationOnScreen
import app.common.vibrate
import app.sharing.dialogs.ShoppingListPickerDialog
import app.shoppinglist.ui.FlyToCartAnimations
import app.activity.BaseActivity
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest

class ScreenObserver(
    val fragment: BrochureDetailsFragment,
    val kind: Int
): Observer<Any?> {

    /**
     * Hides the progress and empty views and shows the list; if the overview list has not loaded
     * successfully yet, an empty list is used so the adapter still gets the brochure at once.
     */
    private val onBrochureLoaded = fun (value: Any?) {
        val actual: Brochure = (value as Brochure)
        fragment.view?.findViewById<View>(R.id.pb_brochure_details)!!.visibility = View.GONE
        fragment.view?.findViewById<View>(R.id.empty_view)!!.visibility = View.GONE
        val recyclerView: RecyclerView = fragment.view?.findViewById(R.id.rv_brochure_details)!!
        recyclerView.visibility = View.VISIBLE
        val adapter = fragment.adapter
        var brochures = (fragment.getFilterViewModel().brochuresLiveData.value as? Resource.Success<*>)?.value as List<BrochureOverview>?
        if (brochures == null) {
            brochures = emptyList()
        }
        adapter.stateSubject.onNext(BrochureDetailsAdapter.BrochureDetailsState(actual, brochures))
        // The flag scrolls to the top only once per opened brochure and is then cleared, so later
        // updates keep the user's scroll position.
        if (fragment.brochureOpened) {
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
            fragment.brochureOpened = false
        }
        return
    }

    /**
     * Only a Success resource is handled, and nothing is emitted until brochure2 is set; in that
     * case the brochure path later reads this list itself.
     */
    private val onBrochuresLoaded = fun (value: Any?) {
        val actual = value as Resource<*>?
        if (actual is Resource.Success<*>) {
            val brochure: Brochure? = fragment.getBrochureViewModel().brochure2
            if (brochure != null) {
                val adapter = fragment.adapter
                val brochures = actual.value as List<BrochureOverview>
                adapter.stateSubject.onNext(BrochureDetailsAdapter.BrochureDetailsState(brochure, brochures))
            }
        }
        return
    }

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> onBrochureLoaded(t)
            1 -> {
                val actual: ShoppingListAddRequest = (t as ShoppingListAddRequest)
                // The state is matched by ordinal, not by enum constant, so reordering that enum
                // changes which branch runs.
                when (actual.state.ordinal) {
                    0 -> {}
                    // Opens the picker with the available lists, the remembered list id and this
                    // fragment's list id, and adds a remember-choice option before creating the
                    // dialog.
                    1 -> {
                        val list = actual.availableShoppingLists
                        val itemShopId: Long? = fragment.getDetailsViewModel().selectedListId
                        val shoppingListDialog: ShoppingListPickerDialog =
                            ShoppingListPickerDialog(
                                fragment.activity as BaseActivity
                            )
                        shoppingListDialog
                            .showPicker(
                                fragment.getDetailsViewModel(),
                                list,
                                actual,
                                itemShopId,
                                fragment.getShoppingListId()
                            )
                        shoppingListDialog.bindOptions(
                            R.string.shopping_list_picker_remember_choice,
                            fragment.getDetailsViewModel()
                        )
                        shoppingListDialog.createDialog()
                    }
                    2 -> {
                        val context: Context? = fragment.context
                        if (context != null) {
                            vibrate(context)
                        }
                        val layoutBrochureDetails: View = fragment.view?.findViewById<View>(
                            R.id.layout_brochure_details
                        )!!
                        val locationOnScreen: IntArray = layoutBrochureDetails.getLocationOnScreen()
                        // The layout's top y on screen is taken as the toolbar height; e.g. a top
                        // of 210 and an image rect top of 600 give a rect top of 390, relative to
                        // the layout.
                        val toolbarHeight: Int = locationOnScreen[1]
                        val imageScreenPosition: RectF? = actual.imageScreenPosition
                        if (imageScreenPosition != null) {
                            // This shifts the request's own RectF in place rather than a copy.
                            imageScreenPosition.offset(0.0f, -toolbarHeight.toFloat())
                        }
                        val animationView: ImageView =
                            fragment.view?.findViewById<ImageView>(
                                R.id.iv_shopping_add_animation
                            )!!
                        FlyToCartAnimations.startFlyAnimation(
                            actual,
                            animationView,
                            null,
                            currentNavHeight = toolbarHeight
                        ) {
                        }
                    }
                    // States 3 and 5 reset the pending item, 0 and 4 do nothing, and any other
                    // ordinal throws.
                    3, 5 -> {
                        fragment.getDetailsViewModel().resetItem()
                    }
                    4 -> {
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> onBrochuresLoaded(t)
        }
    }
}
