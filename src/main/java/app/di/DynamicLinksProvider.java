/*
 * Supplies the FirebaseDynamicLinks object from its static getInstance, in the same zero-argument
 * factory form that the other providers use.
 */
package app.di;

public final class DynamicLinksProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DynamicLinksProvider INSTANCE = new DynamicLinksProvider();

    public DynamicLinksProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance();
    }
}
