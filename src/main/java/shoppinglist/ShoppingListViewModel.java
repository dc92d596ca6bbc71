package shoppinglist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.common.Resource;
import app.di.ServiceLocator;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.TrackedLiveData;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListRepository;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.List;

import kotlin.Unit;

/**
 * The list shown by the share dialog and the users it is shared with.
 */
public final class ShoppingListViewModel extends BaseViewModel {
    /** The loaded list, as the share dialog's list screen posts it. */
    public final MutableLiveData<Resource<ShoppingList>> shoppingList = new MutableLiveData<>();
    /** The users the list is shared with. */
    public final MutableLiveData<List<ShoppingUserInfo>> sharedUsers = new MutableLiveData<>();
    /** Fires when the user is no longer among the users of a list that someone else owns. */
    public final TrackedLiveData<Unit> notMeOwnerLevelPrivilege = new TrackedLiveData<>();
    /** The subscription that feeds sharedUsers; a new list cancels the one before. */
    public io.reactivex.disposables.Disposable sharedUsersSubscription;
    /** The view model's subscriptions, disposed with it. */
    public final io.reactivex.disposables.CompositeDisposable subscriptions = disposables;
    public final ShoppingListRepository shoppingListRepository;

    public ShoppingListViewModel(Application application) {
        super(application);
        AppDatabase database = ServiceLocator.INSTANCE.getDatabase();
        this.shoppingListRepository = new ShoppingListRepository(database.colorDao(), database.shoppingListDao());
    }

    /**
     * Takes a new list of users. When the loaded list is not the user's own and the user is not
     * among its users any more, notMeOwnerLevelPrivilege fires.
     */
    public final void onSharedUsers(List<ShoppingUserInfo> users) {
        sharedUsers.postValue(users);
        Resource<ShoppingList> state = shoppingList.getValue();
        if (!(state instanceof Resource.Success)) {
            return;
        }
        ShoppingList list = ((Resource.Success<ShoppingList>) state).value;
        if (list == null || list.isOriginalOwner()) {
            return;
        }
        for (ShoppingUserInfo user : users) {
            if (user.getUserId() == list.getLocalOwnerId()) {
                return;
            }
        }
        notMeOwnerLevelPrivilege.postValue(Unit.INSTANCE);
    }
}
