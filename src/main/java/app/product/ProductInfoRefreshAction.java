/*
 * When run, resets the input state of a ProductInfoView through updateInputState, but only if a
 * product is shown and its tag reports itself editable. A null product, a null tag or a
 * non-editable tag makes the call do nothing. It always returns Unit, as the Function0 it
 * implements expects.
 */
package app.product;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

import app.brochure.render.ProductInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductInfoRefreshAction extends Lambda implements Function0 {
	public final ProductInfoView view;
	
	@Override
	public java.lang.Object invoke() {
		boolean editable = false;
		ProductInfo product = this.view.productInfo;
		if (product != null) {
			BrochureTag tag = product.tag;
			if (tag != null && tag.isEditable()) {
				editable = true;
			}
		}
		if (editable) {
			ProductInfoView.updateInputState(this.view, false, 1);
		}
		return Unit.INSTANCE;
	}
	
	public ProductInfoRefreshAction(ProductInfoView view) {
		super(0);
		this.view = view;
	}
}
