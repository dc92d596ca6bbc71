/*
 * Holds a set of three integer category ids, built once when the class loads.
 */
package app.shoppinglist.db;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class CatalogCategoryIds {
    public static final Set<Integer> categoryIds;

    static {
        Set<Integer> setOf = SetsKt.setOf( new Integer[]{ 2, 4, 10 } );
        categoryIds = setOf;
    }
}
