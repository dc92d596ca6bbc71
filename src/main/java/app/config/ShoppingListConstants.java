/*
 * Fixed limits and the default sharing permission for shopping lists, held as static fields and
 * reachable through the INSTANCE singleton.
 */
package app.config;

import kotlin.ranges.IntRange;

import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;

/**
 * 购物清单常量
 */
public final class ShoppingListConstants {
    public static final ShoppingListConstants INSTANCE = new ShoppingListConstants();
    /**
     * Kotlin IntRange is closed, so both bounds count: QUANTITY_RANGE holds 2 through 128, and
     * NAME_LENGTH_RANGE holds 8 through 32.
     */
    public final static IntRange QUANTITY_RANGE = new IntRange(2, 128);
    public final static IntRange NAME_LENGTH_RANGE = new IntRange(8, 32);
    public final static IntRange NOTE_LENGTH_RANGE = new IntRange(6, 256);
    public final static IntRange TITLE_LENGTH_RANGE = new IntRange(3, 32);
    public final static IntRange CODE_LENGTH_RANGE = new IntRange(10, 32);
    public static final ShoppingListPermission DEFAULT_PERMISSION = ShoppingListPermission.EDIT;

    /** The permission a new share gets (the Kotlin getter form that the Java callers use). */
    public final ShoppingListPermission getDEFAULT_PERMISSION() {
        return DEFAULT_PERMISSION;
    }
}
