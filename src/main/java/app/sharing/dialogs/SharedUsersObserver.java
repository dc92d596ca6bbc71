/*
 * Observer that keeps a ShareFriendsAdapter in step with ShoppingListViewModel. Kind 0 receives
 * the list's users and keeps those who have not accepted. It stores that list in both pendingUsers
 * and sharedUsers and redraws every row. Any other kind redraws every row when a Resource.Success
 * arrives.
 */
package app.sharing.dialogs;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import app.common.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SharedUsersObserver implements Observer {

    public final int kind;
    public final ShareFriendsAdapter adapter;

    public SharedUsersObserver(ShareFriendsAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ShareFriendsAdapter shareFriendsAdapter = this.adapter;
                List sharedUsers = (List) obj;
                int requestCode = ShareFriendsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(shareFriendsAdapter, "$shareFriendsAdapter");
                Intrinsics.checkNotNullExpressionValue(sharedUsers, "sharedUsers");
                // Example: users A (accepted), B (not accepted) and C (not accepted) give pending
                // [B, C].
                ArrayList pendingUsers = new ArrayList();
                for (Object next : sharedUsers) {
                    if (!((ShoppingUserInfo) next).getHasAccepted()) {
                        pendingUsers.add(next);
                    }
                }
                // Both fields end up pointing to this single new list.
                shareFriendsAdapter.pendingUsers = pendingUsers;
                shareFriendsAdapter.sharedUsers = pendingUsers;
                // A full refresh, since the check mark of any row may have changed.
                shareFriendsAdapter.notifyDataSetChanged();
                return;
            default:
                RecyclerView.Adapter recyclerAdapter = this.adapter;
                Resource resource = (Resource) obj;
                int requestCode2 = ShareFriendsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(recyclerAdapter, "$shareFriendsAdapter");
                // Any other Resource leaves the rows unchanged.
                if (resource instanceof Resource.Success) {
                    recyclerAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
