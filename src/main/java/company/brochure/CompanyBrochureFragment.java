/*
 * A company page tab that lists a company's brochures. initViewModel obtains two activity-scoped
 * view models and must run before the other methods, which otherwise throw an
 * uninitialized-property exception. observeData watches the brochure LiveData. showLoading either
 * starts a load through BrochureDataLoader or reuses cached data. showBrochures builds a fresh
 * adapter on every call, wires its two click callbacks, and submits the row list.
 */
package company.brochure;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.brochure.CompanyContentFragment;
import app.brochure.data.BrochureData;
import app.brochure.overview.BrochureOverviewViewModel;
import app.company2.CompanyDetailsViewModel;
import app.company2.CompanyTab;
import app.dispatch.ObserverDispatcher;
import app.media.MediaRepositoryExecutor;
import app.media.MediaUpdateRunnable;
import app.shopping.categories.CategoryAdapter;
import app.shoppinglist2.TrackedLiveData;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CompanyBrochureFragment extends CompanyContentFragment {
   private BrochureOverviewViewModel brochureOverviewViewModel;
   private CompanyBrochureViewModel companyBrochureViewModel;
   /**
    * Makes the automatic switch to the newsletter tab happen at most once per fragment instance.
    */
   private boolean newsletterShown;
   public final void showBrochures(BrochureData data, boolean animate) {
      // Null data leaves the current content unchanged.
      if(data != null) {
         CompanyDetailsViewModel companyViewModel = this.requireViewModel();
         BrochureOverviewViewModel brochureOverviewViewModel = this.brochureOverviewViewModel;
         if(brochureOverviewViewModel != null) {
            final CompanyBrochureAdapter adapter = new CompanyBrochureAdapter(companyViewModel, brochureOverviewViewModel);
            final class IdClickListener extends Lambda implements Function1 {
               public IdClickListener() {
                  super(1);
               }
               @Override
               public Object invoke(Object id) {
                  // The base adapter delivers the id boxed, so it is read through Number.
                  long itemId = ((Number) id).longValue();
                  CompanyBrochureViewModel viewModel = CompanyBrochureFragment.this.companyBrochureViewModel;
                  if(viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("companyBrochureViewModel");
                     throw null;
                  }
                  MediaRepositoryExecutor mediaRepository = viewModel.getRepository();
                  // The media update is handed to the repository's executor instead of running
                  // inside the click callback.
                  mediaRepository.getExecutor().execute(new MediaUpdateRunnable(mediaRepository, itemId));
                  return Unit.INSTANCE;
               }
            }
            adapter.setOnIdClick(new IdClickListener());
            final class OverviewClickListener extends Lambda implements Function1 {
               public OverviewClickListener() {
                  super(1);
               }
               @Override
               public Object invoke(Object overview) {
                  BrochureOverview brochureOverview = (BrochureOverview) overview;
                  Intrinsics.checkNotNullParameter(brochureOverview, "brochureOverview");
                  CompanyBrochureFragment.this.openBrochureOverview(brochureOverview);
                  return Unit.INSTANCE;
               }
            }
            adapter.setOnOverviewClick(new OverviewClickListener());
            this.setContentAdapter(adapter);
            // Switch to the newsletter tab once when the company has no brochures of its own
            if(data.getCompanyBrochureList().isEmpty() && animate && !this.newsletterShown) {
               this.requireViewModel().getTabSelected().setValue(CompanyTab.NEWSLETTER);
               // Setting the flag after switching stops later deliveries from switching the tab
               // again.
               this.newsletterShown = true;
            }

            // The returned list must be mutable, because rows are appended to it below.
            List items = adapter.createItems(data.getCompanyBrochureList(), 1);
            // The similar-companies row is always added, even when the recommended company list is
            // empty.
            CompanyBrochureAdapter.SimilarCompaniesItem similarCompaniesItem = new CompanyBrochureAdapter.SimilarCompaniesItem(data.getRecommendedCompanies());
            items.add(similarCompaniesItem);
            // With recommended brochures, the rows are: company brochures, similar companies, two
            // special headers, the similar-brochures row, then the recommended brochures. Without
            // them, the list ends after the two special headers.
            if(!data.getRecommendedCompaniesBrochureList().isEmpty()) {
               items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
               items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
               items.add(CompanyBrochureAdapter.SimilarBrochuresItem.INSTANCE);
               adapter.addItems(items, data.getRecommendedCompaniesBrochureList(), 1);
            } else {
               items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
               items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
            }

            adapter.submitItems(items);
         } else {
            // Reached when initViewModel has not run yet.
            Intrinsics.throwUninitializedPropertyAccessException("brochureOverviewViewModel");
            throw null;
         }
      }

   }
   @Override
   public void showLoading(boolean animate) {
      super.showLoading(animate);
      // With animate, the cached brochures are reset to null before the cache check below.
      if(animate) {
         CompanyBrochureViewModel viewModel = this.companyBrochureViewModel;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyBrochureViewModel");
            throw null;
         }

         viewModel.getBrochures().setValue(null);
      }

      CompanyBrochureViewModel brochureViewModel = this.companyBrochureViewModel;
      if(brochureViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("companyBrochureViewModel");
         throw null;
      }

      // Load the brochure data only when nothing is cached yet
      if(brochureViewModel.getBrochures().getValue() == null) {
         Company company = this.requireViewModel().getCompanyLiveData().getValue();
         // The publisher id, not the company id, is used. With no company loaded yet, the loader
         // receives null and requests id 0.
         Long publisherId = company != null ? Long.valueOf(company.getPublisherId()) : null;

         brochureViewModel.addDisposable(new BrochureDataLoader(brochureViewModel, publisherId));
      } else {
         // Cached data is shown directly without a new request.
         this.showBrochures(brochureViewModel.getBrochures().getValue(), animate);
      }

   }
   @Override
   public void initViewModel() {
      super.initViewModel();
      // Scoped to the activity, so other fragments of the same activity get the same view model
      // instances.
      ViewModelProvider provider = new ViewModelProvider(this.requireActivity());
      CompanyBrochureViewModel vm = (CompanyBrochureViewModel)provider.get(CompanyBrochureViewModel.class);
      Intrinsics.checkNotNullExpressionValue(vm, "provider[CompanyBrochureViewModel::class.java]");
      this.companyBrochureViewModel = vm;
      BrochureOverviewViewModel vm1 = (BrochureOverviewViewModel)provider.get(BrochureOverviewViewModel.class);
      Intrinsics.checkNotNullExpressionValue(vm1, "provider[BrochureOverviewViewModel::class.java]");
      this.brochureOverviewViewModel = vm1;
   }
   @Override
   public void observeData() {
      super.observeData();
      CompanyBrochureViewModel brochureViewModel = this.companyBrochureViewModel;
      if(brochureViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("companyBrochureViewModel");
         throw null;
      }

      TrackedLiveData brochures = brochureViewModel.getBrochures();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      // The observation is bound to the view lifecycle, so it stops when the fragment's view is
      // destroyed.
      brochures.observe(owner, new ObserverDispatcher(this));
   }
}
