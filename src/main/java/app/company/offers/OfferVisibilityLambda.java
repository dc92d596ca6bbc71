/*
 * Picks the offers RecyclerView's adapter from a boolean. True installs a new section adapter
 * seeded from an empty offer list. False restores the paged offers adapter unless one is already
 * installed.
 */
package app.company.offers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure.CompanyContentFragment;
import app.company2.CompanyDetailsViewModel;

import com.sydara.sydara.R;

public final class OfferVisibilityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final CompanyOffersFragment fragment;
   public final CompanyOffersAdapter adapter;

   public OfferVisibilityLambda(CompanyOffersFragment fragment, CompanyOffersAdapter adapter) {
      super(1);
      this.fragment = fragment;
      this.adapter = adapter;
   }

   @Override
   public Object invoke(Object o) {
      // Unboxing throws NullPointerException if a null arrives.
      boolean show = (Boolean) o;
      View missingView = null;
      if (show) {
         // Swaps in a section adapter with an empty offer list
         CompanyContentFragment contentFragment = this.fragment;
         CompanyDetailsViewModel viewModel = contentFragment.requireViewModel();
         // Every true value builds a new section adapter, so repeated true values replace the
         // previous one each time.
         OfferSectionAdapter sectionAdapter = new OfferSectionAdapter(viewModel);
         View rootView = this.fragment.getView();
         ((RecyclerView)(rootView != null ? rootView.findViewById(R.id.rv_content) : missingView)).setAdapter(sectionAdapter);
         java.util.List offers = kotlin.collections.CollectionsKt.emptyList();
         tf.b_2.h(offers, "offers");
         sectionAdapter.submitItems(sectionAdapter.createItems(offers, 2));
      } else {
         View rootView = this.fragment.getView();
         // The instanceof check avoids setting the offers adapter again, because setAdapter makes
         // RecyclerView drop and rebind its views.
         if (!(((RecyclerView)(rootView == null ? null : rootView.findViewById(R.id.rv_content))).getAdapter() instanceof CompanyOffersAdapter)) {
            View currentView = this.fragment.getView();
            ((RecyclerView)(currentView != null ? currentView.findViewById(R.id.rv_content) : missingView)).setAdapter(this.adapter);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
