/*
 * Carries a request to copy the listed shopping items from one list to another, with a flag saying
 * whether they are removed from the source list. It stores the itemIds list reference as given,
 * with no copy and no null check.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import java.util.List;

@Keep
@JsonClass(generateAdapter = true)
public final class CopyShoppingListItemsBody {
    private final boolean deleteFromSource;
    private final List<Long> itemIds;
    private final long shoppingListIdFrom;
    private final long shoppingListIdTo;

    public CopyShoppingListItemsBody(long shoppingListIdFrom, long shoppingListIdTo, List<Long> itemIds, boolean deleteFromSource) {
        this.shoppingListIdFrom = shoppingListIdFrom;
        this.shoppingListIdTo = shoppingListIdTo;
        this.itemIds = itemIds;
        this.deleteFromSource = deleteFromSource;
    }

    public final boolean getDeleteFromSource() {
        return this.deleteFromSource;
    }

    public final List<Long> getItemIds() {
        return this.itemIds;
    }

    public final long getShoppingListIdFrom() {
        return this.shoppingListIdFrom;
    }

    public final long getShoppingListIdTo() {
        return this.shoppingListIdTo;
    }
}
