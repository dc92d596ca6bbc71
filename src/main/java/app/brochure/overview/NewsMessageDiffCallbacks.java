/*
 * Holds one DiffUtil item callback for news messages, exposed twice: raw as DIFF_CALLBACK and cast
 * to ItemCallback<NewsMessage> as diffCallback, both the same instance. Items match by id and
 * contents match by equals. When a matching item's followed flag changed, the callback returns a
 * FOLLOWED_STATUS_CHANGE payload, which DiffUtil hands to the adapter's bind as a partial update.
 */
package app.brochure.overview;

import androidx.recyclerview.widget.DiffUtil;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.TopDealsAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NewsMessageDiffCallbacks {

   public static final NewsMessageDiffCallback DIFF_CALLBACK = new NewsMessageDiffCallback();

   /** The same callback typed for the news lists of Kotlin adapters (TopDealsAdapter). */
   @SuppressWarnings("unchecked")
   public static final DiffUtil.ItemCallback<NewsMessage> diffCallback = (DiffUtil.ItemCallback<NewsMessage>) (DiffUtil.ItemCallback) DIFF_CALLBACK;

   public static final class NewsMessageDiffCallback extends DiffUtil.ItemCallback {
      @Override
      public boolean areContentsTheSame(Object oldObject, Object newObject) {
         NewsMessage oldItem = (NewsMessage) oldObject;
         NewsMessage newItem = (NewsMessage) newObject;
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldObject, Object newObject) {
         NewsMessage oldItem = (NewsMessage) oldObject;
         NewsMessage newItem = (NewsMessage) newObject;
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // getId returns a boxed Long that is unboxed for the comparison, so two messages with the
         // same numeric id match even when the Long objects differ.
         return oldItem.getId().longValue() == newItem.getId().longValue();
      }

      @Override
      public Object getChangePayload(Object oldObject, Object newObject) {
         NewsMessage oldItem = (NewsMessage) oldObject;
         NewsMessage newItem = (NewsMessage) newObject;
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // DiffUtil asks for a payload only for items that match by id but differ in content; if
         // the followed flag did not change, an empty list comes back.
         ArrayList payloads = new ArrayList();
         if (oldItem.isFollowed() != newItem.isFollowed()) {
            payloads.add(TopDealsAdapter.Payload.FOLLOWED_STATUS_CHANGE);
         }

         return (Object) payloads;
      }

      NewsMessageDiffCallback() {
      }
   }
}
