/*
 * Handles taps in a company detail row through the holder's view model. Click type 0 follows the
 * publisher, type 1 unfollows it, and any other type selects the company by the holder's cached
 * publisher id.
 */
package app.brochure;

import android.view.View;

public final class FilterToggleClickListener implements View.OnClickListener {

   public final CompanyDetailAdapter.BrochureViewHolder handler;
   public final int clickType;

   public FilterToggleClickListener(CompanyDetailAdapter.BrochureViewHolder handler, int clickType) {
      this.clickType = clickType;
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      switch (this.clickType) {
         case 0:
            handler.followPublisher(handler.viewModel, true);
            break;

         case 1:
            handler.followPublisher(handler.viewModel, false);
            break;

         default:
            handler.viewModel.selectCompany(handler.cachedPublisherId);
      }

   }
}
