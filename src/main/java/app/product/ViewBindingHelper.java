/*
 * Attaches a ProductInfoClickListener with the given action code to a button. It then returns the
 * ProductInfoView's descendant with viewId, which is null when no such view exists.
 */
package app.product;

import android.view.View;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.google.android.material.button.MaterialButton;

public final class ViewBindingHelper {
	public static android.view.View bind(ProductInfoView view, int action, com.google.android.material.button.MaterialButton button, int viewId) {
		button.setOnClickListener(new ProductInfoClickListener(view, action));
		android.view.View found = view.findViewById(viewId);
		return found;
	}
}
