package app.shoppinglist.ui

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.distinctUntilChanged
import app.common.showToastRes
import app.notifications.DialogClickListener
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist2.long
import app.shoppinglist2.serializable
import app.shoppinglist2.string
import app.shoppinglist3.ShoppingList
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter

internal class ShoppingListFragment2 : BaseSpeechFragment(R.layout.fragment_shopping_list_content) {

	companion object {
		const val UNSET_FLAG = 0
	}

	private val summaryName: String by args.string("summary_name")
	private val summaryType by args.serializable<ShoppingListSummary.ItemKind>("summary_type")
	private val summaryPublisherId: Long by args.long("summary_publisher_id")
	private val shoppingListViewModel by activityViewModels<ShoppingListViewModel>()
	private val summaryViewModel by viewModels<ShoppingListViewModel3>()
	private lateinit var shoppingListAdapter: ShoppingListAdapter
	private lateinit var layoutManager: LinearLayoutManager

	override fun setupViews() {
		val rv = requireView().findViewById<RecyclerView>(R.id.rv_shopping_list)
		layoutManager = LinearLayoutManager(context)
		rv.layoutManager = layoutManager
		shoppingListAdapter = ShoppingListAdapter(
			requireContext(),
			this,
			summaryViewModel,
			shoppingListViewModel,
			summaryType,
			rv
		)
		shoppingListAdapter.onItemQuantityChange = ::moveItemToList
		shoppingListAdapter.onSummaryCopyClick = {
			showMoveOrCopyDialog(summary = it)
		}
		shoppingListAdapter.onItemClick = ::handleSecondSplitItemSelected
		shoppingListAdapter.onSummaryOptionsClick = ::showListDetails
		shoppingListAdapter.onItemPreviewClick = ::openProductInfo
		shoppingListAdapter.onItemInfoClick = ::openBrochurePage
		shoppingListAdapter.onItemQuantityUpdate = ::onItemChanged
		shoppingListAdapter.onItemMoreClick = ::deleteShoppingItem
		shoppingListAdapter.onItemCompletedClick = ::addItemComment
		shoppingListAdapter.onItemCopyClick = {
			showMoveOrCopyDialog(item = it)
		}
		shoppingListAdapter.onCompanyClick = ::addCompanyToFavorites
		rv.adapter = shoppingListAdapter
	}

	override fun observeLifecycle(owner: LifecycleOwner) {
		shoppingListViewModel.apply {
			// Every source calls refreshItems, which rereads items, total and loading together, so
			// the adapter always gets all three current values.
			listState.observe(owner) { refreshItems() }
			selectedItem.observe(owner, this::updateListItemSelection)
		}

		summaryViewModel.apply {
			items.observe(owner) { refreshItems() }
			total.observe(owner) { refreshItems() }
			// distinctUntilChanged skips a refresh when loading repeats the same value.
			loading.distinctUntilChanged().observe(owner) { refreshItems() }
			setSummaryArguments(summaryType, summaryName, summaryPublisherId)
		}
	}

	fun moveItemToList(
		shoppingList: ShoppingList,
		summary: ShoppingListSummary?,
		item: ShoppingItem?,
		isCopy: Boolean
	) {
		// A non-null summary wins and the item is ignored. apply returns its non-null receiver, so
		// the elvis branch runs only when summary is null.
		summary?.apply {
			shoppingListViewModel.copyItems(this, shoppingList, isCopy)
		} ?: item?.apply {
			shoppingListViewModel.copyItem(this, shoppingList, isCopy)
		}
	}

	fun showMoveOrCopyDialog(summary: ShoppingListSummary? = null, item: ShoppingItem? = null) {
		if(summary == null && item == null) return
		// Target lists leave out the current list, lists without EDIT permission and completed
		// lists. If the current list or the list of lists is null, it returns silently; the toast
		// is shown only when filtering leaves nothing.
		val currentCurrentId = shoppingListViewModel.getCurrentList()?.listId ?: return
		val allShoppingLists =
			shoppingListViewModel.shoppingLists.value?.filter { it.listId != currentCurrentId && it.permission == ShoppingListPermission.EDIT && it.completed.not() }
				?: return
		if (allShoppingLists.isEmpty()) {
			context?.showToastRes(R.string.shopping_list_copy_not_available_message)
			return
		}
		val listNames = allShoppingLists.map { it.name }
		// The same selectedList goes to the row click listener and to both button listeners, so
		// the buttons see the row the user picked.
		val selectedList = kotlin.jvm.internal.Ref.IntRef()
		val dialogContext = context ?: return
		com.google.android.material.dialog.MaterialAlertDialogBuilder(dialogContext, R.style.ShoppingItemMoveOrCopyDialog).apply {
			setTitle(R.string.shopping_list_copy_items_title)
			// single-choice list of the target lists, nothing preselected
			setSingleChoiceItems(listNames.toTypedArray(), -1, DialogClickListener(selectedList))
			// The two button listeners differ only in the last argument: 0 under the move button,
			// 1 under the copy button.
			setNegativeButton(
				R.string.action_move,
				ListSelectionClickListener(
					this@ShoppingListFragment2,
					allShoppingLists,
					selectedList,
					summary,
					item,
					0
				)
			)
			setNeutralButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
			setPositiveButton(
				R.string.action_copy,
				ListSelectionClickListener(this@ShoppingListFragment2, allShoppingLists, selectedList, summary, item, 1)
			)
			show()
		}
	}

	/**
	 * Values not yet set fall back to an empty list, a total of 0 and not loading.
	 */
	fun refreshItems() {
		val items = summaryViewModel.items.value ?: emptyList()
		val total = summaryViewModel.total.value ?: UNSET_FLAG.toLong()
		val isLoading = summaryViewModel.loading.value ?: false
		shoppingListAdapter.submitItems(items, total, isLoading)
	}

}
