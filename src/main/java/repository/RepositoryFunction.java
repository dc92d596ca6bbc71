package repository;

import app.di.ServiceLocator;
import app.sharing.ShareInvitationMapper;
import app.shoppinglist3.ShoppingListRepository;

/**
 * A switchMap step over the list repository; kind chooses the stream. Kind 1: the users of the
 * list whose meta info comes in, as ShareInvitationMapper streams them: its members brought down
 * from the server into the database, and the friends invited to it who have not answered yet.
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
            return (org.reactivestreams.Publisher<?>) new ShareInvitationMapper(ServiceLocator.INSTANCE.getUserProfile(), 1).apply(value);
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
