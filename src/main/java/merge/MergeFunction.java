package merge;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Joins a list's sent invitations with its users (ShareInvitationMapper). The users are members, so
 * they count as accepted and take the id of their invitation when there is one; each invitation
 * whose user is not a member yet adds that user as pending (not accepted) with the invitation's id,
 * which is what withdrawing it needs.
 */
public final class MergeFunction implements BiFunction<Object, Object, Object> {
    public static final MergeFunction INSTANCE = new MergeFunction();

    @Override
    public Object apply(Object invitationsValue, Object usersValue) {
        List<ShareInvitation> invitations = (List<ShareInvitation>) invitationsValue;
        List<ShoppingUserInfo> users = (List<ShoppingUserInfo>) usersValue;
        ArrayList<ShoppingUserInfo> result = new ArrayList<>();
        for (ShoppingUserInfo user : users) {
            user.setHasAccepted(true);
            for (ShareInvitation invitation : invitations) {
                if (invitation.userInfo != null && invitation.userInfo.getUserId() == user.getUserId()) {
                    user.setInvitationId(invitation.id);
                    break;
                }
            }
            result.add(user);
        }
        for (ShareInvitation invitation : invitations) {
            ShoppingUserInfo invited = invitation.userInfo;
            if (invited == null) {
                continue;
            }
            boolean member = false;
            for (ShoppingUserInfo user : users) {
                if (user.getUserId() == invited.getUserId()) {
                    member = true;
                    break;
                }
            }
            if (!member) {
                invited.setHasAccepted(false);
                invited.setInvitationId(invitation.id);
                result.add(invited);
            }
        }
        return result;
    }
}
