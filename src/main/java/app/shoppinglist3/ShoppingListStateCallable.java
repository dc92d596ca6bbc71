/*
 * Runs one of two loads through the builder as a Callable. Kind 0 returns the state repository's
 * loadState result; every other kind loads the predefined comments on shoppingListRepository and
 * returns them.
 */
package app.shoppinglist3;

import java.util.concurrent.Callable;

public final class ShoppingListStateCallable implements Callable {
    public final int kind;
    public final ShoppingListBuilder builder;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ShoppingListBuilder builder = this.builder;
                tf.b_2.h(builder, "this$0");
                return builder.stateRepository.loadState();
            }
            // Any nonzero kind lands here, e.g. 1 or 5. loadPredefinedComments runs before
            // getPredefinedComments, so the returned value is read after the load.
            default: {
                ShoppingListBuilder builder = this.builder;
                tf.b_2.h(builder, "this$0");
                ShoppingListSyncManager repository = builder.shoppingListRepository;
                repository.loadPredefinedComments();
                return repository.getPredefinedComments();
            }
        }
    }

    public ShoppingListStateCallable(ShoppingListBuilder shoppingListBuilder, int kind) {
        this.kind = kind;
        this.builder = shoppingListBuilder;
    }
}
