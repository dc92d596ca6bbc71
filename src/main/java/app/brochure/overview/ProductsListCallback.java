/*
 * Kotlin one-argument callback that checks the received list is non-null and stores it as the
 * value of the view model's overviewList, returning Unit.
 */
package app.brochure.overview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductsListCallback extends Lambda implements Function1 {
    public final BrochureOverviewViewModel viewModel;

    public ProductsListCallback(BrochureOverviewViewModel brochureOverviewViewModel) {
        super(1);
        this.viewModel = brochureOverviewViewModel;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Stores the received list as the new value of overviewList.
        this.viewModel.overviewList.setValue(it);
        return Unit.INSTANCE;
    }
}
