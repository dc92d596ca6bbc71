package app.shoppinglist.overview

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.sharing.dialogs.ShoppingListCreationDialog
import app.shoppinglist.ShoppingListOverview

/*
 * Small helpers that the list overview's Kotlin files call.
 */

/** An open list restricted to one company: tapping the company opens the list directly. */
val ShoppingListOverview.isActiveRestrictedOverview: Boolean
    get() = !isCompleted && restrictedCompany != null

/**
 * The arguments of the copy dialog for this list: its id and the name the copy starts with
 * (the dialog makes the copy under it).
 */
fun ShoppingListOverview.copyShoppingListWitNewName(): Bundle = Bundle().apply {
    putLong("overview_id", id)
    putString("overview_name", name)
}

/** The creation dialog, with the type first as the overview calls it. */
fun ShoppingListCreationDialog.Companion.show(type: ShoppingListCreationDialog.CreationType, fragmentManager: FragmentManager) =
    show(fragmentManager, type)
