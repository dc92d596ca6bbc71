/*
 * RecyclerView adapter that lists friends, one row each. A row shows the friend's avatar and
 * display name, plus a check mark when the friend is already a user of the view model's current
 * list or is in pendingUsers. The friends, pendingUsers and sharedUsers lists start empty and are
 * replaced from outside. They are read again on every bind, so notifying the adapter after
 * assigning them is enough to redraw the rows. Row taps go to an ActionClickListener built with
 * the holder and this adapter.
 */
package app.sharing.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.ActionClickListener;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.friends.Friend;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import app.common.ViewExtensionsKt;
import app.util.LayoutInflaterProvider;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist3.ShoppingList;
import usernames.UserNameFormatter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ShareFriendsAdapter extends RecyclerView.Adapter<ShareFriendsAdapter.FriendViewHolder> {

    /**
     * Read on every bind for the current list; viewModel holds the same object.
     */
    public final ShoppingListViewModel shareShoppingListViewModel;
    /**
     * Positions index into this list, and getItemCount is its size.
     */
    public List<Friend> friends;
    /**
     * Friends found here are shown checked even when they are not yet in the current list's users.
     */
    public List<ShoppingUserInfo> pendingUsers;
    // The names under which the row click (app.catalog.adapter.ActionClickListener kind 2) reads
    // the view model and the pending invitations; SharedUsersObserver sets both lists together.
    public final ShoppingListViewModel viewModel;
    public List<ShoppingUserInfo> sharedUsers;

    public final class FriendViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Reassigned on every bind because holders are recycled.
         */
        public Friend friend;
        public final ImageView friendImage;
        public final TextView friendName;
        public final ImageView friendChecked;

        public FriendViewHolder(View view) {
            super(view);
            // The container is kept only as a local; its click listener is the only one this
            // holder sets.
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container_friend);
            this.friendImage = (ImageView) view.findViewById(R.id.iv_friend_profile_image);
            this.friendName = (TextView) view.findViewById(R.id.tv_friend_name);
            this.friendChecked = (ImageView) view.findViewById(R.id.iv_friend_checked);
            constraintLayout.setOnClickListener(new ActionClickListener(this, ShareFriendsAdapter.this));
        }
    }

    public ShareFriendsAdapter(ShoppingListViewModel shoppingListViewModel) {
        // Throws a NullPointerException for a null view model.
        Intrinsics.checkNotNullParameter(shoppingListViewModel, "shareShoppingListViewModel");
        this.shareShoppingListViewModel = shoppingListViewModel;
        this.viewModel = shoppingListViewModel;
        // All three fields start as Kotlin's immutable EmptyList, so they are replaced by
        // assignment and never modified in place.
        List emptyList = EmptyList.INSTANCE;
        this.friends = emptyList;
        this.pendingUsers = emptyList;
        this.sharedUsers = emptyList;
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        FriendViewHolder holder2 = holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        final Friend friend = this.friends.get(position);
        Intrinsics.checkNotNullParameter(friend, "userInfo");
        holder2.friend = friend;
        // A friend is checked when already sharing the list or when invited and not yet accepted.
        ShoppingList currentList = this.shareShoppingListViewModel.currentList();
        // Stays false when there is no current list or its users list is null or empty; the loop
        // stops at the first matching userId.
        boolean alreadyShared = false;
        if (currentList != null) {
            List<ShoppingUserInfo> list = currentList.users;
            if (list != null) {
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((ShoppingUserInfo) iterator.next()).getUserId() == friend.getUserId()) {
                                alreadyShared = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        List<ShoppingUserInfo> list2 = this.pendingUsers;
        boolean alreadyInvited = false;
        // The same first-match search over pendingUsers. Example: pending ids [3, 8] and friend 8
        // give true.
        if (!(list2 instanceof Collection) || !list2.isEmpty()) {
            Iterator iterator2 = list2.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    if (((ShoppingUserInfo) iterator2.next()).getUserId() == friend.getUserId()) {
                        alreadyInvited = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ImageView imageView = holder2.friendChecked;
        Intrinsics.checkNotNullExpressionValue(imageView, "friendChecked");
        // The check mark is VISIBLE (0) if either flag is true, and GONE (8) otherwise, so it then
        // takes no space.
        imageView.setVisibility(alreadyShared || alreadyInvited ? 0 : 8);
        ImageView imageView2 = holder2.friendImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "friendImage");
        ViewExtensionsKt.loadImageInto(imageView2, friend.getProfileImageUrl(), true, false, false, null, 28);
        TextView textView = holder2.friendName;
        Context context = holder2.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // In the $default call, mask 2 marks the third parameter as defaulted, so the null passed
        // for it is not used.
        textView.setText(UserNameFormatter.Companion.getDisplayName$default(friend, context, null, 2, null));
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflaterProvider.of(viewGroup, "parent").inflate(R.layout.item_share_friend, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026re_friend, parent, false)");
        return new FriendViewHolder(inflate);
    }
}
