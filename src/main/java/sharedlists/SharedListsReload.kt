package sharedlists

import app.shoppinglist.ui.ShoppingListViewModel
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess
import io.reactivex.disposables.Disposable

/**
 * A pull on the lists tab (q.ActionDispatcher, code 24): the user's lists, own and shared, are synced
 * with the server again at once. The user id is read once; without a signed-in user (id 0) nothing is
 * synced. Returns the subscription, which the view model disposes along with itself.
 */
class SharedListsReload(private val viewModel: ShoppingListViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        val sharing = viewModel.repository
        return sharing.userDetailsInteractor.userId.firstElement().subscribe { userId ->
            if (userId > 0L) {
                sharing.shoppingListRepository.scheduleSync(userId, ShoppingListAccess.FULL)
            }
        }
    }
}
