/*
 * One listener class serves several buttons; each instance picks its callback from the index it
 * was built with, and the getter runs on each click.
 */
package app.product;

import android.view.View;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

// Dispatches the close, save and delete buttons by index.
public final class ShoppingItemClickListener implements View.OnClickListener {
  public final int index;
  public final ShoppingItemInfoView view;

  public ShoppingItemClickListener(ShoppingItemInfoView view, int index) {
    this.index = index;
    this.view = view;
  }

  @Override
  public final void onClick(View clicked) {
    switch (index) {
      case 0:
        view.getOnCloseClicked().invoke();
        return;
      case 1:
        view.getOnSaveBtnClick().invoke();
        return;
      // Any index other than 0 or 1, negatives included, triggers the delete callback.
      default:
        view.getOnDeleteBtnClick().invoke();
        return;
    }
  }
}
