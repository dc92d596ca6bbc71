/*
 * Changes one user's permission on a shared shopping list. It sends the list's remote id, the user
 * id and the permission value to the share API, blocking on the call, and on success writes the
 * same permission into the local user table for that list. The result is a Boolean: true only when
 * the server accepted the change. It is false when the call failed, or when the user is the list's
 * remote owner, in which case no request is made.
 */
package app.sharing;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.shared.ShareUpdatePermissionBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist.users.ShoppingUserSyncer;

import java.util.Objects;

public final class UpdateSharePermission extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingList $shoppingList;

    public final long $userId;

    public final SharingInteractor $sharing;

    public UpdateSharePermission(ShoppingList shoppingList, long userId, SharingInteractor sharingInteractor, ShoppingListPermission shoppingListPermission) {
        super(0);
        this.$shoppingList = shoppingList;
        this.$userId = userId;
        this.$sharing = sharingInteractor;
        this.$permission = shoppingListPermission;
    }

    @Override
    public Object invoke() {
        long remoteOwnerId = this.$shoppingList.getRemoteOwnerId();
        long userId = this.$userId;
        boolean updated;
        // The owner's own permission is never changed
        if (remoteOwnerId != userId) {
            ShoppingUserSyncer userSyncer = this.$sharing.shoppingUserRepository;
            ShoppingList shoppingList = this.$shoppingList;
            ShoppingListPermission permission = this.$permission;
            Objects.requireNonNull(userSyncer);
            tf.b_2.h(shoppingList, "shoppingList");
            tf.b_2.h(permission, "permission");
            ShareApiClient apiClient = userSyncer.apiClient;
            Objects.requireNonNull(apiClient);
            tf.b_2.h(shoppingList, "shoppingList");
            tf.b_2.h(permission, "permission");
            // The request uses the remote list id, while the local write uses the local list id.
            // The local write runs only after a successful response, so a failed call leaves the
            // local permission unchanged.
            ShareUpdatePermissionBody body = new ShareUpdatePermissionBody(shoppingList.getRemoteId(), userId, permission.getValue());
            boolean success = IoCalls.execute(apiClient.api.updatePermission(body)).isSuccessful();
            if (success) {
                userSyncer.userDao.updatePermission(shoppingList.getListId(), userId, permission.getValue());
            }
            updated = success;
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Declared after invoke but set in the constructor along with the other captured values.
     */
    public final ShoppingListPermission $permission;
}
