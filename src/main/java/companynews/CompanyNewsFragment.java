/*
 * Shows a company's newsletter brochures inside the company content screen. initViewModel takes
 * CompanyNewsViewModel and BrochureOverviewViewModel from the activity's ViewModelProvider, so the
 * held overviews outlive this fragment's view. It must run before showLoading or observeData,
 * which both read companyNewsViewModel. showLoading either starts loading the publisher's
 * brochures or shows the overviews already held, and showBrochures builds a fresh adapter whose
 * clicks open the store dialog.
 */
package companynews;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.brochure.CompanyContentFragment;
import app.brochure.overview.BrochureOverviewViewModel;
import app.dispatch.ObserverDispatcher;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyNewsFragment extends CompanyContentFragment {

    public static final int FIRST_INDEX = 0;

    public CompanyNewsViewModel companyNewsViewModel;
    public BrochureOverviewViewModel brochureOverviewViewModel;

    @Override
    public void showLoading(boolean loading) {
        super.showLoading(loading);
        if (loading) {
            // A loading state clears the held overviews, which forces the load branch below.
            this.companyNewsViewModel.overviews.setValue(null);
        }
        if (this.companyNewsViewModel.overviews.getValue() == null || this.companyNewsViewModel.overviews.getValue().isEmpty()) {
            // if we don't have brochures, load them & show
            Company company = requireViewModel().company.getValue();
            // A company that is not loaded yet gives a null id, which PublisherBrochuresLoader
            // queries as 0.
            Long publisherId = company != null ? Long.valueOf(company.getPublisherId()) : null;
            this.companyNewsViewModel.addDisposable(new PublisherBrochuresLoader(this.companyNewsViewModel, publisherId));
        }
        else {
            // otherwise just show previously stored brochures
            showBrochures(this.companyNewsViewModel.overviews.getValue());
        }
    }

    @Override
    public void observeData() {
        super.observeData();
        // The view's lifecycle owner removes this observer when the view is destroyed, even while
        // the fragment itself lives on.
        this.companyNewsViewModel.overviews.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }

    public final void showBrochures(List<BrochureOverview> brochures) {
        // Null brochures leave the current adapter and its items in place.
        if (brochures != null) {
            // A new adapter is built on each call, and its click handler is set before it becomes
            // the content adapter.
            CompanyNewsAdapter adapter = new CompanyNewsAdapter(requireViewModel(), this.brochureOverviewViewModel);
            final class OverviewClickHandler extends Lambda implements Function1 {
                OverviewClickHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    BrochureOverview brochureOverview = (BrochureOverview) p1;
                    Intrinsics.checkNotNullParameter(brochureOverview, "brochureOverview");
                    showStoreDialog(brochureOverview);
                    return Unit.INSTANCE;
                }
            }
            adapter.setOnOverviewClick(new OverviewClickHandler());
            setContentAdapter(adapter);
            adapter.setItems(adapter.createItems(brochures, 9));
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // create view model (retrieve if already present)
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        ViewModel viewModel1 = provider.get(CompanyNewsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel1, "provider[CompanyNewsViewModel::class.java]");
        this.companyNewsViewModel = (CompanyNewsViewModel) viewModel1;
        // create view model (retrieve if already present)
        viewModel1 = provider.get(BrochureOverviewViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel1, "provider[BrochureOverviewViewModel::class.java]");
        this.brochureOverviewViewModel = (BrochureOverviewViewModel) viewModel1;
    }
}
