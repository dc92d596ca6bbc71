package app.shoppinglist3;

import app.shoppinglist.users.ShoppingUserDao;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.List;

/**
 * The stored shopping lists and the users they are shared with, as the sharing screens read them.
 */
public final class ShoppingListRepository {
    /** The lists, by local id. */
    public final ShoppingListDao source;
    /** The users of each list. */
    public final ShoppingUserDao userDao;

    public ShoppingListRepository(ShoppingListDao source, ShoppingUserDao userDao) {
        this.source = source;
        this.userDao = userDao;
    }

    /** The users that the list (local id) is shared with, again on every change. */
    public io.reactivex.Flowable<List<ShoppingUserInfo>> observeUsers(long listId) {
        return userDao.getUsers(listId);
    }
}
