/*
 * Callback that pairs a fixed brochure with a received list of shopping lists and hands the pair
 * to the view model's brochureShoppingLists.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.Brochure;

import java.util.List;

public final class BrochureLoadedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BrochureViewModel viewModel;
    public final Brochure brochure;

    public BrochureLoadedAction(BrochureViewModel brochureViewModel, Brochure brochure) {
        super(1);
        this.viewModel = brochureViewModel;
        this.brochure = brochure;
    }

    @Override
    public Object invoke(Object obj) {
        List brochureShoppingLists = (List) obj;
        // The brochure was captured when openBrochure built this action, so the pair keeps that
        // brochure even if a newer one has loaded since.
        this.viewModel.brochureShoppingLists.j(new kotlin.Pair<>(this.brochure, brochureShoppingLists));
        return kotlin.Unit.INSTANCE;
    }
}
