package app.di;

import app.shopping.images.ShoppingItemImageLoader;

/**
 * Creates a ShoppingItemImageLoader on the Application context, never an Activity, on every call
 * to a().
 */
public final class ContextServiceProvider extends vk.i_2 implements uk.a_2 {
    public static final ContextServiceProvider INSTANCE = new ContextServiceProvider();

    public ContextServiceProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new ShoppingItemImageLoader(instance.getApplication());
    }
}
