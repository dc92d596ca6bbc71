/*
 * When invoked, accepts a shared-list link by its token and returns whether the server call
 * succeeded, as a Boolean. On success it schedules a sync of shared lists for the user, passing
 * the link's list id, then marks the invitation ACCEPTED through the dynamic link interactor.
 */
package app.sharing;

import app.api.IoCalls;

import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess;

import kotlin.jvm.functions.Function0;

import app.shoppinglist3.ShoppingListSyncManager;

import kotlin.jvm.internal.Lambda;

public final class AcceptInvitationTask extends Lambda implements Function0 {
	public final SharingInteractor repository;
	public final Long userId;
	public final String token;
	public final DynamicLinkInfo responseState;

	public AcceptInvitationTask(SharingInteractor sharingInteractor, Long userId, String token, DynamicLinkInfo dynamicLinkInfo) {
		super(0);
		this.repository = sharingInteractor;
		this.userId = userId;
		this.token = token;
		this.responseState = dynamicLinkInfo;
	}

	@Override
	public Object invoke() {
		SharedListRepository sharedListRepository = repository.sharedListRepository;
		Long userId = this.userId;
		// userId is unboxed, so it must be non-null or invoke throws a NullPointerException.
		long longValue = userId.longValue();
		String token = this.token;
		Long shoppingListId = responseState.shoppingListId;
		ShareApiClient apiClient = sharedListRepository.apiClient;
		// A failed response skips both the sync and the status update.
		boolean success = IoCalls.execute(apiClient.api.respondToShareLink(token, true)).isSuccessful();
		if (success) {
			ShoppingListSyncManager.scheduleSync((ShoppingListSyncManager) sharedListRepository.shoppingListRepository.getValue(),
					longValue,
					ShoppingListAccess.SHARED_ONLY,
					shoppingListId,
					false,
					8);
		}
		Boolean valueOf = success;
		if (success) repository.dynamicLinksInteractorLazy.getValue().updateInvitationStatus(DynamicLinkInfo.InvitationStatus.ACCEPTED);
		return valueOf;
	}
}
