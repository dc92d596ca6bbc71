package app.sharing.dialogs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.config.ShoppingListConstants
import app.dialog3.ShareDialogLauncher
import app.dialog3.ShareOptionsDialog
import app.shoppinglist.ui.ShoppingListViewModel
import com.sydara.sydara.R
import com.sydara.sydara.v2.user.UserDetails
import share.ShareOption
import app.common.Resource
import app.common.showToastRes
import app.shoppinglist3.ShoppingList
import share.SourceItem

class ShoppingListShareOptionsDialog : ShareOptionsDialog() {

    /**
     * The companion is the launcher: the tag identifies the shown dialog and the factory builds a
     * fresh instance.
     */
    companion object : ShareDialogLauncher(
        "share_shopping_list_options_dialog_fragment",
        { ShoppingListShareOptionsDialog() }
    ) {
        // The companion as the Java callers name it.
        @JvmField
        val COMPANION: Companion = this

        fun show(fragment: Fragment, userDetails: UserDetails, shoppingListKey: Long) {
            show(fragment, userDetails) {
                // This key must match the one read by shoppingListKey.
                arrayOf("shopping_list_key" to shoppingListKey)
            }
        }
    }

    /**
     * Lazy, so arguments are read on first use, once they are attached.
     */
    private val shoppingListKey by lazy { requireArguments().getLong("shopping_list_key") }

    /**
     * Activity scope shares share results and list state with the screen that opened it.
     */
    val viewModel by activityViewModels<ShoppingListViewModel>()

    override fun getHeadlineRes(): Int = R.string.share_options_title_shopping

    override fun getQrState(): LiveData<Resource<SourceItem>> = fresh(viewModel.shareResults)

    override fun getEditNameState(): LiveData<Resource<SourceItem>> = fresh(viewModel.shareRequests)

    /**
     * The values [state] takes while this sheet shows, not the one an earlier sheet left in the screen's view model
     * (its QR code, its shared link, which this sheet would show or share again).
     */
    private fun <T> fresh(state: LiveData<T>): LiveData<T> = MediatorLiveData<T>().apply {
        val left = state.value
        addSource(state) { if (it !== left) value = it }
    }

    override fun getShareTargets(): LiveData<List<ShareOption>> = viewModel.lists

    override fun onShareTargetClicked(target: ShareOption) {
        viewModel.shareList(
            target = target,
            permission = ShoppingListConstants.DEFAULT_PERMISSION.value,
            dispatchError = viewModel.shareResults
        )
    }

    override fun loadData() {
        // Observed with the dialog as owner, not its view; only a non-null write() result is
        // passed on.
        viewModel.listState.observe(this) { it.write()?.also {
            onListLoaded(it, ShoppingListConstants.DEFAULT_PERMISSION.value)
        } }
    }

    override fun getQrLayoutRes(): Int = R.string.shopping_list_share_link_title_extra

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageEvent.observe(viewLifecycleOwner) { it?.also {
            // The activity check skips the toast once the dialog is detached.
            if (activity != null) view.context.showToastRes(R.string.shopping_list_share_updated)
        } }
        // Runs after the observers are registered, so the load's events are received.
        viewModel.loadList(shoppingListKey, emptySet())
    }

    /**
     * Once the list is loaded, asks for its share link with the given permission;
     * shareRequests receives it.
     */
    private fun onListLoaded(list: ShoppingList, permission: Int) {
        // (the screen's view model holds an earlier sheet's list until this one's loads)
        if (list.listId != shoppingListKey) return
        viewModel.shareList(ShareOption.QR_CODE, permission, viewModel.shareRequests)
    }
}
