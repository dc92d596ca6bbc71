package app.sharing.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.brochure.overview.BrochureOverviewViewModel
import app.common.Resource
import app.shoppinglist.ui.ShoppingListViewModel
import app.shoppinglist.ui.ShoppingListViewModel2
import com.sydara.sydara.v2.company.Company
import share.ShareOption
import share.SourceItem

/** The loaded value of a Success, null for any other state. */
internal fun <T> Resource<T>.write(): T? = (this as? Resource.Success<T>)?.value

/**
 * ShoppingListViewModel.shareList under the parameter names that the Kotlin dialogs pass:
 * target, the permission value, and the live data that receives the link or the error.
 */
internal fun ShoppingListViewModel.shareList(
        target: ShareOption,
        permission: Int,
        dispatchError: MutableLiveData<Resource<SourceItem>>
) = shareList(target, permission, dispatchError)

/**
 * The company picker's pick for the list on screen: adds the publisher to the list's selected
 * publishers and loads the list again with it. The selection lives in the view model, so with
 * persistent false nothing else needs to be done; nothing stores it beyond the view model.
 */
internal fun ShoppingListViewModel2.selectListId(publisherId: Long, persistent: Boolean) {
    selectPublisher(publisherId, true)
}

/** Follows (follow true) or unfollows the publisher; the picker's name for setPublisherFollowed. */
internal fun BrochureOverviewViewModel.toggleFollow(publisherId: Long, follow: Boolean) {
    setPublisherFollowed(publisherId, follow)
}

/**
 * The companies the user follows, as the brochure overview's follow manager gives them; the
 * company picker takes their followed state from it.
 */
internal val BrochureOverviewViewModel.brochureCompanies: LiveData<List<Company>>
    get() = followManager.followedCompaniesList.toLiveData()
