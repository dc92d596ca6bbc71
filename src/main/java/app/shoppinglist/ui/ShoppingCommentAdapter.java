/*
 * Shows the comments of a shopping item in a RecyclerView list. Rows are CommentAdapterItem
 * subclasses, outgoing with view type 0 and incoming with view type 1, and each creates its own
 * view holder over the same layout; incoming holders re-constrain that layout to the start side.
 * onBindViewHolder fills a row with the comment title (struck through when crossed), a
 * date-and-author line, a hidden-count badge, an add button and an expand toggle whose chevron
 * follows the adapter's expanded flag. The toggle and the badge report to onExpandToggle through
 * CommentClickListener.
 */
package app.shoppinglist.ui;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ItemLongClickListener;
import adapter.ListItem;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import app.account.UserProfile;
import app.brochure2.DispatchClickListener;
import app.common.ViewExtensionsKt;
import dates.DateUtils2;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.google.android.material.button.MaterialButton;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingCommentAdapter extends DraggableListAdapter {

    /**
     * The three callbacks are public and start as shared no-op instances, so a click that arrives
     * before the owner assigns a handler does nothing instead of failing on null.
     */
    public Function1<? super ShoppingItemComment, Unit> onCommentClick = DefaultCommentClickAction.INSTANCE;
    public Function2<? super ShoppingItemComment, ? super Integer, Unit> onCommentAction = DefaultCommentAction.INSTANCE;
    public Function1<? super Boolean, Unit> onExpandToggle = DefaultBooleanAction.INSTANCE;
    /**
     * Plain field that is read at bind time for the chevron and passed to onExpandToggle on click;
     * assigning it does not rebind any row by itself.
     */
    public boolean expanded;
    public int collapsedCount;
    /**
     * Pattern handed to DateUtils2.formatDate for each comment's creation date in the header line.
     */
    public final String dateFormat;

    public ShoppingCommentAdapter() {
        super(null, false, 0, 7);
        dateFormat = "EEE dd.MM. '-' HH:mm 'Uhr'";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // The row at this position is taken to be a CommentAdapterItem, because comment
            // holders are created by those items' createViewHolder.
            CommentAdapterItem adapterItem = (CommentAdapterItem) items.get(position);
            ShoppingItemComment comment = adapterItem.comment;
            viewHolder.comment = comment;
            if (comment.isCrossed()) {
                ViewExtensionsKt.setCrossedText(viewHolder.messageView, comment.getTitle());
            } else {
                viewHolder.messageView.setText(comment.getTitle());
            }
            ShoppingUserInfo userInfo = comment.getUserInfo();
            String userName;
            if (userInfo == null) {
                userName = null;
            } else {
                userName = UserProfile.Companion.getDisplayName(userInfo, viewHolder.context, null, 2, null);
            }
            if (userName == null) {
                // Own comments without user info are labelled as the current user
                if (!comment.isIncoming()) {
                    userName = viewHolder.context.getString(R.string.shopping_item_comment_current_user_text);
                } else {
                    // Incoming comments without a name get an empty string, so the header still
                    // receives an author argument.
                    userName = "";
                }
            }
            TextView dateView = viewHolder.dateView;
            Context context = viewHolder.context;
            Object[] formatArgs = new Object[2];
            Date creationDate = comment.getCreationDate();
            // Argument 0 is the formatted creation date, or null when there is none; argument 1 is
            // the author name chosen above.
            formatArgs[0] = creationDate != null ? DateUtils2.formatDate(creationDate, dateFormat, null, 2) : null;
            formatArgs[1] = userName;
            dateView.setText(context.getString(R.string.shopping_item_comment_date_format, formatArgs));
            boolean expandable = adapterItem.expandable;
            // The badge shows only for expandable rows that hide at least one comment: a
            // hiddenCount of 3 shows "3", and a hiddenCount of 0 hides the badge with GONE.
            viewHolder.collapsedCountView.setVisibility(
                    expandable && adapterItem.hiddenCount > 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden, so a recycled holder does not show a
            // stale count once the badge becomes visible.
            viewHolder.collapsedCountView.setText(String.valueOf(adapterItem.hiddenCount));
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            viewHolder.addCommentButton.setVisibility(!adapterItem.showAddButton ? View.INVISIBLE : View.VISIBLE);
            // Shown only for expandable rows with more than one reply, so a replyCount of 1 hides
            // it; INVISIBLE keeps its space, which the incoming layout needs because its bubble
            // starts at this button's end.
            viewHolder.toggleExpandButton.setVisibility(
                    expandable && adapterItem.replyCount > 1 ? View.VISIBLE : View.INVISIBLE);
            // Every row reads the same adapter-wide expanded flag, so all toggles show the same
            // chevron.
            viewHolder.toggleExpandButton.setIconResource(expanded ? R.drawable.ic_chevron_up_24dp
                    : R.drawable.ic_chevron_down_24dp);
        }
    }

    /**
     * Base class of both row kinds, holding the comment plus the display flags and counts that
     * onBindViewHolder reads; each subclass fixes the view type.
     */
    public abstract static class CommentAdapterItem extends ListItem {
        public final ShoppingItemComment comment;
        public final boolean showAddButton;
        public final boolean expandable;
        public final int replyCount;
        public final int hiddenCount;

        public CommentAdapterItem(ShoppingItemComment comment, boolean showAddButton, boolean expandable,
                int replyCount, int hiddenCount, int viewType) {
            super(viewType, false, false, 6);
            this.comment = comment;
            this.showAddButton = showAddButton;
            this.expandable = expandable;
            this.replyCount = replyCount;
            this.hiddenCount = hiddenCount;
        }

        /**
         * Content counts as the same only when the other item is a CommentAdapterItem with an
         * equal comment, by equals, and matching showAddButton, expandable, replyCount and
         * hiddenCount.
         */
        @Override
        public boolean isContentSame(ListItem other) {
            ShoppingItemComment comment = this.comment;
            CommentAdapterItem otherItem;
            if (other instanceof CommentAdapterItem) {
                otherItem = (CommentAdapterItem) other;
            } else {
                otherItem = null;
            }
            if (Intrinsics.areEqual(comment, otherItem != null ? otherItem.comment : null)) {
                CommentAdapterItem otherComment = (CommentAdapterItem) other;
                if (showAddButton == otherComment.showAddButton && expandable == otherComment.expandable
                        && replyCount == otherComment.replyCount && hiddenCount == otherComment.hiddenCount) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Identity rests on the remote id alone, so two items for the same comment with different
         * counts are the same row with changed content.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            long remoteId = comment.getRemoteId();
            CommentAdapterItem otherItem;
            if (other instanceof CommentAdapterItem) {
                otherItem = (CommentAdapterItem) other;
            } else {
                otherItem = null;
            }
            // An item that is not a comment item is never the same row.
            return otherItem != null && remoteId == otherItem.comment.getRemoteId();
        }
    }

    /**
     * Row for an outgoing comment with view type 0; its holder keeps the layout as inflated.
     */
    public final class OutgoingCommentItem extends CommentAdapterItem {
        public OutgoingCommentItem(ShoppingItemComment comment, boolean showAddButton, boolean expandable,
                int replyCount, int hiddenCount) {
            super(comment, showAddButton, expandable, replyCount, hiddenCount, 0);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new OutgoingCommentViewHolder(parent);
        }
    }

    /**
     * Row for an incoming comment with view type 1; its holder moves the bubble to the start side.
     */
    public final class IncomingCommentItem extends CommentAdapterItem {
        public IncomingCommentItem(ShoppingItemComment comment, boolean showAddButton, boolean expandable,
                int replyCount, int hiddenCount) {
            super(comment, showAddButton, expandable, replyCount, hiddenCount, 1);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new IncomingCommentViewHolder(parent);
        }
    }

    public abstract class CommentViewHolder extends CompanyLogoViewHolder {
        public static final int DEFAULT_STATE = 0;
        public ShoppingItemComment comment;
        public final MaterialButton addCommentButton;
        public final MaterialButton toggleExpandButton;
        public final TextView collapsedCountView;
        public final TextView messageView;
        public final TextView dateView;
        public final ConstraintLayout innerLayout;
        public final ConstraintLayout commentLayout;

        public CommentViewHolder(ViewGroup group) {
            super(group, R.layout.item_shopping_comment);
            addCommentButton = (MaterialButton) itemView.findViewById(R.id.btn_add_new_comment);
            toggleExpandButton = (MaterialButton) itemView.findViewById(R.id.btn_toggle_expand);
            collapsedCountView = (TextView) itemView.findViewById(R.id.tv_collapsed_comment_count);
            messageView = (TextView) itemView.findViewById(R.id.tv_comment_message);
            dateView = (TextView) itemView.findViewById(R.id.tv_comment_date);
            innerLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_inner_comment);
            commentLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_shopping_comment);
            // The toggle and the badge both pass the current expanded flag to onExpandToggle; ids
            // 0 and 1 follow the same path in CommentClickListener.
            toggleExpandButton.setOnClickListener(new CommentClickListener(ShoppingCommentAdapter.this, 0));
            collapsedCountView.setOnClickListener(new CommentClickListener(ShoppingCommentAdapter.this, 1));
            addCommentButton.setOnClickListener(new DispatchClickListener(this, ShoppingCommentAdapter.this));
            innerLayout.setOnLongClickListener(new ItemLongClickListener(this, ShoppingCommentAdapter.this));
        }
    }

    public final class OutgoingCommentViewHolder extends CommentViewHolder {
        public OutgoingCommentViewHolder(ViewGroup group) {
            super(group);
        }
    }

    public final class IncomingCommentViewHolder extends CommentViewHolder {
        public IncomingCommentViewHolder(ViewGroup group) {
            super(group);
            innerLayout.setBackgroundResource(R.drawable.shape_shopping_comment_incoming);
            // Incoming comments are aligned to the start side
            ConstraintSet constraintSet = new ConstraintSet();
            // One ConstraintSet serves two layouts: each clone replaces its contents with that
            // layout's current constraints before the edits are applied back to the same layout.
            constraintSet.clone(innerLayout);
            // A bias of 0 moves the date view to the start within the bubble.
            constraintSet.setHorizontalBias(dateView.getId(), 0.0F);
            constraintSet.applyTo(innerLayout);
            constraintSet.clone(commentLayout);
            // The bubble now spans from the toggle button's end to the incoming guideline, and a
            // bias of 0 keeps it against the start side when it is narrower than that span.
            constraintSet.connect(innerLayout.getId(), ConstraintSet.END, R.id.guideline_incoming_message,
                    ConstraintSet.START);
            constraintSet.connect(innerLayout.getId(), ConstraintSet.START, toggleExpandButton.getId(),
                    ConstraintSet.END);
            constraintSet.setHorizontalBias(innerLayout.getId(), 0.0F);
            constraintSet.applyTo(commentLayout);
            messageView.setGravity(Gravity.START);
        }
    }
}
