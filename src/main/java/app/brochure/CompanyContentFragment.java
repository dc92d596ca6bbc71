/*
 * Abstract fragment that shows a loading spinner or a RecyclerView of company content, using a
 * CompanyDetailsViewModel shared through the activity. onViewCreated fetches that view model
 * before observeData runs, because observeData reads it through requireViewModel, which throws
 * while it is unset. observeData watches the view model's company and companyChanged data for as
 * long as the view lives. Subclasses hand in their list through setContentAdapter, which also ends
 * the loading state. A brochure tap either opens its target url in a custom tab or starts the flip
 * viewer, and showStoreDialog passes the brochure's id and company to a child dialog.
 */
package app.brochure;

import static java.util.Optional.ofNullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppinglist2.BaseSpeechFragment;
import app.shoppinglist2.TrackedLiveData;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;

import app.company2.CompanyDetailsViewModel;

import app.dispatch.ObserverDispatcher;

import app.alerts2.LambdaDispatcher;

import company.brochure.StoreDialogFragment;

public abstract class CompanyContentFragment extends BaseSpeechFragment {

    public static final int defaultIndex = 0;
    public CompanyDetailsViewModel companyDetailViewModel;
    public Long selectedPublisherId;

    public CompanyContentFragment() {
        super(0, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_company_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before observeData, which fails on an unset view model.
        initViewModel();
        observeData();
    }

    public void initViewModel() {
        // The view model is scoped to the activity, so every fragment of that activity gets the
        // same instance and sees the same company.
        CompanyDetailsViewModel viewModel = new ViewModelProvider(requireActivity()).get(CompanyDetailsViewModel.class);
        this.companyDetailViewModel = viewModel;
    }

    /**
     * The spinner and the list never show at once: true shows the spinner and hides the list,
     * false does the reverse. Each view is looked up again on every call and skipped when the
     * fragment has no view yet, or no longer has one.
     */
    public void showLoading(boolean isLoading) {
        View view = getView();
        SydaraProgressBar loadingView = view == null ? null : view.findViewById(R.id.pb_content_loading);
        if (loadingView != null) {
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

        View rootView = getView();
        RecyclerView recyclerView = rootView == null ? null : rootView.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Runs the same lookups as showLoading(false) and then installs the adapter, so content always
     * replaces the spinner.
     */
    public final void setContentAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        View view = getView();
        SydaraProgressBar loadingView = view == null ? null : view.findViewById(R.id.pb_content_loading);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        View rootView = getView();
        RecyclerView recyclerView = rootView == null ? null : rootView.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        View contentView = getView();
        RecyclerView contentList = contentView == null ? null : contentView.findViewById(R.id.rv_content);
        if (contentList != null) {
            // Passing true makes swapAdapter remove and recycle the old rows instead of reusing
            // them for the new adapter.
            contentList.swapAdapter(adapter, true);
        }
    }

    public void observeData() {
        CompanyDetailsViewModel vm = requireViewModel();
        // Both observers use the view lifecycle, so they are dropped when the view is destroyed
        // and are not doubled when the view is created again.
        vm.company.observe(getViewLifecycleOwner(), new LambdaDispatcher(vm, this));

        TrackedLiveData companyChanged = vm.companyChanged;
        LifecycleOwner owner = getViewLifecycleOwner();
        companyChanged.observe(owner, new ObserverDispatcher(this));
    }

    public final CompanyDetailsViewModel requireViewModel() {
        CompanyDetailsViewModel viewModel = this.companyDetailViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // Thrown when this is called before initViewModel, for example from a subclass hook that
        // runs before onViewCreated.
        throw new IllegalStateException("companyDetailViewModel has not been initialized");
    }

    public final void showStoreDialog(BrochureOverview brochure) {
        long itemId = brochure.getId();
        // A brochure without a company gives null for both name and logo url, and these nulls go
        // into the arguments as they are.
        String companyName = ofNullable(brochure.getCompany()).map(Company::getName).orElse(null);
        String companyLogoUrl = ofNullable(brochure.getCompany()).map(Company::getCompanyLogoUrl).orElse(null);

        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();

        Bundle args = new Bundle();
        args.putLong("item_id", itemId);
        args.putString("company_name", companyName);
        args.putString("company_logo_url", companyLogoUrl);
        StoreDialogFragment storeDialogFragment = new StoreDialogFragment();
        storeDialogFragment.setArguments(args);
        storeDialogFragment.show(fragmentManager, "store_dialog_fragment");
    }

    /** The id of the company the page shows; LambdaDispatcher kind 7 compares it with a new one. */
    public Long lastCompanyId;

    /**
     * Called when the company arrives (LambdaDispatcher kind 7): reloads the page, from scratch
     * when the company is another one than the last shown.
     */
    public void updateContent(boolean companyChanged) {
        // A new company shows the spinner and hides the list, and the same company keeps the list
        // visible.
        showLoading(companyChanged);
    }

    /**
     * Opens a brochure of the page: its target url in a custom tab when it has one, else the
     * brochure in FlipToolActivity.
     */
    public final void openBrochureOverview(BrochureOverview brochure) {
        String targetUrl = brochure.getTargetUrl();
        // A whitespace-only url counts as none, so "  " falls through to the flip viewer.
        if (targetUrl != null && !targetUrl.trim().isEmpty()) {
            app.common.CustomTabExtensionsKt.openCustomTab(requireContext(), targetUrl, false);
            return;
        }
        com.sydara.sydara.v2.ui.brochure.FlipToolActivity.Companion.start(requireContext(), brochure.getId(), 0, 0, 0f, 0f, false, 0L);
    }
}
