package mappers;

import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

/**
 * Mappings of shopping lists used in streams.
 */
public final class ListMappers {
    private ListMappers() {
    }

    /**
     * A list to its meta info (id, name, type, owner, permission).
     */
    public static final io.reactivex.functions.Function<ShoppingList, ShoppingListMetaInfo> mapper = list -> list.metaInfo;
}
