package app.onboarding.favorites;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the ViewModelStore for the OnboardingViewModel lazy in OnboardingFavoritesFragment. It
 * calls ViewModelStoreUtils.activityViewModelStore with the fragment and the string
 * "requireActivity().viewModelStore" and returns that result unchanged.
 */
public final class FavoritesViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FavoritesViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    Object viewModelStore = ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
