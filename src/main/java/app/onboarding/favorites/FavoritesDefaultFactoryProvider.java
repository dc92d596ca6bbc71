package app.onboarding.favorites;

import androidx.fragment.app.Fragment;

import app.util.FunctionReference;
import functions.Function0;

/**
 * Supplies the factory used to create OnboardingViewModel when the store has no instance.
 */
public final class FavoritesDefaultFactoryProvider extends FunctionReference implements Function0 {
  public final Fragment fragment;

  public FavoritesDefaultFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    Object factory = this.fragment.r0().m();
    return factory;
  }
}
