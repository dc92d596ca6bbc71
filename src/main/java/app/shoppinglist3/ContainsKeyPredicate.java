/*
 * Predicate that tells whether a string is a key of the map given at construction; the map is held
 * by reference, so later changes to it affect later answers.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.List;
import java.util.Map;

public final class ContainsKeyPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Map<String, List<ShoppingItem>> map;

    public ContainsKeyPredicate(Map<String, List<ShoppingItem>> map) {
        super(1);
        this.map = map;
    }

    @Override
    public Object invoke(Object value) {
        String key = (String) value;
        tf.b_2.h(key, "it");
        return this.map.containsKey(key);
    }
}
