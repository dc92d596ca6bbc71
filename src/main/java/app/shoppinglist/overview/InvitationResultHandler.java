/*
 * Callback handed to the guest-name dialog. It receives a boxed Kotlin Result and, unless that
 * result is a failure, accepts the stored share invitation for the fragment.
 */
package app.shoppinglist.overview;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

public final class InvitationResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public InvitationResultHandler(ShoppingListInvitationsFragment fragment, ShareInvitation invitation) {
        super(1);
        this.fragment = fragment;
        this.invitation = invitation;
    }

    public final ShoppingListInvitationsFragment fragment;
    public final ShareInvitation invitation;

    @Override
    public Object invoke(Object obj) {
        Object obj2 = app.common.ResultBoxes.unbox(obj);
        ShoppingListInvitationsFragment receiver = fragment;
        ShareInvitation invitation = this.invitation;
        // Any value that is not a failure counts as success, and the value itself is ignored. A
        // failure leaves the invitation unaccepted.
        if (!(obj2 instanceof kotlin.Result.Failure)) {
            ShoppingListInvitationsFragment.InvitationAcceptHandler.acceptInvitation(receiver, invitation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
