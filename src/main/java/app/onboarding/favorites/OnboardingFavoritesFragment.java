/*
 * Onboarding page where the user follows companies. It embeds a CompanyListFragment, keeps the
 * company view model on the top retailers tab, and wires the done button, whose label depends on
 * whether this is the last onboarding page. Two view model lazies are built in the constructor
 * from the store and factory providers and resolved on first getValue. In observeLifecycle,
 * company list updates go to a LambdaDispatcher, and the timestamp LiveData goes to a
 * FavoritesUiObserver of kind 0, which switches between the done and count buttons.
 */
package app.onboarding.favorites;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage;
import com.google.android.material.button.MaterialButton;

import app.alerts2.LambdaDispatcher;
import app.company.CompanyListFragment;
import app.company.CompanyViewModel;
import app.onboarding.OnboardingViewModel;
import app.shoppinglist2.BaseSpeechFragment;
import kotlin.jvm.internal.Reflection;
import chat.ClickDispatcher;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFavoritesFragment extends BaseSpeechFragment {
  public static final int defaultIndex = 0;

  public final Lazy viewModel;
  public final Lazy companiesViewModel;

  public OnboardingFavoritesFragment() {
	super(R.layout.fragment_onboarding_favorites);
    // Nothing is created here. The providers run when getValue is first called, which requires the
    // fragment to be attached to an activity.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
        new FavoritesViewModelStoreProvider(this),
        new FavoritesDefaultFactoryProvider(this));

    this.companiesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(CompanyViewModel.class),
        new CompaniesViewModelStoreProvider(this),
        new CompaniesDefaultFactoryProvider(this));
  }

  public final OnboardingViewModel getViewModel() {
	Lazy lazy = this.viewModel;
    return (OnboardingViewModel) lazy.getValue();
  }

  @Override
  public void setupViews() {
	// Replaces whatever sits in fl_onboarding_companies with a new company list in ONBOARDING
	// display, which opens on TOP_RETAILERS through the bundle arguments.
	FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    CompanyDisplayType displayType = CompanyDisplayType.ONBOARDING;
    CompanySort sortOrder = CompanySort.TOP_RETAILERS;
    Intrinsics.checkNotNullParameter(displayType, "displayType");
    Fragment fragment = new CompanyListFragment();
    
	Bundle bundle = new Bundle();
    bundle.putSerializable("display_type", displayType);
    bundle.putSerializable("initial_tab", sortOrder);
    fragment.setArguments(bundle);
    
	transaction.replace(R.id.fl_onboarding_companies, fragment, null);
    transaction.commit();
    
	// The fragment's view must already exist; otherwise the button is null and setting its
	// listener throws.
	View view = getView();
    MaterialButton btn_onboarding_favorites_done = 
        view == null ? null : view.findViewById(R.id.btn_onboarding_favorites_done);
    Button btn_onboarding_favorites_done_2 = btn_onboarding_favorites_done;
    btn_onboarding_favorites_done_2.setOnClickListener(new ClickDispatcher(this));
    
	List<OnboardingPage> pages = getViewModel().pages;
    // indexOf gives -1 when FAVORITES is absent. With four pages and FAVORITES at index 3 the
    // label is the done text, and at index 1 it is next. An empty list makes both sides -1, so it
    // also shows done.
    boolean favoritesAtEnd = pages.indexOf(OnboardingPage.FAVORITES) == CollectionsKt.getLastIndex(pages);
    
	String text = favoritesAtEnd
        ? btn_onboarding_favorites_done_2.getContext().getString(R.string.onboarding_favorites_done)
        : btn_onboarding_favorites_done_2.getContext().getString(R.string.next);
    btn_onboarding_favorites_done_2.setText(text);
  }

  @Override
  public void observeLifecycle(LifecycleOwner lifecycleOwner) {
	Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    
	Lazy companiesLazy = this.companiesViewModel;
    CompanyViewModel companyVm = (CompanyViewModel) companiesLazy.getValue();
    CompanySort topRetailers = CompanySort.TOP_RETAILERS;
    
	// Reloads only when the tab actually changes, so a tab already on top retailers is not loaded
	// again.
	if (companyVm.selectedTab != topRetailers) {
      companyVm.selectedTab = topRetailers;
      companyVm.loadCompanies();
    }
    ((CompanyViewModel) companiesLazy.getValue())
        .companies
        .observe(lifecycleOwner, new LambdaDispatcher(lifecycleOwner, this));
    
	OnboardingViewModel onboardingVm = getViewModel();
	onboardingVm.timestamp.observe(lifecycleOwner, 
		new FavoritesUiObserver(this, 0));
  }
}
