/*
 * Forwards each item selection of a ProductQuantitySpinner to the spinner's own onItemSelected
 * callback. That callback takes no arguments, so position and id are dropped, and a cleared
 * selection (onNothingSelected) does nothing.
 */
package app.product;

import android.view.View;
import android.widget.AdapterView;

import com.sydara.sydara.v2.ui.brochure.product.ProductQuantitySpinner;

public final class QuantitySpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
	public final ProductQuantitySpinner spinner;
	
	@Override
	public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
		this.spinner.getOnItemSelected().invoke();
	}
	
	@Override
	public void onNothingSelected(android.widget.AdapterView<?> parent) {
	}
	
	public QuantitySpinnerSelectionListener(ProductQuantitySpinner spinner) {
		super();
		this.spinner = spinner;
	}
}
