package app.shoppinglist.users;

import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.List;

import io.reactivex.Flowable;

public interface ShoppingUserDao {

    Flowable<List<ShoppingUserInfo>> getUsers(long shoppingListId);

    void insertUser(ShoppingUserInfo userInfo);

    /**
     * Leaves the owner row of the list in place.
     */
    void deleteNonOwners(long listId);

    /**
     * Clears every row of listId, then stores owner followed by users.
     */
    void replaceUsers(
            long listId,
            ShoppingUserInfo owner,
            List<ShoppingUserInfo> users
    );

    void deleteUser(long listId, long userId);

    void updatePermission(long listId, long userId, int permission);

    /** Removes every stored user of the list (ShoppingUserDaoImpl's "DELETE FROM ShoppingUserInfo WHERE shoppingListId = ?"). */
    void deleteAllForList(long shoppingListId);

    /** getUsers under the name the invitation stream (ShareInvitationMapper) calls it by. */
    default Flowable<List<ShoppingUserInfo>> observeForList(long shoppingListId) {
        return getUsers(shoppingListId);
    }
}
