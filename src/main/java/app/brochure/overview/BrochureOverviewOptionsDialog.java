/*
 * Runs the bottom sheet where the user picks how the brochure overview is filtered, sorted and
 * displayed, and where companies can be opened or followed. onViewCreated reads the current
 * BrochureOverviewSortConfig from the overview view model's filterState, fills in defaults for
 * missing parts, fills three spinners with localized enum labels and preselects each one by enum
 * ordinal. The sort-companies and done buttons both go to OverviewOptionsClickListener, with kinds
 * 0 and 1; the done path reads the spinner positions back into enum values and posts a new config.
 * Both view models are resolved lazily from the host activity's ViewModelStore, so their state is
 * shared with other fragments of that activity.
 */
package app.brochure.overview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.brochure.db.BrochureOverviewSortConfig;
import app.main.MainViewModel;
import app.dispatch.ObserverDispatcher;
import app.sharing.dialogs.CompanyPickerDialog;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.base.view.Spinner;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BrochureOverviewOptionsDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Resolved on first getValue through OverviewStoreProvider and OverviewFactoryProvider. The
     * BrochureOverviewViewModel therefore lives in the activity's store, not this dialog's, and
     * outlives the sheet.
     */
    public final kotlin.Lazy overviewViewModel;
    /**
     * Resolved the same way through DrariZaProvider and CompanyFactoryProvider, giving the
     * activity-scoped MainViewModel.
     */
    public final kotlin.Lazy companyViewModel;
    /**
     * The selection the spinners open with. It is null until onViewCreated assigns it from
     * filterState or from a default.
     */
    public BrochureOverviewDisplayType currentDisplayType;
    public BrochureOverviewValidFilter currentValidFilter;
    public BrochureOverviewSortFavorites currentSortFavorites;

    /**
     * Passed as the kind of OverviewOptionsClickListener for the sort-companies button, where kind
     * 0 selects the sort-companies branch.
     */
    public static final int ZERO_ID = 0;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        tf.b_2.h(dialog, "dialog");

        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds for dialogs
        // built by the fragment itself.
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        bottomSheetDialog.setOnShowListener(app.sharing.dialogs.BottomSheetShowListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tf.b_2.h(view, "view");

        // filterState may not hold a value yet. In that case each selection falls back on its own:
        // LINEAR display, FAVORITES sort and ALL validity.
        BrochureOverviewSortConfig filterConfig = getOverviewViewModel().filterState.getValue();
        currentDisplayType = filterConfig != null ? filterConfig.displayType : null;
        if (currentDisplayType == null) currentDisplayType = BrochureOverviewDisplayType.LINEAR;

        currentSortFavorites = filterConfig != null ? filterConfig.sortFavorites : null;
        if (currentSortFavorites == null) currentSortFavorites = BrochureOverviewSortFavorites.FAVORITES;

        currentValidFilter = filterConfig != null ? filterConfig.validFilter : null;
        if (currentValidFilter == null) currentValidFilter = BrochureOverviewValidFilter.ALL;

        // Labels are added in enum order, so spinner position i is the constant with ordinal i.
        // Both setSelection below and the done listener rely on this mapping.
        Object[] filterOptions = BrochureOverviewValidFilter.values();
        Collection destination = new ArrayList(filterOptions.length);
        int index = 0;

        for (int size = filterOptions.length; index < size; ++index) {
            BrochureOverviewValidFilter instance = (BrochureOverviewValidFilter) filterOptions[index];
            // When the fragment is detached getContext returns null and a null entry is added,
            // which keeps positions aligned with ordinals.
            Context current = getContext();
            String displayName = current == null
                ? null
                : current.getString(instance.getResId());

            destination.add(displayName);
        }

        View rootLayout = this.getView();
        // The layout must contain this id; a missing view or a missing root view would fail at
        // setAdapter.
        androidx.appcompat.widget.AppCompatSpinner spinnerFilter = (Spinner) (rootLayout == null
            ? null
            : rootLayout.findViewById(R.id.spinner_overview_filter));

        ArrayAdapter adapter = new ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            (List) destination
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(adapter);

        // The same spinner is looked up again so that its selection can be set after its adapter
        // is in place.
        View spinnerFilterContainer = this.getView();
        android.widget.Spinner filterSpinner = (Spinner) (spinnerFilterContainer == null
            ? null
            : spinnerFilterContainer.findViewById(R.id.spinner_overview_filter));

        BrochureOverviewValidFilter currentFilter = this.currentValidFilter;
        if (currentFilter == null) {
            tf.b_2.p("currentValidFilter");
            throw null;
        }

        // Preselects by ordinal. For example, a filter whose ordinal is 2 shows the third label.
        filterSpinner.setSelection(
            currentFilter.ordinal()
        );

        // The sort spinner is built the same way, one label per BrochureOverviewSortFavorites
        // constant in enum order.
        Object[] categories = BrochureOverviewSortFavorites.values();
        destination = new ArrayList(categories.length);
        index = 0;

        for (int size = categories.length; index < size; ++index) {
            BrochureOverviewSortFavorites favoriteSpec = (BrochureOverviewSortFavorites) categories[index];
            Context current = getContext();

            String sortGroupName = current == null
                ? null
                : current.getString(favoriteSpec.getResId());

            destination.add(sortGroupName);
        }

        View spinnerSortContainer = this.getView();
        androidx.appcompat.widget.AppCompatSpinner spinnerFavoriteSort = (Spinner) (spinnerSortContainer == null
            ? null
            : spinnerSortContainer.findViewById(R.id.spinner_overview_sort));

        ArrayAdapter adapterSort = new ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            (List) destination
        );

        adapterSort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFavoriteSort.setAdapter(adapterSort);

        View spinnerFavoriteSortContainer = this.getView();

        android.widget.Spinner favoriteSortSpinner = (Spinner) (spinnerFavoriteSortContainer == null
            ? null
            : spinnerFavoriteSortContainer.findViewById(R.id.spinner_overview_sort));

        BrochureOverviewSortFavorites currentSort = this.currentSortFavorites;
        if (currentSort == null) {
            tf.b_2.p("currentSortFavorites");
            throw null;
        }

        // Selects the stored sort option; the done listener later reads this position back as an
        // ordinal.
        favoriteSortSpinner.setSelection(
            currentSort.ordinal()
        );

        // Unlike the other two spinners, only types whose isSelectable returns true are offered.
        // The labels keep enum order but skip non-selectable constants.
        Object[] types = BrochureOverviewDisplayType.values();
        Collection filteredTypeOptions = new ArrayList();
        index = 0;

        for (int size = types.length; index < size; ++index) {
            Object displayTypeSpec = types[index];

            if (((BrochureOverviewDisplayType) displayTypeSpec).isSelectable()) {
                filteredTypeOptions.add(displayTypeSpec);
            }
        }

        // filteredTypeOptions is a Collection, so its own size becomes the capacity; the fallback
        // of 10 is used only for non-collection iterables.
        destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredTypeOptions, 10));

        for (Object displayTypeOption : (Iterable) filteredTypeOptions) {
            BrochureOverviewDisplayType displayType = (BrochureOverviewDisplayType) displayTypeOption;
            Context current = getContext();

            String displayName = current == null
                ? null
                : current.getString(displayType.getResId());

            destination.add(displayName);
        }

        View spinnerDisplayTypeContainer = this.getView();
        androidx.appcompat.widget.AppCompatSpinner spinnerDisplayType = (Spinner) (spinnerDisplayTypeContainer == null
            ? null
            : spinnerDisplayTypeContainer.findViewById(R.id.spinner_overview_display_type));

        ArrayAdapter adapterDisplayType = new ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            (List) destination
        );

        adapterDisplayType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDisplayType.setAdapter(adapterDisplayType);

        View spinnerDisplayTypeContent = this.getView();
        android.widget.Spinner displayTypeSpinner = (Spinner) (spinnerDisplayTypeContent == null
            ? null
            : spinnerDisplayTypeContent.findViewById(R.id.spinner_overview_display_type));

        BrochureOverviewDisplayType currentDisplayType = this.currentDisplayType;
        if (currentDisplayType == null) {
            tf.b_2.p("currentDisplayType");
            throw null;
        }

        // The selection uses the enum ordinal of the current display type, so it is a position in
        // the list of selectable types shown above.
        displayTypeSpinner.setSelection(
            currentDisplayType.ordinal()
        );

        // Kind ZERO_ID makes the listener post sortCompaniesEvent and close the sheet.
        View sortCompaniesButton = this.getView();
        ((MaterialButton) (sortCompaniesButton == null
            ? null
            : sortCompaniesButton.findViewById(R.id.btn_sort_companies))
        ).setOnClickListener(new OverviewOptionsClickListener(this, ZERO_ID));

        // Runs when a company logo is tapped. It asks the main view model to open that company and
        // then dismisses the sheet, so that the sheet does not stay above the company screen.
        final class CompanyClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            CompanyClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Company company = (Company) o;
                tf.b_2.h(company, "company");

                BrochureOverviewOptionsDialog.this.getCompanyViewModel().openCompany(company);
                BrochureOverviewOptionsDialog.this.dismiss();
                return kotlin.Unit.INSTANCE;
            }

        }

        // Runs when the add-more entry is tapped. It shows CompanyPickerDialog with the
        // toggle-follow action on this fragment's child fragment manager, and this sheet stays
        // open underneath.
        final class AddMoreClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            AddMoreClickHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                FragmentManager manager = BrochureOverviewOptionsDialog.this.getChildFragmentManager();
                tf.b_2.g(manager, "childFragmentManager");
                CompanyPickerDialog.show(manager, CompanyPickerDialog.ActionType.ToggleFollowAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }

        }

        View groupContainer = this.getView();
        CompanyLogosView companyLogos = (CompanyLogosView) (groupContainer == null
            ? null
            : groupContainer.findViewById(R.id.overview_companies));

        companyLogos.setOnCompanyClickListener(new CompanyClickHandler());
        companyLogos.setOnAddMoreClickListener(new AddMoreClickHandler());
        // Seeds the logos with the current value first, then observes companies for later changes.
        // Because the observer is tied to the view lifecycle owner, it stops receiving updates
        // when the view is destroyed.
        companyLogos.updateCompanies(getCompanyViewModel().companies.getValue(), null);
        getCompanyViewModel().companies.observe(
            getViewLifecycleOwner(),
            new ObserverDispatcher(this)
        );

        // Kind 1 reaches the default branch of the listener, which saves all three spinner choices
        // and dismisses the sheet.
        View doneButtonContainer = this.getView();
        ((MaterialButton) (doneButtonContainer == null
            ? null
            : doneButtonContainer.findViewById(R.id.btn_done))
        ).setOnClickListener(
            new OverviewOptionsClickListener(this, 1)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tf.b_2.h(inflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.dialog_brochure_followed_options,
            container,
            false
        );
    }

    /**
     * The first call creates the view model in the activity's store or fetches it from there;
     * later calls return that same instance.
     */
    public final BrochureOverviewViewModel getOverviewViewModel() {
        return (BrochureOverviewViewModel) overviewViewModel.getValue();
    }

    public final MainViewModel getCompanyViewModel() {
        return (MainViewModel) companyViewModel.getValue();
    }

    /**
     * The lazies only record how to find the view models. Nothing is created until a getter is
     * called, which must happen after the fragment is attached, because the providers call
     * requireActivity.
     */
    public BrochureOverviewOptionsDialog() {
        super();
        this.overviewViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            vk.u_2.a(BrochureOverviewViewModel.class),
            new OverviewStoreProvider(this),
            new OverviewFactoryProvider(this)
        );

        this.companyViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            vk.u_2.a(MainViewModel.class),
            new DrariZaProvider(this),
            new CompanyFactoryProvider(this)
        );
    }

}
