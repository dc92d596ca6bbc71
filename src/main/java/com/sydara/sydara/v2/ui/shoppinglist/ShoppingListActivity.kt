/*
 * Hosts ShoppingListFragment and gives callers static ways to open it. Each start overload packs
 * publisher ids, list id, mode and flags into Intent extras. setUp resolves the mode, creates the
 * shared view models on the activity, and on first creation copies the extras into the fragment's
 * arguments. The `start$default` form lets Java callers pick defaults with a bit mask. Its
 * Launcher twin forwards to it unchanged.
 */
package com.sydara.sydara.v2.ui.shoppinglist

import app.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel as ShoppingCatalogViewModel
import app.shoppinglist.ui.ShoppingListFragment
import app.shoppinglist.ui.ShoppingListViewModel

class ShoppingListActivity : BaseActivity() {

    /**
     * The mode is resolved before the savedInstanceState check, so the lateinit field is also set
     * after recreation. A missing extra, or one that is not a ShoppingListEntryMode, falls back to
     * FULL.
     */
    override fun setUp(savedInstanceState: Bundle?) {
        val mode: ShoppingListEntryMode?
        mode = intent?.getSerializableExtra("mode") as? ShoppingListEntryMode
        this.mode = mode ?: ShoppingListEntryMode.FULL

        // get shared view models
        val vmProvider = ViewModelProvider(this)
        // The results are discarded. Asking here only creates the instances in the activity's
        // scope, so fragments that use this activity as owner get the same ones.
        vmProvider.get(ShoppingListViewModel::class.java)
        vmProvider.get(ShoppingCatalogViewModel::class.java)

        // Only on first creation is a new fragment built and shown. On recreation nothing is added
        // here.
        if (savedInstanceState == null) {
            // read intent
            val intent = this.intent
            // The fallbacks match what start writes for missing values: 0 for the list id and -1
            // for either publisher id.
            val shoppingListId = intent.getLongExtra("shopping_list_id", 0L)
            val publisherRefId = intent.getLongExtra("publisher_ref_id", -1)
            val publisherId = intent.getLongExtra("publisher_id", -1L)
            val switchToCompleted = intent.getBooleanExtra("switch_to_completed", false)
            val shouldOpenSearch = intent.getBooleanExtra("open_search", false)
            val shouldOpenCategories = intent.getBooleanExtra("open_categories", false)

            val fragment = ShoppingListFragment()
            val args = Bundle()
            args.putLong("shopping_list_id", shoppingListId)
            args.putLong("publisher_ref_id", publisherRefId)
            args.putLong("publisher_id", publisherId)
            args.putBoolean("switch_to_completed", switchToCompleted)
            args.putBoolean("open_search", shouldOpenSearch)
            args.putBoolean("open_categories", shouldOpenCategories)
            // This puts the resolved mode rather than the raw extra, so the fragment never gets a
            // null mode.
            args.putSerializable("mode", this.mode)
            fragment.setArguments(args)

            showFragment(fragment)
        }
    }

    companion object {
        fun start(
            context: Context,
            pubId: Long? = null,
            pubRefId: Long? = null,
            shoppingListId: Long = 0,
            mode: ShoppingListEntryMode = ShoppingListEntryMode.FULL,
            switchToCompleted: Boolean = false,
            shouldOpenSearch: Boolean = false,
            shouldOpenCategories: Boolean = false
        ) {
            val intent = Intent(context, ShoppingListActivity::class.java)
            // A null id is stored as -1. For example, start(context) yields publisher_id -1,
            // publisher_ref_id -1, shopping_list_id 0, mode FULL and all three flags false.
            intent.putExtra("publisher_id", pubId ?: -1)
            intent.putExtra("publisher_ref_id", pubRefId ?: -1)
            intent.putExtra("shopping_list_id", shoppingListId)
            intent.putExtra("mode", mode)
            intent.putExtra("switch_to_completed", switchToCompleted)
            intent.putExtra("open_search", shouldOpenSearch)
            intent.putExtra("open_categories", shouldOpenCategories)
            context.startActivity(intent)
        }

        /**
         * Opens the list overviewId for the company tapped in the overview: its publisher is
         * selected on the list, and the screen grows out of the tapped logo (companyAnimationTarget).
         */
        fun start(
            activity: Context,
            overviewId: Long,
            cachedCompany: com.sydara.sydara.v2.company.Company? = null,
            companyAnimationTarget: android.view.View? = null
        ) {
            val intent = Intent(activity, ShoppingListActivity::class.java)
            // With no cachedCompany both publisher extras are -1. The boolean flags are not
            // written, so setUp reads them as false.
            intent.putExtra("publisher_id", cachedCompany?.publisherId ?: -1L)
            intent.putExtra("publisher_ref_id", cachedCompany?.id ?: -1L)
            intent.putExtra("shopping_list_id", overviewId)
            intent.putExtra("mode", ShoppingListEntryMode.FULL)
            // The animation scales up from the view's own bounds, from 0,0 to its width and
            // height. With no target view, options stay null and the activity opens with the
            // normal transition.
            val options = companyAnimationTarget?.let {
                androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height).toBundle()
            }
            activity.startActivity(intent, options)
        }

        /**
         * [start] in the form the Java callers write it: a set bit of mask takes that argument's
         * default (0x2 pubId, 0x4 pubRefId, 0x8 shoppingListId, 0x10 mode, 0x20 switchToCompleted,
         * 0x40 shouldOpenSearch, 0x80 shouldOpenCategories); a null mode is FULL too.
         */
        fun `start$default`(
            companion: Companion,
            context: Context,
            pubId: Long?,
            pubRefId: Long?,
            shoppingListId: Long,
            mode: ShoppingListEntryMode?,
            switchToCompleted: Boolean,
            shouldOpenSearch: Boolean,
            shouldOpenCategories: Boolean,
            mask: Int
        ) = companion.start(
            context,
            if ((mask and 0x2) != 0) null else pubId,
            if ((mask and 0x4) != 0) null else pubRefId,
            if ((mask and 0x8) != 0) 0L else shoppingListId,
            if ((mask and 0x10) != 0 || mode == null) ShoppingListEntryMode.FULL else mode,
            (mask and 0x20) == 0 && switchToCompleted,
            (mask and 0x40) == 0 && shouldOpenSearch,
            (mask and 0x80) == 0 && shouldOpenCategories
        )
    }

    /**
     * The name some Java callers reach the launch through: `Launcher.start$default(Companion, ...)`
     * is [Companion.start$default].
     */
    object Launcher {
        /**
         * The annotation makes this a static method on Launcher, so Java can call it without
         * INSTANCE. It only passes all ten arguments, the mask included, to the companion's
         * version.
         */
        @JvmStatic
        fun `start$default`(
            companion: Companion,
            context: Context,
            pubId: Long?,
            pubRefId: Long?,
            shoppingListId: Long,
            mode: ShoppingListEntryMode?,
            switchToCompleted: Boolean,
            shouldOpenSearch: Boolean,
            shouldOpenCategories: Boolean,
            mask: Int
        ) = companion.`start$default`(companion, context, pubId, pubRefId, shoppingListId, mode,
            switchToCompleted, shouldOpenSearch, shouldOpenCategories, mask)
    }

    /**
     * Assigned first thing in setUp. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mode: ShoppingListEntryMode

    /**
     * The back event goes to the dispatcher only when isFragmentReady returns false for the
     * content container. Otherwise nothing more happens here.
     */
    override fun onBackPressed() {
        // if the content container did not handle it, use the default back handling
        if (!isFragmentReady(android.R.id.content)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

}
