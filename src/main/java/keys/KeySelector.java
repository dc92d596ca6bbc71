package keys;

import app.shoppinglist3.ShoppingList;

/**
 * The key by which a stream of one shopping list drops repeats: the list's local and remote id.
 * A list keeps its key while its items or name change, and gets a new one once it has a remote id.
 */
public final class KeySelector implements io.reactivex.functions.Function<Object, Object> {
    public static final KeySelector INSTANCE = new KeySelector();

    private KeySelector() {
    }

    @Override
    public Object apply(Object value) {
        ShoppingList list = (ShoppingList) value;
        return new kotlin.Pair<>(list.getListId(), list.getRemoteId());
    }
}
