package com.sydara.sydara

import app.activity.BaseActivity
import app.product.ShoppingListItemViewModel
import app.shoppinglist2.BundleArguments

/** The intent extras of an activity, read through the lazy getters of [BundleArguments]. */
internal val BaseActivity.args: BundleArguments
    get() = arguments

/**
 * The streams that ProductInfoActivity observes, under the names it gives them; ProductInfoObserver's kinds
 * 0-3 say what each one carries.
 */

/** Kind 0: the loaded product with its start bounds; a missing or failed product closes the screen. */
internal val ShoppingListItemViewModel.onNavigate
    get() = photoTransition

/** Kind 1: the pending add request, whose status decides the failure toast and the photo reset. */
internal val ShoppingListItemViewModel.state
    get() = addRequest

/** Kind 2: true once the item went to the list, which closes the overlay (FlipToolActivity resets its photo on it). */
internal val ShoppingListItemViewModel.onHandleDeepLink
    get() = loading

/** Kind 3: a failed product load; a second later the screen closes if still no product is loaded. */
internal val ShoppingListItemViewModel.toastMessage
    get() = errorEvent
