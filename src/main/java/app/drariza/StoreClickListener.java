/*
 * Click handler for a store row, whose mode is set by which constructor is used. The (holder,
 * adapter) constructor gives mode 0, which forwards the holder's bound Store to the adapter's
 * onStoreSelected. The (adapter, holder) constructor gives mode 1, which passes the store's phone
 * number to onPhoneSelected. The holder's store and the adapter's handlers are read at click time,
 * so a click follows the latest bind and the latest handler.
 */
package app.drariza;

import android.view.View;

import com.sydara.sydara.v2.company.Store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {
  // 0: address click, otherwise phone click
  public final int mode;
  public final StoreListAdapter.StoreViewHolder holder;
  public final StoreListAdapter adapter;

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        StoreListAdapter.StoreViewHolder storeViewHolder = holder;
        StoreListAdapter storeListAdapter = adapter;
        Intrinsics.checkNotNullParameter(storeViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(storeListAdapter, "this$1");
        Store storeLocation = storeViewHolder.store;
        // Before the holder's first bind, store is null and the click is ignored.
        if (storeLocation != null) {
          storeListAdapter.onStoreSelected.invoke(storeLocation);
        }
        return;
      }
      default: {
        StoreListAdapter storeListAdapter2 = adapter;
        StoreListAdapter.StoreViewHolder storeViewHolder2 = holder;
        Intrinsics.checkNotNullParameter(storeListAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(storeViewHolder2, "this$1");
        Function1 onPhoneSelected = storeListAdapter2.onPhoneSelected;
        Store storeLocation2 = storeViewHolder2.store;
        String str;
        // A missing store or number becomes "", so onPhoneSelected always receives a non-null
        // string, as EmptyPhoneCallback's check requires.
        if (storeLocation2 == null || (str = storeLocation2.phoneNumber) == null) {
          str = "";
        }
        onPhoneSelected.invoke(str);
        return;
      }
    }
  }

  public StoreClickListener(StoreListAdapter.StoreViewHolder holder, StoreListAdapter adapter) {
    this.mode = 0;
    this.holder = holder;
    this.adapter = adapter;
  }

  /**
   * Only the argument order separates this constructor from the one above, so swapping the
   * arguments switches the listener to the address behaviour.
   */
  public StoreClickListener(StoreListAdapter adapter, StoreListAdapter.StoreViewHolder holder) {
    this.mode = 1;
    this.adapter = adapter;
    this.holder = holder;
  }
}
