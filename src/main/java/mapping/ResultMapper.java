package mapping;

import app.shoppinglist3.ShoppingList;

/**
 * Maps a shopping list to its meta info (the share dialog's users stream starts from it).
 */
public final class ResultMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    @Override
    public Object apply(Object value) {
        return ((ShoppingList) value).metaInfo;
    }
}
