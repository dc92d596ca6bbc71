/*
 * Shows pending share invitations of shopping lists as RecyclerView rows. The owner fills
 * invitations and may replace the accept and decline callbacks. Each view holder wires its accept,
 * decline and expand buttons to OverviewItemClickListener, which either calls those callbacks or
 * toggles the invitation's id in selectedIds. onBindViewHolder reads selectedIds to decide whether
 * a row is expanded, so that set is the only expansion state and it survives view recycling.
 * invitations is a plain field, so whoever replaces it must also call a notify method before rows
 * change.
 */
package app.shoppinglist.overview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewExtensionsKt;
import app.util.LayoutInflaterProvider;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ShareInvitationAdapter extends RecyclerView.Adapter<ShareInvitationAdapter.InvitationViewHolder> {
   /**
    * Called with the row's invitation when its accept button is tapped. It starts as a no-op, so
    * taps before assignment do nothing.
    */
   public kotlin.jvm.functions.Function1<? super ShareInvitation, kotlin.Unit> onAcceptClick;
   /**
    * Called with the row's invitation when its decline button is tapped. It starts as a no-op, so
    * taps before assignment do nothing.
    */
   public kotlin.jvm.functions.Function1<? super ShareInvitation, kotlin.Unit> onDeclineClick;
   /**
    * Rows in display order: position n binds invitations.get(n). It starts as an empty list.
    */
   public List<ShareInvitation> invitations;
   public final Context context;
   /**
    * Ids of expanded invitations. Keying by id rather than position keeps expansion with an
    * invitation when rows move. Ids of invitations that are no longer listed stay in the set.
    */
   public Set<Long> selectedIds;

   @Override
   public void onBindViewHolder(InvitationViewHolder holder, int position) {
      ShareInvitation invitation = this.invitations.get(position);
      // Stored on the holder so its click listeners, created once, act on whichever invitation is
      // bound now.
      holder.invitation = invitation;
      boolean expanded = this.selectedIds.contains(invitation.id);
      Context context = this.context;
      // Every invitation row gets the same background and button color; only visibility and text
      // vary.
      int color = context.getColor(R.color.shoppingListOverviewActiveBackground);
      holder.containerView.setBackgroundColor(color);
      holder.markDoneButton.setBackgroundColor(this.context.getColor(R.color.lightGray));
      View markDoneButton = holder.markDoneButton;
      // 0 is View.VISIBLE and 8 is View.GONE, so the mark-done button appears only in an expanded
      // row.
      markDoneButton.setVisibility(expanded ? 0 : 8);
      // userInfo may be null; each use below then passes null for the name or image URL instead of
      // failing.
      ShoppingUserInfo userInfo = invitation.userInfo;
      holder.invitationText.setText(this.context.getString(R.string.shopping_list_overview_invitation_text,
            userInfo == null ? null : userInfo.getName()));
      ImageView friendImage = holder.friendImage;
      ViewExtensionsKt.loadImageInto(friendImage, userInfo == null ? null : userInfo.getProfileImageUrl(), true, false, false, null, 28);
      holder.ownerName.setText(userInfo == null ? null : userInfo.getName());
      // A 90-degree rotation of the expand button marks the expanded state; rebinding resets it
      // from selectedIds.
      holder.expandButton.setRotation(expanded ? 90.0F : 0.0F);
      ShoppingListResponse shoppingList = invitation.shoppingList;
      holder.listName.setText(shoppingList == null ? null : shoppingList.getName());
      holder.usersCountButton.setText(this.context.getString(R.string.shopping_list_num_of_users_text, Integer.valueOf(invitation.numberOfSharedUsers)));
      int pendingCount = invitation.pendingCount;
      int pendingTotal = invitation.pendingTotal;
      // The caption has three cases. pendingTotal 0 with pendingCount 5 gives all_done(5).
      // pendingCount 5 with pendingTotal 2 gives remaining 3, so caption(3, 5). pendingCount 2
      // with pendingTotal 4 (remaining -2), or both 0, gives caption_no_companies with
      // pendingCount.
      int remaining = pendingCount - pendingTotal;
      holder.captionView.setText(pendingTotal == 0 && pendingCount != 0
            ? this.context.getString(R.string.shopping_list_overview_all_done, Integer.valueOf(pendingCount))
            : remaining > 0
            ? this.context.getString(R.string.shopping_list_overview_caption, Integer.valueOf(remaining),
                  Integer.valueOf(invitation.pendingCount))
            : this.context.getString(R.string.shopping_list_overview_caption_no_companies, Integer.valueOf(pendingCount)));
      CompanyLogosView companyLogos = holder.companyLogos;
      List<Company> companies = invitation.companies;
      // Items come from the invitation's list; without a list, updateCompanies gets an empty list,
      // never null.
      List<ShoppingItem> items = null;
      if (shoppingList != null) {
         items = shoppingList.getItems();
      }

      companyLogos.updateCompanies(companies, items == null ? kotlin.collections.CollectionsKt.emptyList() : items);
      // Logos show only in an expanded row with at least one company. companies is read without a
      // null check, so invitation.companies must be non-null.
      companyLogos.setVisibility(!companies.isEmpty() && expanded ? 0 : 8);
      View readOnlyIndicator = holder.readOnlyIndicator;
      // The read-only icon shows for any permission value other than the value of
      // ShoppingListPermission.EDIT.
      readOnlyIndicator.setVisibility(invitation.permission != ShoppingListPermission.EDIT.getValue() ? 0 : 8);
   }

   @Override
   public InvitationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      View view = LayoutInflaterProvider.inflaterFor(parent, "parent").inflate(R.layout.item_shopping_invitation_overview, parent, false);
      return new InvitationViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.invitations.size();
   }

   /**
    * Starts with no rows, no-op callbacks and nothing expanded. LinkedHashSet keeps ids in
    * insertion order.
    */
   public ShareInvitationAdapter(Context context) {
      this.context = context;
      this.onAcceptClick = OnAcceptInvitationNoOp.INSTANCE;
      this.onDeclineClick = OnDeclineInvitationNoOp.INSTANCE;
      this.invitations = kotlin.collections.CollectionsKt.emptyList();
      this.selectedIds = new LinkedHashSet<>();
   }

   /**
    * An inner class, so its listeners can reach the enclosing adapter through
    * ShareInvitationAdapter.this.
    */
   public final class InvitationViewHolder extends RecyclerView.ViewHolder {
      /**
       * The invitation last bound; it is null until the first onBindViewHolder.
       */
      public ShareInvitation invitation;
      public final ConstraintLayout containerView;
      public final TextView listName;
      public final MaterialButton expandButton;
      public final TextView captionView;
      public final CompanyLogosView companyLogos;
      public final TextView invitationText;
      public final MaterialButton usersCountButton;
      public final MaterialButton markDoneButton;
      public final ImageView readOnlyIndicator;
      public final ImageView friendImage;
      public final TextView ownerName;

      public InvitationViewHolder(View itemView) {
         super(itemView);
         // Views are looked up once here and kept in fields, so binding does no lookups.
         this.friendImage = (ImageView) itemView.findViewById(R.id.iv_owner_profile_image);
         this.ownerName = (TextView) itemView.findViewById(R.id.tv_owner_name);
         this.containerView = (ConstraintLayout) itemView.findViewById(R.id.shopping_list_overview_container);
         this.listName = (TextView) itemView.findViewById(R.id.tv_shopping_overview_name);
         this.expandButton = (MaterialButton) itemView.findViewById(R.id.btn_shopping_list_expand);
         this.captionView = (TextView) itemView.findViewById(R.id.tv_shopping_overview_caption);
         this.companyLogos = (CompanyLogosView) itemView.findViewById(R.id.view_completed_companies);
         this.invitationText = (TextView) itemView.findViewById(R.id.tv_invitation_text);
         // Accept and decline buttons are only wired here and not kept, since binding never
         // changes them.
         Button acceptButton = (MaterialButton) itemView.findViewById(R.id.btn_accept_invitation);
         Button declineButton = (MaterialButton) itemView.findViewById(R.id.btn_decline_invitation);
         this.usersCountButton = (MaterialButton) itemView.findViewById(R.id.tv_num_of_users);
         this.markDoneButton = (MaterialButton) itemView.findViewById(R.id.btn_mark_as_done);
         View optionsButton = (MaterialButton) itemView.findViewById(R.id.btn_shopping_list_options);
         this.readOnlyIndicator = (ImageView) itemView.findViewById(R.id.iv_read_only);
         // The logo strip is set up once; binding only updates its companies and visibility.
         this.companyLogos.setShowAddMoreButton(false);
         this.companyLogos.setCollapsible(false);
         // Kinds 0, 1 and 2 select accept, decline and expand-toggle in OverviewItemClickListener.
         acceptButton.setOnClickListener(new OverviewItemClickListener(this, ShareInvitationAdapter.this, 0));
         declineButton.setOnClickListener(new OverviewItemClickListener(this, ShareInvitationAdapter.this, 1));
         this.expandButton.setOnClickListener(new OverviewItemClickListener(this, ShareInvitationAdapter.this, 2));
         // Invitation rows hide the options and invite buttons (8 = GONE) and always show the
         // owner's picture and name (0 = VISIBLE).
         optionsButton.setVisibility(8);
         this.friendImage.setVisibility(0);
         this.ownerName.setVisibility(0);
         View inviteButton = (MaterialButton) itemView.findViewById(R.id.btn_invite_user);
         inviteButton.setVisibility(8);
      }
   }
}
