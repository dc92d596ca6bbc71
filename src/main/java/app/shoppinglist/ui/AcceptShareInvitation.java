/*
 * Deferred action that answers one share invitation. When invoked, it turns the user id stream of
 * the view model's sharing interactor into a Completable through ShareInvitationAction. It then
 * passes that Completable, with a ReloadShoppingLists callback for the same view model, to
 * fk.a_2.f.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import app.config.ShareInvitationAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.sharing.SharingInteractor;

public final class AcceptShareInvitation extends Lambda implements Function0 {

    public final ShoppingListViewModel controller;

    public final ShareInvitation invitation;

    /**
     * Accept or decline choice, forwarded unchanged to ShareInvitationAction.
     */
    public final boolean accepted;

    public AcceptShareInvitation(ShoppingListViewModel viewModel, ShareInvitation invitation, boolean accepted) {
        super(0);
        this.controller = viewModel;
        this.invitation = invitation;
        this.accepted = accepted;
    }

    @Override
    public Object invoke() {
        SharingInteractor shoppingListApi = this.controller.repository;
        ShareInvitation invitation = this.invitation;
        boolean accepted = this.accepted;
        return fk.a_2.f(shoppingListApi.userDetailsInteractor.observeUserId()
                .flatMapCompletable(new ShareInvitationAction(shoppingListApi, invitation, accepted)),
                null, new ReloadShoppingLists(this.controller), 1);
    }
}
