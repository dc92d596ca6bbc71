/*
 * Comparator for ShoppingItemComment values that sorts them by descending position.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.Comparator;

// Orders comments by position, highest first.
public final class ItemPositionComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    // The arguments are swapped, so positions 3 and 7 compare as 7 against 3 and 7 sorts first.
    return kotlin.comparisons.ComparisonsKt.compareValues(((ShoppingItemComment) second).getPosition(), ((ShoppingItemComment) first).getPosition());
  }
}
