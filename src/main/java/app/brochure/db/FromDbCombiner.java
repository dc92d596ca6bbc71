package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.Unit;

/**
 * Combines a company's latest brochures stored in the database with the end of their refresh
 * (BrochureListViewModel): the stored list is what is shown; the refresh writes into the database,
 * so its new rows arrive as a new stored list.
 */
public final class FromDbCombiner implements BiFunction<List<BrochureOverview>, Unit, List<BrochureOverview>> {
    public static final FromDbCombiner INSTANCE = new FromDbCombiner();

    private FromDbCombiner() {
    }

    @Override
    public List<BrochureOverview> apply(List<BrochureOverview> fromDb, Unit refreshed) {
        return fromDb;
    }
}
