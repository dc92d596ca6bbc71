package app.product;

import android.widget.EditText;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class ShoppingEditTextAssigner extends vk.i_2 implements uk.a_2 {
  public final ShoppingItemInfoView view;
  public final EditText text;

  public ShoppingEditTextAssigner(ShoppingItemInfoView view, EditText text) {
    super(0);
    this.view = view;
    this.text = text;
  }

  @Override
  public Object a() {
    // Makes the captured field the view's current edit target, replacing any earlier one.
    view.editText = text;
    return kk.l_2.a;
  }
}
