package app.shoppinglist.ui

import android.content.DialogInterface
import android.os.Bundle
import app.sharing.dialogs.ShoppingSummaryDeleteDialog
import com.sydara.sydara.ProductInfoActivity
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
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

internal class ShoppingListFragment2 : ShoppingListPageFragment(R.layout.fragment_shopping_list_content) {

	companion object {
		const val UNSET_FLAG = 0
	}

	private val summaryName: String by args.string("summary_name")
	private val summaryType by args.serializable<ShoppingListSummary.ItemKind>("summary_type")
	private val summaryPublisherId: Long by args.long("summary_publisher_id")
	val shoppingListViewModel by activityViewModels<ShoppingListViewModel2>()
	val summaryViewModel by viewModels<ShoppingListViewModel3>()
	lateinit var layoutManager: LinearLayoutManager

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
			// The list itself first goes through ShoppingObserver kind 0, which puts this page's rows into
			// summaryViewModel.items; that observer below refreshes the adapter.
			listState.observe(owner, ShoppingObserver(this@ShoppingListFragment2, 0))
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

	/** The list screen's view model (the activity's), under the name the item handlers use. */
	override val viewModel: ShoppingListViewModel2 get() = shoppingListViewModel

	/** The kind of summary this page shows. */
	val listType: ShoppingListSummary.ItemKind? get() = summaryType

	/**
	 * The quantity stepper's delete request (a step down from 1) or the row's Delete, with the row's position: the removal is asked
	 * for first (ShowDeleteItemDialog takes just this pair; its "no" redraws the row at the position).
	 */
	fun moveItemToList(item: ShoppingItem, position: Int) {
		ShowDeleteItemDialog(this).invoke(item, position)
	}

	/** A row was tapped: the details of its product open. */
	fun handleSecondSplitItemSelected(item: ShoppingItem) = openProductInfo(item, ProductViewMode.REGULAR)

	/** The options of a summary: the dialog for deleting its items. */
	override fun showListDetails(summary: ShoppingListSummary) {
		ShoppingSummaryDeleteDialog().apply {
			arguments = Bundle().apply { putLong("summary_key", summary.typeKey) }
		}.show(childFragmentManager, "shopping_summary_deletion")
	}

	/** The product of a row, shown in the given mode. */
	override fun openProductInfo(item: ShoppingItem, mode: ProductViewMode) {
		ProductInfoActivity.start(
			requireContext(),
			brochureId = item.brochureId,
			productId = item.overlayInfo.overlayId,
			fromShoppingListId = item.shoppingListId,
			shoppingItemId = item.shoppingItemId,
			viewMode = mode
		)
	}

	/** The brochure page the item was taken from. */
	fun openBrochurePage(item: ShoppingItem) {
		OpenBrochurePageLambda(this).invoke(item)
	}

	/** The quantity of a row was set (with a short vibration). */
	fun onItemChanged(item: ShoppingItem, quantity: Int) {
		ShoppingItemChangeLambda(this).invoke(item, quantity)
	}

	fun deleteShoppingItem(item: ShoppingItem) {
		ShoppingItemDeleteLambda(this).invoke(item)
	}

	/** The comment dialog of a row. */
	fun addItemComment(item: ShoppingItem) {
		ItemCommentHandler(this).invoke(item)
	}

	/** The company of a summary is followed, so its offers show up in the user's feed. */
	fun addCompanyToFavorites(publisherId: Long) {
		shoppingListViewModel.followCompany(publisherId)
	}
}
