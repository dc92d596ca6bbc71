/*
 * Shows companies in a filterable list whose rows are diffed so that a change in a company's
 * followed state rebinds only its follow button. The list to filter lives in companies.
 * CompanyFilter narrows it by name, turns the result into CompanyItem rows with an optional
 * divider and hands them to submitItems. CompanyItem supplies identity, content and payload checks
 * for diffing, and onPartialBind reacts only to the FOLLOWED_STATUS_CHANGE payload. Full binds set
 * name, follow button and logo.
 */
package app.sharing.dialogs;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.catalog.adapter.ActionClickListener;
import kotlin.jvm.internal.Lambda;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class CompanyListAdapter extends DraggableListAdapter implements Filterable {
    public final CompanyFilter companyFilter;
    public final CompanyPickerDialog.ActionType listener;
    /**
     * Defaults to DefaultCompanyClick, which ignores the company.
     */
    public Function1<? super Company, Unit> onCompanyClick;
    /**
     * Full, unfiltered source for CompanyFilter; it starts empty, so filtering before it is set
     * yields no rows.
     */
    public List<Company> companies;

    public CompanyListAdapter(CompanyPickerDialog.ActionType listener) {
        super(null, false, 0, 7);
        this.listener = listener;
        this.onCompanyClick = DefaultCompanyClick.INSTANCE;
        this.companies = EmptyList.INSTANCE;
        this.companyFilter = new CompanyFilter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof CompanyViewHolder) {
            CompanyViewHolder holder = (CompanyViewHolder) viewHolder;
            // Only company rows get a CompanyViewHolder, so the item at this position is taken to
            // be a CompanyItem. The holder keeps that item, and the row shows its name, follow
            // state and logo.
            ListItem itm = items.get(position); CompanyItem ci = (CompanyItem) itm; Intrinsics.checkNotNullParameter(ci, "item"); holder.item = ci; Company c = ci.company; holder.nameView.setText(c.getName()); holder.bindFollowState(c); ImageView img = holder.logoView; Intrinsics.checkNotNullExpressionValue(img, "logoView"); holder.bindCompanyLogo(img, c, true);
        }
    }

    @Override
    public void onPartialBind(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        if (viewHolder instanceof CompanyViewHolder) {
            CompanyViewHolder holder = (CompanyViewHolder) viewHolder;
            // Payloads other than FOLLOWED_STATUS_CHANGE are ignored, such as the Unit that
            // diffPayload returns when follow state is unchanged, so name and logo stay as last
            // bound.
            ListItem itm = items.get(position); CompanyItem ci = (CompanyItem) itm; Intrinsics.checkNotNullParameter(ci, "item"); holder.item = ci; for (Object p : payloads) { CompanyChangeType ct = null; if (p instanceof CompanyChangeType) ct = (CompanyChangeType) p; if (ct == CompanyChangeType.FOLLOWED_STATUS_CHANGE) holder.bindFollowState(ci.company); }
        }
    }

    @Override
    public Filter getFilter() { return companyFilter; }

    public static final class DividerItem extends adapter.ListItem {
        public DividerItem() { super(0, true, false, 4); }
        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(ViewGroup parent) { Intrinsics.checkNotNullParameter(parent, "parent"); return new DividerViewHolder(parent); }
    }

    public final class CompanyItem extends adapter.ListItem {
        public final Company company;
        public CompanyItem(Company company) { super(1, false, false, 6); Intrinsics.checkNotNullParameter(company, "company"); this.company = company; }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(ViewGroup parent) { Intrinsics.checkNotNullParameter(parent, "parent"); return new CompanyViewHolder(parent); }

        @Override
        public boolean isSameItem(adapter.ListItem other) { Intrinsics.checkNotNullParameter(other, "other"); long id = company.getId(); return other instanceof CompanyItem && id == ((CompanyItem) other).company.getId().longValue(); }

        @Override
        public boolean isContentSame(adapter.ListItem other) { Intrinsics.checkNotNullParameter(other, "other"); return Intrinsics.areEqual(company, other instanceof CompanyItem ? ((CompanyItem) other).company : null); }

        @Override
        public Object diffPayload(adapter.ListItem other) { Intrinsics.checkNotNullParameter(other, "other"); return (other instanceof CompanyItem && company.isFollowed() == ((CompanyItem) other).company.isFollowed()) ? Unit.INSTANCE : CompanyChangeType.FOLLOWED_STATUS_CHANGE; }

        public Company getCompany() { return company; }
    }

    public static final class DividerViewHolder extends CompanyLogoViewHolder {
        public DividerViewHolder(ViewGroup parent) { super(parent, R.layout.item_divider); }
    }

    public final class CompanyViewHolder extends CompanyLogoViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final FollowStatusButton followButton;
        public CompanyItem item;

        public CompanyViewHolder(ViewGroup parent) { super(parent, R.layout.item_shopping_list_company); this.logoView = itemView.findViewById(R.id.iv_company_logo); this.nameView = itemView.findViewById(R.id.tv_company_name); this.followButton = itemView.findViewById(R.id.btn_company_followed); itemView.setOnClickListener(new ActionClickListener(this, CompanyListAdapter.this)); }
        /**
         * The follow button appears only for companies with a publisher id above zero; for a null
         * company it is hidden and given a null followed state.
         */
        public final void bindFollowState(Company company) { followButton.setVisibility(company != null && company.getPublisherId() > 0L ? android.view.View.VISIBLE : android.view.View.GONE); followButton.setFollowed(company != null ? Boolean.valueOf(company.isFollowed()) : null); }
        public static final int VIEW_TYPE = 0;
    }

    public enum CompanyChangeType { FOLLOWED_STATUS_CHANGE }

    public final class CompanyFilter extends android.widget.Filter {
        public CompanyFilter() { }
        @Override
        public FilterResults performFiltering(CharSequence constraint) { FilterResults results = new FilterResults(); List filtered; if (constraint == null || constraint.length() == 0) { filtered = companies; } else { List matches = new ArrayList(); for (Object company : companies) { if (StringsKt.contains(((Company) company).getName(), constraint, true)) matches.add(company); } filtered = matches; } results.values = filtered; return results; }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) { Object values = results == null ? null : results.values; List filtered = values instanceof List ? (List) values : null; if (filtered == null) filtered = EmptyList.INSTANCE; boolean showDivider = listener != null && listener.isPersistent() && filtered.size() == companies.size(); List items = new ArrayList(); int index = 0; for (Object element : filtered) { Company company = (Company) element; if (showDivider && index == 1) items.add(new DividerItem()); items.add(new CompanyItem(company)); index++; } submitItems(items); }
    }

    /**
     * Default click handler: checks that the company is non-null and does nothing else.
     */
    public static final class DefaultCompanyClick extends Lambda implements Function1 { public static final DefaultCompanyClick INSTANCE = new DefaultCompanyClick(); public DefaultCompanyClick() { super(1); } @Override public Object invoke(Object o) { Intrinsics.checkNotNullParameter((Company) o, "it"); return Unit.INSTANCE; } }
}
