/*
 * One-argument callback run when a company is picked in a CompanyLogosView. It opens the shopping
 * list screen for that company and for the overview bound to the view holder. The overview is read
 * when the callback runs, so a rebound holder opens its current list, and nothing happens if no
 * overview is bound.
 */
package app.shoppinglist.overview;

import android.content.Context;
import android.view.View;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;

import app.shoppinglist.ShoppingListOverview;

public final class CompanySelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public CompanySelectedHandler(ShoppingListOverviewAdapter.OverviewViewHolder viewModel, CompanyLogosView view) {
        super(1);
        this.viewModel = viewModel;
        this.view = view;
    }

    public final ShoppingListOverviewAdapter.OverviewViewHolder viewModel;
    public final CompanyLogosView view;

    @Override
    public Object invoke(Object obj) {
        Company company = (Company) obj;
        tf.b_2.h(company, "company");
        ShoppingListOverview shoppingListOverview = this.viewModel.overview;
        if (shoppingListOverview != null) {
            View view = this.view;
            ShoppingListActivity.Launcher launcher = ShoppingListActivity.Companion;
            // The activity is started from the view's own context, because the handler keeps no
            // activity reference.
            Context context = view.getContext();
            tf.b_2.g(context, "context");
            // Only the company's publisher id, the company id and the overview id are passed
            // explicitly. start$default fills in the rest.
            ShoppingListActivity.Launcher.start$default(launcher, context, company.getPublisherId(), company.getId(),
                    shoppingListOverview.id, null, false, false, false, 240);
        }
        return kotlin.Unit.INSTANCE;
    }
}
