package app.shoppinglist.users;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse;

import app.sharing.ShareApiClient;

import java.util.List;

public final class ShoppingUserSyncer {

    public final ShoppingUserDao userDao;
    public final ShareApiClient apiClient;

    public ShoppingUserSyncer(ShoppingUserDao userDao, ShareApiClient apiClient) {
        super();
        this.userDao = userDao;
        this.apiClient = apiClient;
    }

    /**
     * The owner comes from applyOwnership. Each shared user is stamped in place with this list's
     * id before replaceUsers clears the list and stores them. An empty sharedUsers leaves only the
     * owner.
     */
    public final void saveUsers(UsersForShoppingListResponse response, ShoppingListMetaInfo shoppingList) {
        ShoppingUserInfo owner = response.getOwnerUser().applyOwnership(shoppingList);
        List<ShoppingUserInfo> sharedUsers = response.getSharedUsers();

        for (ShoppingUserInfo it : sharedUsers) {
            it.setShoppingListId(shoppingList.getId());
        }

        this.userDao.replaceUsers(shoppingList.getId(), owner, sharedUsers);
    }
}
