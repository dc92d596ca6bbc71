/*
 * Holds one shopping list as loaded for display: its meta info, items, users, comments, summaries
 * and view flags. The id, name, owner ids, permission and completion are not stored here but read
 * from metaInfo on each getter call, so setMetaInfo changes them all at once. Instances come from
 * the full constructor, from the defaults-mask constructor (a set bit takes a default) or from
 * copy (a set bit keeps the source's value). Both of the latter end in the full constructor.
 * equals, hashCode and toString cover the fifteen constructor fields.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.Iterator;
import java.util.List;

public final class ShoppingList {
    /**
     * Nullable: the defaults mask sets it to null, and hashCode uses 0 for null.
     */
    public final Company lastAddedCompany;
    public final String formattedCreationDate;
    public final boolean groupCompletedItems;
    public final boolean sortExpiringItems;
    public final boolean expandShoppingComments;
    /**
     * A plain count stored as given; it defaults to 0 under bit 4096 and is added to hashCode
     * unchanged.
     */
    public final int shoppingSummaryWithPriceCount;
    /**
     * Nullable Long that defaults to null under bit 8192; hashCode uses 0 when it is null.
     */
    public final Long restrictedPublisherId;
    /**
     * findLocalOwnerInfo uses this as the fallback owner when no user entry matches; an id of 0 or
     * below means it is skipped.
     */
    public final UserDetails localOwnerUserDetails;
    /**
     * Along with items, users and comments, one of only four non-final fields. setMetaInfo
     * replaces it, and every id, name, permission and completion getter follows the replacement.
     */
    public ShoppingListMetaInfo metaInfo;
    /**
     * Replaced by setItems; hasNoItems and areAllItemsCompleted read whatever list is stored here
     * at call time.
     */
    public List<ShoppingItem> items;
    /**
     * Searched by findLocalOwnerInfo and findRemoteOwnerInfo; getUsers hands out this same object.
     */
    public List<ShoppingUserInfo> users;
    public List<ShoppingItemComment> comments;
    /**
     * Set once at construction, like the two summary fields below and unlike the four fields with
     * setters.
     */
    public final ShoppingListSummary overallSummary;
    public final List<ShoppingListSummary> filterableSummaries;
    public final List<Object> itemsWithSummaries;
    /**
     * Fixed in the constructor from metaInfo's type. setMetaInfo does not recompute it, and
     * equals, hashCode and toString leave it out.
     */
    public final boolean undefinedType;

    public ShoppingList() {
        // 32767 is the sum of all fifteen bits from 1 to 16384, so every argument is swapped for
        // its default: new meta info, empty lists, a new summary, nulls, sortExpiringItems true,
        // the other flags false, count 0 and a new UserDetails.
        this(null, null, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32767);
    }

    public ShoppingList(ShoppingListMetaInfo metaInfo, List<ShoppingItem> items, List<ShoppingUserInfo> users,
                        List<ShoppingItemComment> comments, ShoppingListSummary overallSummary, List<ShoppingListSummary> filterableSummaries,
                        List<? extends Object> itemsWithSummaries, Company lastAddedCompany, String formattedCreationDate,
                        boolean groupCompletedItems, boolean sortExpiringItems, boolean expandShoppingComments,
                        int shoppingSummaryWithPriceCount, Long restrictedPublisherId, UserDetails localOwnerUserDetails) {
        tf.b_2.h(metaInfo, "metaInfo");
        tf.b_2.h(items, "items");
        tf.b_2.h(users, "users");
        tf.b_2.h(comments, "comments");
        tf.b_2.h(overallSummary, "overallSummary");
        tf.b_2.h(filterableSummaries, "filterableSummaries");
        tf.b_2.h(itemsWithSummaries, "itemsWithSummaries");
        tf.b_2.h(localOwnerUserDetails, "localOwnerUserDetails");

        this.metaInfo = metaInfo;
        this.items = items;
        this.users = users;
        this.comments = comments;
        this.overallSummary = overallSummary;
        this.filterableSummaries = filterableSummaries;
        // The unchecked cast lets the wildcard-typed argument be stored as the same list object,
        // with no copy made.
        this.itemsWithSummaries = (List<Object>) itemsWithSummaries;
        this.lastAddedCompany = lastAddedCompany;
        this.formattedCreationDate = formattedCreationDate;
        this.groupCompletedItems = groupCompletedItems;
        this.sortExpiringItems = sortExpiringItems;
        this.expandShoppingComments = expandShoppingComments;
        this.shoppingSummaryWithPriceCount = shoppingSummaryWithPriceCount;
        this.restrictedPublisherId = restrictedPublisherId;
        this.localOwnerUserDetails = localOwnerUserDetails;
        // Derived after metaInfo is assigned; true only when the type is CompanyMode.UNDEFINED.
        this.undefinedType = metaInfo.getType() == CompanyMode.UNDEFINED;
    }

    /**
     * Each set bit of defaultsMask swaps one argument for a default: 1 metaInfo, 2 items, 4 users,
     * 8 comments, 16 overallSummary, 32 filterableSummaries, 64 itemsWithSummaries, 512
     * groupCompletedItems (false), 1024 sortExpiringItems (true), 2048 expandShoppingComments
     * (false), 4096 shoppingSummaryWithPriceCount (0) and 16384 localOwnerUserDetails. A clear bit
     * keeps the argument passed. lastAddedCompany (128), formattedCreationDate (256) and
     * restrictedPublisherId (8192) default to null.
     */
    public ShoppingList(ShoppingListMetaInfo metaInfo, List items, List users, List comments,
                        ShoppingListSummary overallSummary, List filterableSummaries, List itemsWithSummaries, Company lastAddedCompany,
                        String formattedCreationDate, boolean groupCompletedItems, boolean sortExpiringItems, boolean expandShoppingComments,
                        int shoppingSummaryWithPriceCount, Long restrictedPublisherId,
                        UserDetails localOwnerUserDetails, int defaultsMask) {
        // Each default is chosen before the full constructor runs, so that constructor receives
        // the default in place of the passed argument. With mask 2, for example, a null items
        // argument becomes an empty list.
        this(
                (defaultsMask & 1) != 0 ? new ShoppingListMetaInfo() : metaInfo,
                (defaultsMask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : items,
                (defaultsMask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : users,
                (defaultsMask & 8) != 0 ? kotlin.collections.CollectionsKt.emptyList() : comments,
                (defaultsMask & 16) != 0 ? new ShoppingListSummary(null, null, 0, 0, 0.0,
                        0.0, false, false, 0, null, null, null,
                        0, false, 16383) : overallSummary,
                (defaultsMask & 32) != 0 ? kotlin.collections.CollectionsKt.emptyList() : filterableSummaries,
                (defaultsMask & 64) != 0 ? kotlin.collections.CollectionsKt.emptyList() : itemsWithSummaries,
                (defaultsMask & 128) != 0 ? null : lastAddedCompany,
                (defaultsMask & 256) != 0 ? null : formattedCreationDate,
                (defaultsMask & 512) != 0 ? false : groupCompletedItems,
                (defaultsMask & 1024) != 0 ? true : sortExpiringItems,
                (defaultsMask & 2048) != 0 ? false : expandShoppingComments,
                (defaultsMask & 4096) == 0 ? shoppingSummaryWithPriceCount : 0,
                (defaultsMask & 8192) != 0 ? null : restrictedPublisherId,
                (defaultsMask & 16384) != 0 ? new UserDetails() : localOwnerUserDetails);
    }

    /**
     * Builds a new list from source. A set bit in defaultsMask keeps the source's field, and a
     * clear bit takes the matching new argument. The bits follow parameter order, from 1 for metaInfo to 16384 for
     * localOwnerUserDetails. Example: 32767 - 2 = 32765 keeps everything except items, which then
     * come from newItems.
     */
    public static ShoppingList copy(ShoppingList source, ShoppingListMetaInfo newMetaInfo,
                                    List<ShoppingItem> newItems, List<ShoppingUserInfo> newUsers, List<ShoppingItemComment> newComments,
                                    ShoppingListSummary newOverallSummary, List<ShoppingListSummary> newFilterableSummaries,
                                    List<? extends Object> newItemsWithSummaries, Company newLastAddedCompany, String newFormattedCreationDate,
                                    boolean newGroupCompletedItems, boolean newSortExpiringItems,
                                    boolean newExpandShoppingComments, int newShoppingSummaryWithPriceCount, Long newRestrictedPublisherId,
                                    UserDetails newLocalOwnerUserDetails, int defaultsMask) {
        ShoppingListMetaInfo metaInfo;
        List<ShoppingItem> items;
        List<ShoppingUserInfo> users;
        List<ShoppingItemComment> comments;
        ShoppingListSummary overallSummary;
        List<ShoppingListSummary> filterableSummaries;
        List<? extends Object> itemsWithSummaries;
        Company lastAddedCompany;
        String formattedCreationDate;
        boolean groupCompletedItems;
        boolean sortExpiringItems;
        boolean expandShoppingComments;
        int shoppingSummaryWithPriceCount;
        Long restrictedPublisherId;
        UserDetails localOwnerUserDetails;

        // Here bit 1 keeps source.metaInfo, the opposite sense of the defaults-mask constructor,
        // where a set bit discards the argument.
        if ((defaultsMask & 1) != 0) {
            metaInfo = source.metaInfo;
        } else {
            metaInfo = newMetaInfo;
        }

        if ((defaultsMask & 2) != 0) {
            items = source.items;
        } else {
            items = newItems;
        }

        // Users and comments follow the same rule as the other fields
        if ((defaultsMask & 4) != 0) {
            users = source.users;
        } else {
            users = newUsers;
        }

        if ((defaultsMask & 8) != 0) {
            comments = source.comments;
        } else {
            comments = newComments;
        }

        if ((defaultsMask & 16) != 0) {
            overallSummary = source.overallSummary;
        } else {
            overallSummary = newOverallSummary;
        }

        if ((defaultsMask & 32) != 0) {
            filterableSummaries = source.filterableSummaries;
        } else {
            filterableSummaries = newFilterableSummaries;
        }

        if ((defaultsMask & 64) != 0) {
            itemsWithSummaries = source.itemsWithSummaries;
        } else {
            itemsWithSummaries = newItemsWithSummaries;
        }

        if ((defaultsMask & 128) != 0) {
            lastAddedCompany = source.lastAddedCompany;
        } else {
            lastAddedCompany = newLastAddedCompany;
        }

        if ((defaultsMask & 256) != 0) {
            formattedCreationDate = source.formattedCreationDate;
        } else {
            formattedCreationDate = newFormattedCreationDate;
        }

        if ((defaultsMask & 512) != 0) {
            groupCompletedItems = source.groupCompletedItems;
        } else {
            groupCompletedItems = newGroupCompletedItems;
        }

        if ((defaultsMask & 1024) != 0) {
            sortExpiringItems = source.sortExpiringItems;
        } else {
            sortExpiringItems = newSortExpiringItems;
        }

        if ((defaultsMask & 2048) != 0) {
            expandShoppingComments = source.expandShoppingComments;
        } else {
            expandShoppingComments = newExpandShoppingComments;
        }

        if ((defaultsMask & 4096) != 0) {
            shoppingSummaryWithPriceCount = source.shoppingSummaryWithPriceCount;
        } else {
            shoppingSummaryWithPriceCount = newShoppingSummaryWithPriceCount;
        }

        if ((defaultsMask & 8192) != 0) {
            restrictedPublisherId = source.restrictedPublisherId;
        } else {
            restrictedPublisherId = newRestrictedPublisherId;
        }

        if ((defaultsMask & 16384) != 0) {
            localOwnerUserDetails = source.localOwnerUserDetails;
        } else {
            localOwnerUserDetails = newLocalOwnerUserDetails;
        }

        tf.b_2.h(metaInfo, "metaInfo");
        tf.b_2.h(items, "items");
        tf.b_2.h(users, "users");
        tf.b_2.h(comments, "comments");
        tf.b_2.h(overallSummary, "overallSummary");
        tf.b_2.h(filterableSummaries, "filterableSummaries");
        tf.b_2.h(itemsWithSummaries, "itemsWithSummaries");
        tf.b_2.h(localOwnerUserDetails, "localOwnerUserDetails");

        // Goes through the full constructor, so undefinedType is derived again from whichever
        // metaInfo was picked. With mask 0, every field comes from the new arguments and source is
        // never read.
        return new ShoppingList(metaInfo, items, users, comments,
                overallSummary, filterableSummaries, itemsWithSummaries, lastAddedCompany,
                formattedCreationDate, groupCompletedItems, sortExpiringItems, expandShoppingComments,
                shoppingSummaryWithPriceCount, restrictedPublisherId, localOwnerUserDetails);
    }

    /**
     * getListId, getName and the other delegating getters see the new value at once, but
     * undefinedType keeps the value set at construction.
     */
    public final void setMetaInfo(ShoppingListMetaInfo metaInfo) {
        tf.b_2.h(metaInfo, "<set-?>");
        this.metaInfo = metaInfo;
    }

    /**
     * Stores the list as given, without the call through tf.b_2.h that setMetaInfo makes. A null
     * here makes hasNoItems, areAllItemsCompleted and hashCode throw NullPointerException.
     */
    public final void setItems(List<ShoppingItem> items) {
        this.items = items;
    }

    /**
     * As with setItems, a null list makes both owner lookups and hashCode throw
     * NullPointerException.
     */
    public final void setUsers(List<ShoppingUserInfo> users) {
        this.users = users;
    }

    /**
     * A null list makes hashCode throw NullPointerException.
     */
    public final void setComments(List<ShoppingItemComment> comments) {
        this.comments = comments;
    }

    /**
     * This getter and those below it through isOriginalOwner keep no copy and read metaInfo on
     * each call, so they reflect the current metaInfo after setMetaInfo.
     */
    public final long getListId() {
        return this.metaInfo.getId();
    }

    public final long getLocalOwnerId() {
        return this.metaInfo.getLocalOwnerId();
    }

    public final long getRemoteId() {
        return this.metaInfo.getRemoteId();
    }

    public final long getRemoteOwnerId() {
        return this.metaInfo.getRemoteOwnerId();
    }

    public final int getRemoteVersion() {
        return this.metaInfo.getRemoteVersion();
    }

    public final String getName() {
        return this.metaInfo.getName();
    }

    public final ShoppingListPermission getPermission() {
        return this.metaInfo.getPermission();
    }

    public final boolean isCompleted() {
        return this.metaInfo.isCompleted();
    }

    public final boolean isOriginalOwner() {
        return this.metaInfo.isOriginalOwner();
    }

    public final boolean hasNoItems() {
        return this.items.isEmpty();
    }

    /**
     * An empty list gives false, not true; otherwise the loop stops at the first open item. Items
     * [done, done] give true, and [done, open] give false on the second item.
     */
    public final boolean areAllItemsCompleted() {
        if (hasNoItems()) {
            return false;
        }

        for (ShoppingItem shoppingItem : this.items) {
            if (!shoppingItem.getCompleted()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Looks in users for the first entry whose userId equals metaInfo's local owner id. If none
     * matches, it builds one from localOwnerUserDetails through ShoppingUserInfo.Companion.create,
     * but only when that id is above 0; otherwise it returns null. Example: with local owner 7 and
     * users 3 and 7, the entry for 7 is returned; with user 3 only and a details id of 0, the
     * result is null.
     */
    public final ShoppingUserInfo findLocalOwnerInfo() {
        Object obj;

        Iterator it = this.users.iterator();

        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }

            obj = it.next();

            if (((ShoppingUserInfo) obj).getUserId() == getLocalOwnerId()) {
                break;
            }
        }

        ShoppingUserInfo shoppingUserInfo = (ShoppingUserInfo) obj;

        // Reached only when the loop found no match.
        if (shoppingUserInfo == null) {
            UserDetails userDetails = this.localOwnerUserDetails;
            if (userDetails.getId() <= 0L) {
                userDetails = null;
            }

            if (userDetails != null) {
                shoppingUserInfo = ShoppingUserInfo.Companion.create(userDetails, this.metaInfo);
            }
        }

        return shoppingUserInfo;
    }

    /**
     * When isOriginalOwner is true, this returns findLocalOwnerInfo's result, fallback included.
     * Otherwise users is searched for the remote owner id with no fallback, giving null when no
     * entry has it.
     */
    public final ShoppingUserInfo findRemoteOwnerInfo() {
        Object obj;

        if (!isOriginalOwner()) {
            Iterator it = this.users.iterator();

            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }

                obj = it.next();

                // getRemoteOwnerId is read again for each entry, and the first match ends the loop
                // and is returned.
                if (((ShoppingUserInfo) obj).getUserId() == getRemoteOwnerId()) {
                    break;
                }
            }

            return (ShoppingUserInfo) obj;
        } else {
            return findLocalOwnerInfo();
        }
    }

    /**
     * Prints the fifteen constructor fields in order inside ShoppingList(...), as in
     * ShoppingList(metaInfo=..., items=[...], ...); undefinedType is not printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShoppingList(metaInfo=");

        builder.append(metaInfo);
        builder.append(", items=");
        builder.append(items);
        builder.append(", users=");
        builder.append(users);
        builder.append(", comments=");
        builder.append(comments);
        builder.append(", overallSummary=");
        builder.append(overallSummary);
        builder.append(", filterableSummaries=");
        builder.append(filterableSummaries);
        builder.append(", itemsWithSummaries=");
        builder.append(itemsWithSummaries);
        builder.append(", lastAddedCompany=");
        builder.append(lastAddedCompany);
        builder.append(", formattedCreationDate=");
        builder.append(formattedCreationDate);
        builder.append(", groupCompletedItems=");
        builder.append(groupCompletedItems);
        builder.append(", sortExpiringItems=");
        builder.append(sortExpiringItems);
        builder.append(", expandShoppingComments=");
        builder.append(expandShoppingComments);
        builder.append(", shoppingSummaryWithPriceCount=");
        builder.append(shoppingSummaryWithPriceCount);
        builder.append(", restrictedPublisherId=");
        builder.append(restrictedPublisherId);
        builder.append(", localOwnerUserDetails=");
        builder.append(localOwnerUserDetails);
        builder.append(')');

        return builder.toString();
    }

    /**
     * Folds the same fifteen fields as equals with the multiply-by-31 step, wrapping on int
     * overflow. The three nullable fields add 0 when null, each boolean adds 1 or 0, and metaInfo,
     * the lists, overallSummary and localOwnerUserDetails are read with no null test.
     */
    @Override
    public int hashCode() {
        int result = metaInfo.hashCode();

        result = result * 31 + items.hashCode();
        result = result * 31 + users.hashCode();
        result = result * 31 + comments.hashCode();
        result = result * 31 + overallSummary.hashCode();
        result = result * 31 + filterableSummaries.hashCode();
        result = result * 31 + itemsWithSummaries.hashCode();

        Company company = lastAddedCompany;
        int companyHash = company == null ? 0 : company.hashCode();

        result = result * 31 + companyHash;
        result = result * 31 + (formattedCreationDate == null ? 0 : formattedCreationDate.hashCode());
        result = result * 31 + (groupCompletedItems ? 1 : 0);
        result = result * 31 + (sortExpiringItems ? 1 : 0);
        result = result * 31 + (expandShoppingComments ? 1 : 0);

        result = result * 31 + shoppingSummaryWithPriceCount;

        Long publisherId = restrictedPublisherId;
        int publisherHash = publisherId == null ? 0 : publisherId.hashCode();

        result = result * 31 + publisherHash;
        result = result * 31 + localOwnerUserDetails.hashCode();

        return result;
    }

    /**
     * The same instance returns true at once and a non-ShoppingList returns false. After that,
     * fields are compared in constructor order and the first mismatch returns false, with
     * reference fields going through tf.b_2.b and primitives compared with !=. undefinedType is
     * not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingList)) {
            return false;
        }

        ShoppingList shoppingList = (ShoppingList) obj;
        if (!(tf.b_2.b(metaInfo, shoppingList.metaInfo))) {
            return false;
        }
        if (!(tf.b_2.b(items, shoppingList.items))) {
            return false;
        }
        if (!(tf.b_2.b(users, shoppingList.users))) {
            return false;
        }
        if (!(tf.b_2.b(comments, shoppingList.comments))) {
            return false;
        }
        if (!(tf.b_2.b(overallSummary, shoppingList.overallSummary))) {
            return false;
        }
        if (!(tf.b_2.b(filterableSummaries, shoppingList.filterableSummaries))) {
            return false;
        }
        if (!(tf.b_2.b(itemsWithSummaries, shoppingList.itemsWithSummaries))) {
            return false;
        }
        if (!(tf.b_2.b(lastAddedCompany, shoppingList.lastAddedCompany))) {
            return false;
        }
        if (!(tf.b_2.b(formattedCreationDate, shoppingList.formattedCreationDate))) {
            return false;
        }
        if (groupCompletedItems != shoppingList.groupCompletedItems) {
            return false;
        }
        if (sortExpiringItems != shoppingList.sortExpiringItems) {
            return false;
        }
        if (expandShoppingComments != shoppingList.expandShoppingComments) {
            return false;
        }
        if (shoppingSummaryWithPriceCount != shoppingList.shoppingSummaryWithPriceCount) {
            return false;
        }
        if (!(tf.b_2.b(restrictedPublisherId, shoppingList.restrictedPublisherId))) {
            return false;
        }
        if (!(tf.b_2.b(localOwnerUserDetails, shoppingList.localOwnerUserDetails))) {
            return false;
        }

        return true;
    }

    /** findLocalOwnerInfo under the name the comment task calls. */
    public final ShoppingUserInfo getLocalOwnerInfo() {
        return findLocalOwnerInfo();
    }

    /**
     * Returns the stored list object, the one setUsers last assigned, not a copy.
     */
    public final List<ShoppingUserInfo> getUsers() {
        return users;
    }
}
