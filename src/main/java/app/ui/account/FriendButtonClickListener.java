/*
 * Handles clicks on the delete and options buttons of a friend row. The listener keeps the holder
 * and adapter rather than a friend, so each click uses whatever friend the adapter last bound into
 * that recycled holder, along with the adapter's shared FriendsViewModel.
 */
package app.ui.account;

import android.view.View;

import com.sydara.sydara.v2.friends.Friend;
import friends.DeleteFriendTask;
import shopping.share.FriendsViewModel;

/**
 * Action 0 deletes the holder's friend. Any other value posts the friend id to shoppingListId.
 */
public final class FriendButtonClickListener implements View.OnClickListener {
    public final int action;
    public final FriendsAdapter.FriendViewHolder holder;
    public final FriendsAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FriendsAdapter.FriendViewHolder friendHolder = this.holder;
                FriendsAdapter friendsAdapter = this.adapter;
                Friend friend = friendHolder.friend;
                // The holder's friend stays null until onBindViewHolder sets it, so a click before
                // the first bind does nothing.
                if (friend != null) {
                    FriendsViewModel viewModel = friendsAdapter.friendsViewModel;
                    long friendId = friend.id;
                    // The delete runs as a DeleteFriendTask registered through addDisposable on
                    // the adapter's shared FriendsViewModel.
                    viewModel.addDisposable(new DeleteFriendTask(viewModel, friendId));
                }
                break;
            } default: {
                FriendsAdapter.FriendViewHolder friendHolder = this.holder;
                FriendsAdapter friendsAdapter = this.adapter;
                Friend friend = friendHolder.friend;
                if (friend != null) {
                    FriendsViewModel viewModel = friendsAdapter.friendsViewModel;
                    long friendId = friend.id;
                    // Unlike the delete branch, nothing is registered with addDisposable; the id
                    // goes straight to shoppingListId's j.
                    viewModel.shoppingListId.j(friendId);
                }
            }
        }
    }

    public FriendButtonClickListener(FriendsAdapter.FriendViewHolder holder, FriendsAdapter adapter, int i) {
        this.action = i;
        this.holder = holder;
        this.adapter = adapter;
    }
}
