/*
 * RxJava consumer that refreshes image placeholders through a ShoppingImageManager; kind chooses
 * whether the emitted value is one ShoppingList or a List of them.
 */
package app.shoppinglist3;

import app.shopping.images.ShoppingImageManager;

import java.util.List;
import java.util.Objects;

public final class ListConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 means a single ShoppingList; any other value means a List of ShoppingList.
     */
    public final int kind;
    public final ShoppingImageManager imageManager;

    public ListConsumer(ShoppingImageManager imageManager, int kind) {
        this.kind = kind;
        this.imageManager = imageManager;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.imageManager.updatePlaceholders((ShoppingList) value);
                return;
            default:
                {
                    ShoppingImageManager manager = this.imageManager;
                    Iterable lists = (List) value;
                    Objects.requireNonNull(manager);
                    tf.b_2.h(lists, "lists");
                    // Lists are updated one at a time in iteration order; an empty list does
                    // nothing.
                    for (ShoppingList list : (Iterable<ShoppingList>) lists) {
                        manager.updatePlaceholders(list);
                    }
                    return;
                }
        }
    }
}
