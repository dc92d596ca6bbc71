/*
 * Shows a flat list of SectionModel rows as either category headers or company rows that can be
 * followed. Each row's view type is the ordinal of its sectionViewType. onCreateViewHolder builds
 * a CategoryViewHolder for type 0 and a FollowableCompanyViewHolder for type 1, and hands the
 * company holder the display type, both callbacks and the view model. A full bind sets a header's
 * title or binds a company row. A bind with payloads only updates company rows in place. Callers
 * replace items with a new list.
 */
package app.company.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.company.CompanyViewModel;
import app.company.list2.CategoryViewHolder;
import app.company.list2.FollowableCompanyViewHolder;
import app.section.SectionModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CompanyListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The holder copies this callback when it is created, so assigning a new one later only
     * affects holders created after that.
     */
    public kotlin.jvm.functions.Function1<? super Company, Unit> onToggleFollow;
    public final CompanyViewModel viewModel;
    public final CompanyDisplayType displayType;
    public Function2<? super CompanyDisplayType, ? super Company, Unit> onCompanyClick;
    /**
     * Starts as an empty list, so getItemCount is 0 until a caller assigns a list.
     */
    public List<SectionModel> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public int getItemViewType(int i) {
        // The type is the enum ordinal, so onCreateViewHolder must read it back in the same
        // ordering.
        return items.get(i).sectionViewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        SectionModel sectionModel = items.get(i);
        if (viewHolder2 instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder2;
            TextView textView = categoryViewHolder.categoryTitleView;
            boolean hasLabel = true;
            // An empty label hides the header (8 is View.GONE) instead of leaving a blank row. Any
            // non-empty label shows it (0 is View.VISIBLE).
            if (!(sectionModel.label.length() > 0)) {
                hasLabel = false;
            }
            textView.setVisibility(hasLabel ? 0 : 8);
            categoryViewHolder.categoryTitleView.setText(sectionModel.label);
        } else if (viewHolder2 instanceof FollowableCompanyViewHolder) {
            ((FollowableCompanyViewHolder) viewHolder2).bind(i, sectionModel.company);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        // With payloads, only company holders get a partial update through bindPayloads. A
        // category holder with payloads is left unchanged.
        if (!list.isEmpty()) {
            if (viewHolder2 instanceof FollowableCompanyViewHolder) {
                SectionModel sectionModel = items.get(i);
                ((FollowableCompanyViewHolder) viewHolder2).bindPayloads(sectionModel.company, list);
                return;
            }
            return;
        }
        // With no payloads, the base adapter falls back to the two-argument onBindViewHolder above
        // for a full bind.
        super.onBindViewHolder(viewHolder2, i, list);
    }

    public CompanyListAdapter2(CompanyViewModel companyViewModel, CompanyDisplayType companyDisplayType, Function2<? super CompanyDisplayType, ? super Company, Unit> pageOpenCallback, kotlin.jvm.functions.Function1<? super Company, Unit> function1) {
        this.viewModel = companyViewModel;
        this.displayType = companyDisplayType;
        this.onCompanyClick = pageOpenCallback;
        this.onToggleFollow = function1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // For a valid type the lookup gives back i itself. A type outside the enum's two values
        // throws before the branches are reached.
        int ordinal = CompanyListItemType.values()[i].ordinal();
        if (ordinal == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_company, viewGroup, false);
            return new CategoryViewHolder(inflate);
        } else if (ordinal == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_company_category, viewGroup, false);
            return new FollowableCompanyViewHolder(inflate2, this.displayType, this.onCompanyClick, this.onToggleFollow, this.viewModel);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
