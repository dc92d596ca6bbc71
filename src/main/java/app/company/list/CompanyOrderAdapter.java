/*
 * Extends CompanyListAdapter to show the companies below a leading order-marker row, and saves the
 * order when dragging ends. setCompanies builds the list as the marker, then one CompanyItem per
 * company, then an extra text item during onboarding, and passes it to submitItems.
 * createItemViewHolder builds an OrderViewHolder for the marker and leaves every other item to the
 * base class. The ordering flag decides which order button is visible, and company rows are bound
 * in edit mode with it. When onDragStateChanged gets true, the current company order is numbered
 * from 1 and sent to the view model.
 */
package app.company.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.ListItem;

import app.company.CompanyViewModel;
import app.company.list2.CompanyListViewHolder;
import app.shoppinglist2.CompanyOrderTask;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CompanyOrderAdapter extends CompanyListAdapter {
    /**
     * Starts false. Both kinds of row read it at bind time, so rows show its value as of their
     * last bind.
     */
    public boolean ordering;
    public final CompanyViewModel viewModel2;
    public final kotlin.jvm.functions.Function0<Unit> onAddMoreClick;

    public final class OrderViewHolder extends CompanyLogoViewHolder {
        public final MaterialButton startOrderButton;
        public final MaterialButton endOrderButton;
        public final ImageView addButton;

        public OrderViewHolder(View view) {
            super(view);
            this.startOrderButton = view.findViewById(R.id.btn_start_order);
            this.endOrderButton = view.findViewById(R.id.btn_finish_order);
            this.addButton = view.findViewById(R.id.btn_add);

            // The action codes go to OrderButtonClickListener. Code 0 turns refreshing on in
            // viewModel2, code 1 turns it off, and code 2 runs onAddMoreClick.
            this.startOrderButton.setOnClickListener(new OrderButtonClickListener(CompanyOrderAdapter.this, 0));
            this.endOrderButton.setOnClickListener(new OrderButtonClickListener(CompanyOrderAdapter.this, 1));
            this.addButton.setOnClickListener(new OrderButtonClickListener(CompanyOrderAdapter.this, 2));
        }
    }

    public @Override // app.company.list.CompanyListAdapter
    void onDragStateChanged(boolean z) {
        // Only a true flag saves an order; false does nothing.
        if (z) {
            Iterable<? extends ListItem> iterable = items;
            ArrayList companies = new ArrayList();
            for (Object obj : iterable) {
                // Only CompanyItem entries are kept, so the marker and the onboarding text item
                // are not numbered.
                if (obj instanceof CompanyListAdapter.CompanyItem) {
                    companies.add(obj);
                }
            }
            // pairs each company with its 1-based position
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(companies, 10));
            // For example, items [marker, A, B, text] leave [A, B], which become the pairs (A, 1)
            // and (B, 2).
            int i = 0;
            for (Object obj2 : companies) {
                int i2 = i + 1;
                if (i < 0) {
                    db.t4_2.E();
                    throw null;
                }
                arrayList.add(new kotlin.Pair(((CompanyListAdapter.CompanyItem) obj2).company, Integer.valueOf(i2)));
                i = i2;
            }
            CompanyViewModel companyViewModel = this.viewModel2;
            companyViewModel.saveOrder(arrayList);
        }
    }

    public @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // An empty list binds nothing.
        if (!this.items.isEmpty()) {
            // Company holders cast the item at this position to CompanyItem. The marker always
            // sits at position 0 and has its own holder.
            if (viewHolder instanceof CompanyListViewHolder) {
                ((CompanyListViewHolder) viewHolder).bindInEditMode(i, ((CompanyListAdapter.CompanyItem) this.items.get(i)).company, this.ordering);
            } else if (viewHolder instanceof OrderViewHolder) {
                OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
                boolean z = this.ordering;

                View view = orderViewHolder.startOrderButton;
                // z ^ true is !z. When not ordering, only the start button shows; when ordering,
                // only the finish button shows. The add button stays hidden (8 is View.GONE) in
                // both cases.
                view.setVisibility(z ^ true ? 0 : 8);

                View view2 = orderViewHolder.endOrderButton;
                view2.setVisibility(z ? 0 : 8);

                View view3 = orderViewHolder.addButton;
                view3.setVisibility(8);
            }
        }
    }

    public @Override // app.company.list.CompanyListAdapter
    void setCompanies(List<Company> list) {
        ArrayList items = new ArrayList();
        // The marker always comes first, even for an empty company list, so company rows start at
        // position 1.
        items.add(OrderMarkerItem.INSTANCE);

        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Company company : list) {
            arrayList.add(new CompanyListAdapter.CompanyItem(company));
        }
        items.addAll(arrayList);

        // The onboarding text row goes after every company, so it is never mixed into the
        // numbering used when an order is saved.
        if (this.isOnboarding) {
            items.add(CompanyListAdapter.AdditionalTextItem.INSTANCE);
        }

        submitItems(items);
    }

    public CompanyOrderAdapter(CompanyViewModel companyViewModel, CompanyDisplayType companyDisplayType,
            Function2<? super CompanyDisplayType, ? super Company, Unit> pageOpenCallback,
            kotlin.jvm.functions.Function1<? super Company, Unit> function1,
            kotlin.jvm.functions.Function1<? super Company, Unit> function12,
            kotlin.jvm.functions.Function0<Unit> function0,
            RecyclerView recyclerView) {
        super(companyViewModel, companyDisplayType, pageOpenCallback, function1, function12, recyclerView);
        // Keeps its own reference to the view model that was also given to the base class.
        // onDragStateChanged and OrderButtonClickListener use this one.
        this.viewModel2 = companyViewModel;
        this.onAddMoreClick = function0;
    }

    public @Override // app.company.list.CompanyListAdapter
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, ListItem listItem) {
        View inflate;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (listItem instanceof OrderMarkerItem) {
            // The row is inflated without attaching, because RecyclerView attaches it itself.
            inflate = from.inflate(R.layout.item_order, viewGroup, false);
            return new OrderViewHolder(inflate);
        }
        return super.createItemViewHolder(viewGroup, listItem);
    }

    public @Override // app.company.list.CompanyListAdapter
    Set<Integer> getDraggableViewTypes() {
        return ia.b0_2.y(1);
    }

    public static final class OrderMarkerItem extends ListItem {
        public static final OrderMarkerItem INSTANCE = new OrderMarkerItem();

        public OrderMarkerItem() {
            super(3, true, false, 4);
        }
    }
}
