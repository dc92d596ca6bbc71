/*
 * Maps a ShoppingItem to the name it is grouped under: its publisher name, or the builder's
 * otherLabel when the item has none.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

public final class PublisherNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShoppingListBuilder builder;

    public PublisherNameMapper(ShoppingListBuilder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public Object invoke(Object value) {
        ShoppingItem shoppingItem = (ShoppingItem) value;
        tf.b_2.h(shoppingItem, "it");
        String publisherName = shoppingItem.getPublisherName();
        // Only null falls back; an empty publisher name is returned as is.
        return publisherName == null ? this.builder.otherLabel : publisherName;
    }
}
