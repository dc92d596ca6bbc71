/*
 * Feeds FriendsViewModel LiveData into a FriendsAdapter, with the kind chosen at construction.
 * Kind 0 rebuilds the item list from friends; any other kind records an id as deletable.
 */
package account;

import adapter.ListItem;
import androidx.lifecycle.Observer;
import app.ui.account.FriendsAdapter;
import com.sydara.sydara.v2.friends.Friend;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FriendsObserver implements Observer {
    /**
     * 0 handles a friends list; every other value is treated as a Long id.
     */
    public final int kind;
    public final FriendsAdapter adapter;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                FriendsAdapter adapter = this.adapter;
                List<Friend> list = (List) obj;
                int i = FriendsFragment.UNSET_ID;
                // The list starts with one header, then each friend adds a FriendItem and a
                // DividerItem. For two friends that gives [Header, F1, Divider, F2, Divider], five
                // items; an empty list gives only the header.
                List listOf = CollectionsKt.listOf(FriendsAdapter.HeaderItem.INSTANCE);
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    CollectionsKt.addAll(arrayList, ArraysKt.asList(new ListItem[]{new FriendsAdapter.FriendItem((Friend) it.next()), FriendsAdapter.DividerItem.INSTANCE}));
                }
                adapter.submitItems(CollectionsKt.plus(listOf, arrayList));
                return;
            }
            default: {
                FriendsAdapter adapter2 = this.adapter;
                // Unboxing with longValue means a null value throws NullPointerException.
                Long l = (Long) obj;
                int i = FriendsFragment.UNSET_ID;
                adapter2.deletableFriendIds.add(l.longValue());
                // notifyDataSetChanged redraws every row, because the changed rows are not
                // tracked.
                adapter2.notifyDataSetChanged();
                return;
            }
        }
    }

    public FriendsObserver(FriendsAdapter friendsAdapter, int i) {
        this.kind = i;
        this.adapter = friendsAdapter;
    }
}
