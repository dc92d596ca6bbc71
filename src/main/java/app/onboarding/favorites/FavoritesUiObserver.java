/*
 * Observer whose behaviour depends on kind. Kind 0 receives the remaining-favorites count and
 * switches the onboarding buttons. Any other kind receives the company list, counts the followed
 * companies, and writes the remaining count, clamped at zero, into the view model's timestamp
 * LiveData. OnboardingFavoritesFragment registers a kind 0 instance on that same timestamp
 * LiveData, so the value the list branch writes is the value the button branch shows.
 */
package app.onboarding.favorites;

import android.view.View;

import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.google.android.material.button.MaterialButton;

import app.onboarding.OnboardingViewModel;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesUiObserver implements Observer {
  public final int kind;
  public final OnboardingFavoritesFragment fragment;

  public FavoritesUiObserver(OnboardingFavoritesFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    int kind = this.kind;
    OnboardingFavoritesFragment fragment = this.fragment;

    switch (kind) {
      case 0:
		Long count = (Long) o;
		
        int defaultIndex = OnboardingFavoritesFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        long longValue = count.longValue();
        // The button that is not shown for the current count
        View hiddenButton;
        // Zero or less means the goal is met, so the done button shows and the left button goes.
        // Otherwise the left button shows the count (for example 2 when two favorites remain) and
        // the done button goes.
        if (count <= 0) {
          View view = fragment.getView();
          View btn_onboarding_favorites_done = view == null ? null : view.findViewById(R.id.btn_onboarding_favorites_done);
          // The looked-up buttons are used without a null check, so this throws a
          // NullPointerException if the fragment has no view.
          btn_onboarding_favorites_done.setVisibility(View.VISIBLE);
          View view2 = fragment.getView();
          hiddenButton = view2 == null ? null : view2.findViewById(R.id.btn_onboarding_favorites_left);
          Intrinsics.checkNotNullExpressionValue(hiddenButton, "btn_onboarding_favorites_left");
        } else {
          View view = fragment.getView();
          View btn_onboarding_favorites_left = view == null ? null : view.findViewById(R.id.btn_onboarding_favorites_left);
          btn_onboarding_favorites_left.setVisibility(View.VISIBLE);
          View view2 = fragment.getView();
          MaterialButton btn_onboarding_favorites_left_2 = (MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_onboarding_favorites_left));
          btn_onboarding_favorites_left_2.setText(fragment.getString(R.string.onboarding_favorites_left, longValue));
          View view3 = fragment.getView();
          hiddenButton = view3 == null ? null : view3.findViewById(R.id.btn_onboarding_favorites_done);
          Intrinsics.checkNotNullExpressionValue(hiddenButton, "btn_onboarding_favorites_done");
        }
        hiddenButton.setVisibility(View.GONE);
        break;
      default:
        List<Company> companies = (List<Company>) o;
        int defaultIndex2 = OnboardingFavoritesFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
		List<Company> list = companies;
        OnboardingViewModel getViewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        
		int numFollowing = 0;
        if (!list.isEmpty()) {
          Iterator<Company> iterator = list.iterator();
          while (iterator.hasNext()) {
			Company company = iterator.next();
            // Counting stops with an ArithmeticException from throwCountOverflow if the int wraps
            // negative. The throw null after it is never reached.
            if (company.isFollowed() && ++numFollowing < 0) {
              CollectionsKt.throwCountOverflow();
              throw null;
            }
          }
        }
        
		// A goal of 5 with 3 followed gives 2. A goal of 3 with 4 followed gives -1, which is
		// stored as 0 and shown as done by the kind 0 branch.
		long remaining = getViewModel.settings.getFavoritesGoal() - numFollowing;
        getViewModel.timestamp.setValue(Long.valueOf(remaining >= 0 ? remaining : 0L));
        break;
    }
  }
}
