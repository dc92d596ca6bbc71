package app.rx;

import app.shoppinglist3.ShoppingListBrochureSources;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Turns the followed brochures stored for the overview into the list the brochure chooser of a
 * shopping list shows (BrochureListViewModel): only brochures that have not expired, as only
 * those can still be shopped from. sources are the brochure sources the view model reads from.
 */
public final class FollowedBrochuresMapper implements Function<List<BrochureOverview>, Publisher<List<BrochureOverview>>> {
    public final ShoppingListBrochureSources sources;

    public FollowedBrochuresMapper(ShoppingListBrochureSources sources) {
        this.sources = sources;
    }

    @Override
    public Publisher<List<BrochureOverview>> apply(List<BrochureOverview> followed) {
        List<BrochureOverview> valid = new ArrayList<>();
        for (BrochureOverview brochure : followed) {
            if (!brochure.isExpired()) {
                valid.add(brochure);
            }
        }
        return Flowable.just(valid);
    }
}
