/*
 * Feeds a RecyclerView with the shopping-list overview screen and turns taps, swipes and drags on
 * its rows into calls on the owning fragment and view model. updateOverviews builds a flat list of
 * header, overview, favorites and empty-message items for the screen's overview type and submits
 * it. createItemViewHolder then picks a layout for each item, and onBindViewHolder copies the
 * item's state into the recycled holder. Each holder keeps the overview it last bound, so its
 * click listeners act on that list. When the drag state reports dragging, the current row order is
 * reported to the view model.
 */
package app.shoppinglist.overview

import adapter.CompanyLogoViewHolder
import adapter.DraggableListAdapter
import adapter.ListItem
import adapter.inflate
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.UserProfile
import app.company3.CompanyOrderComparator
import app.common.dpToPxInt
import app.common.getColorCompat2
import app.common.getColorStateList
import app.common.loadImageInto
import app.common.setViewVisibilityNullAware
import app.sharing.dialogs.CompanyPickerDialog
import app.sharing.dialogs.ShoppingListCreationDialog
import app.shoppinglist.ShoppingListOverview
import chat.ClickDispatcher
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * The defaulted activity and fragment manager come from the fragment, so the fragment must already
 * be attached to an activity when the adapter is built. The view is handed to
 * DraggableListAdapter, which owns the items list and the drag support used here.
 */
class ShoppingListOverviewAdapter(
    private val fragment: ShoppingListOverviewFragment2,
    private val activity: Activity = fragment.requireActivity(),
    private val fragmentManager: FragmentManager = fragment.parentFragmentManager,
    @JvmField val viewModel: ShoppingListOverviewViewModel,
    private val overviewType: ShoppingListOverviewType,
    view: RecyclerView
) : DraggableListAdapter(view) {

    /**
     * Swipe state is keyed by overview id in onBindViewHolder, and with only one row allowed open,
     * opening a row closes whichever row was open before.
     */
    private val viewBinderState = ViewBinderHelper().apply { setOpenOnlyOne(true) }
    /**
     * Fixed at construction, this flag decides the list layout in updateOverviews, whether
     * captions list items, which background is used and whether company badges show.
     */
    private val isActiveList = overviewType == ShoppingListOverviewType.ACTIVE
    /**
     * Called from the row's main container with the bound overview; the default does nothing until
     * the fragment assigns a handler.
     */
    @JvmField
    var onOverviewClick: (ShoppingListOverview) -> Unit = {}

    /**
     * Reports order only when stateIsDragging is true; the call with false returns at once.
     */
    override fun onDragStateChanged(stateIsDragging: Boolean) {
        if (!stateIsDragging) return

        // Only overview rows are numbered, from 1 in display order, so headers and the favorites
        // section take no rank. For example, items [favorites, A, B, header, C] give {A.id→1,
        // B.id→2, C.id→3}, keyed by metaInfo.id.
        val orderMap = items.filterIsInstance<OverviewItem>()
            .map { it.overview }
            .withIndex()
            .map { (index, item) -> item.metaInfo.id to index + 1 }
            .toMap()

        viewModel.updateShoppingListOrder(orderMap)
    }

    /**
     * Dispatches on holder type and casts the item at the same position. This relies on
     * createItemViewHolder having made the holder from that item's type, and a mismatch would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val item = items[position] as HeaderItem
            holder.titleView.text = item.title
        } else if (holder is OverviewViewHolder) {
            val item = items[position] as OverviewItem
            val overview = item.overview
            // Stored so the listeners set up in the holder's init act on the list now shown, not
            // the one bound before recycling.
            holder.overview = overview

            // The height is reset to MATCH_PARENT on every bind, so a recycled row starts from
            // that height.
            holder.underContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height= ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Keying by the overview id lets the swipe helper restore each list's open or closed
            // state when its row is rebound into a different holder.
            viewBinderState.bind(holder.swipeRevealLayout, overview.id.toString())

            // Both branches apply a constraint set and a rotation, because a recycled holder keeps
            // whatever layout and rotation its previous overview left.
            if (overview.isExpanded) {
                holder.expandedConstraints.applyTo(holder.editOptionsContainer)
                holder.expandButton.rotation = 90f
            } else {
                holder.collapsedConstraints.applyTo(holder.editOptionsContainer)
                holder.expandButton.rotation = 0f
            }

            // Owner details are shown only for lists the user did not create. The name uses the
            // display user name, and when that is null it falls back to UserProfile.formatFullName
            // of the same owner info.
            if (!overview.metaInfo.isOriginalOwner) {
                overview.remoteOwnerInfo?.let {
                    val ownerName = it.getDisplayUserName(holder.itemView.context)
                        ?: UserProfile.formatFullName(it, holder.itemView.context)
                    holder.ownerNameView.setViewVisibilityNullAware(ownerName) { name ->
                        text = name
                    }
                }
                holder.ownerProfileImage.setViewVisibilityNullAware(overview.remoteOwnerInfo?.profileImageUrl) { imageUrl ->
                    loadImageInto(imageUrl, true)
                }
            } else {
                holder.ownerProfileImage.isVisible = false
                holder.ownerNameView.isVisible = false
            }

            // The lock icon shows only on someone else's list whose permission is anything other
            // than EDIT. Own lists never show it.
            holder.readOnlyIndicator.isVisible = !overview.isOriginalOwner && overview.metaInfo.permission != ShoppingListPermission.EDIT

            // Company logos appear only on expanded rows that have companies. The logos view is
            // still updated on every bind, so its content matches the current overview even while
            // hidden.
            val shouldShowCompanies = overview.companies.isNotEmpty() && overview.isExpanded
            holder.completedCompaniesView.isVisible = shouldShowCompanies
            holder.completedCompaniesView.updateCompanies(overview.companies, overview.shoppingItems)

            // show mark as done button
            holder.markAsDoneButton.backgroundTintList = if (overview.isCompleted) holder.greenTint else holder.grayTint
            // Completed lists get the green tint and others gray, but only the owner of an
            // expanded row sees the button.
            holder.markAsDoneButton.isVisible = overview.isOriginalOwner && overview.isExpanded

            // Show shared user text
            val allUserInfo = overview.allUsersInfo?.takeIf { it.size > 1 && overview.isExpanded }
            // allUserInfo is null unless the row is expanded and more than one user shares the
            // list. For example, three users on an expanded row put 3 into the users text.
            holder.numOfUsersButton.setViewVisibilityNullAware(allUserInfo) { userInfo ->
                text = context.getString(R.string.shopping_list_num_of_users_text, userInfo.size)
            }
            holder.inviteUserButton.isVisible = overview.isOriginalOwner && overview.isExpanded

            holder.nameView.text = overview.name

            // The caption text and the items appended to it are set on a CaptionBuilder, and
            // build() produces what the view shows.
            holder.captionView.text = CaptionBuilder(activity).apply {
                val incompanies = overview.quantity
                // Computed as quantity minus activeQuantity. For example, quantity 5 and
                // activeQuantity 2 give 3, which selects the second caption with 3 and 5.
                val notCompleted = incompanies - overview.activeQuantity
                // Quantity-only lists take the first string. Otherwise a positive remainder takes
                // the two-number caption, and zero or less takes the string with only the
                // quantity.
                text = when {
                    overview.isQuantityOnly -> {
                        context.getString(R.string.shopping_list_overview_all_done, incompanies)
                    }
                    notCompleted > 0 -> {
                       context.getString(R.string.shopping_list_overview_caption, notCompleted, incompanies)
                    }
                    else -> {
                        context.getString(R.string.shopping_list_overview_caption_no_companies,incompanies)
                    }
                }

                // Item names are added to the caption only on the active screen and never for
                // quantity-only lists.
                if (!overview.isQuantityOnly && isActiveList) {
                    addItems(overview.shoppingItems, false)
                }
            }.build()

            // handle background update based on the active list status and whether the current user is the owner of the list
            if (!isActiveList && overview.isOriginalOwner) {
                // Only the user's own lists on a non-active screen get this color. Every other row
                // is set back to white, so a recycled holder never keeps the tinted background.
                val notActiveBackgroundColor = activity.getColorCompat2(R.color.shoppingListOverviewActiveBackground)
                holder.overviewContainer.setBackgroundColor(notActiveBackgroundColor)
            } else {
                holder.overviewContainer.setBackgroundColor(Color.WHITE)
            }

            (holder.cardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (position != 0) {
                // Only the row at adapter position 0 gets a 16dp top margin. Every other row is
                // reset to 0 so recycled cards lose the first row's margin.
                0
            } else {
                activity.dpToPxInt(16)
            }

        } else if (holder is FavoritesViewHolder) {
            val item = items[position] as FavoritesSection
            val adapter = holder.favoritesAdapter
            val itemsList = mutableListOf<ListItem>()
            // Only company-linked lists count as favorites here. Those without a restricted
            // company are keyed under 0L, and when two lists share a publisher id the later one
            // wins.
            val lists = item.lists.filter { it.type.isCompanyLinked() }
            adapter.itemsById = lists.associateBy { it.restrictedCompany?.publisherId ?: 0L}
            itemsList += adapter.HeaderItem()
            val sortedCompanies = item.companies.sortedWith(CompanyOrderComparator())
            // Companies are sorted by CompanyOrderComparator and each is flagged by whether a
            // favorite list exists for its publisherId. For example, a company with publisherId 7
            // is flagged only if some list's restricted company has publisherId 7.
            itemsList += sortedCompanies.map { adapter.CompanyItem(it, adapter.itemsById.containsKey(it.publisherId)) }
            itemsList += adapter.AddCompanyItem()
            // The nested favorites adapter is rebuilt as header, sorted companies and an
            // add-company entry each time this section binds.
            adapter.submitItems(itemsList)
        } else if (holder is EmptyMessageViewHolder) {
            val item = items[position] as EmptyMessageItem
            holder.emptyMessageView.text = item.message ?: ""
        }
    }

    /**
     * A null list yields no overview rows, but the leading section for the screen type is still
     * added.
     */
    fun updateOverviews(list: List<ShoppingListOverview>?, favoriteCompanies: List<Company>?) {
        val items = mutableListOf<ListItem>()

        // Both splits keep the incoming order, and both are null when list is null.
        val myItems = list?.filter { it.isOriginalOwner }
        val sharedItems = list?.filter { !it.isOriginalOwner }
        val hasSharedItems = sharedItems?.isNotEmpty() == true

        // ACTIVE always starts with the favorites section. COMPLETE starts with the empty message
        // when there are no lists, or with a header otherwise. Any other type starts directly with
        // the lists.
        when (overviewType) {
            ShoppingListOverviewType.ACTIVE -> {
                items += FavoritesSection(favoriteCompanies ?: emptyList(), list ?: emptyList())
            }
            ShoppingListOverviewType.COMPLETE -> {
                items += if (list.isNullOrEmpty()) {
                    EmptyMessageItem(activity.getString(R.string.shopping_list_empty_overviews_text))
                } else {
                    HeaderItem(activity.getString(R.string.shopping_list_complete_header))
                }
            }
            else -> {}
        }

        // On the active screen only the user's own lists go here and shared ones follow under
        // their own header. Other screens show the whole list unsplit. For example, active with
        // owned A and shared B gives [favorites, A, header, B].
        val activeListItems = if (isActiveList) myItems else list
        items += activeListItems?.map { OverviewItem(it) } ?: emptyList()

        if (isActiveList && hasSharedItems) {
            items += HeaderItem(activity.getString(R.string.shopping_list_active_header_with_shared))
            items += sharedItems?.map { OverviewItem(it) } ?: emptyList()
        }

        // The list is replaced in full on each call, and DraggableListAdapter compares the new
        // items through isSameItem and isContentSame.
        submitItems(items)
    }

    /**
     * Each item class maps to one layout. An item of any other class throws IllegalStateException,
     * so new item types must be added here and in onBindViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup, itemType: ListItem): RecyclerView.ViewHolder {
        return when (itemType) {
            is HeaderItem -> HeaderViewHolder(parent.inflate(R.layout.item_shopping_list_overview_header))
            is OverviewItem -> OverviewViewHolder(parent.inflate(R.layout.item_shopping_list_overview))
            is FavoritesSection -> FavoritesViewHolder(parent.inflate(R.layout.item_new_shopping_list))
            is EmptyMessageItem -> EmptyMessageViewHolder(parent.inflate(R.layout.item_shopping_list_overview_empty))
            else -> throw IllegalStateException()
        }
    }

    /**
     * Views are looked up once per holder. Click handlers read the mutable overview field, which
     * stays null until the first bind, so every handler returns early before then.
     */
    private inner class OverviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView = itemView.findViewById(R.id.layout_shopping_list_overview)
        val swipeRevealLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipe_reveal_overview)
        val editOptionsContainer : ConstraintLayout = itemView.findViewById(R.id.layout_edit_options)
        val overviewContainer: ConstraintLayout = itemView.findViewById(R.id.shopping_list_overview_container)
        val underContainer : LinearLayout = itemView.findViewById(R.id.under_container)

        val nameView: TextView = itemView.findViewById(R.id.tv_shopping_overview_name)

        val expandButton: MaterialButton = itemView.findViewById(R.id.btn_shopping_list_expand)

        val captionView: TextView = itemView.findViewById(R.id.tv_shopping_overview_caption)

        val completedCompaniesView: CompanyLogosView = itemView.findViewById(R.id.view_completed_companies)

        val markAsDoneButton: MaterialButton = itemView.findViewById(R.id.btn_mark_as_done)

        val ownerProfileImage: ImageView = itemView.findViewById(R.id.iv_owner_profile_image)
        val ownerNameView: TextView = itemView.findViewById(R.id.tv_owner_name)
        val numOfUsersButton: MaterialButton = itemView.findViewById(R.id.tv_num_of_users)
        val inviteUserButton: MaterialButton = itemView.findViewById(R.id.btn_invite_user)

        val readOnlyIndicator: ImageView = itemView.findViewById(R.id.iv_read_only)

        /**
         * These tints are resolved once per holder and chosen per bind by the list's completion
         * state.
         */
        val greenTint =getColorStateList(activity, R.color.md_green_500)
        val grayTint =getColorStateList(activity, R.color.lightGray)

        /**
         * Written by onBindViewHolder and read only by this holder's listeners and
         * openShoppingList.
         */
        var overview: ShoppingListOverview? = null

        /**
         * Both sets are snapshots of editOptionsContainer as inflated. Applying one rearranges the
         * edit buttons without re-inflating.
         */
        val collapsedConstraints: ConstraintSet
        val expandedConstraints: ConstraintSet

        init {
            val optionsButton: MaterialButton = itemView.findViewById(R.id.btn_shopping_list_options)
            val copyButton: MaterialButton = itemView.findViewById(R.id.btn_copy_shopping_list)
            val deleteButton: MaterialButton = itemView.findViewById(R.id.btn_delete_shopping_list)
            val sortButton: MaterialButton = itemView.findViewById(R.id.btn_shopping_list_sort)

            // The collapsed set is an unmodified clone of the inflated layout.
            collapsedConstraints = ConstraintSet()
            collapsedConstraints.clone(editOptionsContainer)

            expandedConstraints = ConstraintSet()
            expandedConstraints.clone(editOptionsContainer)

            // The expanded set pins the sort button to the bottom, places the delete button before
            // it and aligns the copy button's top and bottom with the delete button's.
            expandedConstraints.apply {
                connect(sortButton.id, BOTTOM, PARENT_ID, BOTTOM)

                connect(deleteButton.id, END, sortButton.id, START)
                connect(deleteButton.id, TOP, sortButton.id, TOP)
                connect(deleteButton.id, BOTTOM, sortButton.id, BOTTOM)

                connect(copyButton.id, TOP, deleteButton.id, TOP)
                connect(copyButton.id, BOTTOM, deleteButton.id, BOTTOM)
            }

            // The layout is switched at once from the current state, then the fragment is asked to
            // store the opposite state; the expand button does the same through the fragment but
            // passes this holder.
            optionsButton.setOnClickListener {
                if (overview?.isExpanded != true){
                    expandedConstraints.applyTo(editOptionsContainer)
                } else {
                    collapsedConstraints.applyTo(editOptionsContainer)
                }
                // The flip is computed from the overview held at the moment of the tap, not from
                // any later rebinding.
                overview?.let { fragment.setExpanded(it, null, !it.isExpanded) }
            }

            overviewContainer.setOnClickListener {
                overview?.let { onOverviewClick.invoke(it) }
            }

            // The tapped view is passed along with the overview, and nothing happens if no
            // overview is bound.
            deleteButton.setOnClickListener { fragment.deleteOverview(it, overview ?: return@setOnClickListener) }

            copyButton.setOnClickListener {
                overview?.let { fragment.copyOverview(it.copyShoppingListWitNewName()) }
            }

            completedCompaniesView.showAddMoreButton = false
            completedCompaniesView.collapsible = false
            completedCompaniesView.showCounter = true
            completedCompaniesView.showRoundedBackground = true
            completedCompaniesView.showShoppingListBadges = isActiveList

            // Active restricted overviews open ShoppingListActivity directly with the company and
            // its logo view as the animation target. All others go through the fragment's
            // openCompanyShoppingList.
            completedCompaniesView.onCompanyClickListener = { view, company, _ ->
                overview?.let {
                    if (it.isActiveRestrictedOverview) {
                        ShoppingListActivity.start(
                            activity = view.context,
                            overviewId = it.id,
                            cachedCompany = company,
                            companyAnimationTarget = view
                        )
                    }
                    else {
                        fragment.openCompanyShoppingList(company, it)
                    }
                }
            }

            completedCompaniesView.onUnhandledClickListener = {
                openShoppingList()
            }

            // The completion state is toggled, so a completed list is sent false and any other is
            // sent true.
            markAsDoneButton.setOnClickListener {
                fragment.setCompleted(overview ?: return@setOnClickListener, !(overview?.isCompleted == true))
            }

            // Expansion is toggled through the fragment, which receives this holder.
            expandButton.setOnClickListener {
                val ov = overview ?: return@setOnClickListener
                fragment.setExpanded(ov, this, !ov.isExpanded)
            }

            // Both user buttons wrap the tapped view and the overview in a ClickMeta value for
            // fragment.openIntent.
            numOfUsersButton.setOnClickListener {
                val ov = overview ?: return@setOnClickListener
                fragment.openIntent(
                    requireNotNull(ClickMeta.ButtonShoppingListShoppersClicked(
                        owner = it,
                        overview = ov
                    ))
                )
            }

            inviteUserButton.setOnClickListener {
                val ov = overview ?: return@setOnClickListener
                fragment.openIntent(
                    requireNotNull(ClickMeta.InviteUserToShoppingListClicked(
                        inviteButton = it,
                        overview = ov
                    ))
                )
            }

            completedCompaniesView.showShoppingListBadges = isActiveList

            // Drags can start from the sort button and from the whole row container, each
            // registered with a different flag for DraggableListAdapter.
            attachDragListener(sortButton, this, false)

            //attach drag listener to the overviewContainer of the item view
            attachDragListener(overviewContainer, this, true)
        }

        /**
         * Returns without starting the activity when no overview is bound.
         */
        fun openShoppingList() {
            ShoppingListActivity.start(activity, overviewId = overview?.id ?: return)
        }
    }

    private inner class HeaderViewHolder(view: View) : CompanyLogoViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.tv_header)
    }

    /**
     * Hosts a horizontal list of favorite companies with a QR scan button next to it.
     */
    private inner class FavoritesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * After init this field holds the same adapter that is set on the RecyclerView, which is
         * what onBindViewHolder submits items to.
         */
        var favoritesAdapter: FavoriteCompaniesAdapter = FavoriteCompaniesAdapter()

        init {
            val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_shopping_list_favorites)
            val qrButton: MaterialButton = itemView.findViewById(R.id.btn_qr_scan)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

            // Selecting a company delegates to the fragment. The create and add-more entries open
            // dialogs on the fragment manager given to the outer adapter.
            val favoritesAdapter = FavoriteCompaniesAdapter().apply {
                onCompanySelected = fragment::openCompanyShoppingList
                onCreateRequested = {
                    ShoppingListCreationDialog.show(
                        ShoppingListCreationDialog.CreationType.CREATION,
                        fragmentManager
                    )
                }
                onAddMoreRequested = {
                    CompanyPickerDialog.show(
                        fragmentManager,
                        CompanyPickerDialog.ActionType.ReturnResultAction("selecting company")
                    )
                }
            }

            // Assigned so later binds reach the adapter that is actually attached to the
            // RecyclerView.
            this.favoritesAdapter = favoritesAdapter

            recyclerView.adapter = favoritesAdapter

            // The click is routed through ClickDispatcher with the outer adapter, which exposes
            // the activity through getActivity.
            qrButton.setOnClickListener(ClickDispatcher(this@ShoppingListOverviewAdapter))
        }
    }

    /**
     * Two headers count as the same row exactly when their titles are equal.
     */
    private class HeaderItem(val title: String) : ListItem(ITEM_TYPE_HEADER) {
        override fun isSameItem(other: ListItem): Boolean {
            return title == (other as? HeaderItem)?.title
        }
    }

    /**
     * Rows are identified by overview id, so reordering moves rows instead of recreating them.
     */
    private class OverviewItem(val overview: ShoppingListOverview) : ListItem(ITEM_TYPE_OVERVIEW) {
        /**
         * Only the compared fields trigger a rebind. A change only in other fields, such as
         * permission, quantity or owner info, counts as the same content.
         */
        override fun isContentSame(other: ListItem): Boolean {
            val otherItem = (other as? OverviewItem)?.overview ?: return false
            if (overview.shoppingItems != otherItem.shoppingItems) return false
            if (overview.companies != otherItem.companies) return false
            if (overview.name != otherItem.name) return false
            if (overview.isCompleted != otherItem.isCompleted) return false
            if (overview.isExpanded != otherItem.isExpanded) return false

            if (overview.allUsersInfo != otherItem.allUsersInfo) return false
            return true
        }

        override fun isSameItem(other: ListItem): Boolean = overview.id == (other as? OverviewItem)?.overview?.id
    }

    /**
     * A single section carrying the favorite companies and every overview on the active screen.
     */
    private class FavoritesSection(
        val companies: List<Company>,
        val lists: List<ShoppingListOverview>
    ) : ListItem(ITEM_TYPE_SECTION_FAVORITES, true) {

        /**
         * List ids are compared as a set, so order does not matter, while types are compared as an
         * ordered list.
         */
        private val listIds = lists.map { it.id }.toSet()
        private val shoppingLists = lists.map { it.type }

        /**
         * Changing the companies, which lists exist, or the order of their types rebinds the
         * section.
         */
        override fun isContentSame(other: ListItem): Boolean {
            val otherItem = (other as? FavoritesSection) ?: return false
            return companies == otherItem.companies && listIds == otherItem.listIds && shoppingLists == otherItem.shoppingLists
        }
    }

    /**
     * A null message binds as empty text.
     */
    private class EmptyMessageItem(val message: String?) : ListItem(ITEM_TYPE_EMPTY_MESSAGE, true)

    private class EmptyMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emptyMessageView: TextView = itemView.findViewById(R.id.tv_empty_list_message)
    }

    /**
     * Type codes passed to ListItem, one for each item class in this adapter.
     */
    private companion object {
        const val ITEM_TYPE_HEADER = 3
        const val ITEM_TYPE_OVERVIEW = 0
        const val ITEM_TYPE_SECTION_FAVORITES = 1
        const val ITEM_TYPE_EMPTY_MESSAGE = 2
    }


    /** The activity the QR scan starts from (chat.ClickDispatcher, the lists' QR button). */
    fun getActivity(): Activity = activity

    /**
     * The constructor in the form the Java fragment calls it: a set bit of mask (or a null) takes
     * the default activity (0x2) or fragment manager (0x4) of the fragment.
     */
    constructor(
        fragment: ShoppingListOverviewFragment2,
        activity: Activity?,
        fragmentManager: FragmentManager?,
        viewModel: ShoppingListOverviewViewModel,
        overviewType: ShoppingListOverviewType,
        view: RecyclerView,
        mask: Int
    ) : this(
        fragment,
        if ((mask and 0x2) != 0 || activity == null) fragment.requireActivity() else activity,
        if ((mask and 0x4) != 0 || fragmentManager == null) fragment.parentFragmentManager else fragmentManager,
        viewModel,
        overviewType,
        view
    )
}
