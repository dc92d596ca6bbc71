/*
 * Search suggestion callback that opens the suggestion's product details in the host MainActivity.
 */
package app.brochure.overview;

import androidx.fragment.app.FragmentActivity;

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;
import com.sydara.sydara.v2.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchSuggestionHandler extends Lambda<Unit> implements Function1<SearchSuggestion, Unit> {

   public SearchSuggestionHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(SearchSuggestion suggestion) {
      Intrinsics.checkNotNullParameter(suggestion, "it");
      FragmentActivity hostActivity;
      MainActivity activity;
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      hostActivity = this.fragment.requireActivity();
      // A host of any other activity type leaves activity null, and the tap does nothing.
      if (hostActivity instanceof MainActivity) {
         activity = (MainActivity) hostActivity;
      } else {
         activity = null;
      }

      if (activity != null) {
         activity.openProductDetails(suggestion);
      }

      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
