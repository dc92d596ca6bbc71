/*
 * Removes items from a shopping list. The removal is limited to one summary group when a key is
 * given, and to expired or completed items when asked. run first looks up the summary, then builds
 * the candidate items and filters them. Finally it either hands the whole list to a list-level
 * path or deletes just the matches, and does nothing when no item matches.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist3.ShoppingList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class RemoveItemsTask implements Action {

    /**
     * 0 means no summary; any other value is matched against each summary's typeKey.
     */
    public final long summaryKey;
    public final ShoppingList list;
    public final ShoppingListSyncManager syncManager;
    /**
     * Takes precedence over completedOnly when both are true.
     */
    public final boolean expiredOnly;
    public final boolean completedOnly;

    public RemoveItemsTask(long summaryKey, ShoppingList list, ShoppingListSyncManager syncManager, boolean expiredOnly, boolean completedOnly) {
        this.summaryKey = summaryKey;
        this.list = list;
        this.syncManager = syncManager;
        this.expiredOnly = expiredOnly;
        this.completedOnly = completedOnly;
    }

    @Override
    public final void run() {
        long summaryKey = this.summaryKey;
        ShoppingList shoppingList = this.list;
        ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
        boolean expiredOnly = this.expiredOnly;
        boolean completedOnly = this.completedOnly;
        Intrinsics.checkNotNullParameter(shoppingList, "$list");
        Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
        ShoppingListSummary shoppingListSummary = null;
        // The first summary with a matching typeKey wins; if none matches, shoppingListSummary
        // stays null and the whole list is searched.
        if (summaryKey != 0) {
            Object entry;
            Iterator iterator = shoppingList.itemsWithSummaries.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                } else {
                    entry = iterator.next();
                    if ((entry instanceof ShoppingListSummary) && ((ShoppingListSummary) entry).typeKey == summaryKey) {
                        break;
                    }
                }
            }
            if (entry instanceof ShoppingListSummary) {
                shoppingListSummary = (ShoppingListSummary) entry;
            }
        }
        ShoppingListSummary.ItemKind itemKind = shoppingListSummary == null ? null : shoppingListSummary.type;
        Iterable candidates;
        // A publisher or done group is widened to every publisher or done summary with the same
        // publisherId, so one request covers both groups of that publisher.
        if (itemKind == ShoppingListSummary.ItemKind.PUBLISHER || itemKind == ShoppingListSummary.ItemKind.DONE) {
            Iterable<Object> itemsWithSummaries = shoppingList.itemsWithSummaries;
            ArrayList summaries = new ArrayList();
            for (Object entry : itemsWithSummaries) {
                if (entry instanceof ShoppingListSummary) {
                    summaries.add(entry);
                }
            }
            ArrayList samePublisherSummaries = new ArrayList();
            for (Object entry : summaries) {
                ShoppingListSummary summary = (ShoppingListSummary) entry;
                // areEqual also treats two null publisher ids as equal.
                if (Intrinsics.areEqual(summary.publisherId, shoppingListSummary == null ? null : shoppingListSummary.publisherId)) {
                    ShoppingListSummary.ItemKind summaryKind = summary.type;
                    if ((summaryKind == ShoppingListSummary.ItemKind.PUBLISHER || summaryKind == ShoppingListSummary.ItemKind.DONE)) {
                        samePublisherSummaries.add(entry);
                    }
                }
            }
            // Presized to the group count, or 10 when the size is unknown.
            ArrayList itemGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(samePublisherSummaries, 10));
            Iterator groupIterator = samePublisherSummaries.iterator();
            while (groupIterator.hasNext()) {
                itemGroups.add(((ShoppingListSummary) groupIterator.next()).items);
            }
            candidates = CollectionsKt.flatten(itemGroups);
        } else {
            Iterable summaryItems = null;
            if (shoppingListSummary != null) {
                summaryItems = shoppingListSummary.items;
            }
            // No summary, or a summary without items, falls back to every item in the list.
            candidates = summaryItems == null ? shoppingList.items : summaryItems;
        }
        ArrayList matchingItems = new ArrayList();
        for (Object candidate : candidates) {
            ShoppingItem shoppingItem = (ShoppingItem) candidate;
            // Filters by expired, or else by completed, or else keeps every candidate; e.g. both
            // flags false removes all candidates.
            boolean matches = expiredOnly ? shoppingItem.getExpired() : completedOnly ? shoppingItem.getCompleted() : true;
            if (matches) {
                matchingItems.add(candidate);
            }
        }
        boolean isEmpty = matchingItems.isEmpty();
        // Nothing matched, so there is no permission check and no write.
        if (isEmpty) {
            return;
        }
        boolean allItems = true;
        int listSize = shoppingList.items.size();
        int matchingSize = matchingItems.size();
        // Compares counts only; e.g. a 5-item list with 5 matches takes the list-level path, while
        // 3 matches deletes just those 3.
        if (listSize != matchingSize) {
            allItems = false;
        }
        if (allItems) {
            ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
            Objects.requireNonNull(shoppingItemRepository);
            Intrinsics.checkNotNullParameter(shoppingList, "list");
            // Throws for a user without edit rights before any local change.
            shoppingList.getPermission().requireEdit();
            shoppingItemRepository.itemDao.restoreItem(shoppingList.getListId());
            // All of the list's items are synced first, then DeleteShoppingListTask runs with the
            // list.
            shoppingItemRepository.syncThen(shoppingList.items, false, new DeleteShoppingListTask(shoppingItemRepository, shoppingList));
        } else {
            // A partial removal deletes only the matched items, in one batch.
            shoppingListSyncManager.shoppingItemRepository.deleteItems(matchingItems);
        }
    }
}
