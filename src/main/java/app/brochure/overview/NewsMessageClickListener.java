/*
 * One click listener class serves several buttons of a news row in TopDealsAdapter, told apart by
 * the clickType fixed at construction. On each click it reads the holder's currentItem at that
 * moment, so a recycled holder acts on the message it shows now, and a holder with no item ignores
 * the click. Types 0 and 1 both call the adapter's onDealClick, and type 2 opens the message
 * through the adapter's view model. Type 3, and any other value, calls onCompanyClick.
 */
package app.brochure.overview;

import android.view.View;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;
import com.sydara.sydara.v2.ui.brochure.overview.TopDealsAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NewsMessageClickListener implements View.OnClickListener {

   public NewsMessageClickListener(TopDealsAdapter.TopDealViewHolder holder, TopDealsAdapter adapter, int clickType) {
      // Every branch stores the same three fields, so any int is accepted here; what the value
      // means is decided only in onClick.
      switch (clickType) {
         default:
            this.clickType = clickType;
            this.holder = holder;
            this.adapter = adapter;
            return;
         case 1:
            this.clickType = clickType;
            this.holder = holder;
            this.adapter = adapter;
            return;
         case 2:
            this.clickType = clickType;
            this.holder = holder;
            this.adapter = adapter;
            return;
         case 3:
            this.clickType = clickType;
            this.holder = holder;
            this.adapter = adapter;
            return;
      }
   }

   @Override
   public final void onClick(View view) {
      NewsMessage message;
      TopDealsAdapter.TopDealViewHolder viewHolder;
      TopDealsAdapter topDealsAdapter;
      switch (clickType) {
         case 0:
            viewHolder = holder;
            topDealsAdapter = adapter;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(topDealsAdapter, "this$1");
            // The message is read at click time, not at bind time; a holder that has not been
            // bound yet has a null item and does nothing.
            message = viewHolder.currentItem;
            if (message != null) {
               topDealsAdapter.onDealClick.invoke(message);
            }
            break;
         case 1:
            viewHolder = holder;
            topDealsAdapter = adapter;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(topDealsAdapter, "this$1");
            message = viewHolder.currentItem;
            if (message != null) {
               topDealsAdapter.onDealClick.invoke(message);
            }
            break;
         case 2:
            viewHolder = holder;
            topDealsAdapter = adapter;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(topDealsAdapter, "this$1");
            message = viewHolder.currentItem;
            if (message != null) {
               BrochureOverviewViewModel vModel = topDealsAdapter.viewModel;
               Objects.requireNonNull(vModel);

               // The message's target URL is tried first, and a null or blank URL loads the
               // brochure by the message's id. No preview view is passed, so BrochureOpenHandler
               // caches no bitmap for this open.
               vModel.openByUrlOrId(message.getTargetUrl(), message.getId(), (BrochurePreviewImgView) null, false);
            }
            break;
         case 3:
            viewHolder = holder;
            topDealsAdapter = adapter;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(topDealsAdapter, "this$1");
            message = viewHolder.currentItem;
            if (message != null) {
               topDealsAdapter.onCompanyClick.invoke(message);
            }
            break;
         // Values outside 0 to 3 fall back to the company action, the same as 3.
         default:
            viewHolder = holder;
            topDealsAdapter = adapter;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(topDealsAdapter, "this$1");
            message = viewHolder.currentItem;
            if (message != null) {
               topDealsAdapter.onCompanyClick.invoke(message);
            }
      }
   }

   public final int clickType;
   public final TopDealsAdapter.TopDealViewHolder holder;
   public final TopDealsAdapter adapter;
}
