/*
 * Supplies the item callback a list differ uses to compare two UserAlert snapshots. Identity is
 * decided by id and content by equality. For matching items with different content, it returns a
 * list of payload markers naming which of two fields changed.
 */
package app.alerts2;

import androidx.recyclerview.widget.DiffUtil;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [DiffUtil.ItemCallback] implementation to inform the adapter about recycler view changes.
 */
public final class AlertDiffUtil {
    public static final DiffUtil.ItemCallback<UserAlert> ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            UserAlert oldItem = (UserAlert)oldObject;
            UserAlert newItem = (UserAlert)newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on UserAlert's own equals; same id but unequal content leads the differ to
            // ask getChangePayload.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            UserAlert oldItem = (UserAlert)oldObject;
            UserAlert newItem = (UserAlert)newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are unboxed and compared as long values, so equal ids held in distinct boxes
            // still count as the same item.
            if(((UserAlert)oldItem).getId().longValue() == newItem.getId().longValue()) {
                return true;
            }
            return false;
        }

        @Override
        public Object getChangePayload(Object oldObject, Object newObject) {
            UserAlert oldItem = (UserAlert)oldObject;
            UserAlert newItem = (UserAlert)newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Can come back empty when contents differ only in other fields; e.g. seen false to
            // true with follow status unchanged yields just SEEN_CHANGE.
            ArrayList payloads = new ArrayList();
            if(oldItem.getSeen() != ((UserAlert)newItem).getSeen()) {
                payloads.add(UserAlertsAdapter.Payload.SEEN_CHANGE);
            }
            NewsMessage oldSource = oldItem.getSource();
            // Follow status is null without a source, so a source appearing or disappearing counts
            // as a change, while two missing sources do not.
            Boolean oldFollowed = oldSource == null ? null : ((boolean)oldSource.isFollowed());
            NewsMessage newSource = newItem.getSource();
            Boolean newFollowed = newSource == null ? null : ((boolean)newSource.isFollowed());
            if(!Intrinsics.areEqual(oldFollowed, newFollowed)) {
                payloads.add(UserAlertsAdapter.Payload.FOLLOWED_STATUS_CHANGE);
            }
            return payloads;
        }
    };
}
