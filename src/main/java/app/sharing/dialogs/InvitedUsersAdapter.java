/*
 * RecyclerView adapter that shows one row per user of a shared shopping list. Each row shows an
 * avatar, a name that is labelled MY_NAME when its id matches currentUser, a permission label and
 * an accepted or invited time. Owner rows get a tinted background and an invisible options button.
 * The row and its options button get click listeners built once per holder, and each bind records
 * the row's current user in the holder.
 */
package app.sharing.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import chat.ClickDispatcher;
import app.catalog.adapter.ActionClickListener;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.user.NameLabelType;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.util.LayoutInflaterProvider;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvitedUsersAdapter extends RecyclerView.Adapter<InvitedUsersAdapter.InvitedUserViewHolder> {
    /**
     * May be null; then every row keeps the SIMPLE_NAME label.
     */
    public final UserDetails currentUser;
    /**
     * Starts as DefaultUserClick.INSTANCE, which ignores the user it is given.
     */
    public Function1<? super ShoppingUserInfo, Unit> onUserClick;
    /**
     * Read directly by getItemCount and onBindViewHolder, so adapter positions index straight into
     * this list.
     */
    public List<ShoppingUserInfo> users;

    public final class InvitedUserViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Reassigned on every bind because holders are recycled across positions.
         */
        public ShoppingUserInfo user;
        public final ConstraintLayout container;
        public final ImageView profileImage;
        public final TextView nameView;
        public final TextView permissionView;
        public final TextView timeView;
        public final MaterialButton optionsButton;

        public InvitedUserViewHolder(View view) {
            super(view);
            this.container = (ConstraintLayout) view.findViewById(R.id.container_invited_user);
            this.profileImage = (ImageView) view.findViewById(R.id.iv_owner_profile_image);
            this.nameView = (TextView) view.findViewById(R.id.tv_user_name);
            this.permissionView = (TextView) view.findViewById(R.id.tv_user_permission);
            this.timeView = (TextView) view.findViewById(R.id.tv_time_received);
            this.optionsButton = (MaterialButton) view.findViewById(R.id.btn_options);
            // Both listeners are created once per holder rather than per bind, and each is given
            // the holder instead of a particular user.
            this.container.setOnClickListener(new ClickDispatcher(this));
            this.optionsButton.setOnClickListener(new ActionClickListener(this, InvitedUsersAdapter.this));
        }
    }

    public InvitedUsersAdapter(UserDetails userDetails) {
        this.currentUser = userDetails;
        this.onUserClick = DefaultUserClick.INSTANCE;
        this.users = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(InvitedUserViewHolder invitedUserViewHolder, int position) {
        Intrinsics.checkNotNullParameter(invitedUserViewHolder, "holder");
        ShoppingUserInfo shoppingUserInfo = this.users.get(position);
        Intrinsics.checkNotNullParameter(shoppingUserInfo, "userInfo");
        invitedUserViewHolder.user = shoppingUserInfo;
        Context context = invitedUserViewHolder.itemView.getContext();
        ConstraintLayout constraintLayout = invitedUserViewHolder.container;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Both branches set a color, so a recycled owner row does not keep its tint; -1 is opaque
        // white (0xFFFFFFFF).
        constraintLayout.setBackgroundColor(shoppingUserInfo.isOwner() ? ContextUtilsKt.getColorCompat2(context, R.color.shoppingListOverviewDefaultListBackground) : -1);
        MaterialButton materialButton = invitedUserViewHolder.optionsButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "optionsButton");
        CharSequence timeText = null;
        // x ^ true is !x, so non-owners get VISIBLE (0) and the owner gets INVISIBLE (4), which
        // keeps the button's space in the layout.
        materialButton.setVisibility(shoppingUserInfo.isOwner() ^ true ? 0 : 4);
        ImageView imageView = invitedUserViewHolder.profileImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "profileImage");
        ViewExtensionsKt.loadImageInto(imageView, shoppingUserInfo.getProfileImageUrl(), true, false, false, null, 28);
        UserDetails userDetails = this.currentUser;
        NameLabelType nameLabelType = NameLabelType.SIMPLE_NAME;
        // Example: a currentUser id of 42 and a row userId of 42 give MY_NAME; any other id, or a
        // null currentUser, keeps SIMPLE_NAME.
        if (userDetails != null && userDetails.getId() == shoppingUserInfo.getUserId()) {
            nameLabelType = NameLabelType.MY_NAME;
        }
        invitedUserViewHolder.nameView.setText(shoppingUserInfo.getFullName(context, nameLabelType));
        // Owners show the fixed owner label; other users show the name resource of their
        // permission.
        invitedUserViewHolder.permissionView.setText(shoppingUserInfo.isOwner() ? context.getString(R.string.shopping_list_share_owner_permission) : context.getString(shoppingUserInfo.getPermission().getNameRes()));
        // An empty acceptedAt clears the text explicitly, so a recycled row does not keep an old
        // time.
        if (shoppingUserInfo.getAcceptedAt().length() > 0) {
            TextView textView = invitedUserViewHolder.timeView;
            // Accepted users show only the relative time; pending users have it wrapped in the
            // "invited" string template.
            if (shoppingUserInfo.getHasAccepted()) {
                timeText = ContextUtilsKt.formatCreationAgo(context, shoppingUserInfo.getAcceptedAt());
            } else {
                timeText = context.getString(R.string.shopping_list_share_invited_text, ContextUtilsKt.formatCreationAgo(context, shoppingUserInfo.getAcceptedAt()));
            }
            textView.setText(timeText);
        } else {
            invitedUserViewHolder.timeView.setText("");
        }
        // Accepted times use colorPrimary; pending times copy the permission label's current text
        // color.
        invitedUserViewHolder.timeView.setTextColor(shoppingUserInfo.getHasAccepted() ? ContextUtilsKt.getColorCompat2(context, R.color.colorPrimary) : invitedUserViewHolder.permissionView.getCurrentTextColor());
    }

    @Override
    public InvitedUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflaterProvider.of(viewGroup, "parent").inflate(R.layout.item_shopping_list_invited_user, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(\n      \u2026      false\n            )");
        return new InvitedUserViewHolder(inflate);
    }
}
