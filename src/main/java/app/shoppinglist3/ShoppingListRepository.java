package app.shoppinglist3;

import app.shoppinglist.users.ShoppingUserDao;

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
}
