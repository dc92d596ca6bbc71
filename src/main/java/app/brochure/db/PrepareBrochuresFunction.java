package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Prepares the followed brochures read from the database for the brochure chooser
 * (BrochureListViewModel): each one gets its validity text built from its begin and end dates
 * (see BrochureOverviewRepository.updateValidityTexts).
 */
public final class PrepareBrochuresFunction implements Consumer<List<BrochureOverview>> {
    public final BrochureOverviewRepository repository;

    public PrepareBrochuresFunction(BrochureOverviewRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<BrochureOverview> brochures) {
        repository.updateValidityTexts(brochures);
    }
}
