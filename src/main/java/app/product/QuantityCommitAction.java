/*
 * Commits the quantity spinner's selection by reporting it as a string through onQuantityChanged,
 * then signals onEditFinish.
 */
package app.product;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.product.ProductQuantitySpinner;
import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class QuantityCommitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ShoppingItemInfoView view;

  public QuantityCommitAction(ShoppingItemInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    View spinner = (ProductQuantitySpinner) view.findViewById(R.id.spinner_quantity);
    // Only commit when the quantity spinner is shown.
    if (spinner.getVisibility() == 0) {
      // The quantity is sent in String form, e.g. 3 becomes "3", and the change is reported before
      // onEditFinish fires.
      view.getOnQuantityChanged()
          .invoke(String.valueOf(((ProductQuantitySpinner) view.findViewById(R.id.spinner_quantity))
          .getSelectedQuantity()));
      // This is skipped along with the quantity report when the spinner is hidden, so the edit is
      // not finished either.
      view.getOnEditFinish().invoke();
    }

    return kotlin.Unit.INSTANCE;
  }
}
