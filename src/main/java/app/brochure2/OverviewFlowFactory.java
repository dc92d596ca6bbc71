/*
 * Builds, with no arguments, the loading flow for one brochure's overview. invoke wraps a
 * BrochureOverviewLoader for the stored id in a Single subscribed on the RxJava io scheduler. It
 * passes that Single, ErrorMapper.instance and an OverviewSelectedFunction for the same view model
 * to fk.a_2.e and returns that call's result.
 */
package app.brochure2;

import app.brochure.db.BrochureOverviewLoader;
import app.brochure.db.BrochureOverviewSource;

import java.util.Objects;

public final class OverviewFlowFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BrochureViewModel viewModel;
    public final long brochureId;

    @Override
    public Object invoke() {
        BrochureOverviewSource brochureOverviewSource = this.viewModel.overviewSource;
        long brochureId = this.brochureId;
        // If overviewSource is null, this throws a NullPointerException before any loader is
        // built.
        Objects.requireNonNull(brochureOverviewSource);
        BrochureOverviewLoader loader = new BrochureOverviewLoader(brochureOverviewSource, brochureId, 0);
        return fk.a_2.e(new io.reactivex.internal.operators.single.SingleCreate<>(loader).subscribeOn(io.reactivex.schedulers.Schedulers.io()), ErrorMapper.instance, new OverviewSelectedFunction(this.viewModel));
    }

    public OverviewFlowFactory(BrochureViewModel brochureViewModel, long brochureId) {
        super(0);
        this.viewModel = brochureViewModel;
        this.brochureId = brochureId;
    }
}
