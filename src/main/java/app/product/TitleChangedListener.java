package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class TitleChangedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ShoppingItemInfoView view;

  public TitleChangedListener(ShoppingItemInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    String title = (String) p1;
    // The title listener is looked up on every call, so a replaced listener receives later titles.
    view.getOnTitleChanged().invoke(title);
    return kotlin.Unit.INSTANCE;
  }
}
