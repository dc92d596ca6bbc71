/*
 * When invoked, sends an accept or decline answer to a received invitation and returns whether the
 * server took the request. The invitation id and list id come from the ShareInvitation, and userId
 * must be non-null because it is unboxed.
 */
package app.sharing;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess;

import kotlin.jvm.functions.Function0;

import app.shoppinglist3.ShoppingListSyncManager;

import kotlin.jvm.internal.Lambda;

public final class RespondInvitationTask extends Lambda implements Function0 {
  public final SharingInteractor repository;
  public final Long userId;
  public final ShareInvitation invitation;
  public final boolean accepted;

	public RespondInvitationTask(SharingInteractor sharingInteractor, Long userId, ShareInvitation shareInvitation, boolean accepted) {
		super(0);
		this.repository = sharingInteractor;
		this.userId = userId;
		this.invitation = shareInvitation;
		this.accepted = accepted;
	}

	@Override
	public Object invoke() {
		SharedListRepository sharedListRepository = repository.sharedListRepository;
		Long userId = this.userId;
		long longValue = userId.longValue();
		ShareInvitation invitation = this.invitation;
		long invitationId = invitation.getId();
		long shoppingListId = invitation.getShoppingListId();
		boolean accepted = this.accepted;
		boolean success = IoCalls.execute(sharedListRepository.apiClient.api.respondToInvitation(invitationId, accepted)).isSuccessful();
		// The shared-lists sync is scheduled after any successful answer, a decline included, and
		// it targets the invitation's list. A failed call schedules nothing.
		if (success) {
			ShoppingListSyncManager.scheduleSync((ShoppingListSyncManager) sharedListRepository.shoppingListRepository.getValue(),
					longValue,
					ShoppingListAccess.SHARED_ONLY,
					shoppingListId,
					false,
					8);
		}
		return Boolean.valueOf(success);
	}
}
