package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;

/**
 * Accepts an overview and ignores it. A single shared instance is used.
 */
public final class NoOpListConsumer extends vk.i_2 implements uk.l_2 {
    public static final NoOpListConsumer INSTANCE = new NoOpListConsumer();

    public NoOpListConsumer() {
        super(1);
    }

    @Override
    public Object g(Object obj) {
        tf.b_2.h((ShoppingListOverview) obj, "it");
        return kk.l_2.a;
    }
}
