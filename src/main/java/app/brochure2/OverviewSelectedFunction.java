package app.brochure2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

public final class OverviewSelectedFunction extends vk.i_2 implements uk.l_2 {
    public final BrochureViewModel viewModel;

    /**
     * Takes one BrochureOverview and stores it in viewModel.overview. The super(1) call matches
     * this single parameter.
     */
    @Override
    public Object g(Object p1) {
        BrochureOverview brochureOverview = (BrochureOverview) p1;
        tf.b_2.h(brochureOverview, "it");
        this.viewModel.overview.j(brochureOverview);
        return kk.l_2.a;
    }

    public OverviewSelectedFunction(BrochureViewModel brochureViewModel) {
        super(1);
        this.viewModel = brochureViewModel;
    }
}
