/*
 * Supplies the host activity's default ViewModelProvider factory for the OnboardingViewModel lazy
 * in OnboardingFavoritesFragment. requireActivity throws IllegalStateException if the fragment is
 * not attached.
 */
package app.onboarding.favorites;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FavoritesDefaultFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FavoritesDefaultFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
  }
}
