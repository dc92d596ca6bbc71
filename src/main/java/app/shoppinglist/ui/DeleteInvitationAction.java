/*
 * Cancels one invitation, identified by the stored id, through the sharing interactor of the view
 * model. The CancelInvitationTask goes through the interactor's whenTrue, and a ResultNotifyAction
 * for the same view model is passed along with the result.
 */
package app.shoppinglist.ui;

import app.sharing.CancelInvitationTask;
import app.sharing.SharingInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteInvitationAction extends Lambda implements Function0 {
    public final long invitationId;
    /**
     * Despite its name, this field holds the view model; the view model's own repository field
     * supplies the SharingInteractor.
     */
    public final ShoppingListViewModel repository;

    public DeleteInvitationAction(ShoppingListViewModel shoppingListViewModel, long invitationId) {
        super(0);
        this.repository = shoppingListViewModel;
        this.invitationId = invitationId;
    }

    @Override
    public Object invoke() {
        SharingInteractor interactor = this.repository.repository;
        long invitationId = this.invitationId;
        return fk.a_2.f(interactor.whenTrue(new CancelInvitationTask(interactor, invitationId)), null, new ResultNotifyAction(this.repository), 1);
    }
}
