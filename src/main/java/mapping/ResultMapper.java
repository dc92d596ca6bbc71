package mapping;

import app.shoppinglist3.ShoppingList;

/**
 * Maps a shopping list to its local id.
 */
public final class ResultMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    @Override
    public Object apply(Object value) {
        return ((ShoppingList) value).getListId();
    }
}
