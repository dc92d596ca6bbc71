/*
 * Takes a loaded BrochureOverview, posts it to the view model's overview field and returns Unit.
 * OverviewFlowFactory passes one of these into the overview loading flow.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

public final class OverviewSelectedFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BrochureViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        BrochureOverview brochureOverview = (BrochureOverview) p1;
        tf.b_2.h(brochureOverview, "it");
        this.viewModel.overview.postValue(brochureOverview);
        return kotlin.Unit.INSTANCE;
    }

    public OverviewSelectedFunction(BrochureViewModel brochureViewModel) {
        super(1);
        this.viewModel = brochureViewModel;
    }
}
