/*
 * Removes one user from a shared list on the server and, on success, deletes that user's local
 * record; the result is always Unit.
 */
package app.sharing;

import app.api.IoCalls;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.shoppinglist3.ShoppingList;

import kotlin.jvm.internal.Lambda;

import app.shoppinglist.users.ShoppingUserSyncer;

public final class StopSharingTask extends Lambda implements Function0 {
	public final SharingInteractor repository;
	public final ShoppingList shoppingList;
	public final long userId;

	public StopSharingTask(SharingInteractor sharingInteractor, ShoppingList shoppingList, long userId) {
		super(0);
		this.repository = sharingInteractor;
		this.shoppingList = shoppingList;
		this.userId = userId;
	}

	@Override
	public Object invoke() {
		ShoppingUserSyncer shoppingUserSyncer = repository.shoppingUserRepository;
		ShoppingList shoppingList = this.shoppingList;
		long userId = this.userId;
		// The owner of the list cannot be removed from it
		if (shoppingList.getRemoteOwnerId() != userId) {
			ShareApiClient shareApiClient = shoppingUserSyncer.apiClient;
			// The local row is deleted only after the server confirms, so a failed call leaves the
			// local user list unchanged.
			if (IoCalls.execute(shareApiClient.api.stopSharingForUser(shoppingList.getRemoteId(), userId)).isSuccessful()) {
				// The deletion uses the local list id, while the server call used the remote id.
				shoppingUserSyncer.userDao.deleteUser(shoppingList.getListId(), userId);
			}
		}
		return Unit.INSTANCE;
	}
}
