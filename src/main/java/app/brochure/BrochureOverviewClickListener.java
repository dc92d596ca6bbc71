/*
 * Routes taps on a brochure overview row to the adapter's callbacks, choosing the action by the
 * click type fixed at construction. Type 0 opens the brochure through the overview view model,
 * reports its id and hides the new-item marker; every other type hands the whole overview to
 * onOverviewClick.
 */
package app.brochure;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.brochure.overview.BrochureOverviewViewModel;

public final class BrochureOverviewClickListener implements View.OnClickListener {

  public final BrochureOverviewAdapter.BrochureViewHolder holder;
  public final BrochureOverviewAdapter host;
  public final int clickType;

  public BrochureOverviewClickListener(BrochureOverviewAdapter.BrochureViewHolder holder, BrochureOverviewAdapter host, int clickType) {
    this.clickType = clickType;
    this.holder = holder;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    switch (this.clickType) {
      case 0: {
        BrochureOverview brochure = holder.item;
        // With no item on the holder, the tap is ignored in every branch.
        if(brochure != null) {
          BrochureOverviewViewModel.openBrochure$default(host.getOverviewViewModel(), brochure, holder.previewImage, false, 4);
          host.onIdClick.invoke(brochure.getId());
          // 8 is View.GONE, so after the brochure is opened the marker disappears without keeping
          // its space.
          holder.newItemIndicator.setVisibility(8);
        }
        break;
      }

      default: {
        BrochureOverview brochureOverview = holder.item;
        if(brochureOverview != null) {
          host.onOverviewClick.invoke(brochureOverview);
        }
        break;
      }

      case 1: {
        BrochureOverview brochure = holder.item;
        if(brochure != null) {
          host.onOverviewClick.invoke(brochure);
        }
      }
    }

  }
}
