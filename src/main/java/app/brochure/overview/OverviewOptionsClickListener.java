/*
 * Serves as the one click listener for two buttons of BrochureOverviewOptionsDialog, with kind
 * choosing the action. Kind 0 posts a sort-companies event to the overview view model and closes
 * the sheet. Any other kind reads the three spinner positions, turns each into an enum constant by
 * comparing it with ordinals, saves the choices through the view model's preferences and posts a
 * new BrochureOverviewSortConfig. It then dismisses the sheet. The spinners must have been filled
 * in enum order, as the dialog does, for the positions to match the ordinals.
 */
package app.brochure.overview;

import android.view.View;

import app.brochure.db.BrochureOverviewPreferences;
import app.brochure.db.BrochureOverviewSortConfig;
import app.settings2.SettingsStore;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.ui.base.view.Spinner;

public final class OverviewOptionsClickListener implements View.OnClickListener {

    /**
     * 0 selects the sort-companies action; every other value selects the save-and-close action.
     */
    public final int kind;
    public final BrochureOverviewOptionsDialog sheet;

    public OverviewOptionsClickListener(BrochureOverviewOptionsDialog sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    BrochureOverviewOptionsDialog dialog = sheet;
                    tf.b_2.h(dialog, "this$0");
                    // postValue allows the event to be sent from any thread; observers then
                    // receive Unit on the main thread.
                    dialog.getOverviewViewModel().sortCompaniesEvent.postValue(kotlin.Unit.INSTANCE);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    BrochureOverviewOptionsDialog dialog = sheet;
                    tf.b_2.h(dialog, "this$0");

                    // Spinner positions map onto the enum ordinals.
                    View sortContainer = dialog.getView();
                    int sortPosition = ((Spinner) (sortContainer == null ? null
                            : sortContainer.findViewById(R.id.spinner_overview_sort))).getSelectedItemPosition();
                    // Starts from FAVORITES; only a position equal to DATE's ordinal replaces it,
                    // so any other position stays FAVORITES.
                    BrochureOverviewSortFavorites sortFavorites = BrochureOverviewSortFavorites.FAVORITES;
                    if (sortPosition != sortFavorites.ordinal()) {
                        BrochureOverviewSortFavorites byDate = BrochureOverviewSortFavorites.DATE;
                        if (sortPosition == byDate.ordinal()) {
                            sortFavorites = byDate;
                        }
                    }

                    View filterContainer = dialog.getView();
                    int filterPosition = ((Spinner) (filterContainer == null ? null
                            : filterContainer.findViewById(R.id.spinner_overview_filter))).getSelectedItemPosition();
                    // Tries VALID_TODAY, ENDING and VALID_IN_FUTURE in turn and keeps ALL when
                    // none matches. For example, a position equal to ENDING.ordinal() leaves the
                    // loop with ENDING.
                    BrochureOverviewValidFilter validFilter = BrochureOverviewValidFilter.ALL;
                    if (filterPosition != validFilter.ordinal()) {
                        BrochureOverviewValidFilter candidate = BrochureOverviewValidFilter.VALID_TODAY;
                        if (filterPosition != candidate.ordinal()) {
                            candidate = BrochureOverviewValidFilter.ENDING;
                            if (filterPosition != candidate.ordinal()) {
                                candidate = BrochureOverviewValidFilter.VALID_IN_FUTURE;
                                if (filterPosition == candidate.ordinal()) {
                                    validFilter = candidate;
                                }
                            } else {
                                validFilter = candidate;
                            }
                        } else {
                            validFilter = candidate;
                        }
                    }

                    View displayTypeContainer = dialog.getView();
                    int displayTypePosition = ((Spinner) (displayTypeContainer == null ? null
                            : displayTypeContainer.findViewById(R.id.spinner_overview_display_type))).getSelectedItemPosition();
                    // Only LINEAR_LARGE and LINEAR_EXTRA_LARGE can replace the LINEAR default; a
                    // position matching neither keeps LINEAR.
                    BrochureOverviewDisplayType displayType = BrochureOverviewDisplayType.LINEAR;
                    if (displayTypePosition != displayType.ordinal()) {
                        BrochureOverviewDisplayType candidate = BrochureOverviewDisplayType.LINEAR_LARGE;
                        if (displayTypePosition != candidate.ordinal()) {
                            candidate = BrochureOverviewDisplayType.LINEAR_EXTRA_LARGE;
                            if (displayTypePosition == candidate.ordinal()) {
                                displayType = candidate;
                            }
                        } else {
                            displayType = candidate;
                        }
                    }

                    BrochureOverviewViewModel viewModel = dialog.getOverviewViewModel();
                    BrochureOverviewPreferences preferences = viewModel.overviewFilterStore;
                    // The sort choice is stored in one shared preference, while the validity
                    // filter and display type below are stored per the view model's current sort
                    // order.
                    SettingsStore.Preference2<BrochureOverviewSortFavorites> sortFavoritesPref = preferences.settingsRepository.brochureOverviewSortFavoritesPref;
                    if (sortFavoritesPref == null) {
                        tf.b_2.p("brochureOverviewSortFavorites");
                        throw null;
                    }
                    sortFavoritesPref.setValue(sortFavorites);
                    preferences.setFavoritesFilter(viewModel.getSortOrder(), validFilter);
                    preferences.setDisplayType(viewModel.getSortOrder(), displayType);

                    // changed is true when any of the three choices differs from the config
                    // currently posted. For example, a change from LINEAR to LINEAR_LARGE alone
                    // makes it true.
                    BrochureOverviewSortConfig config = viewModel.filterState.getValue();
                    boolean changed = sortFavorites != (config != null ? config.sortFavorites : null)
                            || validFilter != config.validFilter
                            || displayType != config.displayType;
                    // The new config replaces filterState, so the next time the dialog opens it
                    // reads these choices.
                    viewModel.filterState.postValue(new BrochureOverviewSortConfig(sortFavorites, validFilter, displayType, changed));
                    dialog.dismiss();
                    return;
                }
        }
    }
}
