/*
 * Each call builds a new CommentQuantityAdapter wired to a ProductInfoTextSetter, so adapter text
 * goes into the captured view's product info field.
 */
package app.product;

import app.brochure2.CommentQuantityAdapter;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoEditorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ProductInfoView view;

  public ProductInfoEditorProvider(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    return new CommentQuantityAdapter(new ProductInfoTextSetter(view));
  }
}
