package app.shoppinglist.overview;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

/**
 * Callback for the guest-name dialog. The invitation is accepted only after the dialog reports its
 * result.
 */
public final class InvitationResultHandler extends vk.i_2 implements uk.l_2 {
    public InvitationResultHandler(ShoppingListInvitationsFragment fragment, ShareInvitation invitation) {
        super(1);
        this.fragment = fragment;
        this.invitation = invitation;
    }

    public final ShoppingListInvitationsFragment fragment;
    public final ShareInvitation invitation;

    @Override
    public Object g(Object obj) {
        Object obj2 = ((kk.g_2) obj).n;
        ShoppingListInvitationsFragment receiver = fragment;
        ShareInvitation invitation = this.invitation;
        // A result whose value is a kk.g_2.a_2 leaves the invitation unaccepted. Any other value
        // accepts it.
        if (!(obj2 instanceof kk.g_2.a_2)) {
            ShoppingListInvitationsFragment.InvitationAcceptHandler.acceptInvitation(receiver, invitation);
        }
        return kk.l_2.a;
    }
}
