/*
 * A drawer entry that shows the followed companies as a strip of logos. Each time the row is
 * bound, bindView copies the item's company list and both click listeners into the holder's
 * CompanyLogosView. Changes to the public fields therefore appear on the next bind. The row uses
 * its own layout resource, and getType returns its own id, which keeps its view type apart from
 * other drawer items.
 */
package app.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;

import java.util.List;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FollowedCompaniesItem extends AbstractDrawerItem {

    public List<Company> companies;
    public Function1<? super Company, Unit> onCompanyClickListener;
    public Function0<Unit> onAddMoreClickListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final CompanyLogosView companyLogos;

        public ViewHolder(View view) {
            super(view);
            companyLogos = view.findViewById(R.id.followed_publishers);
            // The strip is set to expanded once, when the holder is created, and not again on each
            // bind.
            companyLogos.setCollapsed(false);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        viewHolder.itemView.setTag(R.id.material_drawer_item, this);
        final List<Company> companyList = companies;
        final Function1<? super Company, Unit> onCompanyClick = onCompanyClickListener;
        final Function0<Unit> onAddMoreClick = onAddMoreClickListener;

        final ViewHolder holder = (ViewHolder) viewHolder;
        final CompanyLogosView companyLogosView = holder.companyLogos;
        companyLogosView.setOnCompanyClickListener(onCompanyClick);
        companyLogosView.setOnAddMoreClickListener(onAddMoreClick);
        // The list and listeners may still be null here; the item passes them to the view without
        // any check.
        companyLogosView.updateCompanies(companyList, null);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_followed_companies_item;
    }

    @Override
    public int getType() {
        return R.id.material_drawer_followed_companies_item;
    }
}
