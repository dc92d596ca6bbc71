/*
 * Handles the three buttons of a share-invitation row, chosen by kind. Accept and decline pass the
 * holder's current invitation to the adapter's callbacks. Any other kind toggles the invitation's
 * id in the adapter's selectedIds and redraws that row, so onBindViewHolder shows or hides its
 * expanded parts. The invitation is read at click time, so a listener built once in the view
 * holder always follows the latest binding.
 */
package app.shoppinglist.overview;

import android.view.View;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

public final class OverviewItemClickListener implements View.OnClickListener {
   public final ShareInvitationAdapter adapter;
   public final ShareInvitationAdapter.InvitationViewHolder holder;
   // 0 accepts, 1 declines, anything else toggles the expanded state
   public final int kind;

   public OverviewItemClickListener(ShareInvitationAdapter.InvitationViewHolder holder, ShareInvitationAdapter adapter, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 0: {
         ShareInvitation invitation = this.holder.invitation;
         // A holder that has not been bound yet has no invitation, and the click is ignored.
         if (invitation != null) {
            this.adapter.onAcceptClick.invoke(invitation);
         }
         return;
      }
      case 1: {
         ShareInvitation invitation = this.holder.invitation;
         if (invitation != null) {
            this.adapter.onDeclineClick.invoke(invitation);
         }
         return;
      }
      default: {
         ShareInvitation invitation = this.holder.invitation;
         if (invitation != null) {
            // Expansion is keyed by invitation id, so a second tap on the same row removes the id
            // it added.
            if (this.adapter.selectedIds.contains(invitation.id)) {
               this.adapter.selectedIds.remove(invitation.id);
            } else {
               this.adapter.selectedIds.add(invitation.id);
            }

            // Only this row is rebound; other rows keep their state.
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
         }
         return;
      }
      }
   }
}
