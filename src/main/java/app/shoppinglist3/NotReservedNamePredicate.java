/*
 * Predicate over group names that is true only when the value matches neither the builder's
 * doneLabel nor its noPriceLabel, so those two labels are filtered out.
 */
package app.shoppinglist3;

public final class NotReservedNamePredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShoppingListBuilder builder;

    public NotReservedNamePredicate(ShoppingListBuilder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public Object invoke(Object value) {
        String it = (String) value;
        tf.b_2.h(it, "it");
        return !tf.b_2.b(it, this.builder.doneLabel) && !tf.b_2.b(it, this.builder.noPriceLabel);
    }
}
