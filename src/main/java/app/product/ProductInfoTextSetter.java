/*
 * Takes one String and writes it into the et_product_info EditText of the captured
 * ProductInfoView, then returns Unit.
 */
package app.product;

import android.widget.EditText;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoTextSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ProductInfoView view;

  public ProductInfoTextSetter(ProductInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    // The cast throws ClassCastException for any argument other than a String or null.
    String text = (String) p1;
    ((EditText) view.findViewById(R.id.et_product_info)).setText(text);
    return kotlin.Unit.INSTANCE;
  }
}
