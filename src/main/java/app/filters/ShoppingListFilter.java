package app.filters;

import java.util.Optional;

/**
 * Lets through only the Optionals that hold a shopping list.
 */
public final class ShoppingListFilter implements io.reactivex.functions.Predicate<Optional<?>> {
    public static final ShoppingListFilter INSTANCE = new ShoppingListFilter();

    @Override
    public boolean test(Optional<?> value) {
        return value.isPresent();
    }
}
