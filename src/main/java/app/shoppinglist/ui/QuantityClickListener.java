/*
 * Click listener for the quantity stepper: action 0 asks the quantity view to raise its quantity
 * by one, and any other action lowers it by one.
 */
package app.shoppinglist.ui;

import android.view.View;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingItemQuantityView;

public final class QuantityClickListener implements View.OnClickListener {

    public final int action;
    public final ShoppingItemQuantityView view;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ShoppingItemQuantityView view = this.view;
                int selectedQuantity = ShoppingItemQuantityView.DEFAULT_VALUE;
                view.adjustQuantity(+1);
                return;
            default:
                view = this.view;
                selectedQuantity = ShoppingItemQuantityView.DEFAULT_VALUE;
                view.adjustQuantity(-1);
        }
    }

    /**
     * One class serves both buttons, and the action passed here picks the direction, for example 0
     * for plus and 1 for minus.
     */
    public QuantityClickListener(ShoppingItemQuantityView view, int action) {
        this.action = action;
        this.view = view;
    }
}
