package app.shoppinglist3;

import app.brochure.db.BrochureOverviewRepository;
import app.brochure.db.BrochureOverviewSource;

/**
 * The two places the brochures of a shopping-list item kind come from (BrochureListViewModel): the stored
 * overview of followed brochures (brochureRepository) and the brochure overview source that loads a company's
 * latest brochures (brochureSource). The Application asks ServiceLocator for it at start (profileProvider), so
 * both are built before the first screen needs them.
 */
public final class ShoppingListBrochureSources {
    public final BrochureOverviewSource brochureSource;
    public final BrochureOverviewRepository brochureRepository;

    public ShoppingListBrochureSources(BrochureOverviewSource brochureSource, BrochureOverviewRepository brochureRepository) {
        this.brochureSource = brochureSource;
        this.brochureRepository = brochureRepository;
    }
}
