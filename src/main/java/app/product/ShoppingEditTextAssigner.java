/*
 * When invoked, sets the captured EditText as the view's activeEditText, replacing any field set
 * earlier, and changes nothing else.
 */
package app.product;

import android.widget.EditText;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class ShoppingEditTextAssigner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ShoppingItemInfoView view;
  public final EditText text;

  public ShoppingEditTextAssigner(ShoppingItemInfoView view, EditText text) {
    super(0);
    this.view = view;
    this.text = text;
  }

  @Override
  public Object invoke() {
    view.activeEditText = text;
    return kotlin.Unit.INSTANCE;
  }
}
