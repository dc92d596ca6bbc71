/*
 * Shared one-argument callback that accepts a ShoppingListOverview and returns Unit without acting
 * on it. It can fill any slot that requires a list callback.
 */
package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;

public final class NoOpListConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    public NoOpListConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        tf.b_2.h((ShoppingListOverview) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
