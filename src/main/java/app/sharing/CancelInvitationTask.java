/*
 * Cancels a sent invitation by id and returns the outcome as a Boolean.
 */
package app.sharing;

import app.api.IoCalls;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CancelInvitationTask extends Lambda implements Function0 {
  public final SharingInteractor repository;
  public final long invitationId;

  public CancelInvitationTask(SharingInteractor sharingInteractor, long invitationId) {
		super(0);
		this.repository = sharingInteractor;
		this.invitationId = invitationId;
	}

	@Override
	public Object invoke() {
		SharedListRepository sharedListRepository = repository.sharedListRepository;
		long invitationId = this.invitationId;
		boolean success = IoCalls.execute(sharedListRepository.apiClient.api.cancelInvitation(invitationId)).isSuccessful();
		if (success) {
			// Publishing here makes ShareInvitationMapper refetch the sent invitations so the list
			// reflects the cancellation, and nothing is published on failure.
			sharedListRepository.sentInvitationUpdateProcessor.onNext(Unit.INSTANCE);
		}
		return Boolean.valueOf(success);
	}
}
