/*
 * Lists shopping lists as single-choice rows with a radio button, optionally led by a row for
 * creating a new list for a publisher. The constructor decides whether that extra row exists and
 * precomputes every row title, keyed by list id with 0 for the new row. Binding maps adapter
 * positions onto overviews, shifting by one when the new row is present. When a holder becomes
 * selected it updates the shared selectedPosition and sends a Boolean.FALSE payload to the
 * previously selected row, which the payload bind turns into an unchecked radio button.
 */
package app.sharing.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UrlBuilder;
import app.brochure.cache.FlipToolCheckedListener;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.shoppinglist.ShoppingListOverview;
import kotlin.jvm.internal.Lambda;

import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;

import app.util.LayoutInflaterProvider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListPickerAdapter extends RecyclerView.Adapter {
    public final List<ShoppingListOverview> overviews;
    public final Long publisherId;
    public final Long listId;
    public final String newListName;
    public final String defaultName;
    /**
     * Titles by list id, in the order of overviews, with the new-list title last under key 0.
     */
    public final Map<Long, CharSequence> itemTitles;
    public boolean hasNewListRow;
    /**
     * Adapter position of the checked row, shared by all holders; it starts at 0, which is the
     * new-list row when one is shown.
     */
    public int selectedPosition;

    public ShoppingListPickerAdapter(Context context,
                                     List<ShoppingListOverview> overviews,
                                     Long publisherId,
                                     Long listId,
                                     String newListName,
                                     String defaultName) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.overviews = overviews;
        this.publisherId = publisherId;
        this.listId = listId;
        this.newListName = newListName;
        this.defaultName = defaultName;
        // Without a new-list name or a publisher id, the extra row is never offered.
        boolean hasEmpty = newListName == null || newListName.length() == 0;
        this.hasNewListRow = false;
        // The "new list" row is offered only when no existing list already belongs to the publisher.
        if (!hasEmpty && publisherId != null) {
            boolean allMatch = false;
            for (ShoppingListOverview ov : overviews) {
                boolean matches = ov.publisherIds.contains(publisherId);
                Company restricted = ov.restrictedCompany;
                // A list belongs to the publisher when its publisherIds contain the id or its
                // restricted company has that publisher id.
                if (matches || (restricted != null && restricted.getPublisherId() == publisherId)) {
                    allMatch = true;
                    break;
                }
            }
            this.hasNewListRow = !allMatch;
        }
        if (selectedPosition < 0) selectedPosition = 0;
        Map<Long, CharSequence> map = new LinkedHashMap<>();
        for (ShoppingListOverview ov : overviews) {
            map.put(ov.id, ContextUtilsKt.formatStyledText(context, R.string.shopping_list_picker_item_title, ov.name, String.valueOf(ov.quantity)));
        }
        if (hasNewListRow) {
            // The empty-string fallback is never reached, since hasNewListRow is true only when
            // newListName is non-empty.
            map.put(0L, ContextUtilsKt.formatStyledText(context,
                    R.string.shopping_list_picker_item_title_new_list,
                    this.newListName != null ? this.newListName : ""));
        }
        this.itemTitles = map;
    }

    @Override
    public int getItemCount() { return overviews.size() + (hasNewListRow ? 1 : 0); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.LayoutInflater inflater = LayoutInflaterProvider.getLayoutInflater(parent, "parent");
        View view = inflater.inflate(R.layout.item_shopping_list_picker, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026st_picker, parent, false)");
        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PickerViewHolder vh = (PickerViewHolder) holder;
        // With the extra row at position 0, position p shows overview p - 1; without it, p shows
        // overview p.
        if (!hasNewListRow) {
            vh.bindOverview(overviews.get(position), position);
        } else if (position == 0) {
            CharSequence title = itemTitles.get(0L);
            String logo = defaultName;
            // defaultName serves as the new row's logo URL; when it is null, a company logo URL is
            // built from listId instead.
            if (logo == null) logo = UrlBuilder.getCompanyLogoUrl(null, listId);
            vh.bindRow(position, null, title, EmptyList.INSTANCE, logo);
        } else {
            vh.bindOverview(overviews.get(position - 1), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        PickerViewHolder vh = (PickerViewHolder) holder;
        // An empty payload list falls through to RecyclerView's default, which performs the full
        // two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(vh, position, payloads);
        } else {
            for (Object p : payloads) {
                // Boolean payloads come from selectIfChanged and only toggle the radio button,
                // leaving the title and logos as they are.
                if (p instanceof Boolean) {
                    boolean checked = (Boolean) p;
                    vh.position = position;
                    vh.radioButton.setChecked(checked);
                }
            }
        }
    }

    public final class PickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView logoView;
        public final CompanyLogosView companyLogosView;
        public final RadioButton radioButton;
        /**
         * Adapter position last bound into this holder, compared with selectedPosition when the
         * row is selected.
         */
        public int position;

        public PickerViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_shopping_overview_name);
            this.logoView = view.findViewById(R.id.iv_company_logo);
            this.companyLogosView = view.findViewById(R.id.view_companies);
            this.radioButton = view.findViewById(R.id.rb_shopping_list_picker);
            companyLogosView.setShowAddMoreButton(false);
            companyLogosView.setCollapsible(false);
            final class UnhandledClickHandler extends Lambda implements Function0 {
                public UnhandledClickHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    selectIfChanged();
                    return Unit.INSTANCE;
                }
            }
            // Taps that the logos strip does not handle itself select this row.
            companyLogosView.setOnUnhandledClickListener(new UnhandledClickHandler());
            companyLogosView.setMinified(true);
            radioButton.setOnCheckedChangeListener(new FlipToolCheckedListener(this));
            view.setOnClickListener(new ClickDispatcher(this));
        }

        public final void bindOverview(ShoppingListOverview overview, int adapterPosition) {
            Intrinsics.checkNotNullParameter(overview, "overview");
            CharSequence title = itemTitles.get(overview.id);
            List<Company> companies = overview.companies;
            Company restricted = overview.restrictedCompany;
            // A single logo is loaded only for a list restricted to one company; otherwise the
            // logo URL is null.
            String logo = restricted == null ? null : restricted.getCompanyLogoUrl();
            bindRow(adapterPosition, overview, title, companies, logo);
        }

        public final void bindRow(int pos,
                                  ShoppingListOverview overview,
                                  CharSequence title,
                                  List<Company> companies,
                                  String logoUrl) {
            position = pos;
            nameView.setText(title);
            ImageView logo = logoView;
            Intrinsics.checkNotNullExpressionValue(logo, "companyLogo");
            ViewExtensionsKt.loadImageInto(logo, logoUrl, true, false, false, null, 28);
            CompanyLogosView compLogos = companyLogosView;
            Intrinsics.checkNotNullExpressionValue(compLogos, "companyLogosView");
            compLogos.updateCompanies(companies, null);
            View compView = companyLogosView;
            Intrinsics.checkNotNullExpressionValue(compView, "companyLogosView");
            // The logos strip shows only for a row that is not restricted to a company and has at
            // least one company. The new-list row passes no overview and an empty list, so its
            // strip is hidden.
            boolean visible = overview == null || overview.restrictedCompany == null;
            if (visible) {
                visible = !companies.isEmpty();
            }
            compView.setVisibility(visible ? View.VISIBLE : View.GONE);
            radioButton.setChecked(pos == selectedPosition);
        }

        public final void selectIfChanged() {
            // Does nothing when this row is already selected or its radio button is disabled. With
            // row 0 selected and row 2 tapped, selectedPosition becomes 2, row 2 is checked and
            // row 0 gets a FALSE payload.
            if (position != selectedPosition && radioButton.isEnabled()) {
                int previous = selectedPosition;
                selectedPosition = position;
                radioButton.setChecked(true);
                notifyItemChanged(previous, Boolean.FALSE);
            }
        }

        public static final int VIEW_TYPE = 0;
        public static final int DEFAULT_FLAG = 0;
    }
}
