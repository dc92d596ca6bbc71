/*
 * Each access scope pairs two flags, owned and shared; FULL sets both.
 */
package com.sydara.sydara.v2.shoppinglist.sync;

public enum ShoppingListAccess {
    OWNED_ONLY(true, false),
    SHARED_ONLY(false, true),
    FULL(true, true);
    
    public final boolean owned;
    public final boolean shared;

    ShoppingListAccess(boolean owned, boolean shared) {
        this.owned = owned;
        this.shared = shared;
    }
}
