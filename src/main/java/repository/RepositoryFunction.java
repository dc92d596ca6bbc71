package repository;

import app.shoppinglist3.ShoppingListRepository;

/**
 * A switchMap step over the list repository; kind chooses the stream. Kind 1: the users of the
 * list whose local id comes in.
 */
public final class RepositoryFunction implements io.reactivex.functions.Function<Object, org.reactivestreams.Publisher<?>> {
    public final ShoppingListRepository repository;
    public final int kind;

    public RepositoryFunction(ShoppingListRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public org.reactivestreams.Publisher<?> apply(Object value) {
        if (kind == 1) {
            return repository.observeUsers(((Number) value).longValue());
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
