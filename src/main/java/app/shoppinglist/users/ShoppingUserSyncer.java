package app.shoppinglist.users;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse;

import app.sharing.ShareApiClient;

import java.util.ArrayList;
import java.util.List;

import app.shoppinglist3.ShoppingList;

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

    /**
     * Stores one member (e.g. the creator of a new list as its owner) in the local users table.
     */
    public final void saveUserDetails(ShoppingUserInfo userInfo) {
        this.userDao.insertUser(userInfo);
    }

    /**
     * Completes the members of a list read from the database: when the local user has no row yet
     * (e.g. a list made offline whose users were never downloaded), the user built from the
     * list's owner details is put first, so the list always shows its local user.
     */
    public final void resolve(ShoppingList list) {
        ShoppingUserInfo localUser = list.findLocalOwnerInfo();
        if (localUser != null && !list.users.contains(localUser)) {
            List<ShoppingUserInfo> users = new ArrayList<>(list.users);
            users.add(0, localUser);
            list.setUsers(users);
        }
    }
}
