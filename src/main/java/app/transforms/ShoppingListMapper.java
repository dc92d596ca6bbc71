package app.transforms;

import java.util.Optional;

/**
 * Takes the shopping list out of an Optional that holds one (see ShoppingListFilter).
 */
public final class ShoppingListMapper implements io.reactivex.functions.Function<Optional<?>, Object> {
    public static final ShoppingListMapper INSTANCE = new ShoppingListMapper();

    @Override
    public Object apply(Optional<?> value) {
        return value.get();
    }
}
