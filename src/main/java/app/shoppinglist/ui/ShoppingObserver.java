/*
 * Observes one of four streams for the list fragment, chosen by kind. Kind 0 takes the list's load
 * state and writes the filtered entries for the current summary mode into the summary view model's
 * items. Kinds 1, 2 and any other value ignore the emitted value and only ask the fragment to
 * refresh its items. Together they keep the item display in step with the list, the summary mode
 * and several other inputs.
 */
package app.shoppinglist.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.common.Resource;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ShoppingObserver implements Observer {
    /**
     * Set once at construction; 0 selects the filtering path, and every other value only triggers
     * refreshItems.
     */
    public final int kind;
    public final ShoppingListFragment2 fragment;

    public ShoppingObserver(ShoppingListFragment2 shoppingListFragment2, int kind) {
        this.kind = kind;
        this.fragment = shoppingListFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        // One Observer class serves several LiveData sources, so the kind decides how obj is cast
        // and handled.
        switch (this.kind) {
            case 0:
                {
                    ShoppingListFragment2 shoppingListFragment2 = this.fragment;
                    Resource operation = (Resource) obj;
                    int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
                    Intrinsics.checkNotNullParameter(shoppingListFragment2, "this$0");
                    ShoppingListViewModel3 summaryViewModel = shoppingListFragment2.getSummaryViewModel();
                    Intrinsics.checkNotNullExpressionValue(operation, "operation");
                    Objects.requireNonNull(summaryViewModel);
                    MutableLiveData items = summaryViewModel.items;
                    Object list;
                    // Empty and Stamped both clear the items, Success filters them, and any other
                    // Resource subtype throws NoWhenBranchMatchedException.
                    if (!(operation instanceof Resource.Empty)) {
                        if (operation instanceof Resource.Success) {
                            ShoppingList shoppingList = (ShoppingList) ((Resource.Success) operation).value;
                            // The loading value is set only for a Success, from the list's
                            // expandShoppingComments, before the entries are filtered.
                            summaryViewModel.loading.setValue(shoppingList.expandShoppingComments);
                            Iterable iterable = shoppingList.itemsWithSummaries;
                            ArrayList filtered = new ArrayList<>();
                            list = filtered;
                            // Keep only the entries that belong to the selected summary mode.
                            for (Object obj2 : iterable) {
                                // An entry is either a summary itself or an item that may point to
                                // a summary; the kind, publisher and name all come from that
                                // summary.
                                boolean isSummary = obj2 instanceof ShoppingListSummary;
                                String name = null;
                                ShoppingListSummary summary;
                                ShoppingListSummary.ItemKind itemKind;
                                if (isSummary) {
                                    summary = (ShoppingListSummary) obj2;
                                    itemKind = summary.type;
                                } else {
                                    summary = ((ShoppingItem) obj2).getShoppingListSummary();
                                    // An item without a summary has a null kind, a publisher of 0
                                    // and a null name, and each mode below treats it by those
                                    // values.
                                    if (summary == null) {
                                        itemKind = null;
                                    } else {
                                        itemKind = summary.type;
                                    }
                                }
                                // A missing publisher id counts as 0, so an overviewId of 0
                                // matches entries that have no publisher.
                                long longValue = 0L;
                                Long publisherId;
                                if (isSummary) {
                                    publisherId = ((ShoppingListSummary) obj2).publisherId;
                                    if (publisherId != null) {
                                        longValue = publisherId;
                                    }
                                } else {
                                    ShoppingListSummary shoppingListSummary = ((ShoppingItem) obj2)
                                            .getShoppingListSummary();
                                    if (shoppingListSummary != null) {
                                        publisherId = shoppingListSummary.publisherId;
                                        if (publisherId != null) {
                                            longValue = publisherId;
                                        }
                                    }
                                }
                                ShoppingListSummary shoppingListSummary2;
                                if (isSummary) {
                                    shoppingListSummary2 = (ShoppingListSummary) obj2;
                                    name = shoppingListSummary2.name;
                                } else {
                                    shoppingListSummary2 = ((ShoppingItem) obj2).getShoppingListSummary();
                                    if (shoppingListSummary2 != null) {
                                        name = shoppingListSummary2.name;
                                    }
                                }
                                ShoppingListSummary.ItemKind summaryMode = summaryViewModel.summaryMode;
                                int modeIndex;
                                // No mode maps to index -1, which falls to the last branch below
                                // and matches by overview name alone.
                                if (summaryMode == null) {
                                    modeIndex = -1;
                                } else {
                                    // The mapping array turns the mode's ordinal into branch index
                                    // 1 to 4; ordinals without an entry give 0 and also take the
                                    // name branch.
                                    modeIndex = ShoppingListViewModel3.WhenMappings.$EnumSwitchMapping$0[summaryMode.ordinal()];
                                }
                                boolean matches = false;
                                // For index 1, an entry is kept when its kind is null or is not
                                // special.
                                if (modeIndex != 1) {
                                    if (modeIndex != 2 && modeIndex != 3) {
                                        if (modeIndex != 4) {
                                            // Index 0, -1 and any unmapped index keep only entries
                                            // whose summary name equals overviewName; a null name
                                            // matches a null overviewName.
                                            matches = Intrinsics.areEqual(summaryViewModel.overviewName, name);
                                        } else if (itemKind == ShoppingListSummary.ItemKind.NO_PRICE) {
                                            matches = true;
                                        }
                                    } else if (!Intrinsics.areEqual(summaryViewModel.overviewName, name)) {
                                        if (itemKind == ShoppingListSummary.ItemKind.DONE) {
                                            Long l = summaryViewModel.overviewId;
                                            // A null overviewId never matches, so in that case
                                            // only the name rule can keep an entry.
                                            if (l != null && l.longValue() == longValue) {
                                                matches = true;
                                            }
                                        }
                                    } else {
                                        matches = true;
                                    }
                                } else if ((itemKind == null || !itemKind.isSpecial ? 0 : 1) == 0) {
                                    matches = true;
                                }
                                if (matches) {
                                    filtered.add(obj2);
                                }
                            }
                        } else {
                            // Stamped is the only other expected state; any other subtype stops
                            // with an exception rather than showing stale items.
                            if (!(operation instanceof Resource.Stamped)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            list = EmptyList.INSTANCE;
                        }
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    // Uses setValue, not postValue, so this observer must run on the main thread;
                    // LiveData observers are called there.
                    items.setValue(list);
                    return;
                }
            case 1:
                {
                    ShoppingListFragment2 shoppingListFragment22 = this.fragment;
                    List list3 = (List) obj;
                    int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
                    Intrinsics.checkNotNullParameter(shoppingListFragment22, "this$0");
                    // The emitted list is not read; any change makes the fragment rebuild its
                    // items.
                    shoppingListFragment22.refreshItems();
                    return;
                }
            case 2:
                {
                    ShoppingListFragment2 shoppingListFragment23 = this.fragment;
                    Long l2 = (Long) obj;
                    int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
                    Intrinsics.checkNotNullParameter(shoppingListFragment23, "this$0");
                    // The emitted id is ignored, and even a null value triggers a refresh.
                    shoppingListFragment23.refreshItems();
                    return;
                }
            default:
                {
                    ShoppingListFragment2 shoppingListFragment24 = this.fragment;
                    Boolean bool = (Boolean) obj;
                    int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
                    Intrinsics.checkNotNullParameter(shoppingListFragment24, "this$0");
                    // The emitted flag is ignored; both true and false lead to the same refresh.
                    shoppingListFragment24.refreshItems();
                    return;
                }
        }
    }
}
