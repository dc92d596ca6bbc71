/*
 * Backs the friends list: each item class gets its own row layout, and only friend rows are bound
 * from the current items. A friend holder keeps its bound Friend so the row's button listeners can
 * act on it, while the header's buttons start a QR scan or run the replaceable onAddFriendClick.
 * On each bind, deletableFriendIds decides whether a row shows its delete button or its options
 * button.
 */
package app.ui.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DraggableListAdapter;
import adapter.ListItem;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.friends.Friend;
import com.google.android.material.button.MaterialButton;
import app.account.UserProfile;
import shopping.share.FriendsViewModel;
import app.common.ViewExtensionsKt;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class FriendsAdapter extends DraggableListAdapter {

	public final Activity activity;
	public final FriendsViewModel friendsViewModel;
	/**
	 * Public and mutable so a host can replace it; until then it is NoOpAction.instance, so the
	 * header's add button does nothing.
	 */
	public kotlin.jvm.functions.Function0<kotlin.Unit> onAddFriendClick;
	/**
	 * Friend ids whose rows show the delete button; the set is only read at bind time, so a change
	 * shows up once the affected rows are bound again.
	 */
	public final Set<Long> deletableFriendIds;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		// Header and divider rows need no per-position data, so only friend holders are bound; the
		// cast below relies on the item at a friend holder's position being a FriendItem.
		if (!(holder instanceof FriendViewHolder)) {
            if (!(holder instanceof DividerViewHolder)) {
            }
        } else {
            FriendViewHolder friendHolder = (FriendViewHolder) holder;
            Friend friend = ((FriendItem) (ListItem) items.get(i)).friend;
            friendHolder.friend = friend;
            View view = friendHolder.btnDeleteFriend;
            // An id outside deletableFriendIds gives INVISIBLE (4), which keeps the button's
            // layout space, and an id inside it gives VISIBLE (0).
            view.setVisibility(!deletableFriendIds.contains(Long.valueOf(friend.id)) ? 4 : 0);
            // The options button is hidden while the delete button is shown
            View view1 = friendHolder.btnOptions;
            View view2 = friendHolder.btnDeleteFriend;
            // Traced: delete visibility 0 makes the inner value 0, so the result is 8 (GONE);
            // delete visibility 4 makes it 1, so the result is 0 (VISIBLE).
            view1.setVisibility((view2.getVisibility() != 4 ? 0 : 1) != 0 ? 0 : 8);
            ImageView view3 = friendHolder.friendImage;
            ViewExtensionsKt.loadImageInto(view3, friend.getImageUrl(), true, false, false, () -> kotlin.Unit.INSTANCE);
            friendHolder.friendName.setText(UserProfile.Companion.getDisplayName(friend, activity, null, 2, null));
            friendHolder.friendUsername.setText(UserProfile.Companion.getUsername(friend, activity));
        }
	}

	public final class HeaderViewHolder extends RecyclerView.ViewHolder {
		public HeaderViewHolder(View view) {
			super(view);
			Button button = (MaterialButton) view.findViewById(R.id.btn_friend_header_scan);
			Button button1 = (MaterialButton) view.findViewById(R.id.btn_friend_header_add);
			button.setOnClickListener(new FriendsHeaderClickListener(FriendsAdapter.this, 0));
			button1.setOnClickListener(new FriendsHeaderClickListener(FriendsAdapter.this, 1));
		}
	}

	/**
	 * Looks up its views once at creation and attaches the button listeners then; the bound friend
	 * is filled in later by onBindViewHolder.
	 */
	public final class FriendViewHolder extends RecyclerView.ViewHolder {
		public Friend friend;
		public final ImageView friendImage;
		public final TextView friendName;
		public final TextView friendUsername;
		public final MaterialButton btnDeleteFriend;
		public final MaterialButton btnOptions;

		public FriendViewHolder(View view) {
			super(view);
			friendImage = (ImageView) view.findViewById(R.id.iv_friend_profile_image);
			friendName = (TextView) view.findViewById(R.id.tv_friend_name);
			friendUsername = (TextView) view.findViewById(R.id.tv_friend_username);
			btnDeleteFriend = (MaterialButton) view.findViewById(R.id.btn_delete_friend);
			btnOptions = (MaterialButton) view.findViewById(R.id.btn_options_friend);
			// Action 0 deletes the bound friend and 1 posts its id to shoppingListId.
			btnDeleteFriend.setOnClickListener(new FriendButtonClickListener(this, FriendsAdapter.this, 0));
			btnOptions.setOnClickListener(new FriendButtonClickListener(this, FriendsAdapter.this, 1));
		}
	}

	public static final class DividerViewHolder extends RecyclerView.ViewHolder {
		public DividerViewHolder(View view) {
			super(view);
		}
	}

	public static final class DividerItem extends ListItem {
		public static final DividerItem INSTANCE = new DividerItem();

		public DividerItem() {
			super(2, false, false, 6);
		}

		/**
		 * Every DividerItem counts as the same item as any other, regardless of instance.
		 */
		@Override public boolean isSameItem(ListItem other) {
			return other instanceof DividerItem;
		}
	}

	public static final class FriendItem extends ListItem {
		public final Friend friend;

		/**
		 * Content is the same only when the other item is a FriendItem whose Friend equals this
		 * one by Objects.equals, so the result depends on Friend's equals.
		 */
		@Override
		public boolean isContentSame(ListItem other) {
			FriendItem otherItem;
			if (other instanceof FriendItem) {
				otherItem = (FriendItem) other;
			} else {
				otherItem = null;
			}
			if (otherItem == null) {
				return false;
			}
            Friend otherFriend = otherItem.friend;
			return Objects.equals(friend, otherFriend);
		}

		/**
		 * Identity uses only the friend id, so a friend whose other fields changed is still the
		 * same row and only its content differs.
		 */
		@Override public boolean isSameItem(ListItem other) {
			long id = friend.id;
			FriendItem otherItem;
			if (other instanceof FriendItem) {
				otherItem = (FriendItem) other;
			} else {
				otherItem = null;
			}
			return otherItem != null && id == otherItem.friend.id;
		}

		public FriendItem(Friend friend) {
			super(0, false, false, 6);
			this.friend = friend;
		}
	}

	public static final class HeaderItem extends ListItem {
		public static final HeaderItem INSTANCE = new HeaderItem();
		public HeaderItem() {
			super(1, true, false, 4);
		}
	}

	public FriendsAdapter(Activity activity, FriendsViewModel friendsViewModel) {
		super(null, false, 0, 7);
		this.activity = activity;
		this.friendsViewModel = friendsViewModel;
		this.onAddFriendClick = NoOpAction.instance;
		this.deletableFriendIds = new LinkedHashSet<>();
	}

	/**
	 * Chooses the holder by item class, not by position; any item type other than these three
	 * throws IllegalStateException.
	 */
	@Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
		RecyclerView.ViewHolder viewHolder;
		if (item instanceof FriendItem) {
			viewHolder = new FriendViewHolder(inflate(parent, R.layout.item_friend));
		} else if (item instanceof DividerItem) {
			viewHolder = new DividerViewHolder(inflate(parent, R.layout.item_divider));
		} else {
			if (!(item instanceof HeaderItem)) {
				throw new IllegalStateException("There is no ViewHolder for this item");
			}
			viewHolder = new HeaderViewHolder(inflate(parent, R.layout.item_friends_header));
		}
		return viewHolder;
	}
}
