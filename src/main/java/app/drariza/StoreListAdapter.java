/*
 * Shows a company's stores as a list. submitStores turns a list of Store into rows, with an
 * empty-state row when the list is empty, always appends two SpecialHeaderItem entries, and hands
 * the result to the base class's submitItems. createItemViewHolder inflates a store or empty row
 * and leaves other item types to DividerAdapter. onBindViewHolder fills store rows with index,
 * name, address, opening hours and phone. Address and phone clicks go through StoreClickListener
 * to the replaceable onStoreSelected and onPhoneSelected handlers, which default to no-ops.
 */
package app.drariza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure.DividerAdapter;
import chat.ClickDispatcher;
import app.common.ViewExtensionsKt;
import app.shopping.categories.CategoryAdapter;

import adapter.ListItem;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Store;
import com.sydara.sydara.v2.util.ui.TextViewWithImages;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoreListAdapter extends DividerAdapter {

  /**
   * Receives a row's Store when its address is clicked. It is read at click time, so reassigning
   * it also affects rows that are already bound.
   */
  public Function1<? super Store, Unit> onStoreSelected = EmptyStoreCallback.INSTANCE;

  /**
   * Receives the clicked row's phone number, or "" when the number is missing, and is also read at
   * click time.
   */
  public Function1<? super String, Unit> onPhoneSelected = EmptyPhoneCallback.INSTANCE;

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(item, "item");
    // StoreItem and EmptyItem get their own layouts; every other item, including the trailing
    // SpecialHeaderItem entries, goes to the DividerAdapter implementation.
    return item instanceof StoreItem ? new StoreViewHolder(inflate2(parent, R.layout.item_store_location)) :
        item instanceof EmptyItem ? new EmptyViewHolder(inflate2(parent, R.layout.item_empty_stores)) :
            super.createItemViewHolder(parent, item);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Only StoreViewHolder rows are filled here.
    if(holder instanceof StoreViewHolder) {
      StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
      // The cast relies on a StoreViewHolder being created only for a StoreItem in
      // createItemViewHolder.
      Store store = ((StoreItem) (ListItem) items.get(position)).store;
      Intrinsics.checkNotNullParameter(store, "store");
      // The store is kept on the holder because holders are recycled, and StoreClickListener must
      // see the store that is bound now.
      storeViewHolder.store = store;
      TextView textView = storeViewHolder.indexView;

      Context context = storeViewHolder.context;

      Object[] objArr = new Object[1];
      Integer clusterIndex = store.clusterIndex;
      objArr[0] = clusterIndex;
      // The number shown is the store's clusterIndex, formatted through the
      // company_details_store_position string.
      textView.setText(context.getString(R.string.company_details_store_position, objArr));

      TextView textView2 = storeViewHolder.nameView;

      // Falls back to nameFromBrochure only when name is null; an empty name is kept as it is.
      String str = store.name;
      if (str == null) {
        str = store.nameFromBrochure;
      }
      textView2.setText(str);
      View storeName = storeViewHolder.nameView;
      Intrinsics.checkNotNullExpressionValue(storeName, "storeName");

      CharSequence nameText = storeViewHolder.nameView.getText();
      // Checks the text that was just set, so a name and a nameFromBrochure that are both null, or
      // an empty name, hide the view.
      boolean nameVisible = nameText != null && nameText.length() != 0;
      storeName.setVisibility(nameVisible ? View.VISIBLE : View.GONE);

      TextView textView3 = storeViewHolder.addressView;

      Context context2 = storeViewHolder.context;

      Object[] objArr2 = new Object[1];
      Intrinsics.checkNotNullExpressionValue(context2, "context");
      objArr2[0] = store.formatAddress(context2);
      // The store's formatAddress result is inserted into the store_address string.
      textView3.setText(context2.getString(R.string.store_address, objArr2));

      TextView openHours =  storeViewHolder.openHoursView;
      Intrinsics.checkNotNullExpressionValue(openHours, "openHours");
      // Each day that is null or empty becomes the closed label, so the opening-hours string
      // always receives seven texts in order from Monday to Sunday.
      String monday= storeViewHolder.formatOpenHour(store.monday);
      String tuesday= storeViewHolder.formatOpenHour(store.tuesday);
      String wednesday= storeViewHolder.formatOpenHour(store.wednesday);
      String thursday= storeViewHolder.formatOpenHour(store.thursday);
      String friday= storeViewHolder.formatOpenHour(store.friday);
      String saturday= storeViewHolder.formatOpenHour(store.saturday);
      String sunday= storeViewHolder.formatOpenHour(store.sunday);

      String openingHours =  storeViewHolder.context.getString(R.string.company_details_store_open_hours,
              monday, tuesday, wednesday, thursday,
              friday, saturday, sunday);

      Intrinsics.checkNotNullExpressionValue(openingHours, "context.getString(\n     …sunday)\n                )");
      ViewExtensionsKt.setHtmlText(openHours, openingHours);

      // False only when all seven days are null. An empty string counts as present: monday "" with
      // the rest null gives true, although formatOpenHour shows that day as closed.
      boolean hasWorkHours = (store.monday == null
              && store.tuesday == null
              && store.wednesday == null
              && store.thursday == null
              && store.friday == null
              && store.saturday == null
              && store.sunday == null)
              ? false : true;

      storeViewHolder.hasWorkHours = hasWorkHours;
      View workDays = storeViewHolder.workDaysView;

      Intrinsics.checkNotNullExpressionValue(workDays, "workDays");
      workDays.setVisibility(hasWorkHours ? View.VISIBLE : View.GONE);

      String phone = store.phoneNumber;
      // The phone row is shown only for a non-null, non-empty number and hidden otherwise.
      boolean hasPhone = phone != null && phone.length() != 0;
      View storePhoneNumber = storeViewHolder.phoneView;
      Intrinsics.checkNotNullExpressionValue(storePhoneNumber, "storePhoneNumber");
      storePhoneNumber.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
      if (hasPhone) {
        TextView textView4 = storeViewHolder.phoneView;
        Store store2 = storeViewHolder.store;
        // The holder's store was set to this store above, so this is the same number as phone.
        textView4.setText(store2 != null ? store2.phoneNumber : null);
      }

    }
  }

  public final void submitStores(List<Store> stores) {
    Intrinsics.checkNotNullParameter(stores, "stores");
    List<ListItem> newItems =  new ArrayList<ListItem>();
    // An empty list yields the single EmptyItem so the empty layout shows. Three stores give 3
    // StoreItems plus 2 headers, 5 items; no stores give EmptyItem plus 2 headers, 3 items.
    if (stores.isEmpty()) {
      newItems.add(EmptyItem.INSTANCE);
    } else {

      for(Store store: stores) {
        newItems.add(new StoreItem(store));
      }
    }
    // The two SpecialHeaderItem entries are appended in both cases, after the stores or the empty
    // row.
    newItems.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
    newItems.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
    submitItems(newItems);
  }

  /**
   * A shared singleton row for an empty store list; the diff treats any EmptyItem as the same
   * item.
   */
  public static final class EmptyItem extends ListItem {
    public static final EmptyItem INSTANCE = new EmptyItem();

    @Override
    public boolean isSameItem(ListItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return other instanceof EmptyItem;
    }

    public EmptyItem() {
      super(6, false, false, 6);
    }
  }

  /**
   * Wraps one non-null Store; identity for the diff is the store's name, and content is Store
   * equality.
   */
  public static final class StoreItem extends ListItem {

    public final Store store;

    @Override
    public Object diffPayload(ListItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return store;
    }

    @Override
    public boolean isSameItem(ListItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      StoreItem otherItem = other instanceof StoreItem ? (StoreItem) other : null;
      // Stores with equal names, including two null names, count as the same row, so two branches
      // named alike are matched as one item by the diff.
      return Intrinsics.areEqual(store.name, otherItem != null ? otherItem.store.name : null);
    }

    @Override
    public boolean isContentSame(ListItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      Store thisStore = store;
      StoreItem otherItem = other instanceof StoreItem ? (StoreItem) other : null;
      // Content sameness depends on Store.equals; a non-StoreItem gives false because this store
      // is never null.
      return Intrinsics.areEqual(thisStore, otherItem != null ? otherItem.store : null);
    }

    public StoreItem(Store store) {
      super(3, false, false, 6);
      Intrinsics.checkNotNullParameter(store, "store");
      this.store = store;
    }

  }

  /**
   * An inner class so its click listeners can reach the adapter's handlers. It caches the row's
   * views once, and onBindViewHolder sets store and hasWorkHours for each bind.
   */
  public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public final TextView indexView;
    public final TextView nameView;
    public final TextViewWithImages addressView;
    public final TextView phoneView;
    public final TextView workDaysView;
    public final TextView openHoursView;
    public Store store;
    public boolean expanded;
    public boolean hasWorkHours;

    // Empty or missing hours are shown as "closed"
    public final String formatOpenHour(String str) {
      Context context2 = context;
      // Non-empty values are returned unchanged, so "08:00-20:00" is shown as it is.
      if ((str != null ? str.length() : 0) != 0) {
        return str;
      }
      String str2 = context2.getString(R.string.company_details_store_closed);
      Intrinsics.checkNotNullExpressionValue(str2, "{\n                contex…ore_closed)\n            }");
      return str2;
    }

    public StoreViewHolder(View view) {
      super(view);
      this.context = view.getContext();
      this.indexView = (TextView) view.findViewById(R.id.tv_store_index);
      this.nameView = (TextView) view.findViewById(R.id.tv_store_name);
      this.addressView = (TextViewWithImages) view.findViewById(R.id.tv_store_address);
      this.phoneView = (TextView) view.findViewById(R.id.tv_store_phone_number);
      this.workDaysView = (TextView) view.findViewById(R.id.tv_store_work_days);
      this.openHoursView = (TextView) view.findViewById(R.id.tv_open_hours);

      // Work-day clicks go to ClickDispatcher with this holder; the order of arguments in the next
      // two listeners selects address mode 0 and phone mode 1.
      workDaysView.setOnClickListener(new ClickDispatcher(this));
      addressView.setOnClickListener(new StoreClickListener(this, StoreListAdapter.this));
      phoneView.setOnClickListener(new StoreClickListener(StoreListAdapter.this, this));
    }
  }

  /**
   * Holder for the empty-state row; it gets no binding and shows its layout as inflated.
   */
  public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }

  }
}
