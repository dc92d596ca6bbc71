/*
 * Bundles four background actions behind one Action, chosen by the constructor used: setting the
 * display state of several items, reordering a list, setting an item's comment, and saving a home
 * address. The address is built from a user's details and a located address. Each constructor
 * fixes type and fills target, payload and extra with objects of different types, which run casts
 * back by type. The three item actions write through the item repository's DAO, and reorder and
 * comment then sync and run a follow-up task.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState;
import com.sydara.sydara.v2.ui.main.account.details.address.AddressType;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.location.AddressLocation;

import app.account.UserProfile;
import app.address.data.AddressLocationService;
import app.shoppinglist3.ShoppingList;

import db.ArrayExtensionsKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ShoppingActionTask implements Action {

    /**
     * 0 is display state, 1 reorder and 2 comment; any other value runs the address case, which
     * only the fourth constructor sets, with 3.
     */
    public final int type;
    /**
     * The sync manager for types 0 to 2, and the address service for type 3.
     */
    public final Object target;
    /**
     * An item list, order pairs, a single item or user details, depending on type.
     */
    public final Object payload;
    /**
     * A display state, a list, comment text or an address location, depending on type.
     */
    public final Object extra;

    public ShoppingActionTask(ShoppingListSyncManager shoppingListSyncManager, List<ShoppingItem>  list, ShoppingItemDisplayState shoppingItemDisplayState) {
        this.type = 0;
        this.target = shoppingListSyncManager;
        this.payload = list;
        this.extra = shoppingItemDisplayState;
    }

    /**
     * Here the shopping list goes into extra and the order pairs into payload, and case 1 reads
     * them from those same fields.
     */
    public ShoppingActionTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingList shoppingList, List<Pair<ShoppingItem, Integer>> list) {
        this.type = 1;
        this.target = shoppingListSyncManager;
        this.extra = shoppingList;
        this.payload = list;
    }

    public ShoppingActionTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingItem shoppingItem, String comment) {
        this.type = 2;
        this.target = shoppingListSyncManager;
        this.payload = shoppingItem;
        this.extra = comment;
    }

    public ShoppingActionTask(AddressLocationService addressLocationService, UserDetails userDetails, AddressLocation addressLocation) {
        this.type = 3;
        this.target = addressLocationService;
        this.payload = userDetails;
        this.extra = addressLocation;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ShoppingListSyncManager shoppingListSyncManager = (ShoppingListSyncManager) this.target;
                List list = (List) this.payload;
                ShoppingItemDisplayState shoppingItemDisplayState = (ShoppingItemDisplayState) this.extra;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(list, "$items");
                Intrinsics.checkNotNullParameter(shoppingItemDisplayState, "$state");
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                Objects.requireNonNull(shoppingItemRepository);
                // Collects item ids in list order, presized to the list size.
                ArrayList itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    itemIds.add(Long.valueOf(((ShoppingItem) iterator.next()).getShoppingItemId()));
                }
                // The enum's ordinal is what gets stored, so the order of
                // ShoppingItemDisplayState's constants sets the stored values. This case does no
                // edit check and no sync.
                shoppingItemRepository.itemDao.setItemsDisplayState(itemIds, shoppingItemDisplayState.ordinal());
                return;
            }
            case 1: {
                ShoppingListSyncManager shoppingListSyncManager = (ShoppingListSyncManager) this.target;
                ShoppingList shoppingList = (ShoppingList) this.extra;
                List order = (List) this.payload;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(shoppingList, "$shoppingList");
                Intrinsics.checkNotNullParameter(order, "$order");
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                Objects.requireNonNull(shoppingItemRepository);
                // Checked before the local reorder.
                shoppingList.getPermission().requireEdit();
                // Each pair holds an item and its new index; only the items are needed to choose
                // what to sync.
                ArrayList synchronizeItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(order, 10));
                Iterator iterator = order.iterator();
                while (iterator.hasNext()) {
                    synchronizeItems.add((ShoppingItem) ((Pair) iterator.next()).getFirst());
                }
                // Local positions change first, then the listed items sync and UpdateItemOrderTask
                // runs with the full order.
                shoppingItemRepository.itemDao.reorderItems(order);
                shoppingItemRepository.syncThen(synchronizeItems, true, new UpdateItemOrderTask(shoppingItemRepository, shoppingList, order));
                return;
            }
            case 2: {
                ShoppingListSyncManager shoppingListSyncManager = (ShoppingListSyncManager) this.target;
                ShoppingItem shoppingItem = (ShoppingItem) this.payload;
                String comment = (String) this.extra;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(shoppingItem, "$item");
                Intrinsics.checkNotNullParameter(comment, "$comment");
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                Objects.requireNonNull(shoppingItemRepository);
                shoppingItem.getListInfo().getPermission().requireEdit();
                // The comment is written locally first; syncing the item then runs
                // SetItemCommentTask with the same text.
                shoppingItemRepository.itemDao.setItemComment(shoppingItem.getShoppingItemId(), comment);
                SetItemCommentTask callback = new SetItemCommentTask(shoppingItemRepository, shoppingItem, comment);
                shoppingItemRepository.syncThen(ArrayExtensionsKt.listOf(shoppingItem), true, callback);
                return;
            }
            default: {
                AddressLocationService addressLocationService = (AddressLocationService) this.target;
                UserDetails userDetails = (UserDetails) this.payload;
                AddressLocation addressLocation = (AddressLocation) this.extra;
                Intrinsics.checkNotNullParameter(addressLocationService, "this$0");
                Intrinsics.checkNotNullParameter(userDetails, "$userDetails");
                Intrinsics.checkNotNullParameter(addressLocation, "$addressLocation");
                // Used for a missing name or surname when the user also has no display name.
                String defaultName = addressLocationService.application.getString(R.string.address_default_user_name);
                Intrinsics.checkNotNullExpressionValue(defaultName, "app.getString(R.string.address_default_user_name)");
                String displayName = UserProfile.UserProfileDefaults.getDisplayName(userDetails, addressLocationService.application);
                String name = userDetails.getName();
                // A missing name falls back to the display name, then to the default text.
                if (name == null) {
                    name = displayName == null ? defaultName : displayName;
                }
                String surname = userDetails.getSurname();
                // The surname falls back the same way, e.g. with name and surname null and display
                // name "Ann" both become "Ann". defaultName is reassigned here, so code below must
                // not expect it to still hold the default text.
                if (surname == null) {
                    if (displayName != null) {
                        defaultName = displayName;
                    }
                    surname = defaultName;
                }
                // The address is always stored as the home type, with its localized title.
                String homeTitle = addressLocationService.application.getString(AddressType.HOME.getTitle());
                int id = AddressType.HOME.getId();
                String city = addressLocation.getCity();
                String streetNumber = addressLocation.getStreetNumber();
                // Missing street parts become empty strings rather than null.
                if (streetNumber == null) {
                    streetNumber = "";
                }
                String street = addressLocation.getStreet();
                if (street == null) {
                    street = "";
                }
                // A post code that is missing or not a number is left empty, as the address form
                // leaves it, so the address is still saved. Leading zeros are lost, e.g.
                // "01234" is stored as 1234.
                UserAddress userAddress = new UserAddress(null, homeTitle, name, surname, street, streetNumber, kotlin.text.StringsKt.toLongOrNull(addressLocation.getPostCode()), city, Long.valueOf(0L), Boolean.FALSE, Integer.valueOf(id), null, null, null, null, null, addressLocation.getState(), null, null, null, null, addressLocation.getLongitude(), addressLocation.getLatitude(), 2029569, null);
                // The saved address carries the location's state and coordinates as given.
                addressLocationService.userAddressRepository.saveAddress(userAddress);
                return;
            }
        }
    }
}
