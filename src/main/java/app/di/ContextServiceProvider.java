/*
 * Produces a new ShoppingItemImageLoader bound to the Application that ServiceLocator holds; it is
 * a stateless zero-argument factory reached through its static INSTANCE.
 */
package app.di;

import app.shopping.images.ShoppingItemImageLoader;

public final class ContextServiceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ContextServiceProvider INSTANCE = new ContextServiceProvider();

    public ContextServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new ShoppingItemImageLoader(instance.getApplication());
    }
}
