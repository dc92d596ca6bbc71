/*
 * A CompanyDetailAdapter bound to a details view model with no added behavior;
 * OfferVisibilityLambda installs it when it receives true.
 */
package app.company.offers;

import app.brochure.CompanyDetailAdapter;
import app.company2.CompanyDetailsViewModel;

public final class OfferSectionAdapter extends CompanyDetailAdapter {
   public OfferSectionAdapter(CompanyDetailsViewModel viewModel) {
      super(viewModel);
   }
}
