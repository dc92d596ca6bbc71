package app.shoppinglist.ui;

/**
 * The list that the screen was asked to show is not among the user's lists (deleted, or no
 * longer shared with the user).
 */
public final class ShoppingListNotFoundException extends RuntimeException {
    public final long listId;

    public ShoppingListNotFoundException(long listId) {
        super("Shopping list " + listId + " not found");
        this.listId = listId;
    }
}
