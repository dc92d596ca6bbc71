/*
 * Sends a share invitation for a shopping list, a user id and a list of user ids through the share
 * API, blocking on the call through IoCalls.execute. On a successful response, it pushes Unit into
 * the repository's sharedListChanges so its subscribers hear of the change. It returns the success
 * flag as the lambda's Boolean result.
 */
package app.sharing;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitationBody;
import app.shoppinglist3.ShoppingList;

import java.util.List;
import java.util.Objects;

public final class ShareListInvitation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingList $shoppingList;

    public final int $userId;

    public final List<Long> $sharedUserIds;

    public final SharingInteractor $sharing;

    public ShareListInvitation(SharingInteractor sharingInteractor, ShoppingList shoppingList, int userId, List<Long> sharedUserIds) {
        super(0);
        this.$sharing = sharingInteractor;
        this.$shoppingList = shoppingList;
        this.$userId = userId;
        this.$sharedUserIds = sharedUserIds;
    }

    @Override
    public Object invoke() {
        SharedListRepository sharedListRepository = this.$sharing.sharedListRepository;
        ShoppingList shoppingList = this.$shoppingList;
        int userId = this.$userId;
        List<Long> sharedUserIds = this.$sharedUserIds;
        Objects.requireNonNull(sharedListRepository);
        tf.b_2.h(shoppingList, "shoppingList");
        tf.b_2.h(sharedUserIds, "sharedUserIds");
        ShareApiClient apiClient = sharedListRepository.apiClient;
        Objects.requireNonNull(apiClient);
        tf.b_2.h(shoppingList, "shoppingList");
        tf.b_2.h(sharedUserIds, "sharedUserIds");
        // The comment field is filled with a fixed text, and the list's remote id, not its local
        // one, identifies it on the server.
        ShareInvitationBody body = new ShareInvitationBody(shoppingList.getRemoteId(), "required comment", userId, sharedUserIds);
        boolean success = IoCalls.execute(apiClient.api.inviteUsers(body)).isSuccessful();
        if (success) {
            sharedListRepository.sharedListChanges.onNext(kotlin.Unit.INSTANCE);
        }
        // A failed response returns false and emits nothing, so the caller has to check the
        // result.
        return success;
    }
}
