package app.sharing.dialogs;

import android.content.Context;
import android.view.View;

import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import app.shoppinglist.overview.ShareInvitationAdapter;
import app.shoppinglist.overview.ShoppingListInvitationsFragment;

import com.sydara.sydara.R;

import java.util.List;

// One observer type shared by several screens; kind selects which owner it serves.
public final class LiveDataObserver implements androidx.lifecycle.Observer {

    public final int kind;

    public final Object owner;

    /**
     * Dispatches on kind, which the constructor fixes. Any kind other than 0, 1 or 2 is treated as
     * the invitations fragment, so a new kind needs its own branch before the final else.
     */
    @Override
    public final void onChanged(Object value) {
        int i10 = kind;

        if (i10 == 0) {
            CompanyPickerDialog this$0 = (CompanyPickerDialog) owner;
            Either it        = (Either) value;
            final int DEFAULT                  = CompanyPickerDialog.DEFAULT;
            {
                tf.b_2.h(this$0, "this$0");
                tf.b_2.g(it, "it");
                // Only a Left result shows the error toast; any other result is ignored. The toast
                // is also skipped when the context is null.
                if (it instanceof Either.Left) {
                    Failure failure = (Failure) ((Either.Left) it).error;
                    Context context = this$0.getContext();
                    if (context != null) {
                        ContextUtilsKt.showToastRes(context, R.string.follow_request_error, 0, null, 0, 0, 30);
                    }
                }
            }
        } else if (i10 == 1) {
            ShareFriendsDialogFragment this$02 = (ShareFriendsDialogFragment) owner;
            kotlin.Unit it                    = (kotlin.Unit) value;
            final int REQUEST_CODE         = ShareFriendsDialogFragment.REQUEST_CODE;
            {
                tf.b_2.h(this$02, "this$0");
                // Runs on every emission; the emitted value itself is never read.
                this$02.dismiss();
            }
        } else if (i10 == 2) {
            InvitedUsersAdapter this$03     = (InvitedUsersAdapter) owner;
            List        sharedUsers = (List) value;
            final int DEFAULT_INT = ShoppingListShareDialog.DEFAULT_INT;
            {
                tf.b_2.h(this$03, "$invitedUsersAdapter");
                tf.b_2.g(sharedUsers, "sharedUsers");
                // Replaces the whole list and redraws every row, not just the changed ones.
                this$03.users = sharedUsers;
                this$03.notifyDataSetChanged();
            }
        } else {
            ShoppingListInvitationsFragment this$04 = (ShoppingListInvitationsFragment) owner;
            List        it              = (List) value;
            final int INITIAL_VALUE = ShoppingListInvitationsFragment.INITIAL_VALUE;
            {
                tf.b_2.h(this$04, "this$0");
                ShareInvitationAdapter share_invitation_adapter = this$04.invitationsAdapter;
                // An emission that arrives before invitationsAdapter is assigned ends in a throw.
                if (share_invitation_adapter == null) {
                    tf.b_2.p("overviewInvitationsAdapter");
                    throw null;
                }
                tf.b_2.g(it, "it");
                share_invitation_adapter.invitations = it;
                share_invitation_adapter.notifyDataSetChanged();
                View root_view = this$04.getView();
                int  gone      = 8;
                int  visible   = 0;
                View recycler_view;
                if (root_view == null) {
                    recycler_view = null;
                } else {
                    recycler_view = root_view.findViewById(R.id.rv_shopping_list_invitations);
                }
                tf.b_2.g(recycler_view, "rv_shopping_list_invitations");
                // 0 is View.VISIBLE and 8 is View.GONE. The list shows only when it is non-empty,
                // and the message card gets the opposite state. For example, 3 invitations give
                // list 0 and card 8, while 0 invitations give list 8 and card 0.
                recycler_view.setVisibility(it.isEmpty() ^ true ? visible : gone);
                View card_empty_list_message =
                        root_view == null ? null : root_view.findViewById(R.id.cv_empty_list_message);
                tf.b_2.g(card_empty_list_message, "cv_empty_list_message");
                boolean isEmpty = it.isEmpty();
                // The empty-list message is only shown when there are no invitations.
                if (!isEmpty) {
                    // The visible variable is reused here as the card's value.
                    visible = gone;
                }
                card_empty_list_message.setVisibility(visible);
            }
        }
    }

    /**
     * Each constructor fixes kind to 0 through 3, so the cast of owner in the matching branch
     * always succeeds.
     */
    public LiveDataObserver(CompanyPickerDialog companypickerdialog) {
        kind = 0;
        owner = companypickerdialog;
    }

    public LiveDataObserver(ShareFriendsDialogFragment share_friends_dialog_fragment) {
        kind = 1;
        owner = share_friends_dialog_fragment;
    }

    public LiveDataObserver(InvitedUsersAdapter invitedusersadapter) {
        kind = 2;
        owner = invitedusersadapter;
    }

    public LiveDataObserver(ShoppingListInvitationsFragment fragment) {
        kind = 3;
        owner = fragment;
    }
}
