package app.shoppinglist3;

public final class NotReservedNamePredicate extends vk.i_2 implements uk.l_2 {
    public final ShoppingListBuilder builder;

    public NotReservedNamePredicate(ShoppingListBuilder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public Object g(Object value) {
        String it = (String) value;
        tf.b_2.h(it, "it");
        // Both labels are read from the builder on every call, so later changes to them take
        // effect.
        return !tf.b_2.b(it, this.builder.doneLabel) && !tf.b_2.b(it, this.builder.noPriceLabel);
    }
}
