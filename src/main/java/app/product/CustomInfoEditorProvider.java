package app.product;

import app.brochure2.CommentQuantityAdapter;
import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

/**
 * Each call builds a new CommentQuantityAdapter. The adapter is wired to a CustomInfoTextSetter
 * for the captured ShoppingItemInfoView, so text it produces lands in that view's custom info
 * field.
 */
public final class CustomInfoEditorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ShoppingItemInfoView view;

  public CustomInfoEditorProvider(ShoppingItemInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    return new CommentQuantityAdapter(new CustomInfoTextSetter(view));
  }
}
